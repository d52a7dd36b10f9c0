/*
 * Immutable summary of one folder: its name and number of songs.
 */
package com.pelrono.rahul.fsplayer.models

data class FolderData(val folderName: String,
                      val totalSongs: Int)
