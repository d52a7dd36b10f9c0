/*
 * Holds the player screen's bound text fields and gives each control its own LiveData, so an
 * observer knows which button was pressed by which stream fired. Most events carry an empty
 * string. The option button sends the pressed View, and seeks send the SeekBar progress.
 */
package com.pelrono.rahul.fsplayer.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import android.view.View
import android.widget.SeekBar

import com.pelrono.rahul.fsplayer.constants.PlayerConstants

class PlayerViewModel : ViewModel() {

    /**
     * maxTime and currentTime start at PlayerConstants.DEFAULT_TIME, while songTitle starts at the
     * literal "00:00" and the song number starts as an empty string.
     */
    val maxTime = ObservableField<String>(PlayerConstants.DEFAULT_TIME)
    val currentTime = ObservableField<String>(PlayerConstants.DEFAULT_TIME)
    val songTitle = ObservableField<String>("00:00")
    val currentPlayingSongNumber = ObservableField<String>("")
    val onPreviousClickLiveData = MutableLiveData<String>()
    val onNextClickLiveData = MutableLiveData<String>()
    val onPlayPauseClickLiveData = MutableLiveData<String>()
    val onFavoriteClickLiveData = MutableLiveData<String>()
    val onShareClickLiveData = MutableLiveData<String>()
    val onEqualizerClickLiveData = MutableLiveData<String>()
    val onPlayingTypeClickLiveData = MutableLiveData<String>()
    val onBackClickLiveData = MutableLiveData<String>()
    val onSeekTimeChangeLiveData = MutableLiveData<Int>()
    val onOptionButtonClickLiveData = MutableLiveData<View>()

    fun onOptionClicked(view: View) {
        onOptionButtonClickLiveData.setValue(view)
    }

    fun onBackClick() {
        onBackClickLiveData.setValue("")
    }

    fun onShareClick() {
        onShareClickLiveData.setValue("")
    }

    fun onEqualizerClick() {
        onEqualizerClickLiveData.setValue("")
    }

    /**
     * Forwards only user drags. Progress changes made from code are ignored so they do not come
     * back as seek requests.
     */
    fun onSeekTimeChanged(seekBar: SeekBar, progressValue: Int, fromUser: Boolean) {
        if(fromUser) {
            onSeekTimeChangeLiveData.setValue(progressValue)
        }
    }

    fun onPlayTypeClick() {
        onPlayingTypeClickLiveData.setValue("")
    }

    fun onPlayPauseClick() {
        onPlayPauseClickLiveData.setValue("")
    }

    fun onPreviousClick() {
        onPreviousClickLiveData.setValue("")
    }

    fun onNextClick() {
        onNextClickLiveData.setValue("")
    }

    fun onFavoriteClick() {
        onFavoriteClickLiveData.setValue("")
    }

}
