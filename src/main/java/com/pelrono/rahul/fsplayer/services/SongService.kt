/*
 * Runs music playback as an Android service around the shared PlayerData.mediaPlayer, playing the
 * entry of the companion playSongsList at index SONG_NUMBER. onCreate installs handlers in
 * PlayerData that other code messages to change song, play or pause, seek, refresh the duration
 * and set the sleep timer. It also registers the notification receiver, the call listener and the
 * player's completion and error listeners. onStartCommand then creates the media session once and
 * plays the current song. State is shared through static fields in PlayerData and the companion
 * object instead of through binding, and onDestroy removes the registrations.
 */
package com.pelrono.rahul.fsplayer.services

import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.session.MediaSessionManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.models.PlayListData
import com.pelrono.rahul.fsplayer.utils.AppHandler
import com.pelrono.rahul.fsplayer.utils.NotificationBroadcast
import com.pelrono.rahul.fsplayer.utils.PlayerControl
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.PlayerData.CHANGE_UI_HANDLER
import com.pelrono.rahul.fsplayer.utils.PlayerData.IS_SONG_PAUSED
import com.pelrono.rahul.fsplayer.utils.PlayerData.MAXTIME
import com.pelrono.rahul.fsplayer.utils.PlayerData.MAX_VALUE_HANDLER
import com.pelrono.rahul.fsplayer.utils.PlayerData.MAX_VALUE_TEXT_HANDLER
import com.pelrono.rahul.fsplayer.utils.PlayerData.PLAY_PAUSE_HANDLER
import com.pelrono.rahul.fsplayer.utils.PlayerData.PLAY_PAUSE_STATUS
import com.pelrono.rahul.fsplayer.utils.PlayerData.SEEKTIME
import com.pelrono.rahul.fsplayer.utils.PlayerData.SEEK_BAR_HANDLER
import com.pelrono.rahul.fsplayer.utils.PlayerData.SONG_CHANGE_HANDLER
import com.pelrono.rahul.fsplayer.utils.PlayerData.SONG_NUMBER
import com.pelrono.rahul.fsplayer.utils.PlayerData.mediaPlayer
import com.pelrono.rahul.fsplayer.utils.PlayerData.timer
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.views.notification.PlayerNotification

import java.io.IOException
import java.util.TimerTask

class SongService : Service() {

    /**
     * Receives the empty message that MainTask posts each second from the Timer thread.
     */
    val appHandler = AppHandler()

    private var mediaSessionManager: MediaSessionManager? = null
    private var remoteComponentName: ComponentName? = null

    private lateinit var notificationBroadcast: BroadcastReceiver
    private lateinit var playerNotification: PlayerNotification
    private var albumArtBitmap: Bitmap? = null

    /**
     * Cached once in onCreate, and read in onStartCommand to decide whether the service moves to
     * the foreground.
     */
    private var currentVersionSupportLockScreenControls = false
    /**
     * Holds the one scheduled MainTask so that playSong and onDestroy can cancel it before or
     * instead of scheduling another.
     */
    private var mainTask: TimerTask? = null
    /**
     * The countdown started by the last SLEEP_TIMER_HANDLER message, kept so that the next message
     * can cancel it.
     */
    private var sleepCountDownTimer: CountDownTimer? = null

    /**
     * Pauses while the phone rings or a call is active, and resumes on idle only when
     * PLAY_PAUSE_STATUS is true: the call paused a song that was playing.
     */
    private var phoneStateListener: PhoneStateListener = object : PhoneStateListener() {
        override fun onCallStateChanged(state: Int, incomingNumber: String?) {
            when (state) {
                TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_RINGING -> {
                    if (mediaPlayer.isPlaying) PLAY_PAUSE_STATUS = true
                    PlayerControl.pauseControl()
                }
                TelephonyManager.CALL_STATE_IDLE -> if (PLAY_PAUSE_STATUS) {
                    PLAY_PAUSE_STATUS = false
                    PlayerControl.playControl()
                }
            }
            super.onCallStateChanged(state, incomingNumber)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        TODO("not implemented")
    }

    override fun onCreate() {
        super.onCreate()

        val intentFilter = IntentFilter()
        // Broadcast senders must use these exact action strings, the ones in PlayerConstants.
        intentFilter.addAction(PlayerConstants.NOTIFY_NEXT)
        intentFilter.addAction(PlayerConstants.NOTIFY_DELETE)
        intentFilter.addAction(PlayerConstants.NOTIFY_ICON)
        intentFilter.addAction(PlayerConstants.NOTIFY_PAUSE)
        intentFilter.addAction(PlayerConstants.NOTIFY_PLAY)
        intentFilter.addAction(PlayerConstants.NOTIFY_PREVIOUS)
        intentFilter.addAction(PlayerConstants.NOTIFY_TEXT)
        intentFilter.addAction(Intent.ACTION_MEDIA_BUTTON)
        notificationBroadcast = NotificationBroadcast()
        // From here on, notification buttons and media button broadcasts reach
        // NotificationBroadcast until onDestroy unregisters it.
        registerReceiver(notificationBroadcast, intentFilter)

        playerNotification = PlayerNotification(this)

        currentVersionSupportLockScreenControls = Utils.currentVersionSupportLockScreenControls()

        // These four calls only install handlers and play nothing. Handler(Callback) binds to the
        // looper of the thread running onCreate, which is the main thread for a service, so every
        // handler callback runs there. They must exist before onStartCommand's playSong sends to
        // MAX_VALUE_TEXT_HANDLER with !!, and Android calls onCreate first.
        updateMaxTimeTextValue()
        onSongChangeHandler()
        onPlayOrPauseSong()
        updateSeekBarValue()

        countDownTimer()

        val telephonyManager = this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE)

        // When a song ends, a sleep timer set for end of track stops the service; otherwise the
        // next song starts through PlayerControl.
        mediaPlayer.setOnCompletionListener { mp:MediaPlayer? ->
            if (isSleepTimerSet && isSleepTimeEndOfTrack) {
                stopSelf()
                onDestroy()
            } else {
                PlayerControl.nextControl()
            }
        }

        // Returning true tells MediaPlayer the error was handled, so the completion listener does
        // not skip a second song.
        mediaPlayer.setOnErrorListener { mp: MediaPlayer, what: Int, extra: Int ->
            PlayerControl.nextControl()
            true
        }
    }

    private fun countDownTimer() {
        PlayerData.SLEEP_TIMER_HANDLER = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean{
                // sleepTimerValue is in minutes and is read when the message is handled, ticking
                // once per second; for example 15 gives 15 * 60 * 1000 = 900000 ms. Each message
                // cancels the timer that the one before started; 0 (off, end of track, no minutes)
                // starts none.
                val countDownTimer = object : CountDownTimer((sleepTimerValue * 60 * 1000).toLong(), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        Log.e("TAG", "Count down timer " + millisUntilFinished / 1000)
                    }

                    override fun onFinish() {
                        // isSleepTimerSet is read when the countdown ends, so clearing it earlier
                        // lets the countdown finish without stopping anything. PLAYER_STOP_HANDLER
                        // must already be set, or the !! throws.
                        if (isSleepTimerSet) {
                            PlayerData.PLAYER_STOP_HANDLER!!.sendMessage(PlayerData.PLAYER_STOP_HANDLER!!.obtainMessage())
                            stopSelf()
                            onDestroy()
                            Log.e("TAG", "Count down timer stop")
                        }
                    }
                }
                sleepCountDownTimer?.cancel()
                sleepCountDownTimer = countDownTimer
                if (sleepTimerValue > 0) {
                    countDownTimer.start()
                }
                return true
            }
        })
    }

    private fun registerRemoteClient() {
        // The media button intent names NotificationBroadcast's class, so the PendingIntent
        // delivers explicitly to that receiver.
        remoteComponentName = ComponentName(applicationContext, NotificationBroadcast().componentClassName())
        try {
            // mediaSession lives in the companion object, so it is created once per process and
            // later service instances reuse it, along with the flags and media button receiver set
            // here.
            if (mediaSession == null) {
                mediaSessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager
                mediaSession = MediaSessionCompat(this, packageName)
                mediaSession?.isActive = true
                val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
                mediaButtonIntent.component = remoteComponentName

                val mediaPendingIntent = PendingIntent.getBroadcast(this, 0, mediaButtonIntent, 0)
                mediaSession?.setMediaButtonReceiver(mediaPendingIntent)
                mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun updateMetadata(songData: PlayListData) {
        // Without a session there is nothing to publish metadata or playback state to.
        if (mediaSession == null) {
            return
        }

        val metadataBuilder = MediaMetadataCompat.Builder()
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, songData.album)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, songData.artist)
        metadataBuilder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, songData.title)
        albumArtBitmap = Utils.getAlbumArt(applicationContext, songData.albumId)
        // When getAlbumArt returns null, the bundled default image is used, so the session always
        // gets a bitmap.
        if (albumArtBitmap == null) {
            albumArtBitmap = BitmapFactory.decodeResource(resources, R.drawable.default_album_art)
        }

        metadataBuilder.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, albumArtBitmap)
        mediaSession?.setMetadata(metadataBuilder.build())

        val stateBuilder = PlaybackStateCompat.Builder()
        stateBuilder.setActions(
                PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        )
        try {
            // Position -1 is PlaybackStateCompat's unknown position, and 1f is normal speed.
            // isPlaying can throw IllegalStateException in the player's error state; the catch
            // then leaves the state unset instead of aborting the update.
            stateBuilder.setState(if (!mediaPlayer.isPlaying) PlaybackStateCompat.STATE_PAUSED else PlaybackStateCompat.STATE_PLAYING, -1L, 1f)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mediaSession?.setPlaybackState(stateBuilder.build())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.e("TAG", "Service start")
        // Set before playing, so the companion flag reads true even if playSong then fails.
        isServiceRunning = true

        try {
            // The session must exist before playSong, because updateMetadata skips publishing
            // while mediaSession is null.
            registerRemoteClient()
            playSong()
            // The notification id is fixed, so each start replaces the same foreground
            // notification.
            if (currentVersionSupportLockScreenControls) {
                startForeground(PlayerConstants.NOTIFICATION_ID, playerNotification.customNotification)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun onSongChangeHandler() {
        SONG_CHANGE_HANDLER = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                Log.e("TAG", "SONG Changed: " + SONG_NUMBER)
                try {
                    // playSong reads SONG_NUMBER when this message is handled, so the sender has
                    // to update the index before sending.
                    playSong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        })
    }

    private fun onPlayOrPauseSong() {
        PLAY_PAUSE_HANDLER = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                // message.obj must be a String, or the cast throws. It is matched
                // case-insensitively against the play and pause resource strings. Any other text
                // leaves the player alone but still refreshes the notification and the UI.
                val value = message.obj as String
                Log.e("TAG", "Play Pause handler " + message.obj)
                if (value.equals(resources.getString(R.string.play), ignoreCase = true)) {
                    IS_SONG_PAUSED = false
                    mediaPlayer.start()
                } else if (value.equals(resources.getString(R.string.pause), ignoreCase = true)) {
                    IS_SONG_PAUSED = true

                    mediaPlayer.pause()
                }

                playerNotification.newNotification()
                try {
                    CHANGE_UI_HANDLER!!.sendMessage(CHANGE_UI_HANDLER!!.obtainMessage(0))
                } catch (e: Exception) { }
                return true
            }
        })
    }

    private fun updateSeekBarValue() {
        SEEK_BAR_HANDLER = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                // message.obj must be a boxed Int position in milliseconds. SEEKTIME is cleared
                // after the seek, so playSong does not later apply it to the next song.
                SEEKTIME = message.obj as Int
                mediaPlayer.seekTo(SEEKTIME)
                SEEKTIME = 0
                return true
            }
        })
    }

    private fun updateMaxTimeTextValue() {
        MAX_VALUE_TEXT_HANDLER = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                // Read when the message is handled, which is after playSong's prepare, so it is
                // the new song's length in milliseconds.
                val duration = mediaPlayer.duration
                MAXTIME = duration
                // Either handler is null until a screen has registered it.
                MAX_VALUE_HANDLER?.obtainMessage(0, duration)?.sendToTarget()
                CHANGE_UI_HANDLER?.obtainMessage(0)?.sendToTarget()
                Log.e("TAG", "Service MAX_VALUE_TEXT_HANDLER")
                return true
            }
        })
    }

    /**
     * run executes on the Timer's background thread, so it only posts what=0 to appHandler, and
     * the work happens on that handler.
     */
    private inner class MainTask : TimerTask() {
        override fun run() {
            appHandler.sendEmptyMessage(0)
        }
    }

    private fun playSong() {
        try {
            // An empty list or an out-of-range SONG_NUMBER throws IndexOutOfBoundsException. The
            // IOException catch below does not take it, so the catch blocks in onStartCommand or
            // SONG_CHANGE_HANDLER handle it.
            val songData = playSongsList[SONG_NUMBER]
            val path = songData.path

            // Metadata is published before reset, so the session shows the new song even if
            // loading it fails.
            updateMetadata(songData)
            // reset returns the shared player to the idle state, so setDataSource is allowed
            // whatever state the previous song left it in.
            mediaPlayer.reset()
            // Audio file path
            mediaPlayer.setDataSource(path)
            // prepare loads the file synchronously on the calling thread, which is the main thread
            // for both callers.
            mediaPlayer.prepare()
            mediaPlayer.start()
            // A positive SEEKTIME is a pending start position, applied once and then cleared. For
            // example, 30000 starts the song at 30 s.
            if (SEEKTIME > 0) {
                mediaPlayer.seekTo(SEEKTIME)
                SEEKTIME = 0
            }

            // Get total time of the song and setting to the UI
            MAX_VALUE_TEXT_HANDLER!!.sendMessage(MAX_VALUE_TEXT_HANDLER!!.obtainMessage(0))
            IS_SONG_PAUSED = false

            // Runs MainTask immediately and then every 1000 ms, in place of the song before's task.
            mainTask?.cancel()
            mainTask = MainTask().also { timer.scheduleAtFixedRate(it, 0, 1000) }
            playerNotification.newNotification()

        } catch (e: IOException) {
            // An unreadable file ends here: the player stays reset, nothing plays and no new
            // MainTask is scheduled.
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The UI, if a screen listens, is told before the player stops.
        CHANGE_UI_HANDLER?.obtainMessage(0)?.sendToTarget()
        mediaPlayer.stop()
        mainTask?.cancel()
        (getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)

        isServiceRunning = false
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is no longer
            // registered, as on a repeated onDestroy; the catch keeps that from crashing the
            // service.
            unregisterReceiver(notificationBroadcast)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        // Removing the app's task from recents stops playback and then the service.
        mediaPlayer.stop()
        stopSelf()
    }

    companion object {
        /**
         * Process-wide state read and written by other classes, which outlives any one service
         * instance.
         */
        var songsCategory = ""

        var playSongsList: ArrayList<PlayListData> = ArrayList()

        var isFavoriteSongDisplayed = false

        var isServiceRunning = false

        var mediaSession: MediaSessionCompat? = null

        var isSleepTimerSet = false
        var isSleepTimeEndOfTrack = false
        /**
         * Sleep duration in minutes; 0 means no countdown starts.
         */
        var sleepTimerValue = 0
    }
}
