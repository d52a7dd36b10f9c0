/*
 * Robolectric tests that check generated data bindings against their view models. The mini-player
 * test sets AudioViewModel fields, reads the activity's text views and clicks its buttons. The
 * sleep-timer and theme tests inflate a layout with DataBindingUtil and attach a fresh view model.
 * executePendingBindings then installs listeners and initial values at once, and each click is
 * followed by a read of the model's fields or live data.
 */
package com.pelrono.rahul.fsplayer

import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.HostedApp.shown
import com.pelrono.rahul.fsplayer.databinding.FragmentSetSleepTimerBinding
import com.pelrono.rahul.fsplayer.databinding.FragmentSetSleepTimerBindingImpl
import com.pelrono.rahul.fsplayer.databinding.FragmentThemeBinding
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel
import com.pelrono.rahul.fsplayer.viewmodels.SleepTimeViewModel
import com.pelrono.rahul.fsplayer.viewmodels.ThemeViewModel
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bindings: observable fields reach their views, and views' clicks and text reach the view models. */
@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun miniPlayerLabelsFollowTheViewModelAndItsButtonsReachIt() {
        val activity = HostedApp.launch(folder.root).get()
        // Taken from the activity's ViewModel store. The assertions below show it is the instance
        // the activity's layout displays.
        val model = ViewModelProviders.of(activity).get(AudioViewModel::class.java)
        // No song plays here, but PlayerData's timer still ticks for the songs of earlier tests.
        PlayerData.PROGRESSBAR_HANDLER = null
        model.maxTime.set("04:20")
        model.currentTime.set("01:02")
        // Bindings rebind on a posted frame, so idle runs before the text views are read.
        idle()
        assertEquals(listOf("01:02", "04:20"), listOf(R.id.currentTime, R.id.maxtime).map { activity.findViewById<TextView>(it).text.toString() })

        activity.findViewById<View>(R.id.buttonPlayPause).performClick()
        // The play/pause click posts an empty string to the live data as its signal.
        assertEquals("", model.onPlayPauseClickLiveData.value)
        activity.findViewById<View>(R.id.imgalbum).performClick()
        idle()
        // Clicking the album art opens the player fragment.
        assertTrue(shown<PlayerFragment>(activity).isAdded)
    }

    private fun sleepTimer(activity: AudioActivity, model: SleepTimeViewModel): FragmentSetSleepTimerBinding {
        // Inflated without a parent. No view model is bound until the caller sets one, and
        // executePendingBindings applies it now instead of on the next frame.
        val binding: FragmentSetSleepTimerBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_set_sleep_timer, null, false)
        binding.viewModel = model
        binding.executePendingBindings()
        return binding
    }

    @Test
    fun sleepTimerRadioButtonsReportTheirIndexesAndTheManualFieldIsBoundBothWays() {
        val activity = HostedApp.launch(folder.root).get()
        val model = SleepTimeViewModel()
        val binding = sleepTimer(activity, model)
        assertTrue(binding is FragmentSetSleepTimerBindingImpl)
        // The model keeps only the last choice, so each click is read right after it; the six
        // buttons give 5 to 60 minutes.
        val minutes = listOf(binding.radioButtonOne, binding.radioButtonTwo, binding.radioButtonThree, binding.radioButtonFour,
                binding.radioButtonFive, binding.radioButtonSix).map { it.performClick(); model.sleepTime }
        assertEquals(listOf(5, 10, 15, 30, 45, 60), minutes)
        // The seventh button sets end-of-track mode on SongService instead of a minute count.
        binding.radioButtonSeven.performClick()
        assertTrue(SongService.isSleepTimeEndOfTrack)

        // From view to model, the typed text is the value the manual radio button applies: 12.
        // From model to view, setting manualTime reaches the field after idle.
        binding.editTextManualTime.setText("12")
        binding.radioButtonManualTime.performClick()
        assertEquals(12, model.sleepTime)
        model.manualTime.set("9")
        idle()
        assertEquals("9", binding.editTextManualTime.text.toString())

        // The first radio button clears end-of-track mode. The root's last child is then clicked,
        // which posts an empty string to the alert live data.
        binding.radioButton.performClick()
        assertEquals(false, SongService.isSleepTimeEndOfTrack)
        (binding.root as ViewGroup).getChildAt((binding.root as ViewGroup).childCount - 1).performClick()
        assertEquals("", model.onAlertLiveData.value)
    }

    @Test
    fun themeImagesReportTheirThemes() {
        val activity = HostedApp.launch(folder.root).get()
        val binding: FragmentThemeBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_theme, null, false)
        val model = ThemeViewModel()
        binding.viewModel = model
        binding.executePendingBindings()
        val rows = binding.root as ViewGroup
        // The children of rows 1 and 2 are the theme images, six in all. They are read row by row,
        // left to right, and each click's reported drawable is collected in that order.
        val themes = (1..2).flatMap { row -> (rows.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } } }
                .map { it.performClick(); model.onThemeSelectedLiveData.value }
        assertEquals(listOf(R.drawable.gradient, R.drawable.gradient_one, R.drawable.gradient_two, R.drawable.gradient_three,
                R.drawable.gradient_four, R.drawable.gradient_five), themes)
    }
}
