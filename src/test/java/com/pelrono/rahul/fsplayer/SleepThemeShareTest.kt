/*
 * Robolectric tests that drive AudioActivity through its navigation drawer and cover the sleep
 * timer screen, the theme picker, the share item and MainActivity's fragment frame. Each test
 * launches over a TemporaryFolder, selects drawer items by calling the activity's item listener
 * directly, and reads or answers the newest dialog. Timers are made to fire by advancing the main
 * looper's virtual clock rather than by waiting. SongService and PlayerData are read through their
 * classes, so the test and the app share that state and assertions check it directly.
 */
package com.pelrono.rahul.fsplayer

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.HostedApp.shown
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.activities.MainActivity
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment
import com.pelrono.rahul.fsplayer.views.fragments.SleepTimerFragment
import com.pelrono.rahul.fsplayer.views.fragments.SongListFragment
import com.pelrono.rahul.fsplayer.views.fragments.ThemeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The sleep timer, the themes, sharing the app, and MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SleepThemeShareTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards; its root is handed
     * to HostedApp.launch and launchPlaying.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Calls the activity's listener with the nav_view menu item instead of opening the drawer;
     * idle() then lets the work queued by the selection run before the caller looks for the shown
     * fragment.
     */
    private fun drawer(activity: AudioActivity, item: Int) {
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
        idle()
    }

    /** Clicks Set, the last view of the sleep timer screen. */
    private fun clickSet(timer: View) {
        (timer as ViewGroup).getChildAt(timer.childCount - 1).performClick()
    }

    /**
     * Reads the message of the newest dialog; fails with a cast error if that dialog is not a
     * support AlertDialog, and throws if it has no message view.
     */
    private fun message(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /**
     * Presses the positive button of the newest dialog, then idles so its effects land before the
     * next step.
     */
    private fun okay() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun sleepTimerStopsPlaybackWhenItRunsOutAndWarnsWhenNothingPlays() {
        // The first Set happens before any song plays, so only the warning dialog appears.
        val activity = HostedApp.launch(folder.root).get()
        drawer(activity, R.id.nav_sleep_time)
        var timer = shown<SleepTimerFragment>(activity).view!!
        timer.findViewById<View>(R.id.radioButtonOne).performClick()
        clickSet(timer)
        idle()
        assertEquals("Music Player is not playing any songs, Please start playing song and then set Sleep Timer", message())
        okay()

        // Row 1 of the folder list and row 0 of its songs start playback; Robolectric only records
        // a started service, so startRequestedService is needed for it to run.
        HostedApp.clickRow(shown<FolderFragment>(activity).view!!.findViewById(R.id.recyclerView), 1)
        HostedApp.clickRow(shown<SongListFragment>(activity).view!!.findViewById(R.id.recyclerView), 0)
        HostedApp.startRequestedService(activity)
        drawer(activity, R.id.nav_sleep_time)
        timer = shown<SleepTimerFragment>(activity).view!!
        // The minutes are typed before the manual radio button is clicked, because the view model
        // reads the field on that click; in ViewModelRulesTest an empty field keeps the last
        // choice.
        timer.findViewById<EditText>(R.id.editTextManualTime).setText("3")
        timer.findViewById<View>(R.id.radioButtonManualTime).performClick()
        clickSet(timer)
        idle()
        assertEquals("Player will be stop after 3 minutes", message())
        okay()
        // Setting the timer leaves playback and its control bar running.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.controlLayout).visibility)
        // A longer time set afterwards replaces the 3 minutes.
        drawer(activity, R.id.nav_sleep_time)
        timer = shown<SleepTimerFragment>(activity).view!!
        timer.findViewById<View>(R.id.radioButtonOne).performClick()
        clickSet(timer)
        idle()
        okay()

        // idleFor moves the paused main looper's clock forward and runs whatever falls due. The
        // song is still playing after 3 minutes, so the 3-minute timer was replaced. After 2 more
        // minutes the radioButtonOne timer has fired, which places its length above 3 and at most
        // 5 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertTrue(PlayerData.mediaPlayer.isPlaying)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        // When the timer runs out, the service ends, the player stops and the control bar is
        // hidden.
        assertFalse(SongService.isServiceRunning)
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.controlLayout).visibility)
    }

    @Test
    fun sleepTimerScreenShowsTheValueSetAndOffClearsIt() {
        // The first element of the pair is the activity, already playing song 0.
        val activity = HostedApp.launchPlaying(folder.root, 0).first
        drawer(activity, R.id.nav_sleep_time)
        var timer = shown<SleepTimerFragment>(activity).view!!
        // With no timer set, the plain radioButton is checked; it is the Off choice.
        assertTrue(timer.findViewById<RadioButton>(R.id.radioButton).isChecked)
        timer.findViewById<View>(R.id.radioButtonThree).performClick()
        clickSet(timer)
        idle()
        okay()

        drawer(activity, R.id.nav_sleep_time)
        timer = shown<SleepTimerFragment>(activity).view!!
        // Reopening the screen restores the checked button from the stored choice.
        assertTrue(timer.findViewById<RadioButton>(R.id.radioButtonThree).isChecked)
        // Off takes effect on the click itself, without pressing Set.
        timer.findViewById<View>(R.id.radioButton).performClick()
        assertEquals(listOf(0, false), listOf(SongService.sleepTimerValue, SongService.isSleepTimerSet))
    }

    @Test
    fun endOfTrackLetsTheSongFinishThenStopsAndOffStopsNothing() {
        // Index 1 starts Night Drive; service.get() yields the running service for the stop check
        // below.
        val (activity, service) = HostedApp.launchPlaying(folder.root, 1)
        // Off is set first and end of track second; neither one stops the song at once.
        for (choice in listOf(R.id.radioButton, R.id.radioButtonSeven)) {
            drawer(activity, R.id.nav_sleep_time)
            val timer = shown<SleepTimerFragment>(activity).view!!
            timer.findViewById<View>(choice).performClick()
            clickSet(timer)
            idle()
            okay()
            assertTrue(PlayerData.mediaPlayer.isPlaying)
        }

        // 187000 ms is 3:07, the length the details dialog gives Night Drive. Once the track has
        // played out, the service stops itself instead of moving on, so the current song is still
        // Night Drive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(187000))
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        assertFalse(SongService.isServiceRunning)
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertEquals("Night Drive", SongService.playSongsList[PlayerData.SONG_NUMBER].title)
    }

    @Test
    fun themeIsSavedAndAppliedAtOnceAndAtTheNextLaunch() {
        var activity = HostedApp.launch(folder.root).get()
        drawer(activity, R.id.nav_theme)
        // The first child of the theme screen is skipped; the remaining rows of images are
        // flattened, in order, into the six choices.
        val rows = shown<ThemeFragment>(activity).view as ViewGroup
        val images = (1 until rows.childCount).flatMap { row -> (rows.getChildAt(row) as ViewGroup).let { r -> (0 until r.childCount).map { r.getChildAt(it) } } }
        assertEquals(6, images.size)
        // Index 3 is gradient_three, matching ThemeViewModel's order in ViewModelRulesTest.
        images[3].performClick()
        idle()

        // AppTheme stores the drawable id, while StatusBarColor stores the resolved color value
        // rather than its resource id.
        val color = activity.resources.getColor(R.color.three_colorPrimaryDark, null)
        assertEquals(listOf(R.drawable.gradient_three, color),
                listOf(SharedPreferencesUtils.getIntPref("AppTheme"), SharedPreferencesUtils.getIntPref("StatusBarColor")))
        // The gradient is set on the parent of the drawer layout.
        val root = activity.findViewById<View>(R.id.drawerLayout).parent as View
        assertEquals(R.drawable.gradient_three, shadowOf(root.background).createdFromResId)
        assertEquals(color, activity.window.statusBarColor)
        // Choosing a theme also closes the theme screen.
        assertTrue(activity.supportFragmentManager.fragments.none { it is ThemeFragment })

        // A new launch reads the saved values: the status bar color comes back and the song list
        // uses the same gradient.
        activity = HostedApp.relaunch().get()
        assertEquals(color, activity.window.statusBarColor)
        drawer(activity, R.id.nav_all_songs)
        assertEquals(R.drawable.gradient_three, shadowOf(shown<SongListFragment>(activity).view!!.background).createdFromResId)
    }

    @Test
    fun shareSendsTheStoreLink() {
        val activity = HostedApp.launch(folder.root).get()
        drawer(activity, R.id.nav_share)
        // The drawer's share item starts a chooser, and the intent it wraps carries the link as
        // plain text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals("https://play.google.com/store/apps/details?id=com.pelrono.rahul.fsplayer&hl=en", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun mainActivityReplacesTheFragmentInItsFrame() {
        // MainActivity is built directly rather than through HostedApp.launch, so the app state is
        // reset by hand first.
        HostedApp.resetAppState()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val first = FolderFragment()
        // Adding a second fragment replaces the first: the frame keeps a single child and the
        // first fragment is no longer added.
        activity.onNewFragmentAdded(first)
        idle()
        activity.onNewFragmentAdded(FolderFragment())
        idle()
        val frame = activity.findViewById<ViewGroup>(R.id.frame_layout)
        assertEquals(1, frame.childCount)
        assertFalse(first.isAdded)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) is FolderFragment)
    }
}
