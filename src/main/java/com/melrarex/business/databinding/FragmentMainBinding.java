/*
 * Declares the view-holder for the fragment_main layout. It holds final references to a BottomBar,
 * the content container, the playing-state and cover images, several bottom layouts, two
 * play-state frames and an interrupt view, plus two bindable boolean flags. The constructor builds
 * the base class with the root and observed-field count, then only stores the views it is handed,
 * in declared order. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * fragment_main, and the bind overloads reach bind with the same id. The shorter forms fill in
 * DataBindingUtil's default component. How the two flags reach the views is left to the subclass
 * that implements their setters.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrarex.business.module.main.BottomBar;

public abstract class FragmentMainBinding extends android.databinding.ViewDataBinding {

    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  BottomBar bottomBar, FrameLayout flContainer, ImageView ivPlayingState,
                                  ImageView ivProgramCover, FrameLayout llBottom, LinearLayout llBottomBar,
                                  LinearLayout llBottomTab, FrameLayout planPauseStateLayout,
                                  FrameLayout planPlayingStateLayout, View rlInterrupt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.flContainer = flContainer;
        this.ivPlayingState = ivPlayingState;
        this.ivProgramCover = ivProgramCover;
        this.llBottom = llBottom;
        this.llBottomBar = llBottomBar;
        this.llBottomTab = llBottomTab;
        this.planPauseStateLayout = planPauseStateLayout;
        this.planPlayingStateLayout = planPlayingStateLayout;
        this.rlInterrupt = rlInterrupt;
    }
    @NonNull
    public final BottomBar bottomBar;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final ImageView ivPlayingState;
    @NonNull
    public final ImageView ivProgramCover;
    @NonNull
    public final FrameLayout llBottom;
    @NonNull
    public final LinearLayout llBottomBar;
    @NonNull
    public final LinearLayout llBottomTab;
    @NonNull
    public final FrameLayout planPauseStateLayout;
    @NonNull
    public final FrameLayout planPlayingStateLayout;
    @NonNull
    public final View rlInterrupt;

    public abstract void setShowcreate(boolean showcreate);
    /**
     * Returns the stored flag, which is false until a setter runs because that is the default for
     * a boolean field.
     */
    public boolean getShowcreate() { return mShowcreate; }
    @Bindable
    protected boolean mShowcreate;
    public abstract void setShowfanstip(boolean showfanstip);
    public boolean getShowfanstip() { return mShowfanstip; }
    @Bindable
    protected boolean mShowfanstip;

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent with the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // itself.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentMainBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.melrarex.business.R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentMainBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.melrarex.business.R.layout.fragment_main, null, false, bindingComponent);
    }
    public static FragmentMainBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from fragment_main instead of inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMainBinding)bind(bindingComponent, view, com.melrarex.business.R.layout.fragment_main);
    }
}
