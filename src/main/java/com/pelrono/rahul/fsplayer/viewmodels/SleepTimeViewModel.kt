/*
 * Picks a sleep timer value from a radio choice or a typed entry and writes it into SongService's
 * timer fields. onRadioButtonClick stores the choice in sleepTime. onSetTimeClick copies it to
 * SongService only while the service is running, and otherwise emits an alert event.
 */
package com.pelrono.rahul.fsplayer.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableField

import com.pelrono.rahul.fsplayer.services.SongService

class SleepTimeViewModel : ViewModel() {

    /**
     * Indexed by radio position, which must lie in 0..8. Positions 0, 7 and 8 are handled by their
     * own branches.
     */
    private val timerArray = arrayOf(0, 5, 10, 15, 30, 45, 60, 1, 2)
    var sleepTime: Int = 0
    val manualTime = ObservableField<String>()
    val onSleepTimerLiveData = MutableLiveData<String>()
    val onAlertLiveData = MutableLiveData<String>()

    fun onRadioButtonClick(index: Int) {
        when(index) {
            0 -> {
                SongService.sleepTimerValue = 0
                SongService.isSleepTimerSet = false
                SongService.isSleepTimeEndOfTrack = false
            }
            7 -> {
                SongService.isSleepTimeEndOfTrack = true
                SongService.sleepTimerValue = 0
            }
            // An empty or null typed value leaves sleepTime unchanged. Text that is not a number
            // throws in toInt.
            8 -> if(manualTime.get().isNullOrEmpty()) {

            } else {
                sleepTime = manualTime.get()!!.toInt()
                SongService.isSleepTimeEndOfTrack = false
            }
            else -> {
                sleepTime = timerArray[index]
                SongService.isSleepTimeEndOfTrack = false
            }
        }
    }

    fun onSetTimeClick() {
        if(SongService.isServiceRunning) {
            SongService.isSleepTimerSet = true
            SongService.sleepTimerValue = sleepTime
            onSleepTimerLiveData.setValue("")
        } else {
            onAlertLiveData.setValue("")
        }
    }

}
