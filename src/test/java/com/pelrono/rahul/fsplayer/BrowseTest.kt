/*
 * Robolectric tests that drive the main activity through browsing. Each test resets the app's
 * shared state, writes the four sample songs under a temporary folder through HostedApp, and
 * launches the activity. It then clicks rows, tabs, menu items and back, idling the main looper
 * after each step. That idling lets fragment transactions and posted work finish before the
 * assertions read toolbar titles and row texts. The songs sit in two folders, by two artists on
 * two albums, so every count asserted here follows from HostedApp's song table.
 */
package com.pelrono.rahul.fsplayer

import android.graphics.Color
import android.os.Looper
import android.support.design.widget.NavigationView
import android.support.design.widget.TabLayout
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import com.google.android.gms.ads.AdView
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.HostedApp.shown
import com.pelrono.rahul.fsplayer.HostedApp.texts
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.fragments.AlbumFragment
import com.pelrono.rahul.fsplayer.views.fragments.ArtistFragment
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment
import com.pelrono.rahul.fsplayer.views.fragments.SongListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Launch, the Folder/Artist/Album tabs, song lists with search, all songs and favourites. */
@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterwards, so the song files of one
     * test never reach the next.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * shown returns the last SongListFragment in the manager, so after several lists are opened it
     * picks the newest.
     */
    private fun songList(activity: AudioActivity): SongListFragment = shown(activity)

    /**
     * Reads the fragment's own toolbar, whose title has the form name (count), for example Rock
     * (3).
     */
    private fun title(fragment: SongListFragment) =
            fragment.view!!.findViewById<Toolbar>(R.id.toolbar).title.toString()

    /**
     * Takes any fragment, and throws if the fragment has no view yet.
     */
    private fun list(fragment: android.support.v4.app.Fragment) =
            fragment.view!!.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun launchShowsToolbarDrawerTabsBannerAndTheSavedTheme() {
        // Reset comes before the preference writes because it points SharedPreferencesUtils at
        // this test's application. Writes made before it would land in an earlier application's
        // preferences. The test then loads and relaunches instead of calling launch, which would
        // reset again.
        HostedApp.resetAppState()
        SharedPreferencesUtils.putIntPref("AppTheme", R.drawable.gradient_two)
        SharedPreferencesUtils.putIntPref("StatusBarColor", Color.MAGENTA)
        HostedApp.loadSongs(folder.root)
        val activity = HostedApp.relaunch().get()

        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("Music Player", toolbar.title)
        assertTrue(toolbar.navigationIcon != null)
        val menu = activity.findViewById<NavigationView>(R.id.nav_view).menu
        assertEquals(listOf("All Songs", "Favorite", "Share", "Sleep Timer", "Theme"),
                (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Folder", "Artist", "Album"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(activity.findViewById<View>(R.id.adView) is AdView)
        // No song has been picked at launch, so the control bar is GONE.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.controlLayout).visibility)
        // The saved theme is the background of the drawer layout's parent. createdFromResId shows
        // which drawable resource it was built from.
        val root = activity.findViewById<View>(R.id.drawerLayout).parent as View
        assertEquals(R.drawable.gradient_two, shadowOf(root.background).createdFromResId)
        assertEquals(Color.MAGENTA, activity.window.statusBarColor)
    }

    @Test
    fun folderTabCountsSongsByFolderAndOpensAFolder() {
        val activity = HostedApp.launch(folder.root).get()
        val folders = shown<FolderFragment>(activity)
        // Folders come with their song counts: Pop holds one song and Rock three, so row 1 below
        // is Rock.
        assertEquals(listOf("Pop", "1 Songs", "Rock", "3 Songs"), texts(folders.view!!))

        HostedApp.clickRow(list(folders), 1)
        val rock = songList(activity)
        assertEquals("Rock (3)", title(rock))
        // Each row shows title then artist; the filter drops each row's More label.
        assertEquals(listOf("Morning Light", "Anna Berg", "Night Drive", "Anna Berg", "Old Town", "Carl Dunn"),
                texts(list(rock)).filter { it != "More" })
    }

    @Test
    fun artistTabCountsSongsByArtistAndOpensAnArtist() {
        val activity = HostedApp.launch(folder.root).get()
        val artists = shown<ArtistFragment>(activity)
        // Each artist has two songs in the table, and row 1 opens the second artist.
        assertEquals(listOf("Anna Berg", "2 Songs", "Carl Dunn", "2 Songs"), texts(artists.view!!))

        HostedApp.clickRow(list(artists), 1)
        assertEquals("Carl Dunn (2)", title(songList(activity)))
    }

    @Test
    fun albumTabIsASpacedGridWithCountsAndArtThatOpensAnAlbum() {
        val controller = HostedApp.launch(folder.root)
        val activity = controller.get()
        // Selecting the third tab swaps in AlbumFragment. The idle lets that transaction run
        // before the fragment is looked up.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle()
        val albums = list(shown<AlbumFragment>(activity))
        assertEquals(2, (albums.layoutManager as GridLayoutManager).spanCount)
        // clickRow lays the grid out at 480 x 800 before clicking, so the rows read below exist.
        // The click opens the first album, whose list title is checked further down.
        HostedApp.clickRow(albums, 0)
        assertEquals(listOf("First Songs", "2 Songs", "River Tales", "2 Songs"), texts(albums))
        val art = albums.getChildAt(0).findViewById<ImageView>(R.id.imageView1)
        assertEquals(R.drawable.default_album_art, shadowOf(art.drawable).createdFromResId)
        // Spacing 8 (dp, at mdpi 8 px): full gaps at the outer edges, half gaps between the columns.
        val manager = albums.layoutManager!!
        // With two columns and spacing 8, left = 8 - column * 8 / 2 and right = (column + 1) * 8 /
        // 2. Column 0 gets 8 and 4, column 1 gets 4 and 8, and an item in the first row gets top
        // 8.
        val (left, right) = albums.getChildAt(0).let { manager.getLeftDecorationWidth(it) to manager.getRightDecorationWidth(it) }
        val (left2, right2) = albums.getChildAt(1).let { manager.getLeftDecorationWidth(it) to manager.getRightDecorationWidth(it) }
        assertEquals(listOf(8, 4, 4, 8, 8), listOf(left, right, left2, right2, manager.getTopDecorationHeight(albums.getChildAt(0))))

        assertEquals("First Songs (2)", title(songList(activity)))

        // Back, then the screen turns: the grid is made again and opens no album by itself.
        activity.onBackPressed()
        idle()
        // recreate destroys and rebuilds the activity as a configuration change does. The next
        // assertion checks that no song list comes back with it.
        val turned = controller.recreate().get()
        idle()
        assertTrue(turned.supportFragmentManager.fragments.none { it is SongListFragment })
        HostedApp.clickRow(list(shown<AlbumFragment>(turned)), 1)
        // On the rebuilt activity, row 1 opens the second album, and exactly one song list exists.
        assertEquals(listOf("River Tales (2)"), turned.supportFragmentManager.fragments.filterIsInstance<SongListFragment>().map { title(it) })
    }

    @Test
    fun songListSearchesByTitleAndItsNavigationIconGoesBack() {
        val activity = HostedApp.launch(folder.root).get()
        // Calls the drawer's handler directly instead of clicking the menu view.
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_all_songs))
        idle()
        val songs = songList(activity)
        assertEquals("All Songs (4)", title(songs))
        val toolbar = songs.view!!.findViewById<Toolbar>(R.id.toolbar)
        val search = toolbar.menu.findItem(R.id.search).actionView as SearchView
        val adapter = list(songs).adapter!!

        // Matching ignores case, since DRIVE finds Night Drive. The filtered list reaches the
        // adapter through the main looper later, so waitFor idles and polls until one row remains.
        search.setQuery("DRIVE", false)
        HostedApp.waitFor { adapter.itemCount == 1 }
        HostedApp.clickRow(list(songs), 0)
        // Clicking the only row also lays it out, so its title, artist and More label can be read.
        assertEquals(listOf("Night Drive", "Anna Berg", "More"), texts(list(songs)))
        // An empty query brings all four songs back.
        search.setQuery("", false)
        HostedApp.waitFor { adapter.itemCount == 4 }

        // navigationButton finds the ImageButton that Toolbar adds for its navigation icon;
        // clicking it pops the song list.
        HostedApp.navigationButton(toolbar).performClick()
        idle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is SongListFragment })
    }

    @Test
    fun allSongsAndFavoritesOpenFromTheDrawerAndTheMenu() {
        val activity = HostedApp.launch(folder.root).get()
        // Favourites are stored by index from "0" upward, with TotalFavoriteSong as their count,
        // so one entry gives Favorite (1).
        SharedPreferencesUtils.putStringPref("0", "Blue River")
        SharedPreferencesUtils.putIntPref("TotalFavoriteSong", 1)
        val drawer = activity.findViewById<NavigationView>(R.id.nav_view).menu
        val titles = listOf(drawer.findItem(R.id.nav_all_songs), drawer.findItem(R.id.nav_favorite),
                shadowOf(activity).optionsMenu.findItem(R.id.all_song), shadowOf(activity).optionsMenu.findItem(R.id.favorite)).map {
            // Drawer items go to onNavigationItemSelected and options-menu items to
            // onOptionsItemSelected. After each one, the title is read from the newest song list.
            if (it.itemId == R.id.nav_all_songs || it.itemId == R.id.nav_favorite) activity.onNavigationItemSelected(it)
            else activity.onOptionsItemSelected(it)
            idle()
            title(songList(activity))
        }
        assertEquals(listOf("All Songs (4)", "Favorite (1)", "All Songs (4)", "Favorite (1)"), titles)
    }

    @Test
    fun backToChangedFavoritesReloadsThemAndBackClosesTheDrawerFirst() {
        val activity = HostedApp.launch(folder.root).get()
        SharedPreferencesUtils.putStringPref("0", "Blue River")
        SharedPreferencesUtils.putStringPref("1", "Old Town")
        SharedPreferencesUtils.putIntPref("TotalFavoriteSong", 2)
        activity.onNavigationItemSelected(activity.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_favorite))
        idle()
        // Plays the first favourite. The activity asks for the service, and startRequestedService
        // creates and starts it so that the mini player's album art can open the player.
        HostedApp.clickRow(list(songList(activity)), 0)
        HostedApp.startRequestedService(activity)
        activity.findViewById<View>(R.id.imgalbum).performClick()
        idle()
        // Toggling favourite on the playing song drops it from the favourites. Back then reloads
        // the list, which now shows one song.
        shown<PlayerFragment>(activity).view!!.findViewById<View>(R.id.buttonFavorite).performClick()
        idle()

        activity.onBackPressed()
        idle()
        val favorites = songList(activity)
        assertEquals("Favorite (1)", title(favorites))
        assertEquals(listOf("Old Town", "Carl Dunn", "More"), texts(list(favorites)))

        // This back closes the favourites list. The next back, with the drawer open, closes only
        // the drawer and leaves the activity running.
        activity.onBackPressed()
        idle()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Opened without animation so that it counts as open at once.
        drawer.openDrawer(GravityCompat.START, false)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        activity.onBackPressed()
        // The drawer slides shut as frames are drawn.
        repeat(20) {
            // Each pass moves the looper clock 50 ms and lets the drawer move, so 20 passes give
            // one second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawer.computeScroll()
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(activity.isFinishing)
    }
}
