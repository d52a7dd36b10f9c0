/*
 * Process-wide playback state shared by the service, receivers and UI: one MediaPlayer, the
 * current song index, mode and pause flags, and nullable handlers that components register so
 * others can post messages to them.
 */
package com.pelrono.rahul.fsplayer.utils

import android.media.MediaPlayer
import android.os.Handler
import java.util.Timer

object PlayerData{

    var SEEKTIME:Int = 0
    var MAXTIME:Int = 0
    var PROGRESSBAR_HANDLER: Handler? = null
    var SONG_NUMBER:Int = 0
    /**
     * Starts true, so the first headset play/pause press calls playControl.
     */
    var IS_SONG_PAUSED = true
    val mediaPlayer = MediaPlayer()
    val timer = Timer()
    var SONG_CHANGED = false
    var PLAYING_MODE = 1
    var SEEK_BAR_HANDLER: Handler? = null
    var SONG_CHANGE_HANDLER: Handler? = null
    var MAX_VALUE_HANDLER: Handler? = null
    var MAX_VALUE_TEXT_HANDLER:Handler? = null
    var PLAY_PAUSE_HANDLER:Handler? = null
    var PLAY_PAUSE_STATUS:Boolean = false
    var PLAYER_STOP_HANDLER:Handler? = null
    var SLEEP_TIMER_HANDLER:Handler? = null
    var CHANGE_UI_HANDLER:Handler? = null
    var isEqualizerEnabled:Boolean = false


}
