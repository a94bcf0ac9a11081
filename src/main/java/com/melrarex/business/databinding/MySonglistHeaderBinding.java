/*
 * Declares the binding type for the header layout: four views as public final fields, filled once
 * by the constructor, plus static factories. The factories either inflate the layout or attach to
 * a root that is already inflated. The overloads without a component fetch DataBindingUtil's
 * default component and forward to the deprecated overloads, which pass
 * R.layout.my_songlist_header to inflateInternal or bind. MySonglistHeaderBindingImpl in this
 * package extends this class and supplies the four views from its binding array.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.my_songlist_header, the header of MySongListFragment.
 */
public abstract class MySonglistHeaderBinding extends ViewDataBinding {
  /**
   * The view fields are written only by the constructor and never reassigned afterwards.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout likeLayout;

  @NonNull
  public final TextView newSonglist;

  /**
   * _localFieldCount is how many observable fields the binding watches;
   * MySonglistHeaderBindingImpl passes 0. The views arrive in the order count, cover, likeLayout,
   * newSonglist.
   */
  protected MySonglistHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView count, ImageView cover, LinearLayout likeLayout, TextView newSonglist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.cover = cover;
    this.likeLayout = likeLayout;
    this.newSonglist = newSonglist;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout parameters for the header's root view.
   */
  @NonNull
  public static MySonglistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static MySonglistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MySonglistHeaderBinding>inflateInternal(inflater, R.layout.my_songlist_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static MySonglistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static MySonglistHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MySonglistHeaderBinding>inflateInternal(inflater, R.layout.my_songlist_header, null, false, component);
  }

  /**
   * The view must be the root of an inflated my_songlist_header layout; the deprecated overload
   * casts the result to this type.
   */
  public static MySonglistHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static MySonglistHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (MySonglistHeaderBinding)bind(component, view, R.layout.my_songlist_header);
  }
}
