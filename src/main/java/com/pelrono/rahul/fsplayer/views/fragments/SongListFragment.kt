/*
 * Shows a list of songs for one category, lets the user play, search, delete or set a ringtone
 * from them, and reports these actions to the hosting activity. The fragment arguments carry a
 * fragment name and a category, which are passed to Utils.getPlaySongList before the shared
 * Utils.songsList is read for the toolbar count and the adapter. Taps on a song travel from the
 * adapter into FragmentViewModel.onSongLiveData, and the observer forwards them to the host. Taps
 * on a row's option button open a PopUpDialog, whose callbacks come back into this fragment.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.FragmentSongListBinding
import com.pelrono.rahul.fsplayer.models.SongData
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel
import com.pelrono.rahul.fsplayer.views.adapters.PlaySongAdapter
import com.pelrono.rahul.fsplayer.views.customviews.PopUpDialog

class SongListFragment : Fragment(), PopUpDialog.OnPopupMenuClickListener {

    private var binding: FragmentSongListBinding? = null
    private var playSongAdapter: PlaySongAdapter? = null
    private lateinit var viewModel: FragmentViewModel
    private var songsCategory: String = ""
    private lateinit var toolbar: Toolbar
    private lateinit var popUpDialog: PopUpDialog
    private var onSongListFragmentListener: OnSongListFragmentListener? = null

    /**
     * The host activity must implement OnSongListFragmentListener, or the cast throws
     * ClassCastException.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onSongListFragmentListener = context as OnSongListFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(this).get(FragmentViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_list, container, false)
        val view = binding?.root

        // A stored value of zero is treated as no chosen theme, so the layout's own background
        // stays.
        val themeId = SharedPreferencesUtils.getIntPref(PlayerConstants.APP_THEME)
        if (themeId != 0)
            binding!!.root.setBackgroundResource(themeId)
        popUpDialog = PopUpDialog()
        popUpDialog.registerPopupMenuListener(this)
        val bundleData = arguments

        // Both argument keys must be present, since a null arguments bundle or a missing string
        // throws here.
        Utils.getPlaySongList(bundleData?.getString(PlayerConstants.INTENT_FRAGMENT_NAME_KEY)!!, bundleData.getString(PlayerConstants.INTENT_SONG_CATEGORY_KEY)!!)

        setHasOptionsMenu(true)

        toolbar = binding?.toolbar!!

        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onSongListFragmentListener?.onFragmentRemoved(this@SongListFragment)
            }
        })

        songsCategory = bundleData.getString(PlayerConstants.INTENT_SONG_CATEGORY_KEY)!!
        // Shows the category followed by the list size, for example "Rock (12)" for twelve songs.
        toolbar.title = "$songsCategory (${Utils.songsList.size})"

        setSongListToAdapter()

        // songPlayed sets this value from the popup, and the adapter shares the same view model,
        // so both paths end here and reach the host with the category read again from the
        // arguments.
        viewModel.onSongLiveData.observe(this, object : Observer<SongData> {
            override fun onChanged(data: SongData?) {

                onSongListFragmentListener?.onSongPlayed(data!!, bundleData.getString(PlayerConstants.INTENT_SONG_CATEGORY_KEY)!!)
                Log.e("TAG", "Song Name ${data!!.title}")
            }
        })

        viewModel.onOptionClickLiveData.observe(this, object : Observer<View> {
            override fun onChanged(t: View?) {
                // Relies on viewModel.songData being set before the option click is posted, since
                // a null value throws here.
                popUpDialog.show(context!!, t!!, viewModel.songData!!, view!!, activity!!)
            }
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater!!.inflate(R.menu.fragment_menu, menu)
        // Hides the menu's all-songs and favorite entries, so only search stays visible on this
        // screen.
        menu!!.findItem(R.id.all_song).isVisible = false
        menu.findItem(R.id.favorite).isVisible = false
        val searchViewItem = menu.findItem(R.id.search)
        // Builds the SearchView with the action bar's themed context so it matches the toolbar,
        // and falls back to the fragment context when there is no action bar.
        val searchView = SearchView((activity!! as AppCompatActivity).supportActionBar?.themedContext
                ?: context)
        searchViewItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        searchViewItem.setActionView(searchView)
        // Submitting and typing both run the adapter's filter, so the list narrows on each
        // keystroke; returning true marks the event as handled.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                playSongAdapter!!.filter.filter(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                playSongAdapter!!.filter.filter(newText)
                return true
            }

        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search item only expands its action view, so it is consumed here and not passed to
        // the superclass.
        if (item.itemId == R.id.search) {
            return true
        } else
            return super.onOptionsItemSelected(item)
    }

    private fun setSongListToAdapter() {
        // The adapter gets the view model so that row clicks post to the same LiveData that this
        // fragment observes.
        playSongAdapter = PlaySongAdapter(viewModel, Utils.songsList)
        val layoutManager = LinearLayoutManager(context)
        binding?.songListView!!.recyclerView.layoutManager = layoutManager
        binding?.songListView!!.recyclerView.adapter = playSongAdapter
    }

    override fun onStop() {
        super.onStop()
        // Clears the service's favorite-display flag once this list is no longer visible.
        if (SongService.isFavoriteSongDisplayed)
            SongService.isFavoriteSongDisplayed = false
    }

    override fun songPlayed(songData: SongData) {
        viewModel.onSongLiveData.value = songData
    }

    override fun onSongDeleted(songData: SongData) {
        // Removes the song from the shared list, then updates the count in the title and redraws
        // the adapter so both agree with the new size.
        Utils.songsList.remove(songData)
        toolbar.title = "$songsCategory (${Utils.songsList.size})"
        playSongAdapter!!.notifyDataSetChanged()
    }

    /**
     * Passes the ringtone request on to the host activity.
     */
    override fun onSetRingtoneClicked(songData: SongData) {
        onSongListFragmentListener?.onRingtoneChanged(songData)
    }

    interface OnSongListFragmentListener {
        fun onFragmentRemoved(fragment: Fragment)
        fun onSongPlayed(songData: Any, songsCategory: String)
        fun onRingtoneChanged(songData: SongData)
    }
}
