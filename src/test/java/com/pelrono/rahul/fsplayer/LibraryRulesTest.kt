/*
 * Checks the library rules under Robolectric. Before each test it resets app state and fills
 * Utils.allSongsList with four songs. Each test then reads what Utils and SharedPreferencesUtils
 * derive from that list: grouped lists, play lists, duration text and favourites. Tests share
 * state through Utils' static lists and the shared preferences, so the @Before reset has to run
 * first. Favourites are written through PopUpDialog.saveFavoriteSong, or straight into preference
 * slot "0" together with the TotalFavoriteSong count.
 */
package com.pelrono.rahul.fsplayer

import com.pelrono.rahul.fsplayer.models.AlbumData
import com.pelrono.rahul.fsplayer.models.ArtistData
import com.pelrono.rahul.fsplayer.models.FolderData
import com.pelrono.rahul.fsplayer.models.SongData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.views.customviews.PopUpDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules that the song lists rest on: grouping, counts, categories, durations and favourites. */
@RunWith(RobolectricTestRunner::class)
class LibraryRulesTest {

    /**
     * Only title, artist, album, album id and path vary; the other SongData fields are fixed, so
     * they cannot sway grouping or order.
     */
    private fun song(title: String, artist: String, album: String, albumId: Long, path: String) =
            SongData(title, artist, album, path, "", 1000L, albumId, 10L)

    @Before
    fun songs() {
        HostedApp.resetAppState()
        // Two folders named Rock sit under different parents, and two songs are in Jazz. Zoe has
        // three songs and Adam one. Album 2, Blue, holds two songs. Two songs share the title
        // Alpha, which the favourites check depends on.
        Utils.allSongsList = arrayListOf(
                song("Zeta", "Zoe", "Blue", 2, "/music/b/Rock/z.mp3"),
                song("Alpha", "Adam", "Red", 1, "/music/a/Rock/a.mp3"),
                song("Mid", "Zoe", "Blue", 2, "/music/Jazz/m.mp3"),
                song("Alpha", "Zoe", "Green", 3, "/music/Jazz/a2.mp3"))
    }

    /**
     * Every list is sorted by name, not by id or by list order: albums come Blue, Green, Red
     * although their ids are 2, 3, 1.
     */
    @Test
    fun foldersArtistsAndAlbumsAreSortedByNameWithTheirCounts() {
        // Folders are named by the last part of the path: both Rock folders count as one.
        assertEquals(listOf(FolderData("Jazz", 2), FolderData("Rock", 2)), Utils.getFolderDataList())
        // Zoe counts Zeta, Mid and the second Alpha.
        assertEquals(listOf(ArtistData("Adam", 1), ArtistData("Zoe", 3)), Utils.getArtistList())
        // An album's songs share its entry.
        assertEquals(listOf(AlbumData(2, "Blue", 2), AlbumData(3, "Green", 1), AlbumData(1, "Red", 1)), Utils.getAlbumList())
    }

    @Test
    fun playListHoldsTheSongsOfTheChosenCategory() {
        // getPlaySongList fills Utils.songsList, so each call's titles come from that call alone.
        // The category is passed as its string resource's text.
        fun titles(category: Int, name: String): List<String?> {
            Utils.getPlaySongList(RuntimeEnvironment.getApplication().getString(category), name)
            return Utils.songsList.map { it.title }
        }
        // The name Rock matches both Rock folders, kept in allSongsList order: Zeta, then the
        // first Alpha.
        assertEquals(listOf("Zeta", "Alpha"), titles(R.string.folder, "Rock"))
        assertEquals(listOf("Zeta", "Mid", "Alpha"), titles(R.string.artist, "Zoe"))
        assertEquals(listOf("Zeta", "Mid"), titles(R.string.album, "Blue"))
        // All Songs keeps allSongsList order and both Alphas, unsorted, unlike the grouped lists.
        assertEquals(listOf("Zeta", "Alpha", "Mid", "Alpha"), titles(R.string.all_song, "All Songs"))
        // Both songs titled Alpha match the stored title.
        SharedPreferencesUtils.putStringPref("0", "Alpha")
        SharedPreferencesUtils.putIntPref("TotalFavoriteSong", 1)
        // Favourites are matched by title, and a title is listed once.
        assertEquals(listOf("Alpha"), titles(R.string.favorite, "Favorite"))
    }

    @Test
    fun durationsShowMinutesAndSecondsAndHoursWhenThereAreAny() {
        // Only whole seconds show: 999 ms gives 00:00. 3599000 ms is the largest value without
        // hours, and 3723000 ms is 1 h 2 min 3 s, with the hour unpadded.
        assertEquals("00:00", Utils.getDuration(999))
        assertEquals("01:05", Utils.getDuration(65000))
        assertEquals("59:59", Utils.getDuration(3599000))
        assertEquals("1:02:03", Utils.getDuration(3723000))
    }

    @Test
    fun favoritesAreToggledByTitleInCountedSlots() {
        val dialog = PopUpDialog()
        // The three titles fill slots in order, and getFavoriteSongIndex gives a title's slot or
        // -1 when it is absent.
        for (title in listOf("A", "B", "C")) dialog.saveFavoriteSong(song(title, "", "", 1, "/x/$title"))
        assertEquals(listOf("A", "B", "C"), SharedPreferencesUtils.getFavoriteSongsList())
        assertEquals(1, Utils.getFavoriteSongIndex("B"))
        assertEquals(-1, Utils.getFavoriteSongIndex("D"))

        // Removing a title keeps the others: the last one fills its slot.
        dialog.saveFavoriteSong(song("A", "", "", 1, "/x/A"))
        // Removing A, in slot 0, moves C from slot 2 into it, and the count drops from 3 to 2.
        assertEquals(listOf("C", "B"), SharedPreferencesUtils.getFavoriteSongsList())
        assertEquals(2, SharedPreferencesUtils.getIntPref("TotalFavoriteSong"))
        dialog.saveFavoriteSong(song("B", "", "", 1, "/x/B"))
        // B is already in the last slot, so removing it shortens the list; D then takes slot 1.
        dialog.saveFavoriteSong(song("D", "", "", 1, "/x/D"))
        assertEquals(listOf("C", "D"), SharedPreferencesUtils.getFavoriteSongsList())
    }
}
