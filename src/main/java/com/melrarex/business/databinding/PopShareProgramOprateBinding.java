/*
 * Declares the view fields and the popup variable for the share-program popup's layout, and the
 * static ways to obtain its binding. inflate creates the tree from
 * R.layout.pop_share_program_oprate and returns its binding, while bind wraps a tree already
 * inflated from that layout. The subclass passes the eleven views to the constructor and
 * implements setPopwindow, and getPopwindow returns what that stored last. The two-argument
 * inflate and the single-argument bind use DataBindingUtil's default component and hand off to the
 * deprecated overloads.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.dialog.Popup_ShareProgramOperating;

/**
 * Binding for R.layout.pop_share_program_oprate. Clicks on clayout, the three share targets and
 * tvCancle go to the bound Popup_ShareProgramOperating's onClick.
 */
public abstract class PopShareProgramOprateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clayout;

  @NonNull
  public final ImageView ivProgramCover;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout llWxMoments;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramSongNum;

  @NonNull
  public final TextView tvShareProgramNotice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vv;

  @Bindable
  protected Popup_ShareProgramOperating mPopwindow;

  /**
   * Parameter order decides which view lands in which field, so the subclass must pass them in
   * exactly this order.
   */
  protected PopShareProgramOprateBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout clayout, ImageView ivProgramCover, LinearLayout llSina, LinearLayout llWx, LinearLayout llWxMoments, TextView tvCancle, TextView tvProgramName, TextView tvProgramSongNum, TextView tvShareProgramNotice, TextView tvTitle, View vv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayout = clayout;
    this.ivProgramCover = ivProgramCover;
    this.llSina = llSina;
    this.llWx = llWx;
    this.llWxMoments = llWxMoments;
    this.tvCancle = tvCancle;
    this.tvProgramName = tvProgramName;
    this.tvProgramSongNum = tvProgramSongNum;
    this.tvShareProgramNotice = tvShareProgramNotice;
    this.tvTitle = tvTitle;
    this.vv = vv;
  }

  /**
   * Null is allowed and removes the listeners from clayout, the three share rows and tvCancle.
   */
  public abstract void setPopwindow(@Nullable Popup_ShareProgramOperating popwindow);

  @Nullable
  public Popup_ShareProgramOperating getPopwindow() {
    // Null until a popup has been set.
    return mPopwindow;
  }

  @NonNull
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters to the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the binding class returned, which is why the typed generic call
    // matches the return type.
    return ViewDataBinding.<PopShareProgramOprateBinding>inflateInternal(inflater, R.layout.pop_share_program_oprate, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopShareProgramOprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the tree is neither attached nor given parent layout parameters.
    return ViewDataBinding.<PopShareProgramOprateBinding>inflateInternal(inflater, R.layout.pop_share_program_oprate, null, false, component);
  }

  public static PopShareProgramOprateBinding bind(@NonNull View view) {
    // For a view tree that was already inflated from pop_share_program_oprate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopShareProgramOprateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from pop_share_program_oprate, since bind chooses
    // the binding class from that layout.
    return (PopShareProgramOprateBinding)bind(component, view, R.layout.pop_share_program_oprate);
  }
}
