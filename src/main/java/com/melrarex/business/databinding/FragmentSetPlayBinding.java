/*
 * Gives typed access to the fragment_set_play layout: two FrameLayout rows, each with an
 * ImageView, a hint TextView and the included title bar binding. Every static inflate and bind
 * method ends in a ViewDataBinding call, which inflates or maps the layout and returns the
 * subclass built for it. The constructor fills the fields once and never reassigns them. The title
 * bar is a nested binding, so its pending work runs inside this binding's own pass.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_set_play (SetSwitchPlayFragment): the title bar and the two
 * play-action rows, which the fragment reaches by id.
 */
public abstract class FragmentSetPlayBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSwitchPlayNext;

  @NonNull
  public final FrameLayout flSwitchPlayNow;

  @NonNull
  public final ImageView ivSwitchPlayNext;

  @NonNull
  public final ImageView ivSwitchPlayNow;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSwitchPlayHint;

  /**
   * The subclass has already found and cast these views; this constructor only stores them.
   */
  protected FragmentSetPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flSwitchPlayNext, FrameLayout flSwitchPlayNow, ImageView ivSwitchPlayNext, ImageView ivSwitchPlayNow, IncludeTitleBarBinding titleBar, TextView tvSwitchPlayHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSwitchPlayNext = flSwitchPlayNext;
    this.flSwitchPlayNow = flSwitchPlayNow;
    this.ivSwitchPlayNext = ivSwitchPlayNext;
    this.ivSwitchPlayNow = ivSwitchPlayNow;
    this.titleBar = titleBar;
    this.tvSwitchPlayHint = tvSwitchPlayHint;
    // Links the included title bar binding to this one, so its rebind requests go through this
    // binding instead of being scheduled on their own.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses the parent only to build layout params.
    return ViewDataBinding.<FragmentSetPlayBinding>inflateInternal(inflater, R.layout.fragment_set_play, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentSetPlayBinding>inflateInternal(inflater, R.layout.fragment_set_play, null, false, component);
  }

  public static FragmentSetPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentSetPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated fragment_set_play layout; the cast is
    // needed because the base bind returns a plain ViewDataBinding.
    return (FragmentSetPlayBinding)bind(component, view, R.layout.fragment_set_play);
  }
}
