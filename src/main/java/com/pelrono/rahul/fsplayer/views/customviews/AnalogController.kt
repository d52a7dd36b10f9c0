package com.pelrono.rahul.fsplayer.views.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A rotary knob with steps 0 to 19 laid round it, clockwise from its lower left to its lower
 * right. Dragging round the knob moves it to the step nearest the touch and reports that step.
 */
class AnalogController(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnProgressChangedListener {
        fun onProgressChanged(progress: Int)
    }

    /**
     * Paints the step marks up to the current step.
     */
    var circlePaint2 = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Paints the knob's pointer.
     */
    var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0
    private var label = ""
    private var onProgressChangedListener: OnProgressChangedListener? = null

    init {
        circlePaint.color = Color.DKGRAY
        markPaint.color = Color.GRAY
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 14 * resources.displayMetrics.scaledDensity
        linePaint.strokeWidth = 3 * resources.displayMetrics.density
    }

    fun setLabelText(text: String) {
        label = text
        invalidate()
    }

    /**
     * Shows the given step on controller without reporting it.
     */
    fun setProgress(controller: AnalogController, progress: Int) {
        controller.progress = progress.coerceIn(0, MAX_STEP)
        controller.invalidate()
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        onProgressChangedListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val centerY = height / 2f
        val radius = minOf(width, height) * 0.3f
        canvas.drawCircle(centerX, centerY, radius, circlePaint)
        for (step in 0..MAX_STEP) {
            val angle = stepAngle(step)
            canvas.drawCircle(centerX + radius * 1.3f * Math.cos(angle).toFloat(),
                    centerY + radius * 1.3f * Math.sin(angle).toFloat(), radius * 0.07f,
                    if (step <= progress) circlePaint2 else markPaint)
        }
        val angle = stepAngle(progress)
        canvas.drawLine(centerX + radius * 0.3f * Math.cos(angle).toFloat(), centerY + radius * 0.3f * Math.sin(angle).toFloat(),
                centerX + radius * 0.9f * Math.cos(angle).toFloat(), centerY + radius * 0.9f * Math.sin(angle).toFloat(), linePaint)
        canvas.drawText(label, centerX, height - textPaint.descent(), textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            val step = stepAt(event.x - width / 2f, event.y - height / 2f)
            if (step != progress) {
                progress = step
                invalidate()
                onProgressChangedListener?.onProgressChanged(step)
            }
            return true
        }
        return super.onTouchEvent(event)
    }

    // Screen angles grow clockwise, because y grows downwards.
    private fun stepAngle(step: Int): Double = Math.toRadians(START_ANGLE + SWEEP * step / MAX_STEP)

    /**
     * The step nearest the direction (dx, dy) from the centre. A touch in the gap below the knob
     * goes to the nearer end.
     */
    private fun stepAt(dx: Float, dy: Float): Int {
        var degrees = Math.toDegrees(Math.atan2(dy.toDouble(), dx.toDouble())) - START_ANGLE
        if (degrees < 0) degrees += 360.0
        if (degrees > SWEEP) {
            return if (degrees - SWEEP < 360.0 - degrees) MAX_STEP else 0
        }
        return Math.round(degrees / SWEEP * MAX_STEP).toInt()
    }

    companion object {
        private const val MAX_STEP = 19
        private const val START_ANGLE = 135.0
        private const val SWEEP = 270.0
    }
}
