/*
 * Fills a RecyclerView with one folder row per FolderData entry, using the same adapter_item
 * layout as the artist list. Holders share one FragmentViewModel and bind the folder name, a song
 * count and the row position. Unlike the artist rows, no image is set here, so the image view
 * keeps whatever the layout gives it.
 */
package com.pelrono.rahul.fsplayer.views.adapters

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.AdapterItemBinding
import com.pelrono.rahul.fsplayer.models.FolderData
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel

class FolderAdapter(val viewModel: FragmentViewModel, private val folderDataList : MutableList<FolderData>) : RecyclerView.Adapter<FolderAdapter.CustomView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomView {
        val binding : AdapterItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.adapter_item, parent, false)
        return CustomView(viewModel, binding)
    }

    override fun getItemCount(): Int {
        return folderDataList.size
    }

    override fun onBindViewHolder(customView: CustomView, position: Int) {
        customView.onBind(folderDataList[position], position)
    }

    class CustomView(val viewModel: FragmentViewModel, val binding : AdapterItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun onBind(folderData: FolderData, position: Int){
            binding.viewModel = viewModel
            binding.title.text = folderData.folderName
            // The count and the no_songs text are concatenated without a space, so 3 is followed
            // directly by that text.
            binding.subTitle.text = folderData.totalSongs.toString() + binding.root.context.getString(R.string.no_songs)
            binding.position = position
            binding.executePendingBindings()
        }
    }
}
