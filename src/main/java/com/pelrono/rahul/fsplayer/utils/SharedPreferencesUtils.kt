/*
 * Wraps one private SharedPreferences file with typed get and put calls for strings, ints and
 * booleans, and rebuilds the favourites list from it. Every put takes a fresh editor from the
 * shared file, writes one key and calls apply(). The value is then readable at once through the
 * getters while the disk write finishes in the background.
 */
package com.pelrono.rahul.fsplayer.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.pelrono.rahul.fsplayer.FsApplication
import com.pelrono.rahul.fsplayer.constants.PlayerConstants

import java.util.ArrayList

object SharedPreferencesUtils {

    private var fileName = "myPlaylist"
    /**
     * The file is opened once, when the object is first used.
     */
    private var myPlaylist= FsApplication.applicationContext().getSharedPreferences(fileName, Context.MODE_PRIVATE)
    /**
     * Reassigned on every put or remove, so it never carries pending edits from one call to the
     * next.
     */
    private lateinit var myEditor: SharedPreferences.Editor

    fun putStringPref(key:String, songName:String){

        myEditor = myPlaylist.edit()
        myEditor.putString(key,songName)
        myEditor.apply()
     }

    fun getStringPref(key:String): String? {
        // A missing key reads as an empty string rather than null.
        return myPlaylist.getString(key,"")
    }

    fun removeString(key: String){
        myEditor = myPlaylist.edit()
        Log.e("TAG","key $key ")
        myEditor.remove(key)
        myEditor.apply()
    }


    fun getFavoriteSongsList(): ArrayList<String> {

        val favoriteSongs = arrayListOf<String>()
        val numOfSavedSongs=myPlaylist.getInt(PlayerConstants.TOTAL_FAVORITE_SONG, 0)
        Log.e("TAG","numOfSavedSongs $numOfSavedSongs")
        // Favourites are stored under the keys "0" up to count minus one, with the count kept
        // under TOTAL_FAVORITE_SONG. A count of 0 gives an empty list, and a missing index adds an
        // empty string.
        for(i in 0 until numOfSavedSongs){
            Log.e("TAG","song index $i")
            val song = myPlaylist.getString(i.toString(), "")
            favoriteSongs.add(song!!)
        }
        return favoriteSongs
    }


    // these two function for numerical value storage
    fun putIntPref(key:String, value:Int){
        myEditor = myPlaylist.edit()
        myEditor.putInt(key,value)
        myEditor.apply()
    }

    fun getIntPref(key:String):Int{
        return myPlaylist.getInt(key,0)
    }

    // these two function is for boolean type storage
    fun putBooleanPref(key:String, value:Boolean){
        myEditor = myPlaylist.edit()
        myEditor.putBoolean(key,value)
        myEditor.apply()
    }

    fun getBooleanPref(key:String):Boolean{
        return myPlaylist.getBoolean(key,false)
    }

}
