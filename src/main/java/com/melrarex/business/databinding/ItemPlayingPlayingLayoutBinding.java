/*
 * Declares the binding for the currently playing channel card and exposes ten views that callers
 * work with directly. Among them are the cover images, the download dots, the two progress bars
 * and the play-all control, alongside the PlayingChannelBean that drives the card. Each inflate
 * overload ends in inflateInternal with R.layout.item_playing_playing_layout, and each bind
 * overload ends in the base bind with that id. The caller therefore receives an instance whose
 * setBean updates the views. Overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.melrarex.business.R;
import com.melrarex.business.view.AllPlayLayout;
import com.ralnozo.core.bean.scene.PlayingChannelBean;

public abstract class ItemPlayingPlayingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final ImageView coverImg2;

  @NonNull
  public final CardView cvLayout;

  /**
   * Of the public views, this is the only one the implementation writes to; its drawable follows
   * the bean's pause flag.
   */
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivDownDot;

  @NonNull
  public final ImageView ivDownDotSelect;

  @NonNull
  public final AllPlayLayout ivPlayAll;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  /**
   * Null until setBean runs; getBean returns it and the implementation reads it on every binding
   * pass.
   */
  @Bindable
  protected PlayingChannelBean mBean;

  /**
   * _localFieldCount is the number of observed slots; the implementation passes 2, one for the
   * bean and one for the ChannelInfoBean it returns.
   */
  protected ItemPlayingPlayingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImg, ImageView coverImg2, CardView cvLayout,
      ImageView imgView, ImageView ivDownDot, ImageView ivDownDotSelect, AllPlayLayout ivPlayAll,
      ProgressBar pbDownload, ProgressBar progressBar, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImg = coverImg;
    this.coverImg2 = coverImg2;
    this.cvLayout = cvLayout;
    this.imgView = imgView;
    this.ivDownDot = ivDownDot;
    this.ivDownDotSelect = ivDownDotSelect;
    this.ivPlayAll = ivPlayAll;
    this.pbDownload = pbDownload;
    this.progressBar = progressBar;
    this.space = space;
  }

  public abstract void setBean(@Nullable PlayingChannelBean bean);

  @Nullable
  public PlayingChannelBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so whatever DataBindingUtil has set as default is used while
    // binding this card.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_playing_playing_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the card is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemPlayingPlayingLayoutBinding>inflateInternal(inflater, R.layout.item_playing_playing_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_playing_playing_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlayingPlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false return the card detached, with no parent layout params.
    return ViewDataBinding.<ItemPlayingPlayingLayoutBinding>inflateInternal(inflater, R.layout.item_playing_playing_layout, null, false, component);
  }

  public static ItemPlayingPlayingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPlayingPlayingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemPlayingPlayingLayoutBinding)bind(component, view, R.layout.item_playing_playing_layout);
  }
}
