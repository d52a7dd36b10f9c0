/*
 * Turns a layout resource id plus an inflated root view into the matching generated binding
 * object, and also translates layout tag strings to layout ids and numeric bindable ids to names.
 * getDataBinder first maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local code from
 * 1 to 11, then checks the root view's tag against the one string expected for that layout before
 * constructing the binding. getLayoutId and convertBrIdToString read two nested lookup tables
 * filled in static initializers, and collectDependencies names one further mapper.
 */
package com.pelrono.rahul.fsplayer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.pelrono.rahul.fsplayer.databinding.ActivityAudioBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.AdapterItemBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.AlbumAdapterItemBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.FragmentEqualizerBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.FragmentLayoutBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.FragmentPlayerBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.FragmentSetSleepTimerBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.FragmentSongListBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.FragmentThemeBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.SongAdapterItemBindingImpl;
import com.pelrono.rahul.fsplayer.databinding.SongDetailsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left to
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYAUDIO = 1;

  private static final int LAYOUT_ADAPTERITEM = 2;

  private static final int LAYOUT_ALBUMADAPTERITEM = 3;

  private static final int LAYOUT_FRAGMENTEQUALIZER = 4;

  private static final int LAYOUT_FRAGMENTLAYOUT = 5;

  private static final int LAYOUT_FRAGMENTPLAYER = 6;

  private static final int LAYOUT_FRAGMENTSETSLEEPTIMER = 7;

  private static final int LAYOUT_FRAGMENTSONGLIST = 8;

  private static final int LAYOUT_FRAGMENTTHEME = 9;

  private static final int LAYOUT_SONGADAPTERITEM = 10;

  private static final int LAYOUT_SONGDETAILSLAYOUT = 11;

  /**
   * Maps each R.layout resource id to its local code; it is filled once in the static block below
   * and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item, LAYOUT_ADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_adapter_item, LAYOUT_ALBUMADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equalizer, LAYOUT_FRAGMENTEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_layout, LAYOUT_FRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_sleep_timer, LAYOUT_FRAGMENTSETSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_song_list, LAYOUT_FRAGMENTSONGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_adapter_item, LAYOUT_SONGADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.song_details_layout, LAYOUT_SONGDETAILSLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Any id not put in the static block, such as 0, yields 0 here, which skips the switch and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so that every known layout rejects an untagged view with
      // the same RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code the table can produce, 1 to 11, has a case that either returns or throws, so
      // control never leaves the switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIO: {
          // Calling equals on the literal lets any tag object be tested: a tag such as
          // layout/activity_audio_1, or one that is not a String, makes equals return false, and
          // the exception below reports the tag's string form.
          if ("layout/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERITEM: {
          if ("layout/adapter_item_0".equals(tag)) {
            return new AdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMADAPTERITEM: {
          if ("layout/album_adapter_item_0".equals(tag)) {
            return new AlbumAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUALIZER: {
          if ("layout/fragment_equalizer_0".equals(tag)) {
            return new FragmentEqualizerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLAYOUT: {
          if ("layout/fragment_layout_0".equals(tag)) {
            return new FragmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETSLEEPTIMER: {
          if ("layout/fragment_set_sleep_timer_0".equals(tag)) {
            return new FragmentSetSleepTimerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_sleep_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSONGLIST: {
          if ("layout/fragment_song_list_0".equals(tag)) {
            return new FragmentSongListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_song_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHEME: {
          if ("layout/fragment_theme_0".equals(tag)) {
            return new FragmentThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGADAPTERITEM: {
          if ("layout/song_adapter_item_0".equals(tag)) {
            return new SongAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for song_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SONGDETAILSLAYOUT: {
          if ("layout/song_details_layout_0".equals(tag)) {
            return new SongDetailsLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for song_details_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked; a null tag throws, while any
      // non-null tag falls through to the null return, since this method constructs no binding for
      // any of the eleven layouts.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_player_0 gives R.layout.fragment_player, which getDataBinder
    // then turns into local code 6; any unlisted string gives null here and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 9 return their names as listed in BR; any other id, for example 10, gets null from
    // SparseArray.get and is returned as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new single-element list on each call, holding a new instance of the mapper from
    // com.android.databinding.library.baseAdapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the tables in nested classes means each is filled by its static initializer only when
   * first accessed, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Each key here must equal the matching BR constant, for example handler is 1 in both, or
      // convertBrIdToString returns the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
      sKeys.put(2, "songData");
      sKeys.put(3, "visibility");
      sKeys.put(4, "manager");
      sKeys.put(5, "viewModel");
      sKeys.put(6, "position");
      sKeys.put(7, "audioViewModel");
      sKeys.put(8, "imgSrc");
      sKeys.put(9, "playerControlsVisibility");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each tag string here must match the one getDataBinder compares for the same layout, or
      // getLayoutId and getDataBinder would disagree about which tags are valid.
      sKeys.put("layout/activity_audio_0", R.layout.activity_audio);
      sKeys.put("layout/adapter_item_0", R.layout.adapter_item);
      sKeys.put("layout/album_adapter_item_0", R.layout.album_adapter_item);
      sKeys.put("layout/fragment_equalizer_0", R.layout.fragment_equalizer);
      sKeys.put("layout/fragment_layout_0", R.layout.fragment_layout);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_set_sleep_timer_0", R.layout.fragment_set_sleep_timer);
      sKeys.put("layout/fragment_song_list_0", R.layout.fragment_song_list);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/song_adapter_item_0", R.layout.song_adapter_item);
      sKeys.put("layout/song_details_layout_0", R.layout.song_details_layout);
    }
  }
}
