/*
 * Robolectric tests that call SleepTimeViewModel and ThemeViewModel directly, without any views.
 * They check the view models' fields, their LiveData values and the SongService flags that the
 * sleep timer choices write. These tests pin the mapping from button index to minutes or end of
 * track, and from theme index to gradient and status bar color.
 */
package com.pelrono.rahul.fsplayer

import android.support.v4.content.ContextCompat
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.viewmodels.SleepTimeViewModel
import com.pelrono.rahul.fsplayer.viewmodels.ThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sleep timer's choices and the theme choices. */
@RunWith(RobolectricTestRunner::class)
class ViewModelRulesTest {

    /**
     * SongService's flags are read through the class and outlive any single test, so they are
     * reset before each one.
     */
    @Before
    fun fresh() = HostedApp.resetAppState()

    @Test
    fun radioButtonsPickTheSleepTimeOrEndOfTrack() {
        val model = SleepTimeViewModel()
        // Choice 6 means 60 minutes and clears end of track.
        model.onRadioButtonClick(6)
        assertEquals(60, model.sleepTime)
        assertFalse(SongService.isSleepTimeEndOfTrack)

        // Choice 7 selects end of track and zeroes the stored minutes.
        model.onRadioButtonClick(7)
        assertTrue(SongService.isSleepTimeEndOfTrack)
        assertEquals(0, SongService.sleepTimerValue)

        // An empty manual field keeps the last choice; a filled one picks its minutes.
        model.onRadioButtonClick(8)
        assertEquals(60, model.sleepTime)
        assertTrue(SongService.isSleepTimeEndOfTrack)
        model.manualTime.set("25")
        model.onRadioButtonClick(8)
        assertEquals(25, model.sleepTime)
        assertFalse(SongService.isSleepTimeEndOfTrack)

        SongService.isSleepTimerSet = true
        SongService.sleepTimerValue = 25
        // Choice 0 clears the minutes, the set flag and end of track, even when a timer was
        // already set.
        model.onRadioButtonClick(0)
        assertEquals(listOf(0, false, false), listOf(SongService.sleepTimerValue, SongService.isSleepTimerSet, SongService.isSleepTimeEndOfTrack))
    }

    @Test
    fun setStartsTheTimerOnlyWhileTheServiceRuns() {
        val model = SleepTimeViewModel()
        // Choice 3 means 15 minutes.
        model.onRadioButtonClick(3)
        // With no running service, Set only raises the alert and leaves the timer unset.
        model.onSetTimeClick()
        assertEquals("", model.onAlertLiveData.value)
        assertNull(model.onSleepTimerLiveData.value)
        assertFalse(SongService.isSleepTimerSet)

        // Once the service counts as running, Set signals the timer and stores 15 minutes as set.
        SongService.isServiceRunning = true
        model.onSetTimeClick()
        assertEquals("", model.onSleepTimerLiveData.value)
        assertEquals(listOf(15, true), listOf(SongService.sleepTimerValue, SongService.isSleepTimerSet))
    }

    @Test
    fun eachThemePairsItsGradientWithItsStatusBarColor() {
        val model = ThemeViewModel()
        val context = RuntimeEnvironment.getApplication()
        val expected = listOf(R.drawable.gradient to R.color.default_colorPrimaryDark, R.drawable.gradient_one to R.color.one_colorPrimaryDark,
                R.drawable.gradient_two to R.color.two_colorPrimaryDark, R.drawable.gradient_three to R.color.three_colorPrimaryDark,
                R.drawable.gradient_four to R.color.four_colorPrimaryDark, R.drawable.gradient_five to R.color.five_colorPrimaryDark)
        // Themes are picked out of order, so each check depends only on the latest click; color
        // holds the resolved value rather than the resource id.
        for (theme in listOf(5, 2, 0, 4, 1, 3)) {
            model.onImageClick(theme)
            assertEquals(expected[theme].first to ContextCompat.getColor(context, expected[theme].second),
                    model.onThemeSelectedLiveData.value to model.color)
        }
        // Only 0 to 5 are themes: another index keeps the last choice.
        model.onImageClick(6)
        assertEquals(R.drawable.gradient_three to ContextCompat.getColor(context, R.color.three_colorPrimaryDark),
                model.onThemeSelectedLiveData.value to model.color)
    }
}
