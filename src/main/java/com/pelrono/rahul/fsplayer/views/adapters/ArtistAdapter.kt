/*
 * Fills a RecyclerView with one artist row per ArtistData entry, using the shared adapter_item
 * data-binding layout. Each holder carries the same FragmentViewModel. Binding sets the artist
 * name, a song count, the row position and a fixed artist icon.
 */
package com.pelrono.rahul.fsplayer.views.adapters

import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.AdapterItemBinding
import com.pelrono.rahul.fsplayer.models.ArtistData
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel

class ArtistAdapter(val viewModel: FragmentViewModel, private val artistDataList : MutableList<ArtistData>) : RecyclerView.Adapter<ArtistAdapter.CustomView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomView {
        val binding : AdapterItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.adapter_item,parent, false)
        return CustomView(viewModel, binding)
    }

    override fun getItemCount(): Int {
        return artistDataList.size
    }

    override fun onBindViewHolder(customView: CustomView, position: Int) {
        customView.onBind(artistDataList[position], position)
    }

    class CustomView(val viewModel: FragmentViewModel, val binding : AdapterItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun onBind(artistData: ArtistData, position: Int){
            binding.viewModel = viewModel
            binding.title.text = artistData.artistName
            // The song count and the no_songs text are joined with no separator, so 5 is followed
            // directly by that text.
            binding.subTitle.text = artistData.totalSongs.toString() + binding.root.context.getString(R.string.no_songs)
            binding.position = position
            binding.imageView.setImageResource(R.drawable.artist)
            // Pushes the bound variables onto the views immediately, so a recycled row shows this
            // artist at once.
            binding.executePendingBindings()
        }
    }
}
