/*
 * Shows a popup menu for one song and carries out the chosen action: a details dialog, a share
 * chooser, a favourite toggle, or deletion from both the media database and the disk. Play,
 * set-ringtone and a successful delete are passed to a listener, which is the song list fragment
 * given to registerPopupMenuListener. That call must come before any of those three items is
 * chosen, because the listener field is lateinit. Favourites are stored in shared preferences as
 * titles under the keys "0", "1" and so on, with their count kept under TOTAL_FAVORITE_SONG.
 */
package com.pelrono.rahul.fsplayer.views.customviews

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.provider.MediaStore
import android.support.design.widget.Snackbar
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.PopupMenu
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.SongDetailsLayoutBinding
import com.pelrono.rahul.fsplayer.models.SongData
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.views.fragments.SongListFragment
import java.io.File

class PopUpDialog {

    /**
     * Callbacks through which the menu hands song actions back to the list screen.
     */
    interface OnPopupMenuClickListener {
        fun songPlayed(songData: SongData)
        fun onSongDeleted(songData: SongData)
        fun onSetRingtoneClicked(songData: SongData)
    }

    /**
     * Stays unset until registerPopupMenuListener runs; reading it earlier throws.
     */
    private lateinit var onPopupMenuClickListener: OnPopupMenuClickListener
    private var popupMenu: PopupMenu? = null


    /**
     * The cast throws ClassCastException if the fragment does not implement
     * OnPopupMenuClickListener.
     */
    fun registerPopupMenuListener(fragment: SongListFragment) {
        onPopupMenuClickListener = fragment as OnPopupMenuClickListener
    }

    /**
     * view anchors the menu; parentView is the view the Snackbar messages attach to after a
     * delete.
     */
    fun show(context: Context, view: View, songData: SongData, parentView: View, activity: Activity) {
        popupMenu = PopupMenu(context, view)
        val menuInflater = popupMenu!!.menuInflater
        menuInflater.inflate(R.menu.list_menu_option, popupMenu!!.menu)
        popupMenu!!.setOnMenuItemClickListener { menuItem ->

            when (menuItem.itemId) {

                R.id.details_menu->{
                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(false)
                    // The layout is inflated with no parent and then set as the dialog's whole
                    // content.
                    val binding: SongDetailsLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.song_details_layout, null, false)
                    dialog.setContentView(binding.root)

                    binding.textView1.text = "Title : ${songData.title}"
                    binding.textView2.text = "Album : ${songData.album}"
                    binding.textView3.text = "Artist : ${songData.artist}"
                    // duration and songSize are forced non-null, so a song missing either throws
                    // when Details is chosen.
                    binding.textView5.text = "Time : ${Utils.getDuration(songData.duration!!)}"
                    // Bytes are divided by 1,048,576, so a songSize of 5242880 is shown as 5.00
                    // MB.
                    val size = (songData.songSize!!.toFloat()) / (1024 * 1024)
                    val songSize = "%.2f".format(size)
                    binding .textView6.text = "Size : $songSize MB"
                    binding.textView7.text = "Path : ${songData.path}"

                    binding.btnok.setOnClickListener { v -> dialog.dismiss() }
                    dialog.show()

                }
                R.id.share_menu -> {
                    // The app's file provider lets the receiving app read the song's file.
                    val uri = FileProvider.getUriForFile(context, PlayerConstants.FILE_PROVIDER_AUTHORITY, File(songData.path))
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "audio/*"
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(Intent.createChooser(sharingIntent, "Share Sound File"))
                }
                R.id.favorite_menu -> {
                    saveFavoriteSong(songData)
                }
                R.id.set_ringtone_menu -> onPopupMenuClickListener.onSetRingtoneClicked(songData)
                // The delete runs only after the user presses Yes; No simply closes the dialog.
                R.id.delete_menu -> {
                    val builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage("Are you sure want to delete this song")
                    builder.setPositiveButton("Yes") { dialog, which ->
                        try {
                            val file = File(songData.path!!)
                            // Rows are matched on the DATA column against the file's absolute
                            // path.
                            val where = MediaStore.MediaColumns.DATA + "=?"
                            val selectionArgs = arrayOf(file.absolutePath)
                            val contentResolver = context.contentResolver
                            // The "external" files table covers audio rows as well as other media.
                            val filesUri: Uri = MediaStore.Files.getContentUri("external")
                            
                            // Delete the entry from the media database.
                            contentResolver.delete(filesUri, where, selectionArgs)
                            // The media row is deleted whether or not the file exists. The
                            // listener is told only when the file was there and is deleted.
                            if (file.exists() && file.canonicalFile.delete()) {
                                contentResolver.delete(filesUri, where, selectionArgs)
                                Snackbar.make(parentView, context.getString(R.string.message_song_deleted), Snackbar.LENGTH_LONG).show()
                                // The callback fires only after the file is gone, so the list can
                                // drop the song.
                                onPopupMenuClickListener.onSongDeleted(songData)
                            } else {
                                Snackbar.make(parentView, context.getString(R.string.message_unable_to_delete_file), Snackbar.LENGTH_LONG).show()

                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                            Snackbar.make(parentView, context.getString(R.string.message_unable_to_delete_file), Snackbar.LENGTH_LONG).show()
                        }
                    }
                    builder.setNegativeButton("No") { dialog, which -> }
                    val alert = builder.create()
                    alert.show()

                }
                R.id.play_menu -> onPopupMenuClickListener.songPlayed(songData)

            }
            // Returning true marks every item click as handled, including ids not matched above.
            true
        }

        popupMenu!!.show()
    }

    /**
     * Toggles the song: a title already stored is removed and a new one is appended. The title is
     * forced non-null.
     */
    internal fun saveFavoriteSong(songData: SongData) {
        val index = Utils.getFavoriteSongIndex(songData.title!!)

        // A non-negative index means the title is already a favourite, so it is removed.
        if (index >= 0) {
            // This is the index of the last slot. With a count of 3 and the title at slot 0, slot
            // 0 takes the value at position 2 in the list, key "2" is removed, and the count
            // becomes 2.
            val totalFavorite = SharedPreferencesUtils.getIntPref(PlayerConstants.TOTAL_FAVORITE_SONG) - 1
            // The last slot's title moves into the freed slot, so slots 0 to the count stay filled.
            SharedPreferencesUtils.putStringPref(index.toString(), SharedPreferencesUtils.getFavoriteSongsList()[totalFavorite])
            SharedPreferencesUtils.removeString(totalFavorite.toString())
            SharedPreferencesUtils.putIntPref(PlayerConstants.TOTAL_FAVORITE_SONG, totalFavorite)
            Log.e("TAG", "Total favorite $totalFavorite")
        } else {
            // To add, the title goes in the next free slot. With a count of 2 it is stored under
            // key "2" and the count becomes 3.
            val totalFavorite = SharedPreferencesUtils.getIntPref(PlayerConstants.TOTAL_FAVORITE_SONG)
            SharedPreferencesUtils.putStringPref(totalFavorite.toString(), songData.title!!)
            SharedPreferencesUtils.putIntPref(PlayerConstants.TOTAL_FAVORITE_SONG, totalFavorite + 1)
            Log.e("TAG", "Total favorite $totalFavorite")
        }
        // The playing list's entries of this title follow the stored favourites, as the player
        // screen's button keeps its own entry.
        SongService.playSongsList.filter { it.title == songData.title }.forEach { it.isFavorite = index < 0 }
    }
}
