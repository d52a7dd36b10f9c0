/*
 * Feeds a RecyclerView one album row per AlbumData entry, inflating album_adapter_item through
 * data binding. Every holder gets the same FragmentViewModel. Each bind fills in the album name, a
 * song count, the album art that Glide loads from the media store, and the row position.
 */
package com.pelrono.rahul.fsplayer.views.adapters

import android.content.ContentUris
import android.databinding.DataBindingUtil
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.AlbumAdapterItemBinding
import com.pelrono.rahul.fsplayer.models.AlbumData
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel

class AlbumAdapter(val viewModel: FragmentViewModel, private val albumDataList : MutableList<AlbumData>) : RecyclerView.Adapter<AlbumAdapter.CustomView>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomView {
        val binding : AlbumAdapterItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.album_adapter_item, parent, false)
        return CustomView(viewModel, binding)
    }

    override fun getItemCount(): Int {
       return albumDataList.size
    }

    override fun onBindViewHolder(customView: CustomView, position: Int) {
        customView.onBind(albumDataList[position], position)
    }

    class CustomView(val viewModel: FragmentViewModel, val binding : AlbumAdapterItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun onBind(albumData : AlbumData, position: Int){
            binding.viewModel = viewModel

            binding.title.text = albumData.albumName
            // The count is joined to the no_songs string with no separator, so 12 songs gives "12"
            // followed directly by that text.
            binding.txtCount.text = albumData.totalSongs.toString() + binding.root.context.getString(R.string.no_songs)
            val albumArtUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"),
                    albumData.albumId)
            // The default_album_art drawable shows until the image loads. NONE keeps the loaded
            // art out of Glide's disk cache.
            Glide.with(binding.root.context)
                    .load(albumArtUri)
                    .placeholder(R.drawable.default_album_art)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.imageView1)
            // Sets the layout's visibility variable to GONE for every album row.
            binding.visibility = View.GONE
            binding.position = position
            // Applies the variables now rather than on the next frame, so a recycled row does not
            // briefly show the previous album's values.
            binding.executePendingBindings()
        }
    }
}
