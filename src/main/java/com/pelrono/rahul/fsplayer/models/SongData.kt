/*
 * Mutable record of one song's metadata; every field is nullable, so callers must handle missing
 * values.
 */
package com.pelrono.rahul.fsplayer.models

data class SongData(var title: String?,
                    var artist: String?,
                    var album: String?,
                    var path: String?,
                    var composer: String?,
                    var duration: Long?,
                    var albumId: Long?,
                    var songSize: Long?)
