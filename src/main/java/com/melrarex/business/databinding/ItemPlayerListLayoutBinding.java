/*
 * Declares the binding for the player list row, exposing the row container, the delete icon and
 * the time text to callers, plus the Music bean shown in the row. Every inflate overload ends in
 * inflateInternal with R.layout.item_player_list_layout, and every bind overload ends in the base
 * bind with the same layout id. Callers therefore get an instance whose setBean pushes the bean's
 * data into these views. The overloads without a component argument fill in DataBindingUtil's
 * default component before delegating.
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
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.music.Music;

public abstract class ItemPlayerListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cvLayout;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView timeTv;

  /**
   * Only the subclass's setBean writes this field, and getBean returns whatever was last stored;
   * it is null until the first setBean.
   */
  @Bindable
  protected Music mBean;

  /**
   * _localFieldCount is the number of observed slots the subclass registers; the row
   * implementation passes 1, the slot its bean is watched in.
   */
  protected ItemPlayerListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cvLayout, ImageView delete, TextView timeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLayout = cvLayout;
    this.delete = delete;
    this.timeTv = timeTv;
  }

  public abstract void setBean(@Nullable Music bean);

  @Nullable
  public Music getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_player_list_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params and the row stays detached.
    return ViewDataBinding.<ItemPlayerListLayoutBinding>inflateInternal(inflater, R.layout.item_player_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_player_list_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPlayerListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the row comes back with no parent and no parent layout params, so
    // the caller must add it itself.
    return ViewDataBinding.<ItemPlayerListLayoutBinding>inflateInternal(inflater, R.layout.item_player_list_layout, null, false, component);
  }

  public static ItemPlayerListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPlayerListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPlayerListLayoutBinding)bind(component, view, R.layout.item_player_list_layout);
  }
}
