/*
 * Tests AudioActivity's player and equalizer screens while Night Drive plays. The song is launched
 * through HostedApp.launchPlaying from songs written into a temporary folder. openPlayer taps the
 * mini player's album art, then posts message 0 to the service's appHandler; after that the screen
 * shows the song's length, and openEqualizer builds on it. Views are found by id and images are
 * compared by the drawable resource they came from. The audio effects are read through
 * PlayerFragment's static mEqualizer, bassBoost and presetReverb. Native graphics give the chart
 * and knobs real sizes to draw and be touched at.
 */
package com.pelrono.rahul.fsplayer

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import com.db.chart.view.LineChartView
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.HostedApp.shown
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.customviews.AnalogController
import com.pelrono.rahul.fsplayer.views.fragments.EqualizerFragment
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The player screen and the equalizer screen, with a song playing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlayerScreenTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: AudioActivity

    /** Plays Night Drive, the second of the Rock folder's three songs, and opens the player screen. */
    private fun openPlayer(): View {
        // The pair is the resumed activity and the controller of the service that plays.
        val (playing, service) = HostedApp.launchPlaying(folder.root, 1)
        activity = playing
        // The tap swaps in PlayerFragment, and idle runs that transaction.
        activity.findViewById<View>(R.id.imgalbum).performClick()
        idle()
        // Until this message is handled, the player screen's maximum time does not show the song's
        // length.
        service.get().appHandler.sendEmptyMessage(0)
        idle()
        return shown<PlayerFragment>(activity).view!!
    }

    private fun openEqualizer(): View {
        openPlayer().findViewById<View>(R.id.equalizer).performClick()
        idle()
        return shown<EqualizerFragment>(activity).view!!
    }

    /**
     * Reads a text view's text under this view.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Gives the resource id the image's drawable was made from.
     */
    private fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun playerScreenShowsAndControlsTheSong() {
        val player = openPlayer()
        // The mini player's controls hide while the player screen is shown, and return when it
        // closes.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.controlLayout).visibility)
        // 2/3 is index 1 of three songs shown from one. No playing time has passed, and 03:07 is
        // Night Drive's length.
        assertEquals(listOf("2/3", "Night Drive First Songs Anna Berg", "00:00", "03:07"),
                listOf(player.text(R.id.songNumber), player.text(R.id.title), player.text(R.id.currentTime), player.text(R.id.maxTime)))

        player.findViewById<View>(R.id.buttonPlayPause).performClick()
        idle()
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertEquals(R.drawable.play, player.image(R.id.buttonPlayPause))
        // Taken before the skip, because the next song gets effects of its own.
        val effects = listOf(PlayerFragment.mEqualizer, PlayerFragment.bassBoost, PlayerFragment.presetReverb)
        player.findViewById<View>(R.id.buttonNext).performClick()
        idle()
        // Next also starts the new song, even though the one before was paused.
        assertEquals("3/3", player.text(R.id.songNumber))
        // The song before's equalizer, bass boost and reverb are released: using one fails.
        assertTrue(effects.all { runCatching { it.enabled }.isFailure })
        assertTrue(PlayerData.mediaPlayer.isPlaying)
        player.findViewById<View>(R.id.buttonPrevious).performClick()
        idle()
        assertEquals("2/3", player.text(R.id.songNumber))
        val seekBar = player.findViewById<SeekBar>(R.id.seekBar)
        // 90000 ms is 01:30. The change counts as the user's, so the player seeks.
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 90000, true)
        idle()
        assertEquals(90000, PlayerData.mediaPlayer.currentPosition)

        // The repeat button cycles in order, shuffle, repeat one.
        val modes = (1..3).map {
            // Each tap moves one mode on: 1 to 2, 2 to 3, and 3 back to 1.
            player.findViewById<View>(R.id.buttonNoRepeat).performClick()
            idle()
            PlayerData.PLAYING_MODE to player.image(R.id.buttonNoRepeat)
        }
        assertEquals(listOf(2 to R.drawable.shuffle, 3 to R.drawable.repeatone, 1 to R.drawable.norepeat), modes)

        // The first tap stores the title and fills the heart; the second tap removes the title.
        player.findViewById<View>(R.id.buttonFavorite).performClick()
        idle()
        assertEquals(listOf("Night Drive"), SharedPreferencesUtils.getFavoriteSongsList())
        assertEquals(R.drawable.favorite_fill, player.image(R.id.buttonFavorite))
        player.findViewById<View>(R.id.buttonFavorite).performClick()
        idle()
        assertEquals(emptyList<String>(), SharedPreferencesUtils.getFavoriteSongsList())
        assertEquals(R.drawable.favorite, player.image(R.id.buttonFavorite))

        player.findViewById<View>(R.id.share).performClick()
        // The started activity is a chooser, and the share intent sits in its EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", share.type)
        // The receiving app may read the song through the uri.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The bytes read through the shared uri equal the song file's own.
        assertArrayEquals(File(folder.root, "Rock/night_drive.mp3").readBytes(), activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

        // Back closes the player screen and shows the mini player again.
        player.findViewById<View>(R.id.buttonBack).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is PlayerFragment })
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.controlLayout).visibility)
    }

    /** The chart as it draws. */
    private fun chart(equalizer: View): Bitmap {
        // Needs the chart laid out: a zero width or height would make createBitmap fail.
        val chart = equalizer.findViewById<LineChartView>(R.id.lineChart)
        val bitmap = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        return bitmap
    }

    @Test
    fun equalizerAppliesPresetsBandsAndItsSwitch() {
        val player = openPlayer()
        // The device's equalizer holds levels already, from 0 to 400 millibels.
        for (band in 0..4) PlayerFragment.mEqualizer.setBandLevel(band.toShort(), (100 * band).toShort())
        player.findViewById<View>(R.id.equalizer).performClick()
        idle()
        val equalizer = shown<EqualizerFragment>(activity).view!!
        val spinner = equalizer.findViewById<Spinner>(R.id.spinner_equalize_preset)
        // Custom comes first, ahead of the device's presets.
        assertEquals(listOf("Custom", "Normal", "Classical", "Dance", "Flat", "Rock"),
                (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        val bands = equalizer.findViewById<ViewGroup>(R.id.equalizerContainer)
        val sliders = (0 until 5).map { (bands.getChildAt(it) as ViewGroup).getChildAt(0) as SeekBar }
        // A slider shows its level plus 1500, so its zero is -15 dB: band 2 at 200 mB gives 1700.
        assertEquals(listOf(1500, 1600, 1700, 1800, 1900), sliders.map { it.progress })
        // A choice in the drop-down sets the spinner's selection.
        spinner.setSelection(2)
        idle()
        // Classical's levels, from -15 dB up: 500, 300, -200, 400, 400 millibels.
        assertEquals(listOf(2000, 1800, 1300, 1900, 1900), sliders.map { it.progress })
        // The chosen preset is stored as PresetPosition.
        assertEquals(2, SharedPreferencesUtils.getIntPref("PresetPosition"))
        val before = chart(equalizer)
        // 2500 on the slider is 2500 - 1500 = 1000 mB on band 0, and the chart redraws with it.
        shadowOf(sliders[0]).onSeekBarChangeListener.onProgressChanged(sliders[0], 2500, true)
        assertEquals(1000, PlayerFragment.mEqualizer.getBandLevel(0).toInt())
        assertFalse(before.sameAs(chart(equalizer)))

        val blocker = equalizer.findViewById<View>(R.id.equalizerBlocker)
        // While the equalizer is off, a blocker covers its controls. The switch hides it, stores
        // IsEqualizerOn and enables bass boost and reverb.
        assertEquals(View.VISIBLE, blocker.visibility)
        equalizer.findViewById<View>(R.id.equalizer_switch).performClick()
        idle()
        assertEquals(View.GONE, blocker.visibility)
        assertTrue(SharedPreferencesUtils.getBooleanPref("IsEqualizerOn"))
        assertTrue(PlayerFragment.bassBoost.enabled && PlayerFragment.presetReverb.enabled)
        equalizer.findViewById<View>(R.id.equalizer_switch).performClick()
        idle()
        assertEquals(View.VISIBLE, blocker.visibility)
        // Switching off sets reverb back to preset 0.
        assertEquals(0, PlayerFragment.presetReverb.preset.toInt())

        equalizer.findViewById<View>(R.id.equalizer_back_btn).performClick()
        idle()
        // The equalizer's own back button closes the screen.
        assertTrue(activity.supportFragmentManager.fragments.none { it is EqualizerFragment })
    }

    /** Touches the knob at its step, round the knob from its lower left. */
    private fun turn(knob: AnalogController, step: Int) {
        // A 200 by 200 layout puts the centre at 100,100, and touches land on a circle of radius
        // 80.
        knob.layout(0, 0, 200, 200)
        // Step 0 is at 135°, lower left, since y grows downward. Step 19 is at 405°, that is 45°,
        // lower right: 270° over 19 steps, about 14.2° each. Step 10 lands at about 277°, just
        // right of the top.
        val angle = Math.toRadians(135.0 + 270.0 * step / 19)
        val time = SystemClock.uptimeMillis()
        knob.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN,
                (100 + 80 * Math.cos(angle)).toFloat(), (100 + 80 * Math.sin(angle)).toFloat(), 0))
    }

    /**
     * Reads the knob's private progress field by reflection.
     */
    private fun step(knob: AnalogController): Int =
            AnalogController::class.java.getDeclaredField("progress").apply { isAccessible = true }.getInt(knob)

    @Test
    fun knobsSetAndStoreBassAndReverbAndShowThemOnReturn() {
        var equalizer = openEqualizer()
        val bass = equalizer.findViewById<AnalogController>(R.id.controllerBass)
        val reverb = equalizer.findViewById<AnalogController>(R.id.controller3D)
        turn(bass, 19)
        // The top step, 19, gives full strength, 1000, in both the effect and the stored value.
        assertEquals(listOf(1000, 1000), listOf(PlayerFragment.bassBoost.roundedStrength.toInt(), SharedPreferencesUtils.getIntPref("BassWheelStrength")))
        turn(bass, 10)
        // Matches 1000 × 10 / 19 = 526.3, cut to a whole number.
        assertEquals(526, SharedPreferencesUtils.getIntPref("BassWheelStrength"))
        turn(reverb, 9)
        // Step 9 sets reverb preset 2 and stores the same 2.
        assertEquals(listOf(2, 2), listOf(PlayerFragment.presetReverb.preset.toInt(), SharedPreferencesUtils.getIntPref("ReverWheelStrength")))
        turn(reverb, 19)
        assertEquals(6, Utils.reverbPreset.toInt())

        // Back returns to the player screen. Reopening the equalizer builds the knobs again from
        // the stored values.
        activity.onBackPressed()
        idle()
        shown<PlayerFragment>(activity).view!!.findViewById<View>(R.id.equalizer).performClick()
        idle()
        equalizer = shown<EqualizerFragment>(activity).view!!
        // Bass comes back at 9, not 10: 526 × 19 / 1000 is 9.994, cut to 9.
        assertEquals(listOf(9, 19), listOf(step(equalizer.findViewById(R.id.controllerBass)), step(equalizer.findViewById(R.id.controller3D))))
    }
}
