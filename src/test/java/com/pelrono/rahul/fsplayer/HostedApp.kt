package com.pelrono.rahul.fsplayer

import android.app.Activity
import android.os.Looper
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment
import com.pelrono.rahul.fsplayer.views.fragments.SongListFragment
import device.SongList
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.io.File

/**
 * Starts the app as its host does, with songs in the media-store stand-in. The app's Kotlin objects
 * outlive a test in Robolectric's sandbox, so each start first puts them back as a new process has
 * them.
 */
object HostedApp {
    /** Title, artist, album, composer, duration in ms and path: two folders, artists and albums. */
    val SONGS = listOf(
        "Morning Light\tAnna Berg\tFirst Songs\tAnna Berg\t215000\tRock/morning_light.mp3",
        "Night Drive\tAnna Berg\tFirst Songs\tAnna Berg\t187000\tRock/night_drive.mp3",
        "Blue River\tCarl Dunn\tRiver Tales\tCarl Dunn\t242000\tPop/blue_river.mp3",
        "Old Town\tCarl Dunn\tRiver Tales\tEva Fox\t3725000\tRock/old_town.mp3")

    /** Writes the songs' files that are not there (2 KiB each) and their list under dir, and loads the list. */
    fun loadSongs(dir: File, songs: List<String> = SONGS) {
        for (song in songs) {
            val file = File(dir, song.split("\t")[5])
            file.parentFile.mkdirs()
            if (!file.exists()) file.writeBytes(ByteArray(2048))
        }
        val list = File(dir, "songs.tsv")
        list.writeText(songs.joinToString("\n"))
        SongList.load(list.path)
    }

    fun launch(dir: File, songs: List<String> = SONGS): ActivityController<AudioActivity> {
        resetAppState()
        loadSongs(dir, songs)
        return relaunch()
    }

    /** Starts the manifest's launcher activity again, as a new launch does. */
    fun relaunch(): ActivityController<AudioActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(AudioActivity::class.java, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Launches, opens the Rock folder (Morning Light, Night Drive, Old Town) and plays its song at row. */
    fun launchPlaying(dir: File, row: Int): Pair<AudioActivity, ServiceController<SongService>> {
        val activity = launch(dir).get()
        clickRow(shown<FolderFragment>(activity).view!!.findViewById(R.id.recyclerView), 1)
        clickRow(shown<SongListFragment>(activity).view!!.findViewById(R.id.recyclerView), row)
        return activity to startRequestedService(activity)
    }

    /** Does the system's part of startService: creates the service that was asked for and starts it. */
    fun startRequestedService(activity: Activity): ServiceController<SongService> {
        val intent = shadowOf(activity).nextStartedService!!
        val controller = Robolectric.buildService(SongService::class.java, intent).create().startCommand(0, 1)
        idle()
        return controller
    }

    fun resetAppState() {
        SongService.songsCategory = ""
        SongService.playSongsList.clear()
        SongService.isFavoriteSongDisplayed = false
        SongService.isServiceRunning = false
        SongService.mediaSession = null
        SongService.isSleepTimerSet = false
        SongService.isSleepTimeEndOfTrack = false
        SongService.sleepTimerValue = 0
        PlayerData.SEEKTIME = 0
        PlayerData.MAXTIME = 0
        PlayerData.SONG_NUMBER = 0
        PlayerData.IS_SONG_PAUSED = true
        PlayerData.PLAYING_MODE = 1
        PlayerData.PLAY_PAUSE_STATUS = false
        PlayerData.PROGRESSBAR_HANDLER = null
        PlayerData.SEEK_BAR_HANDLER = null
        PlayerData.SONG_CHANGE_HANDLER = null
        PlayerData.MAX_VALUE_HANDLER = null
        PlayerData.MAX_VALUE_TEXT_HANDLER = null
        PlayerData.PLAY_PAUSE_HANDLER = null
        PlayerData.PLAYER_STOP_HANDLER = null
        PlayerData.SLEEP_TIMER_HANDLER = null
        PlayerData.CHANGE_UI_HANDLER = null
        Utils.allSongsList = arrayListOf()
        Utils.songsList.clear()
        Utils.bandLevels = IntArray(5)
        Utils.presetPos = 0
        Utils.reverbPreset = -1
        Utils.bassStrength = -1
        Utils.isEqualizerReloaded = false
        Utils.isEqualizerEnabled = false
        // The preferences that the object opened belong to the first test's application.
        val preferences = SharedPreferencesUtils::class.java.getDeclaredField("myPlaylist")
        preferences.isAccessible = true
        preferences.set(SharedPreferencesUtils, RuntimeEnvironment.getApplication().getSharedPreferences("myPlaylist", 0))
    }

    /** The texts of the shown TextViews under view, in layout order. */
    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    /** Idles the main looper until done holds, for work that other threads hand back to it. */
    fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out")
    }

    /** The fragment of type T that the activity shows last. */
    inline fun <reified T : Fragment> shown(activity: FragmentActivity): T =
            activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** The toolbar's navigation button, which Toolbar adds as an ImageButton. */
    fun navigationButton(toolbar: Toolbar): View =
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }

    /** Lays the list out at 480 x 800, so that its rows exist. */
    fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
    }

    /** Clicks the row at position of the list, laid out first. */
    fun clickRow(list: RecyclerView, position: Int) {
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (row.findViewById<View>(R.id.layout) ?: row).performClick()
        idle()
    }
}
