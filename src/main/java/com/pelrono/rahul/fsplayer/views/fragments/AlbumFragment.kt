/*
 * Shows albums in a two-column grid and, when one is tapped, builds a SongListFragment for that
 * album and hands it to the host activity. onAttach captures the host as OnAlbumClickListener.
 * onCreateView then gets a FragmentViewModel scoped to this fragment, fetches the album list and
 * wires the RecyclerView. The adapter is given the view model, and a position posted to
 * onAdapterItemPositionLiveData is looked up in the same album list to name the album passed as
 * the new fragment's argument.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.FragmentLayoutBinding
import com.pelrono.rahul.fsplayer.models.AlbumData
import com.pelrono.rahul.fsplayer.utils.SpacesItemDecoration
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel
import com.pelrono.rahul.fsplayer.views.adapters.AlbumAdapter

class AlbumFragment : Fragment() {

    private lateinit var viewModel: FragmentViewModel
    private var binding: FragmentLayoutBinding? = null
    private var onAlbumClickListener: OnAlbumClickListener? = null
    /**
     * Replaced in onCreateView before the adapter is built, so the adapter and the tap observer
     * read the same instance and a position means the same album in both.
     */
    private var albumList:ArrayList<AlbumData> = ArrayList()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Precondition: the host must implement OnAlbumClickListener, or this cast throws and the
        // fragment cannot attach.
        onAlbumClickListener = context as OnAlbumClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so a view made again gets the same view model and the same
        // LiveData.
        viewModel = ViewModelProviders.of(this).get(FragmentViewModel::class.java)
        // attachToRoot is false because the fragment returns the root view and the fragment
        // manager adds it to the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_layout, container, false)
        val view: View? = binding?.root
        albumList = Utils.getAlbumList()
        // The position indexes albumList, the same list the adapter shows. Each tap is cleared once
        // taken, so a view made again (the screen turned) is handed null and opens nothing.
        viewModel.onAdapterItemPositionLiveData.observe(this, Observer { position ->
            val songListFragment = SongListFragment()
            songListFragment.arguments = Utils.setFragmentArgument(getString(R.string.album),albumList[position ?: return@Observer].albumName)
            viewModel.onAdapterItemPositionLiveData.value = null
            onAlbumClickListener?.onNewFragmentAdded(songListFragment)
        })
        setAlbumListToAdapter()
        return view
    }

    private fun setAlbumListToAdapter() {
        val albumAdapter = AlbumAdapter(viewModel,albumList)
        // Two columns; spanCount below repeats this 2 for the spacing decoration, so both must
        // change together.
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity, 2)
        val spanCount = 2
        val spacing = resources.getDimensionPixelSize(R.dimen.spacing)
        val includeEdge = true
        // Added once per view, because this runs from onCreateView against a fresh binding each
        // time.
        binding?.recyclerView?.addItemDecoration(SpacesItemDecoration(spanCount, spacing, includeEdge, 0))
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = albumAdapter
    }



    /**
     * Implemented by the host, which receives the finished SongListFragment and decides how to
     * show it.
     */
    interface OnAlbumClickListener {
        fun onNewFragmentAdded(fragment: Fragment)
    }
}
