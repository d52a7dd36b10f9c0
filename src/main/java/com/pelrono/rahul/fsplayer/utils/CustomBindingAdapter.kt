/*
 * Data-binding adapters that wire layout attributes to views: the ViewPager gets a Pager built
 * from the activity's fragment manager, the TabLayout follows that pager, and three attributes
 * pass a visibility or image resource straight through.
 */
package com.pelrono.rahul.fsplayer.utils

import android.databinding.BindingAdapter
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import com.pelrono.rahul.fsplayer.views.activities.AudioActivity

@BindingAdapter("bind:handler")
fun bindViewPagerAdapter(view : ViewPager, activity: AudioActivity?) {
    // Throws if the bound activity is null, because the fragment manager is forced non-null.
    view.adapter = Pager(view.context, activity?.supportFragmentManager!!)
}


@BindingAdapter("bind:pager")
fun bindViewPagerTabs(view : TabLayout,pagerView: ViewPager?) {
    // The true flag lets the tabs refresh when the pager's adapter changes.
    view.setupWithViewPager(pagerView, true)
}

@BindingAdapter("android:to_hide_button")
fun toHideButton(view: Button, visibility: Int) {
    view.visibility = visibility
}

@BindingAdapter("android:player_controls_visibility")
fun playerControlsVisibility(view: FrameLayout, visibility: Int) {
    view.visibility = visibility
}

@BindingAdapter("android:set_album_art")
fun setAlbumArt(view: ImageView, src: Int) {
    view.setImageResource(src)
}
