/*
 * Relays list item taps, song name taps and option button taps from the views to observers as
 * LiveData events.
 */
package com.pelrono.rahul.fsplayer.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.util.Log
import android.view.View

import com.pelrono.rahul.fsplayer.models.SongData

class FragmentViewModel : ViewModel() {
    val onAdapterItemPositionLiveData = MutableLiveData<Int>()
    val onSongLiveData = MutableLiveData<SongData>()
    var songData: SongData? = null
    val onOptionClickLiveData = MutableLiveData<View>()

    /**
     * songData is stored before the view is emitted, so an observer that reacts to the option
     * event can read the song it belongs to.
     */
    fun onOptionClicked(view: View, songData: SongData) {
        this.songData = songData
        onOptionClickLiveData.setValue(view)
    }

    fun onAdapterItemClicked(position: Int) {
        Log.e("TAG", "Position " + position)
        onAdapterItemPositionLiveData.setValue(position)
    }

    fun onSongNameClicked(songData: SongData) {
        onSongLiveData.setValue(songData)
    }

}
