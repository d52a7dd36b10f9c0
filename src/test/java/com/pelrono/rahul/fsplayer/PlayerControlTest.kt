/*
 * Steps PlayerControl's next and previous controls over a three-song SongService.playSongsList.
 * Each step sets PlayerData.SONG_NUMBER before the call and reads it back after. The test also
 * counts the messages that reach SONG_CHANGE_HANDLER. The last test starts a SongService on songs
 * loaded into a temporary folder and sends play and pause strings through PLAY_PAUSE_HANDLER,
 * which it uses only after the service has started. All of this state is static in PlayerData and
 * SongService, so each test begins with HostedApp.resetAppState.
 */
package com.pelrono.rahul.fsplayer

import android.os.Handler
import android.os.Looper
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.models.PlayListData
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerControl
import com.pelrono.rahul.fsplayer.utils.PlayerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Skipping through the playlist in each mode, and the service's play and pause messages. */
@RunWith(RobolectricTestRunner::class)
class PlayerControlTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Grows only when the main looper runs, that is after idle().
     */
    private var songChanges = 0

    @Before
    fun threeSongs() {
        HostedApp.resetAppState()
        // The paths do not exist: these tests only move the index among 0, 1 and 2.
        repeat(3) { SongService.playSongsList.add(PlayListData("S$it", "", "", "/s$it", "", 1L, 1L, 1L, false)) }
        // Returning true marks each message as handled.
        PlayerData.SONG_CHANGE_HANDLER = Handler(Looper.getMainLooper()) { songChanges++; true }
    }

    private fun next(from: Int): Int {
        PlayerData.SONG_NUMBER = from
        PlayerControl.nextControl()
        return PlayerData.SONG_NUMBER
    }

    private fun previous(from: Int): Int {
        PlayerData.SONG_NUMBER = from
        PlayerControl.previousControl()
        return PlayerData.SONG_NUMBER
    }

    @Test
    fun inOrderStepsAndWrapsAtBothEnds() {
        // next(1) gives 2 and next(2) wraps to 0; previous(1) gives 0 and previous(0) wraps to 2.
        // That makes four steps, and four change messages once the looper runs.
        assertEquals(listOf(2, 0, 0, 2), listOf(next(1), next(2), previous(1), previous(0)))
        idle()
        assertEquals(4, songChanges)
        assertFalse(PlayerData.IS_SONG_PAUSED)
    }

    @Test
    fun repeatOneReplaysTheSongButStillWrapsAtTheEnds() {
        // In mode 3, stepping from a middle song stays on it: 1 to 1 both ways. From the ends it
        // still wraps: 2 goes to 0 and 0 goes to 2.
        PlayerData.PLAYING_MODE = 3
        assertEquals(listOf(1, 0, 1, 2), listOf(next(1), next(2), previous(1), previous(0)))
    }

    @Test
    fun shuffleDrawsAnySongOfTheList() {
        PlayerData.PLAYING_MODE = 2
        // The 120 draws cover all three indices, the current one included.
        val drawn = (1..60).map { next(0) } + (1..60).map { previous(1) }
        assertEquals(setOf(0, 1, 2), drawn.toSet())
        // Even in shuffle, next from the last index wraps to 0 instead of drawing.
        assertEquals(0, next(2))
    }

    @Test
    fun serviceStartsOrPausesThePlayerOnPlayAndPauseMessagesInAnyCase() {
        HostedApp.loadSongs(folder.root)
        // Only the first song needs a real file, so the service's player has something to play.
        SongService.playSongsList[0].path = java.io.File(folder.root, "Rock/night_drive.mp3").path
        // The screens' handlers, which the activity sets when it resumes.
        PlayerData.MAX_VALUE_HANDLER = Handler(Looper.getMainLooper()) { true }
        PlayerData.CHANGE_UI_HANDLER = Handler(Looper.getMainLooper()) { true }
        // Flags 0, start id 1.
        Robolectric.buildService(SongService::class.java).create().startCommand(0, 1)
        idle()
        fun send(value: String) {
            PlayerData.PLAY_PAUSE_HANDLER!!.sendMessage(PlayerData.PLAY_PAUSE_HANDLER!!.obtainMessage(0, value))
            idle()
        }
        // The value's case varies from message to message. "Stop" leaves the player stopped, like
        // "PAUSE", and lower-case "play" starts it again.
        send("PAUSE")
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        assertTrue(PlayerData.IS_SONG_PAUSED)
        send("Stop")
        assertFalse(PlayerData.mediaPlayer.isPlaying)
        send("play")
        assertTrue(PlayerData.mediaPlayer.isPlaying)
        assertFalse(PlayerData.IS_SONG_PAUSED)
    }
}
