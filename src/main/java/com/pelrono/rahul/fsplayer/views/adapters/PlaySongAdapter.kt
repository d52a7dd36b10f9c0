/*
 * Lists SongData rows in a RecyclerView and lets them be narrowed by a title search through the
 * Filterable contract. The filter keeps an unfiltered snapshot and matches against it off the main
 * thread. publishResults then swaps the matched list into songsList and redraws every row. Each
 * row binds the title, artist, Glide-loaded album art and the SongData itself, with one
 * FragmentViewModel shared by all holders.
 */
package com.pelrono.rahul.fsplayer.views.adapters

import android.content.ContentUris
import android.databinding.DataBindingUtil
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.databinding.SongAdapterItemBinding
import com.pelrono.rahul.fsplayer.models.SongData
import com.pelrono.rahul.fsplayer.viewmodels.FragmentViewModel

/**
 * songsList is a var because publishResults replaces it; getItemCount and onBindViewHolder always
 * read the current, possibly filtered, list.
 */
class PlaySongAdapter(val viewModel: FragmentViewModel, var songsList: MutableList<SongData>) : RecyclerView.Adapter<PlaySongAdapter.CustomView>(), Filterable {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomView {
        val binding: SongAdapterItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.song_adapter_item, parent, false)
        return CustomView(viewModel, binding)
    }

    override fun getItemCount(): Int {
        return songsList.size
    }

    // Unfiltered copy of the songs, taken on the first filter run
    internal var filterableList : ArrayList<SongData>? = null

    override fun onBindViewHolder(customView: CustomView, position: Int) {
        customView.onBind(songsList[position], position)
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filteredResults = FilterResults()
                val tempList : MutableList<SongData> = mutableListOf()
                // The snapshot is taken only once, so later filters always search the list as it
                // was at the first filter, not the current songsList.
                if (filterableList == null){
                    println("")
                    filterableList = ArrayList(songsList)
                }
                // An empty or null query returns the snapshot object itself, not a copy.
                if (constraint == null || constraint.isEmpty()){
                    filteredResults.count = filterableList!!.size
                    filteredResults.values = filterableList
                }
                else{
                    // Matching is a case-insensitive substring test on title, so "LO" becomes "lo"
                    // and matches both "Hello" and "Lonely"; a null title throws here.
                    val filterPattern = constraint.toString().toLowerCase()
                    for (i in 0 until filterableList!!.size){
                        if (filterableList!![i].title!!.toLowerCase().contains(filterPattern)){
                            tempList.add(filterableList!![i])
                        }
                    }
                    filteredResults.count = tempList.size
                    filteredResults.values = tempList
                }

                return filteredResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // After a cleared query, songsList is the very same list instance as
                // filterableList.
                songsList = results.values as ArrayList<SongData>
                notifyDataSetChanged()
            }

        }
    }

    class CustomView(val viewModel: FragmentViewModel, val binding: SongAdapterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(songData: SongData, position: Int){
            binding.viewModel = viewModel
            binding.title.text = songData.title
            binding.subTitle.text = songData.artist
            val albumArtUri = ContentUris.withAppendedId(
                    Uri.parse("content://media/external/audio/albumart"),
                    songData.albumId!!)
            Glide.with(binding.root.context)
                    .load(albumArtUri)
                    .placeholder(R.drawable.default_album_art)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.imageView)
            binding.songData = songData
            binding.executePendingBindings()
        }

    }
}
