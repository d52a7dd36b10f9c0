/*
 * Builds and posts the media-style playback notification for the current song. newNotification
 * reads the song at PlayerData.SONG_NUMBER from SongService.playSongsList and loads its album art.
 * It wires previous, play/pause and next buttons as broadcasts of the intents created in init, and
 * tapping the notification body opens AudioActivity. The play/pause button is chosen from
 * PlayerData.IS_SONG_PAUSED only when the notification is built, so newNotification must be called
 * again after each state change to refresh it.
 */
package com.pelrono.rahul.fsplayer.views.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity

class PlayerNotification(val context: Context) {

    var customNotification: Notification? = null
    private val mNotificationManager: NotificationManager? = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
    private var songName: String? = null
    private var artistName: String? = null
    private var albumName: String? = null
    private var isSwipable: Boolean = false

    /**
     * Each intent carries only an action string from PlayerConstants, so a button press reaches
     * whatever broadcast receiver is registered for that action.
     */
    val pause: Intent
    val play: Intent
    private val previous: Intent
    val next: Intent
    val text: Intent
    val icon: Intent


    init {

        pause = Intent(PlayerConstants.NOTIFY_PAUSE)
        play = Intent(PlayerConstants.NOTIFY_PLAY)
        previous = Intent(PlayerConstants.NOTIFY_PREVIOUS)
        next = Intent(PlayerConstants.NOTIFY_NEXT)
        text = Intent(PlayerConstants.NOTIFY_TEXT)
        icon = Intent(PlayerConstants.NOTIFY_ICON)
    }

    /**
     * PlayerData.SONG_NUMBER must be a valid index into SongService.playSongsList, and
     * SongService.mediaSession must already be set, or this throws before anything is posted.
     */
    fun newNotification() {
        createNotificationChannel()
        songName = SongService.playSongsList[PlayerData.SONG_NUMBER].title
        albumName = SongService.playSongsList[PlayerData.SONG_NUMBER].album
        artistName = SongService.playSongsList[PlayerData.SONG_NUMBER].artist
        val albumId = SongService.playSongsList[PlayerData.SONG_NUMBER].albumId

        val albumArt = Utils.getAlbumArt(context, albumId)

        // These PendingIntents all share request code 0 but differ by action, so they stay
        // distinct; FLAG_UPDATE_CURRENT reuses an existing one for the same action.
        val pendingPrevIntent = PendingIntent.getBroadcast(context, 0, previous, PendingIntent.FLAG_UPDATE_CURRENT)

        val pendingNextIntent = PendingIntent.getBroadcast(context, 0, next, PendingIntent.FLAG_UPDATE_CURRENT)

        val intent = Intent(context, AudioActivity::class.java)
        // Flags of 0 mean an existing matching PendingIntent is reused as it is.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

        val mBuilder: NotificationCompat.Builder

        mBuilder = NotificationCompat.Builder(context, CHANNEL_ID)

        mBuilder.setVisibility(Notification.VISIBILITY_PUBLIC)

        mBuilder.setSmallIcon(R.drawable.default_album_art)
        // Only the lights: the default sound and vibration would come with every song change and
        // play/pause, which the channel (IMPORTANCE_LOW) keeps quiet from Oreo on.
        mBuilder.setDefaults(Notification.DEFAULT_LIGHTS)
        mBuilder.setSound(null)

        mBuilder.addAction(R.drawable.ic_skip_previous_notif, "Previous", pendingPrevIntent)
        mBuilder.addAction(playPauseAction)
        mBuilder.addAction(R.drawable.ic_skip_next_notif, "Next", pendingNextIntent)

        mBuilder.setStyle(android.support.v4.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(1)
                .setMediaSession(SongService.mediaSession!!.sessionToken))
        mBuilder.setContentTitle(songName)
        mBuilder.setContentText("$albumName $artistName")
        mBuilder.setLargeIcon(albumArt)
        // Swiping the notification away, which it allows while paused, closes the player.
        mBuilder.setDeleteIntent(PendingIntent.getBroadcast(context, 0, Intent(PlayerConstants.NOTIFY_DELETE), PendingIntent.FLAG_UPDATE_CURRENT))
        customNotification = mBuilder.build()

        customNotification!!.contentIntent = pendingIntent

        // FLAG_ONGOING_EVENT keeps the notification from being dismissed while music plays; when
        // paused it is left off, so a swipe can fire the delete intent.
        if (isSwipable || PlayerData.mediaPlayer.isPlaying) {
            customNotification!!.flags = customNotification!!.flags or Notification.FLAG_ONGOING_EVENT
        }

        try {
            // The id is reused, so each call replaces the previous notification instead of
            // stacking a new one.
            mNotificationManager!!.notify(PlayerConstants.NOTIFICATION_ID, customNotification)
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    private fun createNotificationChannel() {
        // Channels exist only from Oreo on; on older versions the builder ignores the channel id.
        // Creating a channel whose id already exists does not add a second one, so this can run
        // before every notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
            mChannel.setSound(null, null)
            mNotificationManager!!.createNotificationChannel(mChannel)
        }
    }

    private val playPauseAction: NotificationCompat.Action
        get() {
            val playPauseStr: String
            val playPauseIcon: Int
            // Defaults to the pause broadcast and is replaced only when paused. For example, with
            // IS_SONG_PAUSED true the button shows ic_play_notif, is labelled "Play" and sends
            // NOTIFY_PLAY.
            var playPauseIntent: PendingIntent = PendingIntent.getBroadcast(context, 0, pause, PendingIntent.FLAG_UPDATE_CURRENT)
            if (PlayerData.IS_SONG_PAUSED) {
                playPauseIcon = R.drawable.ic_play_notif
                playPauseStr = "Play"
                playPauseIntent = PendingIntent.getBroadcast(context, 0, play, PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                playPauseStr = "Pause"
                playPauseIcon = R.drawable.ic_pause_notif
            }
            return NotificationCompat.Action(playPauseIcon, playPauseStr, playPauseIntent)
        }

    companion object {

        private val PACKAGE_NAME = "com.example.jordan.fsplayer_new"
        /**
         * Must match the channel created in createNotificationChannel, since the builder posts to
         * this id.
         */
        private val CHANNEL_ID = "com.example.jordan.fsplayer_1994"
        private val CHANNEL_NAME = "com.example.jordan.fsplayer_jordanlee"
    }

}
