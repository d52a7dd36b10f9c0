/*
 * Shows artists in a vertical list and, when one is tapped, builds a SongListFragment for that
 * artist and gives it to the host activity. onAttach captures the host as OnArtistClickListener.
 * onCreateView gets a fragment-scoped FragmentViewModel, fetches the artists, sets the adapter and
 * then observes onAdapterItemPositionLiveData. The adapter holds the view model, and each posted
 * position is read against the same artistList to name the chosen artist.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.FragmentLayoutBinding
import com.pelrono.rahul.fsplayer.models.ArtistData
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel
import com.pelrono.rahul.fsplayer.views.adapters.ArtistAdapter

class ArtistFragment : Fragment() {

    private lateinit var viewModel: FragmentViewModel
    private var binding: FragmentLayoutBinding? = null
    private var onArtistClickListener: OnArtistClickListener? = null
    /**
     * Assigned in onCreateView before the adapter is built; both the adapter and the observer read
     * this instance.
     */
    private var artistList:ArrayList<ArtistData> = ArrayList()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host must implement OnArtistClickListener; otherwise this cast throws during attach.
        onArtistClickListener = context as OnArtistClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(this).get(FragmentViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_layout, container, false)
        val view: View? = binding?.root
        artistList = Utils.getArtistList()
        // Logs the list size at error level on every view creation.
        Log.e("TAG","Artist list size "+artistList.size.toString())
        // Must run after artistList is assigned, since the adapter is built from that field.
        setArtistListToAdapter()
        // The position must index artistList, the same list handed to the adapter. Each tap is
        // cleared once taken, so a view made again (the screen turned) is handed null and opens
        // nothing.
        viewModel.onAdapterItemPositionLiveData.observe(this, Observer { position ->
            val songListFragment = SongListFragment()
            // The label string and the artist name become the SongListFragment's arguments through
            // Utils.setFragmentArgument.
            songListFragment.arguments = Utils.setFragmentArgument(getString(R.string.artist),artistList[position ?: return@Observer].artistName)
            viewModel.onAdapterItemPositionLiveData.value = null
            onArtistClickListener?.onNewFragmentAdded(songListFragment)
        })
        return view
    }


    private fun setArtistListToAdapter() {
        val artistAdapter = ArtistAdapter(viewModel,artistList)
        // Default orientation is vertical, one artist per row.
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = artistAdapter
    }

    /**
     * Implemented by the host activity, which receives the ready SongListFragment and chooses how
     * to display it.
     */
    interface OnArtistClickListener {
        fun onNewFragmentAdded(fragment: Fragment)
    }
}
