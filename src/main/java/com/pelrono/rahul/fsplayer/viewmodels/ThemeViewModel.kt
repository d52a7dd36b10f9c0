/*
 * Maps a theme choice from 0 to 5 to a dark primary color, kept in color, and a gradient drawable,
 * emitted through onThemeSelectedLiveData. Colors are read through the application context from
 * FsApplication.
 */
package com.pelrono.rahul.fsplayer.viewmodels

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.support.v4.content.ContextCompat

import com.pelrono.rahul.fsplayer.FsApplication
import com.pelrono.rahul.fsplayer.R

class ThemeViewModel : ViewModel() {

    val context : FsApplication = FsApplication.applicationContext()
    val onThemeSelectedLiveData = MutableLiveData<Int>()
    /**
     * Starts as the default color, matching choice 0, until onImageClick picks another.
     */
    var color : Int = ContextCompat.getColor(context, (R.color.default_colorPrimaryDark))

    /**
     * Each branch sets color before emitting, so an observer that reads color on the event gets
     * the one for the chosen theme. Numbers outside 0..5 leave color unchanged and emit nothing.
     */
    fun onImageClick(theme : Int) {
        when(theme) {
            0 -> {
                color = ContextCompat.getColor(context, (R.color.default_colorPrimaryDark))
                onThemeSelectedLiveData.setValue(R.drawable.gradient)
            }
            1 -> {
                color = ContextCompat.getColor(context, (R.color.one_colorPrimaryDark))
                onThemeSelectedLiveData.setValue(R.drawable.gradient_one)
            }
            2 -> {
                color = ContextCompat.getColor(context, (R.color.two_colorPrimaryDark))
                onThemeSelectedLiveData.setValue(R.drawable.gradient_two)
            }
            3 -> {
                color = ContextCompat.getColor(context, (R.color.three_colorPrimaryDark))
                onThemeSelectedLiveData.setValue(R.drawable.gradient_three)
            }
            4 -> {
                color = ContextCompat.getColor(context, (R.color.four_colorPrimaryDark))
                onThemeSelectedLiveData.setValue(R.drawable.gradient_four)
            }
            5 -> {
                color = ContextCompat.getColor(context, (R.color.five_colorPrimaryDark))
                onThemeSelectedLiveData.setValue(R.drawable.gradient_five)
            }
        }
    }

}
