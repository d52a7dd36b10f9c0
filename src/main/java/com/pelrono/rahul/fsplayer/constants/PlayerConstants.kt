/*
 * Holds the app's shared constants: a permission request code, fragment names, notification
 * actions and channel identifiers, intent extra keys and preference keys. Each is a compile-time
 * const, so its value is inlined wherever it is used.
 */
package com.pelrono.rahul.fsplayer.constants

object PlayerConstants {
    /**
     * Request code sent with a permission request, to be matched again in the permission result
     * callback.
     */
    const val PERMISSIONS_REQUEST_CODE = 1

    //Fragments Name
    const val EQUALIZER_FRAGMENT = "EqualizerFragment"
    const val SLEEP_TIMER_FRAGMENT = "SleepTimerFragment"
    const val PLAYER_FRAGMENT = "PlayerFragment"
    const val SONG_LIST_FRAGMENT = "SongListFragment"
    const val THEME_FRAGMENT = "ThemeFragment"

    //Notification constants
    const val NOTIFICATION_ID = 1111
    const val NOTIFY_PREVIOUS = "com.example.demo.fsplayer.previous"
    const val NOTIFY_DELETE = "com.example.demo.fsplayer_new.delete"
    const val NOTIFY_NEXT = "com.example.demo.fsplayer_new.next"
    const val NOTIFY_TEXT = "com.example.demo.fsplayer_new.text"
    const val NOTIFY_PLAY = "com.example.demo.fsplayer_new.pause"
    const val NOTIFY_PAUSE = "com.example.demo.fsplayer_new.play"
    /**
     * Same string as the platform's Intent.ACTION_MEDIA_BUTTON action, unlike the app-specific
     * strings around it.
     */
    const val NOTIFY_MEDIA_CONTROL = "android.intent.action.MEDIA_BUTTON"
    const val NOTIFY_ICON = "com.example.demo.fsplayer_new.icon"
    const val FS_CHANNEL_ID = "com.example.demo.fsplayer_1994"
    const val FS_CHANNEL_NAME = "com.example.demo.fsplayer_demouser"
    /**
     * Keys for Intent extras that carry a fragment name and a song category.
     */
    const val INTENT_FRAGMENT_NAME_KEY = "Fragment_Name"
    const val INTENT_SONG_CATEGORY_KEY = "Song_Category"

    //Preference keys
    const val TOTAL_FAVORITE_SONG = "TotalFavoriteSong"
    const val APP_THEME = "AppTheme"
    const val STATUS_BAR_COLOR = "StatusBarColor"
    const val EMPTY_STRING = ""
    /**
     * Time text in minutes:seconds form with both parts zero.
     */
    const val DEFAULT_TIME = "00:00"
    /**
     * Preference keys for the stored effect wheel strengths, preset position and equalizer on/off
     * state.
     */
    const val REVER_WHEEL_STRENGTH = "ReverWheelStrength"
    const val BASS_WHEEL_STRENGTH = "BassWheelStrength"
    const val PRESET_POSITION = "PresetPosition"
    const val IS_EQUALIZER_ON_KEY = "IsEqualizerOn"
    /**
     * The manifest's file provider, through which a shared song is read.
     */
    const val FILE_PROVIDER_AUTHORITY = "com.pelrono.rahul.fsplayer.fileprovider"
}
