/*
 * Shows a sleep-timer screen bound to SleepTimeViewModel and preselects the radio button that
 * matches the timer value currently held in SongService. When the view model's timer LiveData
 * emits, the value is sent as a message to PlayerData.SLEEP_TIMER_HANDLER and a confirmation
 * dialog is shown. Its alert LiveData instead shows a warning dialog. The dialogs' Okay button and
 * the toolbar's navigation button both pass the fragment back to the host activity through
 * OnSleepTimerListener.onFragmentRemoved, so the host must implement that interface.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.FragmentSetSleepTimerBinding
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.viewmodels.SleepTimeViewModel

class SleepTimerFragment : Fragment() {

    private var onSleepTimerListener: OnSleepTimerListener? = null
    private var sleepTimeViewModel: SleepTimeViewModel? = null
    private var binding: FragmentSetSleepTimerBinding? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context does not implement
        // OnSleepTimerListener.
        onSleepTimerListener = context as OnSleepTimerListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sleepTimeViewModel = ViewModelProviders.of(this).get(SleepTimeViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_sleep_timer, container, false)
        val view = binding?.root
        binding?.viewModel = sleepTimeViewModel

        val themeId = SharedPreferencesUtils.getIntPref(PlayerConstants.APP_THEME)
        // A stored value of 0 means no theme was saved, so the layout keeps its default
        // background.
        if (themeId != 0) {
            binding!!.root.setBackgroundResource(themeId)
        }

        // This call is needed for onCreateOptionsMenu to run for this fragment, whose toolbar
        // becomes the activity's action bar on the next line.
        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding?.toolbar)
        binding?.toolbar!!.setNavigationOnClickListener {
            onSleepTimerListener?.onFragmentRemoved(this)
        }
        binding?.toolbar!!.title = getString(R.string.sleep_timer)

        sleepTimeViewModel?.onSleepTimerLiveData!!.observe(this, Observer {
            // Each emission is sent with what = 0 and the emitted value as obj; the handler must
            // already be set, or the !! throws.
            PlayerData.SLEEP_TIMER_HANDLER!!.sendMessage(PlayerData.SLEEP_TIMER_HANDLER!!.obtainMessage(0, it))
            // The minutes in the message are read from the view model when the value arrives, not
            // from the emitted value.
            alertDialog("Player will be stop after ${sleepTimeViewModel?.sleepTime} minutes")
        })

        sleepTimeViewModel?.onAlertLiveData!!.observe(this, Observer {
            alertDialog("Music Player is not playing any songs, Please start playing song and then set Sleep Timer")
        })

        // Giving the manual-time field focus checks its radio button, so a typed value becomes the
        // selected option.
        binding?.editTextManualTime!!.setOnFocusChangeListener { _, b ->
            if (b)
                binding?.radioButtonManualTime!!.isChecked = true
        }
        checkedRadioButton(SongService.sleepTimerValue)
        return view
    }

    private fun checkedRadioButton(sleepTime: Int) {
        when (sleepTime) {
            // A value of 0 covers two states: end-of-track mode checks radioButtonSeven, and no
            // timer checks radioButton. Any unlisted value, such as 20, leaves every button
            // unchecked.
            0 -> if (SongService.isSleepTimeEndOfTrack) binding?.radioButtonSeven!!.isChecked = true
            else binding?.radioButton!!.isChecked = true
            5 -> binding?.radioButtonOne!!.isChecked = true
            10 -> binding?.radioButtonTwo!!.isChecked = true
            15 -> binding?.radioButtonThree!!.isChecked = true
            30 -> binding?.radioButtonFour!!.isChecked = true
            45 -> binding?.radioButtonFive!!.isChecked = true
            60 -> binding?.radioButtonSix!!.isChecked = true
        }
    }

    private fun alertDialog(message: String) {
        val builder = AlertDialog.Builder(context!!)
        // Because the dialog cannot be cancelled, it closes only through Okay, which also removes
        // the fragment.
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton("Okay") { _, _ ->
            onSleepTimerListener?.onFragmentRemoved(this)
        }
        builder.create().show()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.fragment_menu, menu)
        // Hides the shared menu's song, favorite and search items, which do not apply on this
        // screen.
        val allSongs = menu!!.findItem(R.id.all_song)
        allSongs.isVisible = false
        val favoriteSongs = menu.findItem(R.id.favorite)
        favoriteSongs.isVisible = false
        val searchView = menu.findItem(R.id.search)
        searchView.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    interface OnSleepTimerListener {
        fun onFragmentRemoved(fragment: Fragment)
    }
}
