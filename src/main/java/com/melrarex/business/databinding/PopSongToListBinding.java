/*
 * Declares typed handles for the views of the pop_song_to_list layout and one bindable click
 * listener. It also offers static factories that either inflate that layout or wrap a view already
 * inflated from it. Every factory passes R.layout.pop_song_to_list to
 * ViewDataBinding.inflateInternal or bind, which return the concrete subclass that fills these
 * fields. Callers get an instance through a factory, then call setPopwindow before any view
 * receives the listener.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;

public abstract class PopSongToListBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout clayout;
    @NonNull
    public final ImageView deleteAll;
    @NonNull
    public final RecyclerView rclv;
    @NonNull
    public final RelativeLayout songInfo;
    @NonNull
    public final TextView songtime;
    @NonNull
    public final TextView tvCancle;
    @NonNull
    public final TextView tvCollectFolderNotice;
    @NonNull
    public final TextView tvDone;
    @NonNull
    public final TextView tvSongname;
    @NonNull
    public final View vv;
    @NonNull
    public final View vvLine;
    /**
     * Holds the listener last passed to setPopwindow. getPopwindow only reads it, and the subclass
     * decides which views receive it.
     */
    @Bindable
    protected View.OnClickListener mPopwindow;

    /**
     * Stores the view references resolved by the subclass. All eleven are marked non-null, so the
     * subclass must pass a view for each one.
     */
    protected PopSongToListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout clayout, ImageView deleteAll, RecyclerView rclv, RelativeLayout songInfo
        , TextView songtime, TextView tvCancle, TextView tvCollectFolderNotice, TextView tvDone
        , TextView tvSongname, View vv, View vvLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clayout = clayout;
        this.deleteAll = deleteAll;
        this.rclv = rclv;
        this.songInfo = songInfo;
        this.songtime = songtime;
        this.tvCancle = tvCancle;
        this.tvCollectFolderNotice = tvCollectFolderNotice;
        this.tvDone = tvDone;
        this.tvSongname = tvSongname;
        this.vv = vv;
        this.vvLine = vvLine;
    }

    public abstract void setPopwindow(@Nullable View.OnClickListener popwindow);

    @Nullable
    public View.OnClickListener getPopwindow() {
        return mPopwindow;
    }

    @NonNull
    public static PopSongToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSongToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopSongToListBinding>inflateInternal(inflater, R.layout.pop_song_to_list, root, attachToRoot, component);
    }

    @NonNull
    public static PopSongToListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSongToListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopSongToListBinding>inflateInternal(inflater, R.layout.pop_song_to_list, null, false, component);
    }

    /**
     * Wraps a view already inflated from pop_song_to_list instead of inflating a new one, using
     * the default component.
     */
    public static PopSongToListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSongToListBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopSongToListBinding)bind(component, view, R.layout.pop_song_to_list);
    }
}
