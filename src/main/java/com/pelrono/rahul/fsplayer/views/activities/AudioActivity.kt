/*
 * Runs the main screen: a data-bound layout with a navigation drawer, a bottom player bar and a
 * frame where feature fragments are stacked one on another. It is the listener for those
 * fragments, so song picks, sharing, equalizer switches, theme changes, ringtone requests and
 * fragment open and close requests all end up here. A song is started by starting SongService or,
 * once it runs, by a message to PlayerData's SONG_CHANGE_HANDLER. In onResume the activity
 * installs its own handlers in PlayerData so messages sent to them update the seek bar, time texts
 * and song info. Equalizer settings are read from preferences into shared Utils fields in onStart,
 * and onCheckChanged applies them to PlayerFragment's effect objects.
 */
package com.pelrono.rahul.fsplayer.views.activities

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.ContentValues
import android.content.Intent
import android.databinding.DataBindingUtil
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.support.design.widget.NavigationView
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v4.content.FileProvider
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.ActionBarDrawerToggle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.ActivityAudioBinding
import com.pelrono.rahul.fsplayer.models.SongData
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerControl.nextControl
import com.pelrono.rahul.fsplayer.utils.PlayerControl.pauseControl
import com.pelrono.rahul.fsplayer.utils.PlayerControl.playControl
import com.pelrono.rahul.fsplayer.utils.PlayerControl.previousControl
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.PlayerData.IS_SONG_PAUSED
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.SongRetriever
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.utils.Utils.allSongsList
import com.pelrono.rahul.fsplayer.utils.Utils.bandLevels
import com.pelrono.rahul.fsplayer.utils.Utils.bassStrength
import com.pelrono.rahul.fsplayer.utils.Utils.isEqualizerEnabled
import com.pelrono.rahul.fsplayer.utils.Utils.presetPos
import com.pelrono.rahul.fsplayer.utils.Utils.reverbPreset
import com.pelrono.rahul.fsplayer.utils.Utils.setFragmentArgument
import com.pelrono.rahul.fsplayer.viewmodels.AudioViewModel
import com.pelrono.rahul.fsplayer.views.fragments.AlbumFragment
import com.pelrono.rahul.fsplayer.views.fragments.ArtistFragment
import com.pelrono.rahul.fsplayer.views.fragments.EqualizerFragment
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment.Companion.bassBoost
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment.Companion.mEqualizer
import com.pelrono.rahul.fsplayer.views.fragments.PlayerFragment.Companion.presetReverb
import com.pelrono.rahul.fsplayer.views.fragments.SleepTimerFragment
import com.pelrono.rahul.fsplayer.views.fragments.SongListFragment
import com.pelrono.rahul.fsplayer.views.fragments.ThemeFragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds

import java.io.File

/**
 * Hosts every fragment on this screen and implements each fragment's callback interface, so the
 * fragments reach one another and the player only through this activity.
 */
@Suppress("DEPRECATION")
class AudioActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, FolderFragment.OnFolderClickListener, ArtistFragment.OnArtistClickListener, AlbumFragment.OnAlbumClickListener, PlayerFragment.OnPlayerClickListener,
    EqualizerFragment.OnCheckChangedListener, SongListFragment.OnSongListFragmentListener, ThemeFragment.OnThemeChangeListener, SleepTimerFragment.OnSleepTimerListener {

    /**
     * Set in onCreate; the layout binding and all player-control observers use this instance.
     */
    private var audioViewModel: AudioViewModel? = null
    private lateinit var drawer: DrawerLayout
    /**
     * Replaced by a new transaction on every openFragment call.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private var songRetriever = SongRetriever()
    private lateinit var binding: ActivityAudioBinding
    /**
     * Holds the fragment's simple name only while the favorites list is the fragment last opened;
     * openFragment clears it when any other fragment is opened, and onBackPressed reads it.
     */
    private var fragmentName: String? = null
    private val fragmentManager = supportFragmentManager
    /**
     * Keeps the song chosen as ringtone while the user is sent to the write-settings screen.
     */
    private var ringtoneSongData: SongData? = null


    override fun onThemeChanged(themeId: Int, color: Int) {
        // The theme resource and colour are applied at once to the current views; onCreate applies
        // a stored theme again on the next launch.
        changeBackgroundColor(themeId, color)
        Toast.makeText(this, "Selected theme has been applied.", Toast.LENGTH_LONG).show()
    }

    override fun onCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            try {
                isEqualizerEnabled = true
                // A presetPos of 0 selects the custom band levels; any other value is one past the
                // equalizer preset index, so presetPos 3 calls usePreset(2).
                if (presetPos != 0)
                    mEqualizer.usePreset((presetPos - 1).toShort())
                else {
                    // This applies five custom bands, 0 to 4, so bandLevels must hold at least
                    // five levels.
                    for (i in 0..4) {
                        mEqualizer.setBandLevel(i.toShort(), bandLevels[i].toShort())
                    }
                }
                // Both stored values must be set (not -1) before bass boost and reverb are turned
                // on; if only one is set, neither effect is changed.
                if (bassStrength != (-1).toShort() && reverbPreset != (-1).toShort()) {
                    bassBoost.enabled = true
                    bassBoost.setStrength(bassStrength)
                    presetReverb.enabled = true
                    presetReverb.preset = reverbPreset
                }
                // Sends the player's output to the attached aux effect at full level.
                PlayerData.mediaPlayer.setAuxEffectSendLevel(1.0f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // The flag is cleared before the effect calls, so it stays false even when one of
                // them throws.
                isEqualizerEnabled = false
                // Turning off does not disable the effect objects; it sets preset 0, a fixed bass
                // strength and reverb preset 0 instead.
                mEqualizer.usePreset(0)
                bassBoost.setStrength(52)
                presetReverb.preset = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFragmentBackPressed() {
        onBackPressed()
    }

    /**
     * The current song's file is shared as a stream, taken from the playlist at SONG_NUMBER, through
     * the app's file provider, which lets the receiving app read it.
     */
    override fun onSongShared() {
        val uri = FileProvider.getUriForFile(this, PlayerConstants.FILE_PROVIDER_AUTHORITY, File(SongService.playSongsList[PlayerData.SONG_NUMBER].path))
        val share = Intent(Intent.ACTION_SEND)
        share.type = "audio/*"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, "Share Sound File"))
    }

    override fun onSongPlayed(songData: Any, songsCategory: String) {
        // A song from a new category replaces the playlist: it is cleared and the view model is
        // asked to rebuild it before the index is looked up.
        if (SongService.songsCategory != songsCategory) {
            SongService.songsCategory = songsCategory
            SongService.playSongsList.clear()
            audioViewModel?.getPlayList()
        }
        // The view model maps the picked SongData to its playlist entry, and that entry's position
        // becomes the current song number.
        PlayerData.SONG_NUMBER = SongService.playSongsList.indexOf(audioViewModel?.getPlayListData(songData as SongData))
        playSong()
    }

    override fun onFragmentRemoved(fragment: Fragment) {
        removeFragment(fragment)
    }

    override fun onNewFragmentAdded(fragment: Fragment) {
        openFragment(fragment)
    }


    private fun playSong() {
        // When the service is not running, starting it begins playback and shows the player bar;
        // when it is running, a message to the song-change handler switches the song instead.
        if (!SongService.isServiceRunning) {
            try {
                startService(Intent(this, SongService::class.java))
                binding.setPlayerControlsVisibility(View.VISIBLE)
            } catch (e: KotlinNullPointerException) {
                e.printStackTrace()
            }
        } else {
            // Both handlers are force-unwrapped, so they must already be set whenever
            // isServiceRunning is true.
            PlayerData.SONG_CHANGE_HANDLER!!.sendMessage(PlayerData.SONG_CHANGE_HANDLER!!.obtainMessage())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        audioViewModel = ViewModelProviders.of(this).get(AudioViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio)
        binding.lifecycleOwner = this
        binding.audioViewModel = audioViewModel
        binding.handler = this
        binding.manager = supportFragmentManager
        // A stored theme of 0 leaves the layout's own colours in place.
        val theme = SharedPreferencesUtils.getIntPref(PlayerConstants.APP_THEME)
        if (theme != 0) {
            changeBackgroundColor(theme, SharedPreferencesUtils.getIntPref(PlayerConstants.STATUS_BAR_COLOR))
        }
        MobileAds.initialize(this, getString(R.string.banner_ad_unit_id))
        val adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)
        // The full song list is read from storage again on every onCreate and stored in the shared
        // Utils field.
        allSongsList = songRetriever.getSongFromStorage(this)
        // Each LiveData is force-unwrapped, so the view model must create all of them before this
        // point.
        audioViewModel?.onPreviousClickLiveData!!.observe(this, Observer {
            previousControl()
            Log.e("TAG", "SONG Changed: " + PlayerData.SONG_NUMBER)
        })
        audioViewModel?.onNextClickLiveData!!.observe(this, Observer {
            nextControl()
            Log.e("TAG", "SONG Changed: " + PlayerData.SONG_NUMBER)
        })

        audioViewModel?.onPlayPauseClickLiveData!!.observe(this, Observer {
            // The same button toggles: play when the paused flag is set, pause otherwise.
            if (IS_SONG_PAUSED) {
                playControl()
            } else {
                pauseControl()
            }
        })
        audioViewModel?.onSeekTimeChangeLiveData!!.observe(this, Observer {
            // The new seek position is passed as the message object to the seek-bar handler.
            PlayerData.SEEK_BAR_HANDLER!!.sendMessage(PlayerData.SEEK_BAR_HANDLER!!.obtainMessage(0, it))
        })
        if (SongService.isServiceRunning)
            // With a service already running (for example after the activity is recreated), this
            // asks for the max-time text to be sent again.
            PlayerData.MAX_VALUE_TEXT_HANDLER!!.sendMessage(PlayerData.MAX_VALUE_TEXT_HANDLER!!.obtainMessage(0))
        // A tap on the album art opens the full player above the current fragments.
        audioViewModel?.onAlbumArtClickLiveData!!.observe(this, object : Observer<String> {
            override fun onChanged(it: String?) {
                openFragment(PlayerFragment())
            }
        })
        initDrawer()
    }

    override fun onStart() {
        super.onStart()
        Log.e("TAG", "song service is running " + SongService.isServiceRunning)
        // The player bar follows the service state each time the activity becomes visible.
        if (SongService.isServiceRunning) {
            binding.setPlayerControlsVisibility(View.VISIBLE)
        } else {
            binding.setPlayerControlsVisibility(View.GONE)
        }
        // Runs on every start, so preferences saved elsewhere are in the Utils fields before
        // onCheckChanged reads them.
        getEqualizerData()
    }

    override fun onResume() {
        super.onResume()
        // If the top fragment is the player or the equalizer, the bar stays hidden, since the
        // shown screen has its own controls.
        if (fragmentManager.backStackEntryCount > 0) {
            if (fragmentManager.fragments[fragmentManager.fragments.size - 1].javaClass.simpleName == PlayerConstants.PLAYER_FRAGMENT || fragmentManager.fragments[fragmentManager.fragments.size - 1].javaClass.simpleName == PlayerConstants.EQUALIZER_FRAGMENT)
                binding.setPlayerControlsVisibility(View.GONE)
        }
        // Handlers made here use the main thread's looper, so their callbacks can touch views;
        // each onResume replaces the previous ones in PlayerData.
        PlayerData.MAX_VALUE_HANDLER = Handler(Handler.Callback {
            // The message object is the track length, kept in PlayerData.MAXTIME and used as the
            // seek bar maximum.
            PlayerData.MAXTIME = it.obj as Int
            binding.seekBar.max = PlayerData.MAXTIME
            true
        })
        PlayerData.PROGRESSBAR_HANDLER = Handler(Handler.Callback {
            // The array holds the current time at 0, the total time at 1 and the seek bar progress
            // at 2; the two times are formatted by Utils.getDuration.
            val array = it.obj as Array<Int>
            binding.currentTime.text = Utils.getDuration(array[0].toLong())
            binding.maxtime.text = Utils.getDuration(array[1].toLong())
            binding.seekBar.progress = array[2]
            true
        })

        PlayerData.CHANGE_UI_HANDLER = Handler(Handler.Callback {
            updateView()
            true
        })
        PlayerData.PLAYER_STOP_HANDLER = Handler(Handler.Callback {
            binding.setPlayerControlsVisibility(View.GONE)
            true
        })
    }

    private fun updateView() {
        try {
            // An index outside playSongsList throws here, and the catch below prints it and leaves
            // the views as they were.
            val data = SongService.playSongsList[PlayerData.SONG_NUMBER]
            binding.title.text = data.title + " " + data.album + " " + data.artist
            // Marquee scrolling needs the view to be selected and single line, which the next two
            // lines set.
            binding.title.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding.title.isSelected = true
            binding.title.setSingleLine(true)
            Glide.with(this).load(Utils.getAlbumArtImg(data.albumId)).placeholder(R.drawable.default_album_art).into(binding.imgalbum)
            // The button shows the action it will perform: the play icon while paused, pause while
            // playing.
            if (IS_SONG_PAUSED)
                binding.buttonPlayPause.setImageResource(R.drawable.play)
            else
                binding.buttonPlayPause.setImageResource(R.drawable.pause)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun initDrawer() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        drawer = findViewById(R.id.drawerLayout)
        val navigationView = findViewById<NavigationView>(R.id.nav_view)
        setSupportActionBar(toolbar)
        val toggle = ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        // Syncs the toolbar icon with the drawer's current open or closed state.
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)
        // A null tint list lets the menu icons keep their own colours.
        navigationView.itemIconTintList = null
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_all_songs -> {
                val songListFragment = SongListFragment()
                songListFragment.arguments = setFragmentArgument(getString(R.string.all_song), getString(R.string.all_song))
                onNewFragmentAdded(songListFragment)
            }
            R.id.nav_favorite -> {
                val songListFragment = SongListFragment()
                // The name is set before the fragment is added, so openFragment sees a match and
                // keeps it; onBackPressed later uses it together with isFavoriteSongDisplayed.
                fragmentName = songListFragment.javaClass.simpleName
                songListFragment.arguments = setFragmentArgument(getString(R.string.favorite), getString(R.string.favorite))
                onNewFragmentAdded(songListFragment)
                SongService.isFavoriteSongDisplayed = true
            }
            R.id.nav_share -> {
                val share = Intent(Intent.ACTION_SEND)
                share.type = "text/plain"
                // Shares a fixed text as plain text through the system chooser.
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.pelrono.rahul.fsplayer&hl=en")
                startActivity(Intent.createChooser(share, "Share Sound File"))
            }
            R.id.nav_sleep_time -> {
                onNewFragmentAdded(SleepTimerFragment())
            }
            R.id.nav_theme -> {
                onNewFragmentAdded(ThemeFragment())
            }
        }
        // The drawer closes for every item, and returning true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START)
        return true
    }


    private fun openFragment(fragment: Fragment) {
        // Player, sleep timer and theme screens hide the bottom player bar; removeFragment shows
        // it again for the same three.
        if (fragment.javaClass.simpleName in setOf(PlayerConstants.PLAYER_FRAGMENT, PlayerConstants.SLEEP_TIMER_FRAGMENT, PlayerConstants.THEME_FRAGMENT))
            binding.setPlayerControlsVisibility(View.GONE)
        // Opening any fragment other than the one named in fragmentName clears it, which ends the
        // favorites tracking.
        if (fragmentName != fragment.javaClass.simpleName) {
            fragmentName = null
            Log.e("TAG", "Fragment name 1 " + fragmentName)

        }
        fragmentTransaction = fragmentManager.beginTransaction()
        // Fragments are added rather than replaced, so earlier ones stay underneath; each entry is
        // named by the fragment's simple name.
        fragmentTransaction.add(R.id.frame_layout, fragment, getString(R.string.open_fragment))
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }


    private fun removeFragment(fragment: Fragment) {
        // This pops the top back stack entry whatever fragment is passed; the argument only
        // decides whether the player bar comes back.
        fragmentManager.popBackStack()
        if (fragment.javaClass.simpleName in setOf(PlayerConstants.PLAYER_FRAGMENT, PlayerConstants.SLEEP_TIMER_FRAGMENT, PlayerConstants.THEME_FRAGMENT)) {
            if (SongService.isServiceRunning) {
                binding.setPlayerControlsVisibility(View.VISIBLE)
                // Calling onResume again installs fresh handlers in PlayerData bound to this
                // binding, then the max-time text is requested so the bar shows current values.
                onResume()
                PlayerData.MAX_VALUE_TEXT_HANDLER!!.sendMessage(PlayerData.MAX_VALUE_TEXT_HANDLER!!.obtainMessage(0))
            }
        }
    }

    override fun onBackPressed() {
        if (fragmentManager.backStackEntryCount > 0) {
            // The last fragment in the manager's list is taken as the top one.
            removeFragment(fragmentManager.fragments[fragmentManager.fragments.size - 1])
            // While the favorites flag is set and fragmentName is not the song-list name, one more
            // fragment is popped and a fresh favorites list is added in its place.
            if (SongService.isFavoriteSongDisplayed && fragmentName != PlayerConstants.SONG_LIST_FRAGMENT) {
                removeFragment(fragmentManager.fragments[fragmentManager.fragments.size - 1])
                val songListFragment = SongListFragment()
                songListFragment.arguments = setFragmentArgument(getString(R.string.favorite), getString(R.string.favorite))
                onNewFragmentAdded(songListFragment)
                fragmentName = null
            }
        } else {
            // With nothing on the back stack, back first closes an open drawer and only then
            // leaves the activity.
            if (drawer.isDrawerOpen(GravityCompat.START))
                drawer.closeDrawer(GravityCompat.START)
            else
                super.onBackPressed()
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // The overflow menu repeats the drawer's all-songs and favorites actions, including
            // the favorites tracking state.
            R.id.all_song -> {
                val songListFragment = SongListFragment()
                songListFragment.arguments = setFragmentArgument(getString(R.string.all_song), getString(R.string.all_song))
                onNewFragmentAdded(songListFragment)
                true
            }
            R.id.favorite -> {
                val songListFragment = SongListFragment()
                fragmentName = songListFragment.javaClass.simpleName
                songListFragment.arguments = setFragmentArgument(getString(R.string.favorite), getString(R.string.favorite))
                onNewFragmentAdded(songListFragment)
                SongService.isFavoriteSongDisplayed = true
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun getEqualizerData() {
        // These preference values fill the shared Utils fields that onCheckChanged uses to set up
        // the equalizer, bass boost and reverb.
        isEqualizerEnabled = SharedPreferencesUtils.getBooleanPref(PlayerConstants.IS_EQUALIZER_ON_KEY)
        Log.e("TAG", "isEqualizerEnabled " + isEqualizerEnabled)
        presetPos = SharedPreferencesUtils.getIntPref(PlayerConstants.PRESET_POSITION)
        bassStrength = SharedPreferencesUtils.getIntPref(PlayerConstants.BASS_WHEEL_STRENGTH).toShort()
        reverbPreset = SharedPreferencesUtils.getIntPref(PlayerConstants.REVER_WHEEL_STRENGTH).toShort()
    }

    override fun onRingtoneChanged(songData: SongData) {
        // From API 23, changing the default ringtone needs the write-settings permission, so the
        // song is kept and the user is sent to grant it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(applicationContext)) {
                ringtoneSongData = songData
                val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + packageName))
                // The request code 200 is the value onActivityResult matches.
                startActivityForResult(intent, 200)
            } else
                setRingtone(songData)
        } else
            setRingtone(songData)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200)
            // The ringtone is not set on return, whatever the result code; the user is asked to
            // pick the song again.
            Snackbar.make(binding.root, "Please select your song again to set ringtone", Snackbar.LENGTH_LONG).show()
    }


    private fun setRingtone(songData: SongData) {
        val f = File(songData.path)
        val values = ContentValues()
        // Adds a MediaStore row for the file itself, marked as ringtone, notification and alarm
        // sound but not music.
        values.put(MediaStore.MediaColumns.DATA, f.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, "ring")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        values.put(MediaStore.MediaColumns.SIZE, f.length())
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name))
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
        values.put(MediaStore.Audio.Media.IS_ALARM, true)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        val uri = MediaStore.Audio.Media.getContentUriForPath(f.absolutePath)
        // The content URI is chosen from the file path, and the newly inserted row's URI becomes
        // the default ringtone.
        val newUri = this.contentResolver.insert(uri, values)
        // Only the default-ringtone call is inside the try, so its failure shows the error
        // snackbar in place of the success message.
        try {
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri)
            Snackbar.make(binding.root, getString(R.string.message_ring_tone), Snackbar.LENGTH_LONG).show()
        } catch (e: Exception) {
            Snackbar.make(binding.root, "Unable to set the ringtone", Snackbar.LENGTH_LONG).show()
        }
    }


    private fun changeBackgroundColor(themeId: Int, color: Int) {
        // The theme id is used as a background resource for the root and the drawer, and the
        // colour goes to the status bar.
        binding.root.setBackgroundResource(themeId)
        binding.navView.setBackgroundResource(themeId)
        window.statusBarColor = color
    }
}
