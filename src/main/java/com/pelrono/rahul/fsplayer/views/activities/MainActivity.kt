/*
 * Shows the activity_main layout and serves as the listener that a FolderFragment calls with a
 * fragment to display. Each fragment goes into a fresh transaction that replaces whatever is in
 * frame_layout, is tagged with the open_fragment string, and is committed at once.
 */
package com.pelrono.rahul.fsplayer.views.activities

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentTransaction
import android.support.v7.app.AppCompatActivity
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment

class MainActivity : AppCompatActivity(), FolderFragment.OnFolderClickListener {

    private val fragmentManager = supportFragmentManager
    private var fragmentTransaction : FragmentTransaction ?= null

    override fun onNewFragmentAdded(fragment: Fragment) {
        openFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

    }

    private fun openFragment(fragment: Fragment) {
        fragmentTransaction = fragmentManager.beginTransaction()
        // No back-stack entry is added, so Back does not return to the replaced fragment.
        fragmentTransaction?.replace(R.id.frame_layout, fragment, getString(R.string.open_fragment))
        fragmentTransaction?.commit()
    }
}
