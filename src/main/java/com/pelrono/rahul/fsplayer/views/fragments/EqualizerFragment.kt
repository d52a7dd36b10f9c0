/*
 * Runs an equalizer screen with a preset spinner, five band seek bars drawn as a line chart, and
 * bass and 3D rotary controllers. All of them act on audio effect objects held statically by
 * PlayerFragment (mEqualizer, bassBoost, presetReverb). Each change is also copied into Utils and,
 * for bass, reverb and preset, into shared preferences, so a later instance can restore the values
 * from Utils. onAttach must run first to capture the host as the callback. onCreateView binds the
 * view model and attaches the spinner listener. onViewCreated fills seekBarFinal and points, and
 * the spinner listener reads both. Utils.isEqualizerReloaded chooses between reading the live
 * effects and restoring the stored values.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.db.chart.model.LineSet
import com.db.chart.renderer.AxisRenderer
import com.db.chart.view.ChartView
import com.db.chart.view.LineChartView
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.FragmentEqualizerBinding
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.viewmodels.EqualizerViewModel
import com.pelrono.rahul.fsplayer.views.customviews.AnalogController

class EqualizerFragment : Fragment() {
    /**
     * Holds the five band seek bars in band order once onViewCreated has filled it. The preset
     * listener updates them through this array with a 0..4 loop, so its size has to match the five
     * displayed bands.
     */
    internal var seekBarFinal = arrayOfNulls<SeekBar>(5)
    /**
     * Holds one chart value per band: the band level minus the lower range bound, which is the
     * same 0-based scale the seek bars use. Both the seek bar and the preset listeners write into
     * it, and the whole array goes to lineSet.updateValues.
     */
    private lateinit var points: FloatArray
    private var dataBinding: FragmentEqualizerBinding? = null
    private var equalizerViewModel: EqualizerViewModel? = null

    private lateinit var lineChartView: LineChartView
    private lateinit var paint: Paint
    private lateinit var lineSet: LineSet
    private lateinit var bassController: AnalogController
    private lateinit var reverbController: AnalogController
    private lateinit var mLinearLayout: LinearLayout
    /**
     * Holds the 3D controller position, derived as preset * 19 / 6 when the view is set up and
     * overwritten by the controller listener on each change.
     */
    private var reverbProgress: Int = 0
    private var numberOfFrequencyBands: Short = 0
    lateinit var ctx: Context
    private lateinit var mCallback: OnCheckChangedListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = context
        // The cast throws ClassCastException when the host context does not implement
        // OnCheckChangedListener, so attaching to any other host fails here.
        mCallback = context as OnCheckChangedListener
    }

    // Container Activity must implement this interface
    interface OnCheckChangedListener {
        /**
         * Receives the equalizer on/off state after the view model's toggle fires.
         */
        fun onCheckChanged(isChecked: Boolean)
        /**
         * Receives this fragment when the view model reports a back click, leaving the removal
         * itself to the host.
         */
        fun onFragmentRemoved(fragment: Fragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoping the view model with this fragment ties its LiveData to this fragment's
        // lifecycle.
        equalizerViewModel = ViewModelProviders.of(this).get(EqualizerViewModel::class.java)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_equalizer, container, false)

        val view = dataBinding?.root
        dataBinding?.viewModel = equalizerViewModel


        //check if any theme is saved
        //if yes then set that theme
        val themeID = SharedPreferencesUtils.getIntPref(PlayerConstants.APP_THEME)
        // A stored value of 0 is treated as no saved theme, and the layout keeps its own
        // background.
        if (themeID != 0) {
            dataBinding!!.root.setBackgroundResource(themeID)

        }
        // Needs dataBinding for the spinner, so it must come after the inflate above. It also
        // attaches the spinner's selection listener.
        setEqualizerPresetInSpinner()

        // Seeds the bound toggle from Utils before the observers are attached, so the blocker
        // starts in step with the stored state.
        equalizerViewModel?.isEqualizerOn!!.set(Utils.isEqualizerEnabled)
        setEqualizerBlockerVisibility(Utils.isEqualizerEnabled)

        // The emitted value is ignored. The handler reads the current isEqualizerOn value,
        // forwards it to the host, and shows or hides the blocker to match.
        equalizerViewModel?.onEqualizerToggleLiveData!!.observe(this, Observer { toggle ->

            mCallback.onCheckChanged(equalizerViewModel?.isEqualizerOn!!.get()!!)
            setEqualizerBlockerVisibility(equalizerViewModel?.isEqualizerOn!!.get()!!)


        })
        // Opens the preset dropdown from code when the view model reports a click on its drop-down
        // control.
        equalizerViewModel?.onSpinnerDropDownClickedLiveData!!.observe(this, Observer { toggle ->

            dataBinding!!.spinnerEqualizePreset.performClick()

        })

        equalizerViewModel?.onBackClickLiveData!!.observe(this, Observer { toggle ->
            mCallback.onFragmentRemoved(this@EqualizerFragment)
        })


        return view
    }


    private fun setEqualizerPresetInSpinner() {
        val equalizerEffects = ArrayList<String>()
        // Puts "Custom" at index 0, which shifts every preset name up one place: spinner position
        // p stands for equalizer preset p - 1.
        equalizerEffects.add("Custom")



        val numberOfPresets = PlayerFragment.mEqualizer.numberOfPresets


        for (i in 0 until numberOfPresets) {
            equalizerEffects.add(PlayerFragment.mEqualizer.getPresetName(i.toShort()))
        }



        val spinnerAdapter = ArrayAdapter<String>(context!!, R.layout.spinner_item, equalizerEffects)


        val spinnerEqualizePreset = dataBinding!!.spinnerEqualizePreset

        // The dropdown takes three quarters of the screen width; for a 1080 px screen that is 1080
        // * 3 / 4 = 810 px.
        spinnerEqualizePreset.dropDownWidth = Utils.screenWidth * 3 / 4
        spinnerEqualizePreset.adapter = spinnerAdapter

        equalizeSound()
    }

    private fun setEqualizerBlockerVisibility(isEqualizerEnabled: Boolean) {
        // The blocker is visible only while the equalizer is off.
        if (isEqualizerEnabled) {
            dataBinding!!.equalizerBlocker.visibility = View.GONE

            Log.e("TAG", "equalizerBlocker gone " + isEqualizerEnabled)
        } else {
            dataBinding!!.equalizerBlocker.visibility = View.VISIBLE
            Log.e("TAG", "equalizerBlocker visible " + isEqualizerEnabled)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lineChartView = view.findViewById(R.id.lineChart)
        paint = Paint()
        lineSet = LineSet()
        bassController = view.findViewById(R.id.controllerBass)
        reverbController = view.findViewById(R.id.controller3D)

        bassController.setLabelText("BASS")
        reverbController.setLabelText("3D")

        bassController.circlePaint2.color = Utils.themeColor
        bassController.linePaint.color = Utils.themeColor

        bassController.invalidate()

        reverbController.circlePaint2.color = Utils.themeColor
        reverbController.linePaint.color = Utils.themeColor

        reverbController.invalidate()


        // On the first load the positions come from the live effects. After that they come from
        // the values saved in Utils.
        if (!Utils.isEqualizerReloaded) {
            var bassProgress = 0
            try {
                // Maps bass strength onto the controller scale with integer division: 1000 gives
                // 19 and 500 gives 9500 / 1000 = 9. If the call throws, bassProgress stays 0.
                bassProgress = PlayerFragment.bassBoost.roundedStrength * 19 / 1000
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // Maps reverb presets 0..6 onto 0..19: 6 gives 19 and 3 gives 57 / 6 = 9. If the
                // call throws, reverbProgress keeps its previous value.
                reverbProgress = PlayerFragment.presetReverb.preset * 19 / 6
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A computed position of 0 is shown as 1, so the controller never receives 0 from this
            // setup.
            if (bassProgress == 0) {
                bassController.setProgress(bassController, 1)
            } else {
                bassController.setProgress(bassController, bassProgress)
            }
            if (reverbProgress == 0) {
                reverbController.setProgress(reverbController, 1)
            } else {
                reverbController.setProgress(reverbController, reverbProgress)
            }


        } else {
            // Uses the same 19/1000 and 19/6 scaling as above, applied to the values the listeners
            // saved earlier.
            val bassProgress = Utils.bassStrength * 19 / 1000
            reverbProgress = Utils.reverbPreset * 19 / 6

            if (bassProgress == 0) {
                bassController.setProgress(bassController, 1)
            } else {
                bassController.setProgress(bassController, bassProgress)
            }
            if (reverbProgress == 0) {
                reverbController.setProgress(reverbController, 1)
            } else {
                reverbController.setProgress(reverbController, reverbProgress)
            }
        }

        //Bass controller value
        bassController.setOnProgressChangedListener(object : AnalogController.OnProgressChangedListener {
            override fun onProgressChanged(progress: Int) {

                // Reverses the 19/1000 scaling: 19 * 52.63158 is about 1000, and 9 gives 473.
                // Because of that, a round trip through the controller does not return the
                // original strength.
                Utils.bassStrength = (progress * 52.63158f).toInt().toShort()

                try {
                    // If setStrength throws, the preference write is skipped, but
                    // Utils.bassStrength already holds the new value.
                    PlayerFragment.bassBoost.setStrength(Utils.bassStrength)
                    SharedPreferencesUtils.putIntPref(PlayerConstants.BASS_WHEEL_STRENGTH, Utils.bassStrength.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        })


        // 3D controller value
        reverbController.setOnProgressChangedListener(object : AnalogController.OnProgressChangedListener {
            override fun onProgressChanged(progress: Int) {
                // Integer division maps the 0..19 controller scale back to presets: 19 gives 6 and
                // 9 gives 54 / 19 = 2.
                Utils.reverbPreset = (progress * 6 / 19).toShort()
                try {
                    PlayerFragment.presetReverb.preset = Utils.reverbPreset
                    SharedPreferencesUtils.putIntPref(PlayerConstants.REVER_WHEEL_STRENGTH, Utils.reverbPreset.toInt())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Unlike the bass listener, this keeps the raw controller position, so the next
                // setup of this instance reads it in place of recomputing it.
                this@EqualizerFragment.reverbProgress = progress

            }
        })

        mLinearLayout = view.findViewById(R.id.equalizerContainer)

        // Header text view
        val header = TextView(context)
        header.text = "Equalizer"
        header.textSize = 20f
        header.gravity = Gravity.CENTER_HORIZONTAL

        // Fixed number of frequency bands shown
        numberOfFrequencyBands = 5
        // One chart point per displayed band, indexed by band number.
        points = FloatArray(numberOfFrequencyBands.toInt())


        // Get the equalizer band level range in milliBels
        val lowerEqualizerBandLevel = PlayerFragment.mEqualizer.bandLevelRange[0]
        val upperEqualizerBandLevel = PlayerFragment.mEqualizer.bandLevelRange[1]

        // Set up the seekBar for each frequency band
        for (i in 0 until numberOfFrequencyBands) {
            // Frequency header for each seekBar
            val frequencyHeaderTextView = TextView(context)
            frequencyHeaderTextView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            frequencyHeaderTextView.gravity = Gravity.CENTER_HORIZONTAL
            frequencyHeaderTextView.setTextColor(Color.parseColor("#FFFFFF"))

            // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz; a value of 60000 is
            // shown as "60Hz".
            frequencyHeaderTextView.text = (PlayerFragment.mEqualizer.getCenterFreq(i.toShort()) / 1000).toString() + "Hz"


            // Vertical layout for a seekBar
            val seekBarLayout = LinearLayout(context)
            seekBarLayout.orientation = LinearLayout.VERTICAL


            // Upper equalizer limit
            val upperEqualizerDbLimit = TextView(context)
            upperEqualizerDbLimit.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            upperEqualizerDbLimit.setTextColor(Color.parseColor("#FFFFFF"))
            upperEqualizerDbLimit.text = (lowerEqualizerBandLevel / 100).toString() + "dB"


            // Lower equalizer limit
            val lowerEqualizerDbLimit = TextView(context)
            upperEqualizerDbLimit.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            lowerEqualizerDbLimit.setTextColor(Color.parseColor("#FFFFFF"))
            lowerEqualizerDbLimit.text = (upperEqualizerBandLevel / 100).toString() + "dB"


            // Layout parameters for a seekBar
            val seekBarParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            seekBarParams.weight = 1f


            var seekBar = SeekBar(context)

            var textView = TextView(context)
            // Swaps the placeholder views for the layout's own bar and label for this band index.
            // Since the loop runs 0..4, every index has a matching branch.
            when (i) {
                0 -> {
                    seekBar = view.findViewById(R.id.seekBar1)
                    textView = view.findViewById(R.id.textView1)
                }
                1 -> {
                    seekBar = view.findViewById(R.id.seekBar2)
                    textView = view.findViewById(R.id.textView2)
                }
                2 -> {
                    seekBar = view.findViewById(R.id.seekBar3)
                    textView = view.findViewById(R.id.textView3)
                }
                3 -> {
                    seekBar = view.findViewById(R.id.seekBar4)
                    textView = view.findViewById(R.id.textView4)
                }
                4 -> {
                    seekBar = view.findViewById(R.id.seekBar5)
                    textView = view.findViewById(R.id.textView5)
                }
            }
            seekBarFinal[i] = seekBar

            // The track is tinted dark grey and the thumb takes the theme colour.
            seekBar.progressDrawable.setColorFilter(PorterDuffColorFilter(Color.DKGRAY, PorterDuff.Mode.SRC_IN))

            seekBar.thumb.setColorFilter(PorterDuffColorFilter(Utils.themeColor, PorterDuff.Mode.SRC_IN))
            // The view id is replaced by the band index; the change listener uses seekBar.id to
            // index points and bandLevels.
            seekBar.id = i

            // Progress starts at 0 for the lowest level. With a range of -1500..1500 millibels,
            // max is 3000 and a level of 0 sits at progress 1500.
            seekBar.max = upperEqualizerBandLevel - lowerEqualizerBandLevel


            textView.text = frequencyHeaderTextView.text
            textView.setTextColor(Color.WHITE)
            textView.textAlignment = View.TEXT_ALIGNMENT_CENTER

            // The stored absolute levels are shown here without being written back to the
            // equalizer.
            if (Utils.isEqualizerReloaded) {

                // Utils.bandLevels stores absolute millibels, so the lower bound is subtracted to
                // get progress.
                points[i] = (Utils.bandLevels[i] - lowerEqualizerBandLevel).toFloat()
                lineSet.addPoint(frequencyHeaderTextView.text.toString(), points[i])
                seekBar.progress = Utils.bandLevels[i] - lowerEqualizerBandLevel
            } else {
                points[i] = (PlayerFragment.mEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel).toFloat()
                lineSet.addPoint(frequencyHeaderTextView.text.toString(), points[i])
                // The change listener is attached only after this assignment, so setting the
                // initial progress does not call setBandLevel.
                seekBar.progress = PlayerFragment.mEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel

                // Saves the live level in absolute millibels, which is the form the reload branch
                // above expects.
                Utils.bandLevels[i] = PlayerFragment.mEqualizer.getBandLevel(i.toShort()).toInt()
            }


            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

                override fun onProgressChanged(seekBar: SeekBar, progressValue: Int, b: Boolean) {


                    // Converts progress back to millibels: progress 1500 with a lower bound of
                    // -1500 sets level 0.
                    PlayerFragment.mEqualizer.setBandLevel(i.toShort(), (lowerEqualizerBandLevel.toInt() + progressValue).toShort())
                    // Reads the level back from the equalizer instead of reusing progressValue, so
                    // the chart shows what the equalizer reports for the band.
                    points[seekBar.id] = (PlayerFragment.mEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel).toFloat()
                    Utils.bandLevels[seekBar.id] = progressValue + lowerEqualizerBandLevel

                    lineSet.updateValues(points)
                    lineChartView.notifyDataUpdate()
                }

                // Touching any bar moves the spinner to "Custom". Its listener then sees position
                // 0 and only saves that position.
                override fun onStartTrackingTouch(seekBar: SeekBar) {

                    dataBinding!!.spinnerEqualizePreset.setSelection(0)
                    Utils.presetPos = 0

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })


        }
        // Set once every band has read its live level.
        Utils.isEqualizerReloaded = true

        // Set colours for Chart View
        paint.color = Color.parseColor("#555555")
        // The stroke width is scaled by Utils.getRatio. The !! here throws if the fragment has no
        // context.
        paint.strokeWidth = (1.1 * Utils.getRatio(context!!)).toFloat()


        lineSet.color = Utils.themeColor
        lineSet.isSmooth = true
        lineSet.thickness = 5f

        lineChartView.setXAxis(false)
        lineChartView.setYAxis(false)
        lineChartView.setYLabels(AxisRenderer.LabelPosition.NONE)
        lineChartView.setXLabels(AxisRenderer.LabelPosition.NONE)
        lineChartView.setGrid(ChartView.GridType.NONE, 7, 10, paint)
        // Chart values are on the 0-based progress scale, so a 0..3000 range fits inside
        // -300..3300 with a margin at both ends.
        lineChartView.setAxisBorderValues(-300, 3300)
        // lineSet already holds one point per band from the loop above; later changes go through
        // updateValues and notifyDataUpdate.
        lineChartView.addData(lineSet)
        lineChartView.show()

        val reset = Button(context)
        reset.setBackgroundColor(Utils.themeColor)
        reset.setTextColor(Color.WHITE)


    }


    private fun equalizeSound() {
        // Restores a saved non-Custom preset only after the first load. Because the listener is
        // attached below, this selection does not reach it.
        if (Utils.isEqualizerReloaded && Utils.presetPos != 0) {
            dataBinding!!.spinnerEqualizePreset.setSelection(Utils.presetPos)
        }

        val spinnerEqualizePreset = dataBinding!!.spinnerEqualizePreset
        spinnerEqualizePreset.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Position 0 (Custom) leaves the bands untouched but is still saved below.
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                if (position != 0) {
                    try {
                        // Spinner position p applies equalizer preset p - 1; for example, position
                        // 3 applies preset 2.
                        PlayerFragment.mEqualizer.usePreset((position - 1).toShort())
                        Utils.presetPos = position


                        val lowerEqualizerBandLevel = PlayerFragment.mEqualizer.bandLevelRange[0]

                        for (i in 0..4) {
                            // When the value changes, assigning progress here fires that bar's
                            // change listener. The listener writes the same level back through
                            // setBandLevel and updates points and bandLevels.
                            seekBarFinal[i]!!.progress = PlayerFragment.mEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            points[i] = (PlayerFragment.mEqualizer.getBandLevel(i.toShort()) - lowerEqualizerBandLevel).toFloat()
                            Utils.bandLevels[i] = PlayerFragment.mEqualizer.getBandLevel(i.toShort()).toInt()

                            PlayerFragment.mEqualizer.getBandLevel(i.toShort())
                        }

                        lineSet.updateValues(points)
                        lineChartView.notifyDataUpdate()
                    } catch (e: Exception) {
                        Toast.makeText(ctx, "Error while updating Equalizer", Toast.LENGTH_SHORT).show()
                    }

                }
                // The position is saved on every selection, including Custom and selections where
                // the update failed.
                SharedPreferencesUtils.putIntPref(PlayerConstants.PRESET_POSITION, position)


            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Do nothing.
            }
        }

    }

}
