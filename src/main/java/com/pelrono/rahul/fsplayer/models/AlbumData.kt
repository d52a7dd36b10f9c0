/*
 * Immutable summary of one album: its id, name and song count.
 */
package com.pelrono.rahul.fsplayer.models

data class AlbumData(val albumId: Long,
                     val albumName: String,
                     val totalSongs: Int)
