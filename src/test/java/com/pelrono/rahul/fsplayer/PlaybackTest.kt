package com.pelrono.rahul.fsplayer

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.HostedApp.shown
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.NotificationBroadcast
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** Playing a tapped song, the mini player, the notification and media keys, and the service's life. */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: AudioActivity
    private lateinit var service: ServiceController<SongService>

    private fun play(row: Int) {
        HostedApp.launchPlaying(folder.root, row).let { activity = it.first; service = it.second }
    }

    private fun playing(): String {
        val source = shadowOf(PlayerData.mediaPlayer).dataSource
        return HostedApp.SONGS.map { it.split("\t") }.first { source == DataSource.toDataSource(File(folder.root, it[5]).path) }[0]
    }

    private fun notification(): Notification =
            shadowOf(activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()

    private fun image(id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    /** How many of this process's open file descriptors are file's. */
    private fun openDescriptors(file: File) =
            File("/proc/self/fd").listFiles()!!.count { runCatching { it.canonicalPath == file.canonicalPath }.getOrDefault(false) }

    /** Art is decoded as on a device: Robolectric's legacy decoder would close the descriptor itself. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tappingASongPlaysItWithNotificationAndMiniPlayer() {
        val art = File(folder.root, "Rock/albumart.jpg")
        art.parentFile.mkdirs()
        art.writeBytes(ByteArray(64))
        play(1)
        assertEquals(listOf("Morning Light", "Night Drive", "Old Town"), SongService.playSongsList.map { it.title })
        assertEquals("Night Drive", playing())
        assertTrue(PlayerData.mediaPlayer.isPlaying)

        val shown = shadowOf(notification())
        assertEquals("Night Drive", shown.contentTitle)
        assertEquals("First Songs Anna Berg", shown.contentText)
        assertEquals(listOf("Previous", "Pause", "Next"), notification().actions.map { it.title.toString() })
        // The notification comes with every song and play/pause: it neither sounds nor vibrates.
        assertEquals(0, notification().defaults and (Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE))
        // The album's art was read for the notification and the media session, and let go (the mini
        // player's image loader may still hold it a moment).
        HostedApp.waitFor { openDescriptors(art) == 0 }

        service.get().appHandler.sendEmptyMessage(0)
        idle()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.controlLayout).visibility)
        assertEquals("Night Drive First Songs Anna Berg", activity.findViewById<View>(R.id.bottomLayout).findViewById<TextView>(R.id.title).text.toString())
        assertEquals("03:07", activity.findViewById<TextView>(R.id.maxtime).text.toString())
    }

    @Test
    fun miniPlayerPausesPlaysSkipsSeeksAndOpensThePlayer() {
        play(2)
        activity.findViewById<View>(R.id.buttonPlayPause).performClick()
        idle()
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertEquals(R.drawable.play, image(R.id.buttonPlayPause))
        activity.findViewById<View>(R.id.buttonPlayPause).performClick()
        idle()
        assertTrue(PlayerData.mediaPlayer.isPlaying)
        assertEquals(R.drawable.pause, image(R.id.buttonPlayPause))

        // Next from the last song and previous from the first wrap round.
        activity.findViewById<View>(R.id.buttonNext).performClick()
        idle()
        assertEquals("Morning Light", playing())
        activity.findViewById<View>(R.id.buttonPrevious).performClick()
        idle()
        assertEquals("Old Town", playing())

        val seekBar = activity.findViewById<SeekBar>(R.id.seekBar)
        shadowOf(seekBar).onSeekBarChangeListener.onProgressChanged(seekBar, 60000, true)
        idle()
        assertEquals(60000, PlayerData.mediaPlayer.currentPosition)

        activity.findViewById<View>(R.id.imgalbum).performClick()
        idle()
        assertEquals("3/3", shown<PlayerFragment>(activity).view!!.findViewById<TextView>(R.id.songNumber).text.toString())
    }

    @Test
    fun notificationActionsAndMediaKeysControlPlayback() {
        play(0)
        notification().actions[2].actionIntent.send()
        idle()
        assertEquals("Night Drive", playing())
        notification().actions[0].actionIntent.send()
        idle()
        assertEquals("Morning Light", playing())
        notification().actions[1].actionIntent.send()
        idle()
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertEquals("Play", notification().actions[1].title.toString())
        notification().actions[1].actionIntent.send()
        idle()
        assertTrue(PlayerData.mediaPlayer.isPlaying)

        // The media session hands key events to the receiver; a key's release is ignored.
        fun key(action: Int, code: Int) {
            NotificationBroadcast().onReceive(activity, Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, code)))
            idle()
        }
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals("Night Drive", playing())
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertEquals("Morning Light", playing())
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(PlayerData.mediaPlayer.isPlaying)

        // Swiping the notification away closes the player.
        notification().deleteIntent.send()
        idle()
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertEquals(SongService::class.java.name, shadowOf(activity.application).nextStoppedService.component!!.className)
    }

    @Test
    fun finishedSongsMoveOnACallPausesAndResumesAndRemovingTheTaskStops() {
        play(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(215000))
        assertEquals("Night Drive", playing())

        val telephony = shadowOf(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        // Goes through the call's states and tells, after each, whether the song plays.
        fun call(vararg states: Int) = states.map { telephony.setCallState(it); idle(); PlayerData.mediaPlayer.isPlaying }
        // Declined, then answered: the song pauses while the phone rings or talks, and plays again after.
        assertEquals(listOf(false, true), call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE))
        assertEquals(listOf(false, false, true), call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE))
        // A song that the user paused stays paused.
        activity.findViewById<View>(R.id.buttonPlayPause).performClick()
        idle()
        assertEquals(listOf(false, false), call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE))

        // A call paused the song, and the task is removed before the call ends: nothing plays again.
        activity.findViewById<View>(R.id.buttonPlayPause).performClick()
        idle()
        assertEquals(listOf(false), call(TelephonyManager.CALL_STATE_RINGING))
        service.get().onTaskRemoved(Intent())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        service.destroy()
        assertEquals(listOf(false), call(TelephonyManager.CALL_STATE_IDLE))
        assertTrue(PlayerData.IS_SONG_PAUSED)
        // The progress ticks of both songs played stop with the service.
        Thread.sleep(100)
        service.get().appHandler.removeMessages(0)
        Thread.sleep(1100)
        assertFalse(service.get().appHandler.hasMessages(0))

        // Restarted in a new process, where no screen listens, the service still ends.
        HostedApp.resetAppState()
        Robolectric.buildService(SongService::class.java).create().startCommand(0, 1).destroy()
    }
}
