/*
 * Supplies three tabbed pages for folders, artists and albums to a ViewPager. getCount is fixed by
 * tabsArray's three entries, getItem builds a fragment for each position, and getPageTitle looks
 * up the matching string resource through the stored context.
 */
package com.pelrono.rahul.fsplayer.utils

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.pelrono.rahul.fsplayer.R
import com.pelrono.rahul.fsplayer.views.fragments.AlbumFragment
import com.pelrono.rahul.fsplayer.views.fragments.ArtistFragment
import com.pelrono.rahul.fsplayer.views.fragments.FolderFragment

// PagerAdapter which selects fragment depending on current position
class Pager(context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    private val tabsArray: IntArray = intArrayOf(0, 1, 2)
    private var context: Context? = context

    override fun getItem(position: Int): Fragment? {
        when (position) {
            // The state-saving adapter calls this only when it must create a page, so each call
            // builds a new fragment.
            0 -> return FolderFragment()
            1 -> return ArtistFragment()
            2 -> return AlbumFragment()
        }
        return null
    }

    override fun getCount(): Int {
        return tabsArray.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A position outside 0..2 throws on the array index before the null return is reached.
        when (tabsArray[position]) {
            0 -> return context?.resources!!.getString(R.string.folder)
            1 -> return context?.resources!!.getString(R.string.artist)
            2 -> return context?.resources!!.getString(R.string.album)
        }
        return null
    }
}
