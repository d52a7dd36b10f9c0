/*
 * Lists folders vertically; tapping one builds a SongListFragment for that folder and passes it to
 * the host activity. onAttach captures the host as OnFolderClickListener. onCreateView gets a
 * FragmentViewModel scoped to this fragment, loads the folders, observes
 * onAdapterItemPositionLiveData and then wires the RecyclerView. The adapter holds the view model,
 * and a posted position selects the folder whose name becomes the new fragment's argument.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.FragmentLayoutBinding
import com.pelrono.rahul.fsplayer.models.FolderData
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel
import com.pelrono.rahul.fsplayer.views.adapters.FolderAdapter

class FolderFragment : Fragment() {

    private lateinit var viewModel: FragmentViewModel
    private var binding: FragmentLayoutBinding? = null
    private var onFolderClickListener: OnFolderClickListener? = null
    /**
     * Set in onCreateView before the observer and the adapter use it, so both see the same list.
     */
    private var folderList:ArrayList<FolderData> = ArrayList()

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Precondition: the host must implement OnFolderClickListener, or this cast throws when
        // attaching.
        onFolderClickListener = context as OnFolderClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(this).get(FragmentViewModel::class.java)
        // Inflated with attachToRoot false; the returned root is added by the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_layout, container, false)
        val view: View? = binding?.root
        folderList = Utils.getFolderDataList()
        // The position indexes folderList, which is also the adapter's list, so each position maps
        // to the folder shown. Each tap is cleared once taken, so a view made again (the screen
        // turned) is handed null and opens nothing.
        viewModel.onAdapterItemPositionLiveData.observe(this, Observer { position ->
            val songListFragment = SongListFragment()
            // The folder label and the tapped folder's name are packed into the arguments by
            // Utils.setFragmentArgument.
            songListFragment.arguments = Utils.setFragmentArgument(getString(R.string.folder),folderList[position ?: return@Observer].folderName)
            viewModel.onAdapterItemPositionLiveData.value = null
            onFolderClickListener?.onNewFragmentAdded(songListFragment)
        })
        setFolderListToAdapter()
        return view
    }

    private fun setFolderListToAdapter() {
        val folderAdapter = FolderAdapter(viewModel,folderList)
        // Vertical by default, one folder per row.
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.layoutManager = layoutManager
        binding?.recyclerView?.adapter = folderAdapter
    }

    /**
     * The host implements this and gets the built SongListFragment to show.
     */
    interface OnFolderClickListener {
        fun onNewFragmentAdded(fragment: Fragment)
    }
}
