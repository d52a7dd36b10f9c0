/*
 * Shows the now-playing screen by binding a PlayerViewModel to the fragment_player layout and
 * observing its click LiveData to drive PlayerControl, the favorites stored in shared preferences,
 * and the host activity through OnPlayerClickListener. Playback state is shared through statics in
 * PlayerData and SongService: song index, pause flag, playing mode and media player. In onResume
 * the fragment installs Handlers into PlayerData, so other code can push max time, progress,
 * UI-refresh and stop messages to it. A refresh message runs updateView, which redraws title, art
 * and icons and then rebuilds the audio effects on the player's audio session.
 */
package com.pelrono.rahul.fsplayer.views.fragments

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.os.Bundle
import android.os.Handler
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.constants.PlayerConstants
import com.pelrono.rahul.fsplayer.databinding.FragmentPlayerBinding
import com.pelrono.rahul.fsplayer.services.SongService
import com.pelrono.rahul.fsplayer.utils.PlayerControl
import com.pelrono.rahul.fsplayer.utils.PlayerData
import com.pelrono.rahul.fsplayer.utils.SharedPreferencesUtils
import com.pelrono.rahul.fsplayer.utils.Utils
import com.pelrono.rahul.fsplayer.viewmodels.PlayerViewModel

class PlayerFragment : Fragment() {

    /**
     * The effects live in the companion, so they outlive any one fragment instance and each
     * rebuild can release the ones built before. Being lateinit, reading them before the first
     * build throws, which the release step catches.
     */
    companion object {
        lateinit var mEqualizer: Equalizer
        lateinit var bassBoost: BassBoost
        lateinit var presetReverb: PresetReverb
    }

    private var binding: FragmentPlayerBinding? = null
    private var viewModel: PlayerViewModel? = null
    private var onPlayerClickListener: OnPlayerClickListener? = null

    /**
     * The host activity must implement this, because onAttach casts its context to it; a context
     * that does not implement it makes the cast throw ClassCastException.
     */
    interface OnPlayerClickListener {
        fun onFragmentBackPressed()
        fun onSongShared()
        fun onNewFragmentAdded(fragment: Fragment)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        onPlayerClickListener = context as OnPlayerClickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProviders.of(this).get(PlayerViewModel::class.java)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_player, container, false)
        val view = binding?.root
        binding?.viewModel = viewModel
        // A value of 0 is treated as no theme chosen, and the layout keeps its own background.
        val drawable = SharedPreferencesUtils.getIntPref(PlayerConstants.APP_THEME)
        if (drawable != 0) {
            binding!!.root.setBackgroundResource(drawable)
        }

        // Cycles the playing mode: 1 -> 2 -> 3 -> 1
        viewModel?.onPlayingTypeClickLiveData!!.observe(this, Observer {
            // A mode outside 1 to 3 matches no branch, so the icon and the mode stay unchanged.
            if (PlayerData.PLAYING_MODE == 1) {
                binding?.buttonNoRepeat!!.setImageResource(R.drawable.shuffle)
                PlayerData.PLAYING_MODE = 2
            } else if (PlayerData.PLAYING_MODE == 2) {
                binding?.buttonNoRepeat!!.setImageResource(R.drawable.repeatone)
                PlayerData.PLAYING_MODE = 3
            } else if (PlayerData.PLAYING_MODE == 3) {
                binding?.buttonNoRepeat!!.setImageResource(R.drawable.norepeat)
                PlayerData.PLAYING_MODE = 1
            }
        })


        viewModel?.onFavoriteClickLiveData!!.observe(this, Observer {
            // The flag is read before the toggle at the end of this observer, so true means the
            // song is being removed. Example: with a count of 3, totalFavoriteSong becomes 2,
            // entry 2 of getFavoriteSongsList() is written under the song's index key, key "2" is
            // removed and 2 is stored.
            if ((SongService.playSongsList[PlayerData.SONG_NUMBER]).isFavorite) {
                binding?.buttonFavorite!!.setImageResource(R.drawable.favorite)
                var totalFavoriteSong = SharedPreferencesUtils.getIntPref(PlayerConstants.TOTAL_FAVORITE_SONG)
                totalFavoriteSong -= 1
                // The last slot's title moves into the freed slot, so slots 0 to the count stay filled.
                SharedPreferencesUtils.putStringPref(Utils.getFavoriteSongIndex(SongService.playSongsList[PlayerData.SONG_NUMBER].title!!).toString(), SharedPreferencesUtils.getFavoriteSongsList()[totalFavoriteSong])
                SharedPreferencesUtils.removeString(totalFavoriteSong.toString())
                SharedPreferencesUtils.putIntPref(PlayerConstants.TOTAL_FAVORITE_SONG, totalFavoriteSong)
                Log.e("TAG", "Total favorite " + totalFavoriteSong)
            } else {
                // Adding appends: the title goes under the key equal to the current count, then
                // the count grows, so with 3 favorites the title lands at key "3" and 4 is stored.
                // The log shows the count from before the increase.
                binding?.buttonFavorite!!.setImageResource(R.drawable.favorite_fill)
                val totalFavoriteSong = SharedPreferencesUtils.getIntPref(PlayerConstants.TOTAL_FAVORITE_SONG)
                SharedPreferencesUtils.putStringPref(totalFavoriteSong.toString(), SongService.playSongsList[PlayerData.SONG_NUMBER].title!!)
                SharedPreferencesUtils.putIntPref(PlayerConstants.TOTAL_FAVORITE_SONG, totalFavoriteSong + 1)
                Log.e("TAG", "Total favorite " + totalFavoriteSong)
            }
            (SongService.playSongsList[PlayerData.SONG_NUMBER]).isFavorite = !(SongService.playSongsList[PlayerData.SONG_NUMBER]).isFavorite
        })

        viewModel?.onPreviousClickLiveData!!.observe(this, Observer {
            PlayerControl.previousControl()
            Log.e("TAG", "SONG Changed: " + PlayerData.SONG_NUMBER)
        })

        viewModel?.onNextClickLiveData!!.observe(this, Observer {
            PlayerControl.nextControl()
            Log.e("TAG", "SONG Changed: " + PlayerData.SONG_NUMBER)
        })

        viewModel?.onPlayPauseClickLiveData!!.observe(this, Observer {
            // The action is chosen from PlayerData.IS_SONG_PAUSED, not from the icon shown on the
            // button.
            if (PlayerData.IS_SONG_PAUSED) {
                PlayerControl.playControl()
            } else {
                PlayerControl.pauseControl()
            }
        })

        viewModel?.onBackClickLiveData?.observe(this, Observer {
            onPlayerClickListener?.onFragmentBackPressed()
        })

        // The new seek position goes as the message object with what 0; SEEK_BAR_HANDLER must be
        // set before the first seek, or the !! throws.
        viewModel?.onSeekTimeChangeLiveData!!.observe(this, Observer { integer ->
            PlayerData.SEEK_BAR_HANDLER!!.sendMessage(PlayerData.SEEK_BAR_HANDLER!!.obtainMessage(0, integer))
        })

        viewModel?.onShareClickLiveData!!.observe(this, Observer {
            onPlayerClickListener?.onSongShared()
        })

        if (SongService.isServiceRunning) {
            // This message is sent only when SongService is already running, and the handler must
            // then be non-null or the !! throws.
            PlayerData.MAX_VALUE_TEXT_HANDLER!!.sendMessage(PlayerData.MAX_VALUE_TEXT_HANDLER!!.obtainMessage(0))
        }

        viewModel?.onEqualizerClickLiveData!!.observe(this, Observer {
            // Each tap builds a new EqualizerFragment and leaves showing it to the host.
            onPlayerClickListener!!.onNewFragmentAdded(EqualizerFragment())
        })

        viewModel?.onOptionButtonClickLiveData!!.observe(this, Observer {
        })

        // Glide loads the animated drawable into the view, so it plays as an animation rather than
        // a still frame.
        Glide.with(this)
                .load(R.drawable.animate)
                .into(binding?.imageViewGif!!)
        Log.e("TAG", "Player fragment on oncreate")

        return view
    }

    override fun onResume() {
        super.onResume()
        // The handlers are rebuilt on every resume, so they point at the current binding. A
        // Handler created without a looper uses the current thread's, which here is the main
        // thread, so the callbacks may touch views. MAXTIME keeps the latest maximum in
        // PlayerData.
        PlayerData.MAX_VALUE_HANDLER = Handler(Handler.Callback { msg ->
            PlayerData.MAXTIME = msg.obj as Int
            binding!!.seekBar.max = PlayerData.MAXTIME
            true
        })
        // Message carries [current time, max time, progress]
        PlayerData.PROGRESSBAR_HANDLER = Handler(Handler.Callback { msg ->
            val songValues = msg.obj as Array<Int>
            binding!!.currentTime.text = Utils.getDuration(songValues[0].toLong())
            binding!!.maxTime.text = Utils.getDuration(songValues[1].toLong())
            binding!!.seekBar.progress = songValues[2]
            true
        })
        PlayerData.CHANGE_UI_HANDLER = Handler(Handler.Callback {
            updateView()
            true
        })
        // A stop message takes the same path as the back button and asks the host to go back.
        PlayerData.PLAYER_STOP_HANDLER = Handler(Handler.Callback {
            onPlayerClickListener!!.onFragmentBackPressed()
            true
        })
    }

    /**
     * All steps share one try, so an out-of-range SONG_NUMBER or a null binding skips the rest of
     * the refresh, including the effect rebuild, and is only printed. Example: with 10 songs and
     * SONG_NUMBER 0 the counter reads "1/10".
     */
    private fun updateView() {
        try {
            viewModel!!.currentPlayingSongNumber.set((PlayerData.SONG_NUMBER + 1).toString() + "/" + SongService.playSongsList.size)
            val playListData = SongService.playSongsList[PlayerData.SONG_NUMBER]
            viewModel!!.songTitle.set(playListData.title + " " + playListData.album + " " + playListData.artist)
            // A marquee scrolls only when the view is selected and single-line, so all three
            // settings are needed.
            binding!!.title.ellipsize = TextUtils.TruncateAt.MARQUEE
            binding!!.title.isSelected = true
            binding!!.title.isSingleLine = true
            Glide.with(this)
                    .load(Utils.getAlbumArtImg(playListData.albumId))
                    .placeholder(R.drawable.default_album_art)
                    .into(binding!!.imageView)

            if (PlayerData.IS_SONG_PAUSED) {
                binding!!.buttonPlayPause.setImageResource(R.drawable.play)
            } else {
                binding!!.buttonPlayPause.setImageResource(R.drawable.pause)
            }

            if (playListData.isFavorite) {
                binding!!.buttonFavorite.setImageResource(R.drawable.favorite_fill)
            } else {
                binding!!.buttonFavorite.setImageResource(R.drawable.favorite)
            }

            // The effects are rebuilt on every UI refresh, so each refresh attaches fresh effects
            // to the player's current audio session.
            setupVisualizerFxAndUI()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupVisualizerFxAndUI() {
        // The effects made for the song before are released; the first time there are none.
        try {
            mEqualizer.release()
            bassBoost.release()
            presetReverb.release()
        } catch (e: Exception) {
        }

        try {
            // The equalizer is enabled at once. Bass boost and reverb start disabled with defaults
            // in their own try, so if either fails, the equalizer already built is kept.
            mEqualizer = Equalizer(0, PlayerData.mediaPlayer.audioSessionId)
            mEqualizer.setEnabled(true)

            try {

                bassBoost = BassBoost(0, PlayerData.mediaPlayer.audioSessionId)
                bassBoost.setEnabled(false)
                val bbProp = bassBoost.getProperties()
                // The settings are parsed from the string form of the current properties, so only
                // the strength changes before they are written back.
                val bassSettings = BassBoost.Settings(bbProp.toString())
                bassSettings.strength = 52
                bassBoost.setProperties(bassSettings)
                PlayerData.mediaPlayer.setAuxEffectSendLevel(1f)

                presetReverb = PresetReverb(0, PlayerData.mediaPlayer.audioSessionId)
                presetReverb.setPreset(0)
                presetReverb.setEnabled(false)
                PlayerData.mediaPlayer.setAuxEffectSendLevel(1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }



        // With the equalizer flag on, bass and reverb are enabled with the saved values. A value
        // of -1 in bassStrength or reverbPreset means none is saved, so strength 52 or preset 0 is
        // used instead.
        if (Utils.isEqualizerEnabled) {
            try {
                bassBoost.setEnabled(true)
                val bbProp = bassBoost.getProperties()
                val bassSettings = BassBoost.Settings(bbProp.toString())
                if (Utils.bassStrength == (-1).toShort()) {
                    bassSettings.strength = 52
                } else {
                    bassSettings.strength = Utils.bassStrength
                }
                bassBoost.setProperties(bassSettings)
                PlayerData.mediaPlayer.setAuxEffectSendLevel(1f)
                if (Utils.reverbPreset == (-1).toShort()) {
                    presetReverb.setPreset(0)
                } else {
                    presetReverb.setPreset(Utils.reverbPreset)
                }
                presetReverb.setEnabled(true)
                PlayerData.mediaPlayer.setAuxEffectSendLevel(1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        if (Utils.isEqualizerEnabled && Utils.isEqualizerReloaded) {
            try {
                Utils.isEqualizerEnabled = true
                // presetPos is offset by one: 0 selects the custom band levels, and, for example,
                // presetPos 3 applies equalizer preset 2.
                if (Utils.presetPos != 0) {
                    mEqualizer.usePreset((Utils.presetPos - 1).toShort())
                } else {
                    // Exactly five bands, 0 to 4, are written, so bandLevels needs at least five
                    // entries. An exception from a device with fewer bands is caught below.
                    for (i in 0..4) {
                        mEqualizer.setBandLevel(i.toShort(),
                                Utils.bandLevels[i].toShort()
                        )
                    }
                }

                // Bass and reverb are reapplied here only when both values are saved; otherwise
                // the settings from the block above remain.
                if (Utils.bassStrength != (-1).toShort() && Utils.reverbPreset != (-1).toShort()) {
                    bassBoost.setEnabled(true)
                    bassBoost.setStrength(Utils.bassStrength)
                    presetReverb.setEnabled(true)
                    presetReverb.setPreset(Utils.reverbPreset)
                }
                PlayerData.mediaPlayer.setAuxEffectSendLevel(1f)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onStop() {
        onDestroy()
        super.onStop()
        Log.e("TAG", "Player fragment on stop")
    }

}
