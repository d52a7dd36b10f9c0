/*
 * Single entry point for playback commands. Play and pause are sent as text messages to
 * PlayerData's play/pause handler. Next and previous move PlayerData.SONG_NUMBER through
 * SongService.playSongsList, then post an empty message to the song-change handler. Both track
 * moves clear the paused flag.
 */
package com.pelrono.rahul.fsplayer.utils

import android.util.Log
import com.pelrono.rahul.fsplayer.services.SongService
import java.util.Random

object PlayerControl{

    private var rand = Random()
    private var maxRange:Int = 0
    private var minRange:Int = 0

    /**
     * Any failure, including a null handler, is silently ignored.
     */
    private fun sendMessage(message:String){
        try {
            PlayerData.PLAY_PAUSE_HANDLER!!.sendMessage(PlayerData.PLAY_PAUSE_HANDLER!!.obtainMessage(0,message))
            Log.e("TAG","play pause $message")
        }catch (e:Exception){

        }
    }

    fun playControl(){
        sendMessage("Play")
    }

    fun pauseControl(){
        sendMessage("Pause")
    }
    fun nextControl() {
            // Wraps to index 0 at the last song; for example, size 5 and index 4 give 0.
            if (PlayerData.SONG_NUMBER < SongService.playSongsList.size - 1) {
                // 1 plays the list in order, 2 shuffles it
                when(PlayerData.PLAYING_MODE) {
                    1 -> PlayerData.SONG_NUMBER++
                    2 ->{
                        maxRange = SongService.playSongsList.size - 1
                        // Picks uniformly in 0..size-1 because minRange stays 0; size 5 gives
                        // nextInt(5), so the same song can repeat.
                        PlayerData.SONG_NUMBER = rand.nextInt(maxRange - minRange + 1) + minRange
                    }
                }
                PlayerData.SONG_CHANGE_HANDLER!!.sendMessage(PlayerData.SONG_CHANGE_HANDLER!!.obtainMessage())

            } else {
                PlayerData.SONG_NUMBER = 0
                PlayerData.SONG_CHANGE_HANDLER!!.sendMessage(PlayerData.SONG_CHANGE_HANDLER!!.obtainMessage())

            }
            PlayerData.IS_SONG_PAUSED = false
    }

    fun previousControl() {
            // At index 0 this wraps to the last song; otherwise it steps back or picks at random
            // by mode.
            if (PlayerData.SONG_NUMBER > 0) {
                when(PlayerData.PLAYING_MODE) {
                    1 -> PlayerData.SONG_NUMBER--
                    2 -> {
                        maxRange = SongService.playSongsList.size - 1
                        PlayerData.SONG_NUMBER = rand.nextInt(maxRange - minRange + 1) + minRange
                    }
                }

                PlayerData.SONG_CHANGE_HANDLER!!.sendMessage(PlayerData.SONG_CHANGE_HANDLER!!.obtainMessage())

            } else {
                PlayerData.SONG_NUMBER = SongService.playSongsList.size - 1
                PlayerData.SONG_CHANGE_HANDLER!!.sendMessage(PlayerData.SONG_CHANGE_HANDLER!!.obtainMessage())

            }
            PlayerData.IS_SONG_PAUSED = false
    }
}
