/*
 * Gives typed access to the views of the song_details_layout resource: an OK button and six text
 * views, all set once by the constructor and never null. The static factories either inflate that
 * layout or attach to a view already inflated from it. Each factory without a component argument
 * passes DataBindingUtil's default component to its deprecated twin. That twin hands the layout id
 * to ViewDataBinding's inflateInternal or bind, so the data-binding runtime picks the concrete
 * binding class and builds the instance.
 */
package com.pelrono.rahul.fsplayer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pelrono.rahul.fsplayer.R;

/**
 * Typed handle for the song_details_layout layout: the detail lines of a song and its OK button.
 * It has no bindable variables.
 */
public abstract class SongDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final Button btnok;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;

    /**
     * The local field count tells ViewDataBinding how many observable fields the binding watches.
     * The view arguments must come in the same order as the fields they fill.
     */
    protected SongDetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       Button btnok, TextView textView1, TextView textView2, TextView textView3,
                                       TextView textView5, TextView textView6, TextView textView7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnok = btnok;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }

    @NonNull
    public static SongDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SongDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With root null the layout's
        // root gets no layout params from a parent.
        return ViewDataBinding.<SongDetailsLayoutBinding>inflateInternal(inflater, R.layout.song_details_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SongDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SongDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<SongDetailsLayoutBinding>inflateInternal(inflater, R.layout.song_details_layout, null, false, component);
    }

    public static SongDetailsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SongDetailsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of song_details_layout, because the runtime
        // builds the binding from that layout id.
        return (SongDetailsLayoutBinding)bind(component, view, R.layout.song_details_layout);
    }
}
