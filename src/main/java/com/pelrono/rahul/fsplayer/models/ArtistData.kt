/*
 * Immutable summary of one artist: its name and number of songs.
 */
package com.pelrono.rahul.fsplayer.models

data class ArtistData(val artistName: String,
                      val totalSongs:Int)
