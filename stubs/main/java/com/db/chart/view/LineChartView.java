/*
 * Stand-in for williamchart 2.5.0's LineChartView (not served): draws each set's points, spread
 * evenly across the width, as a line in the set's colour and thickness.
 */
package com.db.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.db.chart.model.LineSet;

/**
 * Maps each value linearly between the border values, so with borders 0 to 10 a value of 5 lands
 * halfway up, and draws no labels, grid or point markers.
 */
public class LineChartView extends ChartView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint();

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        if (xAxis) {
            canvas.drawLine(left, bottom, right, bottom, axisPaint);
        }
        if (yAxis) {
            canvas.drawLine(left, top, left, bottom, axisPaint);
        }
        for (LineSet set : data) {
            int count = set.size();
            if (count == 0 || maxValue <= minValue) {
                continue;
            }
            Path path = new Path();
            float step = count > 1 ? (right - left) / (count - 1) : 0;
            float previousX = 0;
            float previousY = 0;
            for (int i = 0; i < count; i++) {
                float x = left + i * step;
                float y = bottom - (set.getValue(i) - minValue) * (bottom - top) / (maxValue - minValue);
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.isSmooth()) {
                    float middleX = (previousX + x) / 2;
                    path.cubicTo(middleX, previousY, middleX, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                previousX = x;
                previousY = y;
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getThickness());
            canvas.drawPath(path, linePaint);
        }
    }
}
