/*
 * Exposes the audio screen's bound text and background fields and turns its clicks and seek drags
 * into LiveData events. It also builds PlayListData entries from SongData. Click events carry an
 * empty string, and observers react to each setValue call, so repeated clicks all reach them.
 * setValue must run on the main thread.
 */
package com.pelrono.rahul.fsplayer.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import android.util.Log
import android.widget.SeekBar

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.models.PlayListData
import com.pelrono.rahul.fsplayer.models.SongData
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.Utils

class AudioViewModel : ViewModel() {

    val fragmentBackground = ObservableField<Int>(R.drawable.gradient)
    val maxTime = ObservableField<String>(PlayerConstants.DEFAULT_TIME)
    val currentTime = ObservableField<String>(PlayerConstants.DEFAULT_TIME)
    val onPreviousClickLiveData = MutableLiveData<String>()
    val onNextClickLiveData = MutableLiveData<String>()
    val onPlayPauseClickLiveData = MutableLiveData<String>()
    val onSeekTimeChangeLiveData = MutableLiveData<Int>()
    val onAlbumArtClickLiveData = MutableLiveData<String>()

    fun onAlbumArtClick() {
        onAlbumArtClickLiveData.setValue("")
    }

    /**
     * Only drags by the user are forwarded. Progress set from code, such as playback updates, is
     * dropped so it is not sent back as a seek.
     */
    fun onSeekTimeChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
        if(fromUser) {
            onSeekTimeChangeLiveData.setValue(progressValue)
        }
    }

    fun onPreviousClick() {
        onPreviousClickLiveData.setValue("")
        Log.e("TAG", "Previous clicked")
    }

    fun onNextClick() {
        onNextClickLiveData.setValue("")
        Log.e("TAG", "Next clicked")
    }

    fun onPlayPauseClick() {
        onPlayPauseClickLiveData.setValue("")
        Log.e("TAG", "Play Pause clicked")
    }

    /**
     * Adds one PlayListData to SongService.playSongsList for each song in Utils.songsList, in list
     * order.
     */
    fun getPlayList() {
        for(songData in Utils.songsList) {
            // A song counts as favorite when the lookup returns 0 or more, and -1 gives false. A
            // null title throws at the !! here.
            var isFavorite : Boolean = Utils.getFavoriteSongIndex(songData.title!!) > -1
            Log.e("TAG", "Is favorite " + isFavorite)
            SongService.playSongsList.add(PlayListData(songData.title, songData.artist, songData.album, songData.path, songData.composer, songData.duration, songData.albumId, songData.songSize, isFavorite))
        }

    }

    /**
     * Builds the same entry as getPlayList for one song, without adding it anywhere.
     */
    fun getPlayListData(songData: SongData) : PlayListData {
        var isFavorite : Boolean = Utils.getFavoriteSongIndex(songData.title!!) > -1
        Log.e("TAG", "Is favorite " + isFavorite)
        return PlayListData(songData.title, songData.artist, songData.album, songData.path, songData.composer, songData.duration, songData.albumId, songData.songSize, isFavorite)
    }


}
