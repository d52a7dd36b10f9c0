/*
 * Mutable record of a playlist song, with the same nullable fields as SongData plus a non-null
 * isFavorite flag.
 */
package com.pelrono.rahul.fsplayer.models

data class PlayListData(var title: String?,
                        var artist: String?,
                        var album: String?,
                        var path: String?,
                        var composer: String?,
                        var duration: Long?,
                        var albumId: Long?,
                        var songSize: Long?,
                        var isFavorite: Boolean)
