/*
 * Reads every audio entry marked as music from the external MediaStore and turns each row into a
 * SongData, in the order the cursor returns them. The file path taken from the DATA column is what
 * Utils later splits to find each song's folder.
 */
package com.pelrono.rahul.fsplayer.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.pelrono.rahul.fsplayer.models.SongData

import java.util.ArrayList

class SongRetriever {

    fun getSongFromStorage(context: Context): ArrayList<SongData> {

        val musicUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // A null projection returns all columns, and the selection keeps only rows whose IS_MUSIC
        // flag is non-zero.
        val cursor = context.contentResolver.query(musicUri, null, MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)

        val songs = ArrayList<SongData>()

        while (cursor?.moveToNext()!!) {

            val title=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
            val artist=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
            val album=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM))
            val path=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
            val composer=cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.COMPOSER))
            // MediaStore durations are in milliseconds, the unit that getDuration in Utils
            // formats.
            val duration=cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION))
            val albumId=cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
            val size=cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))

            val songData= SongData(title, artist, album,path,composer,duration,albumId,size)
            songs.add(songData)
        }
        cursor.close()
        return songs
    }

}
