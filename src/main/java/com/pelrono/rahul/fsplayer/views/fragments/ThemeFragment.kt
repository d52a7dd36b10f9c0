/*
 * Lets the user choose an app theme and saves it. The layout binds to ThemeViewModel, and when its
 * theme LiveData emits an id, the id and the view model's color are written to shared preferences.
 * The host is then told about the change and asked to remove this fragment.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.FragmentThemeBinding
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.viewmodels.ThemeViewModel

class ThemeFragment : Fragment() {

    private var binding: FragmentThemeBinding? = null
    private var themeViewModel: ThemeViewModel? = null
    private var onThemeChangeListener: OnThemeChangeListener? = null

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement OnThemeChangeListener, or this cast throws.
        onThemeChangeListener = context as OnThemeChangeListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        themeViewModel = ViewModelProviders.of(this).get(ThemeViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_theme, container, false)
        val view = binding?.root
        // Gives the layout access to the view model so that its theme choices can post to
        // onThemeSelectedLiveData.
        binding?.viewModel = themeViewModel

        // Applies the saved theme as the background, and a zero value leaves the layout's default.
        val themeId = SharedPreferencesUtils.getIntPref(PlayerConstants.APP_THEME)
        if (themeId != 0)
            binding!!.root.setBackgroundResource(themeId)

        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding?.toolbar)

        binding?.toolbar!!.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onThemeChangeListener?.onFragmentRemoved(this@ThemeFragment)
            }
        })

        binding?.toolbar!!.title = getString(R.string.select_theme)

        themeViewModel?.onThemeSelectedLiveData!!.observe(this, object : Observer<Int> {
            override fun onChanged(themeId: Int?) {
                // Both preferences are written before the listener is called, so they already hold
                // the new values when the host is told. The view model's color must be set by the
                // time a theme id is emitted.
                SharedPreferencesUtils.putIntPref(PlayerConstants.APP_THEME, themeId!!)
                SharedPreferencesUtils.putIntPref(PlayerConstants.STATUS_BAR_COLOR, themeViewModel?.color!!)
                onThemeChangeListener?.onThemeChanged(themeId, themeViewModel?.color!!)
                // Closes this screen right after a selection, so each choice ends the theme
                // picker.
                onThemeChangeListener?.onFragmentRemoved(this@ThemeFragment)
            }
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.fragment_menu, menu)
        // Hides all three menu entries, which leaves only the toolbar's navigation and title on
        // this screen.
        menu!!.findItem(R.id.all_song).isVisible = false
        menu.findItem(R.id.favorite).isVisible = false
        menu.findItem(R.id.search).isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    interface OnThemeChangeListener {
        fun onThemeChanged(themeId: Int, color: Int)
        fun onFragmentRemoved(fragment: Fragment)
    }
}
