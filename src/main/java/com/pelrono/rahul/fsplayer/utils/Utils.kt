/*
 * Holds the app-wide music state and the helpers that read it: the full song list, the current
 * play list, screen size and equalizer settings. allSongsList must be filled first.
 * getPlaySongList then refills the shared songsList for one category, and the folder, artist and
 * album helpers group allSongsList into sorted entries with song counts. Favourites are looked up
 * through SharedPreferencesUtils by song title. Album art is loaded from the media provider's
 * album art URI by album id, with a bundled default image when loading fails.
 */
package com.pelrono.rahul.fsplayer.utils

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.DisplayMetrics
import android.util.Log
import android.view.WindowManager

import com.pelrono.rahul.fsplayer.FsApplication
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.models.AlbumData
import com.pelrono.rahul.fsplayer.models.ArtistData
import com.pelrono.rahul.fsplayer.models.FolderData
import com.pelrono.rahul.fsplayer.models.SongData

import java.io.File
import java.util.Collections

object Utils {

    /**
     * Parsed once, when Utils is first used; Color.parseColor throws if the resource string is not
     * a valid colour.
     */
    var themeColor = Color.parseColor(FsApplication.applicationContext().getString(R.string.wheel_dot_color))

    /**
     * Application context captured at first use, so FsApplication must already be set up before
     * Utils is touched.
     */
    val context = FsApplication.applicationContext()

    /*------------- StorageData -------------*/

    var allSongsList = arrayListOf<SongData>()
    /**
     * A val that is cleared and refilled in place, so code that holds a reference to this list
     * sees each new selection without getting a new list.
     */
    val songsList = arrayListOf<SongData>()
    /**
     * Stays 0 until getRatio has run.
     */
    var screenWidth = 0
    private var screenHeight = 0
    var isPlayerVisible=false

    /*----------Equalizer Data--------------*/

    var bandLevels = IntArray(5)                //Bands value
    var presetPos: Int = 0                //Presets Value
    var reverbPreset : Short = -1        //reverb value
    var bassStrength:Short = -1         //bass Strength
    var isEqualizerReloaded: Boolean = false //Equalizer Reloaded State
    var isEqualizerEnabled: Boolean = false


    fun getRatio(context: Context):Float{
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels

        // The scale is measured against a 1080x1920 reference, and the smaller axis wins so
        // content fits both ways. 720x1280 gives 0.667, and 1080x2340 gives min(1.219, 1.0) = 1.0.
        // The call also updates screenWidth as a side effect.
        return minOf((screenHeight / 1920.toFloat()), (screenWidth / 1080.toFloat()))
    }

    /**
     * Re-reads the whole favourites list from preferences on each call, twice when the size log is
     * counted. It returns the first position whose stored name equals songName, or -1 when none
     * does. The comparison is exact and case-sensitive.
     */
    fun getFavoriteSongIndex(songName: String): Int {

        Log.e("TAG","FavoriteSongsList size: ${SharedPreferencesUtils.getFavoriteSongsList().size}")
        SharedPreferencesUtils.getFavoriteSongsList().forEachIndexed {index,item->
            Log.e("TAG","FavoriteSong $songName and $item }")
            Log.e("TAG","FavoriteSong index $index ${songName==item}")
            if (songName==item)
            {
                return index
            }
        }
        return -1
    }

    /**
     * Splits milliseconds into whole hours, minutes and seconds, padding minutes and seconds to
     * two digits; hours appear only when non-zero. For example, 3725000 gives 1 h, 2 min and 5 s,
     * so "1:02:05", while 65000 gives "01:05".
     */
    fun getDuration(milliseconds: Long): String {

        val seconds = (milliseconds / 1000) % 60
        val minutes = (milliseconds / (1000 * 60)) % 60
        val hours = milliseconds / (1000 * 60 * 60)
        val durationInMinutes : String
        val durationInSeconds : String
        val durationInHours : String

        durationInSeconds = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }

        durationInMinutes = if (minutes < 10) {
            "0$minutes"
        } else {
            "" + minutes
        }

        durationInHours = "" + hours
        return if (hours > 0) {
            "$durationInHours:$durationInMinutes:$durationInSeconds"
        } else {
            "$durationInMinutes:$durationInSeconds"
        }
    }

    /**
     * category is matched against string resources, and songCategory is the folder, artist or
     * album name to select. A matched song ends the checks with continue. For favourites
     * songCategory is not used, and a title already in songsList is skipped, so two songs with the
     * same title appear only once. An unknown category leaves songsList empty.
     */
    fun getPlaySongList(category:String, songCategory: String){
        //Clear previous list
        songsList.clear()
        for(singleSong in allSongsList) {
            val parentDirectory = File(singleSong.path).parent
            //for folder
            if (category == context.getString(R.string.folder)) {
                // The folder name is the last segment of the parent path:
                // "/sdcard/Music/Rock/a.mp3" has the parent "/sdcard/Music/Rock", which gives
                // "Rock".
                val startIndex: Int = parentDirectory.lastIndexOf("/")+1
                val endIndex: Int = parentDirectory.length
                val folderName: String = parentDirectory.substring(startIndex, endIndex)
                if (songCategory == folderName) {
                    songsList.add(singleSong)
                    continue
                }
            }

            if (category == context.getString(R.string.artist)) {
                if (songCategory == singleSong.artist) {
                    songsList.add(singleSong)
                    continue
                }
            }

            if (category == context.getString(R.string.album)) {
                if (songCategory == singleSong.album) {
                    songsList.add(singleSong)
                    continue
                }
            }

            if (category == context.getString(R.string.favorite)) {
                // Each favourite check reloads all favourites from preferences, so this costs a
                // full read for every song.
                if (getFavoriteSongIndex(singleSong.title!!)>-1) {
                    if (!isSongExistInSongsList(singleSong.title!!)){
                        songsList.add(singleSong)
                    }
                    continue
                }
            }

            if (category == context.getString(R.string.all_song)) {
                    songsList.add(singleSong)
            }
        }
    }


    /**
     * Linear scan by title over the list being built, used only to skip duplicate favourite
     * titles.
     */
    private fun isSongExistInSongsList(songTitle: String): Boolean{
        for (song in songsList){
            if (songTitle == song.title){
                return true
            }
        }
        return false
    }
    /**
     * Packs the category and its sub-category under the fragment keys from PlayerConstants for use
     * as a fragment's arguments.
     */
    fun setFragmentArgument(songCategory:String, songSubCategory:String):Bundle{

        val bundle = Bundle()
        bundle.putString(PlayerConstants.INTENT_FRAGMENT_NAME_KEY, songCategory)
        bundle.putString(PlayerConstants.INTENT_SONG_CATEGORY_KEY, songSubCategory)
        return bundle
    }

    /**
     * Collects one folder name per song and sorts the names. A LinkedHashSet then keeps the first
     * of each name, so the sorted order stays. Each count comes from Collections.frequency over
     * the full list: Rock, Pop, Rock gives Pop with 1 and Rock with 2.
     */
    fun getFolderDataList():ArrayList<FolderData>{
        val folderNameList = arrayListOf<String>()
        val folderList = arrayListOf<FolderData>()

        for (songData in allSongsList){
            val path =songData.path
            val parentDirectory = File(path).parent
            val startIndex = parentDirectory.lastIndexOf("/") + 1
            val endIndex = parentDirectory.length
            val folderName: String = parentDirectory.substring(startIndex, endIndex)
                folderNameList.add(folderName)
        }
        folderNameList.sort()
        //remove repeated folder
        val listWithoutRepeatedItem = ArrayList(LinkedHashSet(folderNameList))

        for (folders in listWithoutRepeatedItem ){
            val count = Collections.frequency(folderNameList, folders)
            folderList.add(FolderData(folders!!,count))
        }

        return folderList
    }

    /**
     * Same sort, de-duplicate and count steps as the folder list, keyed by artist name.
     */
    fun getArtistList(): ArrayList<ArtistData> {
        val artistNameList = arrayListOf<String>()
        val artistList = arrayListOf<ArtistData>()
        for (songData in allSongsList){
            artistNameList.add(songData.artist!!)
        }
        artistNameList.sort()
        //remove repeated artist and create another list
        val listWithoutRepeatedItem = ArrayList(LinkedHashSet(artistNameList))
        for (artists in listWithoutRepeatedItem){
            val count = Collections.frequency(artistNameList, artists)
            artistList.add(ArtistData(artists!!,count))
        }
        return artistList
    }

    fun getAlbumList():ArrayList<AlbumData>{
        val albumNameList = arrayListOf<String>()
        val albumList = arrayListOf<AlbumData>()

        for (songData in allSongsList){
            albumNameList.add(songData.album!!)
        }
        //sort album name in ascending order
        albumNameList.sort()
        //remove repeated album and create another list
        val listWithoutRepeatedItem = ArrayList(LinkedHashSet(albumNameList))

        // Adds one AlbumData per song in each album, each carrying that song's albumId and the
        // album's total count, so an album of three songs first yields three entries.
        for (singles in listWithoutRepeatedItem){
            for (songData in allSongsList){
                if (singles==songData.album) {
                    val id = songData.albumId!!
                    val count = Collections.frequency(albumNameList, singles)
                    albumList.add(AlbumData(id,singles!!,count))
                }
            }
        }

        // The LinkedHashSet drops entries that are equal under AlbumData's equals while keeping
        // the sorted album order.
        val listWithoutRepeatedItemAId= ArrayList(LinkedHashSet(albumList))

        for (singleAlbumId in listWithoutRepeatedItemAId){
            for (singleSong in allSongsList){
                if(singleAlbumId.albumName==singleSong.album){
                    continue
                }
            }
        }
        val listWithoutRepeatedItemAlbumName= ArrayList(LinkedHashSet(listWithoutRepeatedItemAId))
        return listWithoutRepeatedItemAlbumName
    }

    /**
     * Opens the album art for albumId read-only from the media provider and decodes it. A null
     * albumId, a missing file, a failed decode or any other Error or Exception falls through to
     * the bundled default image. The finally block closes the descriptor on every path, including
     * the early return.
     */
    fun getAlbumArt(context: Context, albumId: Long?): Bitmap? {
        var fd: ParcelFileDescriptor? = null
        val bfo = BitmapFactory.Options()

        try {
            val sArtworkUri= Uri.parse("content://media/external/audio/albumart")
            val uri= ContentUris.withAppendedId(sArtworkUri, albumId!!)
            fd = context.contentResolver.openFileDescriptor(uri, "r")
            if (fd != null) {
                return BitmapFactory.decodeFileDescriptor(fd.fileDescriptor, null, bfo)!!
            }
        }catch (e:Error){}
        catch (e:Exception){}
        finally { fd?.close() }
        return BitmapFactory.decodeResource(context.resources, R.drawable.default_album_art)
    }

    /**
     * Builds the same album art URI without opening it; a null albumId throws a
     * NullPointerException.
     */
    fun getAlbumArtImg(albumId: Long?): Uri {
        val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
        return ContentUris.withAppendedId(sArtworkUri, albumId!!)
    }

    /**
     * True on API level 14 and above.
     */
    fun currentVersionSupportLockScreenControls(): Boolean {
        val currentApiVersion = Build.VERSION.SDK_INT
        return currentApiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH
    }

}
