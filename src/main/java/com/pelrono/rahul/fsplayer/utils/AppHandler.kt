/*
 * Relays playback progress: each message it handles reads the shared player's position and
 * duration and forwards them to PlayerData's progress-bar handler.
 */
package com.pelrono.rahul.fsplayer.utils

import android.os.Handler
import android.os.Message

class AppHandler : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)

        val currentDuration = PlayerData.mediaPlayer.currentPosition
        val arr = arrayOf(PlayerData.mediaPlayer.currentPosition,PlayerData.mediaPlayer.duration, currentDuration )
        try {
            // A null handler throws here, and the exception is printed and dropped.
            PlayerData.PROGRESSBAR_HANDLER!!.sendMessage(PlayerData.PROGRESSBAR_HANDLER!!.obtainMessage(0,
                    arr))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
