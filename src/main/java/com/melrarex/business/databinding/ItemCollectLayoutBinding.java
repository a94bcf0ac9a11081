/*
 * Gives typed access to item_collect_layout, exposing four ImageViews and one plain View, and
 * holding a CollectFolderBean through setBean and getBean. The views come in through the
 * constructor and sit in final, non-null fields, so each must be found in the tree before
 * construction. The static inflate and bind overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which call ViewDataBinding with
 * R.layout.item_collect_layout.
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

import com.melrarex.business.R;
import com.ralnozo.core.bean.program.CollectFolderBean;

/**
 * Binding for R.layout.item_collect_layout (CollectAdapter, which sets variable 28 and reads the
 * views below by id). The bean's name shows on the tile, its playing state is the play button's tag.
 */
public abstract class ItemCollectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionOprate;

  @NonNull
  public final ImageView actionPlayIv;

  @NonNull
  public final ImageView ivCollectProgrameCover;

  @NonNull
  public final ImageView pushIcon;

  /**
   * Typed as View rather than ImageView, so only View methods are available through this field.
   */
  @NonNull
  public final View vvMask;

  @Bindable
  protected CollectFolderBean mBean;

  /**
   * The five views follow the field order above: actionOprate, actionPlayIv,
   * ivCollectProgrameCover, pushIcon, vvMask. Callers must keep this order, because each argument
   * is assigned to the field at the same position.
   */
  protected ItemCollectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionOprate, ImageView actionPlayIv, ImageView ivCollectProgrameCover, ImageView pushIcon, View vvMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionOprate = actionOprate;
    this.actionPlayIv = actionPlayIv;
    this.ivCollectProgrameCover = ivCollectProgrameCover;
    this.pushIcon = pushIcon;
    this.vvMask = vvMask;
  }

  public abstract void setBean(@Nullable CollectFolderBean bean);

  @Nullable
  public CollectFolderBean getBean() {
    // Null until a bean is set; otherwise the reference last stored.
    return mBean;
  }

  @NonNull
  public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding made for the new tree.
    return ViewDataBinding.<ItemCollectLayoutBinding>inflateInternal(inflater, R.layout.item_collect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemCollectLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false mean the views are returned without a parent and without parent layout
    // params.
    return ViewDataBinding.<ItemCollectLayoutBinding>inflateInternal(inflater, R.layout.item_collect_layout, null, false, component);
  }

  public static ItemCollectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemCollectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for R.layout.item_collect_layout, and
    // the cast narrows the result to this type.
    return (ItemCollectLayoutBinding)bind(component, view, R.layout.item_collect_layout);
  }
}
