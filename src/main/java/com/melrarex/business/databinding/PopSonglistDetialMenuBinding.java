/*
 * Declares typed handles for the three LinearLayouts of pop_songlist_detial_menu and a bindable
 * Popup_songlist_deital_menu variable. Static factories inflate that layout or bind an existing
 * view from it. Each factory passes R.layout.pop_songlist_detial_menu to the ViewDataBinding
 * helpers, which return the matching concrete subclass. The variable must then be set through
 * setPopwindow before any click handling is wired.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.melrarex.business.dialog.Popup_songlist_deital_menu;

public abstract class PopSonglistDetialMenuBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout delete;
    @NonNull
    public final LinearLayout moreLayout;
    @NonNull
    public final LinearLayout update;
    /**
     * Holds the menu object last passed to setPopwindow. The subclass uses its onClick method as
     * the click handler for the menu rows.
     */
    @Bindable
    protected Popup_songlist_deital_menu mPopwindow;

    protected PopSonglistDetialMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout delete, LinearLayout moreLayout, LinearLayout update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete = delete;
        this.moreLayout = moreLayout;
        this.update = update;
    }

    /**
     * Implemented by the subclass, which stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setPopwindow(@Nullable Popup_songlist_deital_menu popwindow);

    @Nullable
    public Popup_songlist_deital_menu getPopwindow() {
        return mPopwindow;
    }

    @NonNull
    public static PopSonglistDetialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSonglistDetialMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopSonglistDetialMenuBinding>inflateInternal(inflater, R.layout.pop_songlist_detial_menu, root, attachToRoot, component);
    }

    @NonNull
    public static PopSonglistDetialMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopSonglistDetialMenuBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<PopSonglistDetialMenuBinding>inflateInternal(inflater, R.layout.pop_songlist_detial_menu, null, false, component);
    }

    /**
     * Attaches to a view already inflated from pop_songlist_detial_menu rather than inflating
     * again, using the default component.
     */
    public static PopSonglistDetialMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopSonglistDetialMenuBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopSonglistDetialMenuBinding)bind(component, view, R.layout.pop_songlist_detial_menu);
    }
}
