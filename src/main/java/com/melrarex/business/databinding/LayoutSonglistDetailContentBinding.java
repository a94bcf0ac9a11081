/*
 * Exposes twelve views of layout_songlist_detail_content as public final fields, so callers can
 * fill in and hide header parts without findViewById. The protected constructor sets each field
 * once. The static inflate and bind methods create or attach the concrete binding for this layout
 * id, using DataBindingUtil's default component when none is passed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.layout_songlist_detail_content, the header of OpenSongListDetailFragment.
 * playLayout holds playBtn then playCount, flCollect an icon then a label (the fragment hides
 * both children by index).
 */
public abstract class LayoutSonglistDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView author;

  @NonNull
  public final TextView count;

  /**
   * Its children are reached by position, so reordering them in the layout changes which view an
   * index-based caller affects.
   */
  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageView ivProgramCover;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView playCount;

  /**
   * Holding playBtn and playCount together lets callers show or hide the whole play area through
   * this one container.
   */
  @NonNull
  public final LinearLayout playLayout;

  @NonNull
  public final TextView songlistType;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvIndustryName;

  /**
   * The parameters follow the field names in alphabetical order. A subclass must pass each view in
   * exactly this position, because a swap of two views of the same type, such as author and count,
   * still compiles but fills the wrong fields.
   */
  protected LayoutSonglistDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView author, TextView count, FrameLayout flCollect, FrameLayout flDownload, ImageView ivProgramCover, View line, ImageView playBtn, TextView playCount, LinearLayout playLayout, TextView songlistType, TextView tvDownload, TextView tvIndustryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.author = author;
    this.count = count;
    this.flCollect = flCollect;
    this.flDownload = flDownload;
    this.ivProgramCover = ivProgramCover;
    this.line = line;
    this.playBtn = playBtn;
    this.playCount = playCount;
    this.playLayout = playLayout;
    this.songlistType = songlistType;
    this.tvDownload = tvDownload;
    this.tvIndustryName = tvIndustryName;
  }

  /**
   * With attachToRoot false, root supplies only layout parameters, and the header is not added to
   * it.
   */
  @NonNull
  public static LayoutSonglistDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutSonglistDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and builds its binding, and component may be null.
    return ViewDataBinding.<LayoutSonglistDetailContentBinding>inflateInternal(inflater, R.layout.layout_songlist_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSonglistDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header root gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutSonglistDetailContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSonglistDetailContentBinding>inflateInternal(inflater, R.layout.layout_songlist_detail_content, null, false, component);
  }

  /**
   * The view must be the root of a layout_songlist_detail_content tree for the twelve fields to be
   * filled.
   */
  public static LayoutSonglistDetailContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutSonglistDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build, and the cast gives back this type.
    return (LayoutSonglistDetailContentBinding)bind(component, view, R.layout.layout_songlist_detail_content);
  }
}
