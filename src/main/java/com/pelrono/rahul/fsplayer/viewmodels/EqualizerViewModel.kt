/*
 * Backs the equalizer screen. The on/off switch updates isEqualizerOn and saves the choice under
 * IS_EQUALIZER_ON_KEY, and back and spinner taps become empty-string LiveData events.
 */
package com.pelrono.rahul.fsplayer.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField
import android.widget.CompoundButton

import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils

class EqualizerViewModel : ViewModel() {

    val isEqualizerOn = ObservableField<Boolean>(false)
    val onEqualizerToggleLiveData = MutableLiveData<String>()
    val onSpinnerDropDownClickedLiveData = MutableLiveData<String>()
    val onBackClickLiveData = MutableLiveData<String>()

    fun onBackClick() {
        onBackClickLiveData.setValue("")
    }

    /**
     * Sets the field and the preference before emitting, so an observer that reads either one sees
     * the new state.
     */
    fun onEqualizerOnOffToggle(compoundButton: CompoundButton, isChecked: Boolean) {
        isEqualizerOn.set(isChecked)
        SharedPreferencesUtils.putBooleanPref(PlayerConstants.IS_EQUALIZER_ON_KEY, isChecked)
        onEqualizerToggleLiveData.setValue("")
    }

    fun onSpinnerDropDownClick() {
        onSpinnerDropDownClickedLiveData.setValue("")
    }

}
