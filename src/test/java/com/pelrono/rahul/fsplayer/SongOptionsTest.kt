/*
 * Robolectric tests of the options popup on a song row in the Rock folder. Each menu item is fired
 * through the popup's listener, and the test checks its effect on files, the MediaStore,
 * favourites in SharedPreferences, SongService's playing list, dialogs and snackbars. choose
 * launches the app lazily on its first call. A test that needs a playing app, or a file changed
 * around launch, assigns activity itself before calling choose, so later calls reuse that
 * activity.
 */
package com.pelrono.rahul.fsplayer

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pelrono.rahul.fsplayer.HostedApp.idle
import com.pelrono.rahul.fsplayer.HostedApp.shown
import com.pelrono.rahul.fsplayer.HostedApp.texts
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment
import com.pelrono.rahul.fsplayer.views.fragments.SongListFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The options popup of a song row: details, share, favourite, ringtone, delete and play. */
@RunWith(RobolectricTestRunner::class)
class SongOptionsTest {
    /**
     * A fresh folder is made for each test; nightDrive is resolved against its root.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Most tests leave this unset so that choose launches the app; a test assigns it first when it
     * needs a different starting state.
     */
    private lateinit var activity: AudioActivity
    private val nightDrive get() = File(folder.root, "Rock/night_drive.mp3")

    /**
     * Looked up on each call, so it follows whichever song list fragment is shown at that moment.
     */
    private fun rows(): RecyclerView = shown<SongListFragment>(activity).view!!.findViewById(R.id.recyclerView)

    /** Opens the Rock folder and picks item of the options of its second song, Night Drive. */
    private fun choose(item: Int) {
        // The launch happens only on the first call; later calls reuse the activity and the Rock
        // list already on screen.
        if (!::activity.isInitialized) {
            activity = HostedApp.launch(folder.root).get()
            HostedApp.clickRow(shown<FolderFragment>(activity).view!!.findViewById(R.id.recyclerView), 1)
        }
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is laid out before each lookup.
        HostedApp.layOut(rows())
        // Child 2 of the row is clicked as its options button; position 1 is Night Drive.
        rows().findViewHolderForAdapterPosition(1)!!.itemView.let { (it as android.view.ViewGroup).getChildAt(2) }.performClick()
        idle()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup is never tapped: its listener is called with the menu item, then the looper is
        // idled so the action's results appear.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        idle()
    }

    /** Grants or refuses write-settings access, as the system's settings screen does. */
    private fun canWriteSettings(allowed: Boolean) {
        // Sets the mode for this app's uid and package; MODE_ERRORED stands for refusal.
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        (context.getSystemService(android.content.Context.APP_OPS_SERVICE) as AppOpsManager).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                android.os.Process.myUid(), context.packageName, if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED)
    }

    /**
     * Reads the text of the shown snackbar; fails if no snackbar is showing.
     */
    private fun snackbar(): String =
            activity.window.decorView.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString()

    /**
     * Counts MediaStore audio rows whose _data column equals path; use closes the cursor.
     */
    private fun mediaRows(path: String) = activity.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            arrayOf("title"), "_data=?", arrayOf(path), null)!!.use { it.count }

    @Test
    fun detailsShowTheSongAndOkCloses() {
        nightDrive.parentFile.mkdirs()
        // 1572864 bytes is 1.5 × 1048576, which the dialog shows as 1.50 MB.
        nightDrive.writeBytes(ByteArray(1572864))
        choose(R.id.details_menu)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Title : Night Drive", "Album : First Songs", "Artist : Anna Berg", "Time : 03:07",
                "Size : 1.50 MB", "Path : " + nightDrive.path, "OK"), texts(dialog.window!!.decorView))
        // The dialog's own OK button dismisses it.
        dialog.findViewById<View>(R.id.btnok).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shareSendsThePathAndFavoriteToggles() {
        choose(R.id.share_menu)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("audio/*", share.type)
        // The receiving app may read the song through the uri.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val stream = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream uri opens to the same bytes as the file.
        assertArrayEquals(nightDrive.readBytes(), activity.contentResolver.openInputStream(stream)!!.use { it.readBytes() })

        // Favourite works as a toggle keyed by title: the first pick adds Night Drive and the
        // second removes it.
        choose(R.id.favorite_menu)
        assertEquals(listOf("Night Drive"), SharedPreferencesUtils.getFavoriteSongsList())
        choose(R.id.favorite_menu)
        assertEquals(emptyList<String>(), SharedPreferencesUtils.getFavoriteSongsList())
    }

    @Test
    fun favoriteFromTheOptionsKeepsThePlayingListInStep() {
        // Song 0 is already playing when Night Drive is made a favourite.
        activity = HostedApp.launchPlaying(folder.root, 0).first
        choose(R.id.favorite_menu)
        // After the favourite change, tapping row 1 still lands on Night Drive in the playing
        // list.
        HostedApp.clickRow(rows(), 1)
        assertEquals("Night Drive", SongService.playSongsList[PlayerData.SONG_NUMBER].title)
        // The album image opens the player, whose favourite button shows the filled icon and
        // removes the favourite when clicked.
        activity.findViewById<View>(R.id.imgalbum).performClick()
        idle()
        val favorite = shown<PlayerFragment>(activity).view!!.findViewById<ImageView>(R.id.buttonFavorite)
        assertEquals(R.drawable.favorite_fill, shadowOf(favorite.drawable).createdFromResId)
        favorite.performClick()
        assertEquals(emptyList<String>(), SharedPreferencesUtils.getFavoriteSongsList())

        activity.onBackPressed()
        idle()
        // After adding and removing the favourite again from the options, tapping row 1 must still
        // play Night Drive.
        choose(R.id.favorite_menu)
        choose(R.id.favorite_menu)
        HostedApp.clickRow(rows(), 1)
        assertEquals("Night Drive", SongService.playSongsList[PlayerData.SONG_NUMBER].title)
    }

    @Test
    fun ringtoneAsksForTheSettingsPermissionWhenItIsMissing() {
        // With the access refused, the app opens the settings screen for its own package using
        // request code 200.
        canWriteSettings(false)
        choose(R.id.set_ringtone_menu)
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.intent.action)
        assertEquals(Uri.parse("package:com.pelrono.rahul.fsplayer"), request.intent.data)
        assertEquals(200, request.requestCode)
        // Returning RESULT_OK does not set the ringtone; the user is asked to pick the song again.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertEquals("Please select your song again to set ringtone", snackbar())
    }

    @Test
    fun ringtoneWithThePermissionIsInsertedAndSetAsDefault() {
        canWriteSettings(true)
        choose(R.id.set_ringtone_menu)
        // The default ringtone uri points to a MediaStore row for Night Drive that is flagged as a
        // ringtone and not as music.
        val ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE)
        activity.contentResolver.query(ringtone, arrayOf("_data", "is_ringtone", "is_music"), null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(listOf(nightDrive.path, "1", "0"), listOf(it.getString(0), it.getString(1), it.getString(2)))
        }
        assertEquals("Ringtone has been set", snackbar())
    }

    @Test
    fun deleteAfterYesRemovesTheFileTheRowAndTheListEntry() {
        choose(R.id.delete_menu)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(nightDrive.exists())

        choose(R.id.delete_menu)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(nightDrive.exists())
        assertEquals(0, mediaRows(nightDrive.path))
        assertEquals("Song has been deleted", snackbar())
        assertEquals("Rock (2)", shown<SongListFragment>(activity).view!!.findViewById<Toolbar>(R.id.toolbar).title.toString())
        // texts also returns the More labels and artist names, so these are filtered out before
        // the titles are compared.
        assertEquals(listOf("Morning Light", "Old Town"), texts(rows()).filter { it != "More" && it != "Anna Berg" && it != "Carl Dunn" })
    }

    @Test
    fun deleteOfAFileThatIsGoneKeepsTheSong() {
        // The file is written before launch and deleted after it, so the list holds a song whose
        // file is gone.
        nightDrive.parentFile.mkdirs()
        nightDrive.writeBytes(ByteArray(10))
        activity = HostedApp.launch(folder.root).get()
        HostedApp.clickRow(shown<FolderFragment>(activity).view!!.findViewById(R.id.recyclerView), 1)
        nightDrive.delete()
        choose(R.id.delete_menu)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("Unable to delete the file", snackbar())
        // A failed delete leaves the count at 3.
        assertEquals("Rock (3)", shown<SongListFragment>(activity).view!!.findViewById<Toolbar>(R.id.toolbar).title.toString())
    }

    @Test
    fun playPlaysTheSong() {
        choose(R.id.play_menu)
        // The play item only requests the service; it is started here so that playback can be
        // checked.
        HostedApp.startRequestedService(activity)
        assertEquals("Night Drive", SongService.playSongsList[PlayerData.SONG_NUMBER].title)
        assertTrue(PlayerData.mediaPlayer.isPlaying)
    }
}
