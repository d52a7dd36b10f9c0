/*
 * Turns media-button and notification broadcasts into player commands. Media-button intents act
 * only on key-down: the hook or play/pause key toggles playback using PlayerData.IS_SONG_PAUSED,
 * and the next and previous keys step the track. Each notification action maps to one
 * PlayerControl call. The delete action also pauses playback and stops SongService. The icon, text
 * and delete actions close system dialogs such as the notification shade.
 */
package com.pelrono.rahul.fsplayer.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.services.SongService

class NotificationBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MEDIA_BUTTON) {
            val keyEvent = intent.extras!!.get(Intent.EXTRA_KEY_EVENT) as KeyEvent
            // Each press delivers a down and an up event, so acting only on down keeps one press
            // from toggling twice.
            if (keyEvent.action != KeyEvent.ACTION_DOWN)
                return
            when (keyEvent.keyCode) {
                KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> if (!PlayerData.IS_SONG_PAUSED)
                    PlayerControl.pauseControl()
                else
                    PlayerControl.playControl()
                // Play and stop keys are received but do nothing.
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> return
                KeyEvent.KEYCODE_MEDIA_STOP -> {
                }
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    Log.d("TAG", "TAG: " + "KEYCODE_MEDIA_NEXT")
                    PlayerControl.nextControl()
                }
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    Log.d("TAG", "TAG: " + "KEYCODE_MEDIA_PREVIOUS")
                    PlayerControl.previousControl()
                }
            }
        } else if (intent.action == PlayerConstants.NOTIFY_PLAY) {
            PlayerControl.playControl()
        } else if (intent.action == PlayerConstants.NOTIFY_PAUSE) {
            PlayerControl.pauseControl()
        } else if (intent.action == PlayerConstants.NOTIFY_NEXT) {
            PlayerControl.nextControl()
        } else if (intent.action == PlayerConstants.NOTIFY_DELETE) {
            // Closes the shade first, then pauses and shuts the service down.
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
            PlayerControl.pauseControl()
            context.stopService(Intent(context, SongService::class.java))
        } else if (intent.action == PlayerConstants.NOTIFY_PREVIOUS) {
            PlayerControl.previousControl()
        } else if (intent.action == PlayerConstants.NOTIFY_ICON) {
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        } else if (intent.action == PlayerConstants.NOTIFY_TEXT) {
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
    }

    fun componentClassName(): String = javaClass.name


}
