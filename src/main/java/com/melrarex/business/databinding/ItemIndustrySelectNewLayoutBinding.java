/*
 * Inflates R.layout.item_industry_select_new_layout or wraps an existing root of it, exposing six
 * FrameLayout tiles as final fields set once in the constructor. The overloads without a component
 * add DataBindingUtil's default one and forward to the deprecated variants. Those reach the
 * ViewDataBinding routine keyed by the layout id and return the subclass that routine builds for
 * it.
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

import com.melrarex.business.R;

/**
 * Binding for R.layout.item_industry_select_new_layout. The (Cm)IndustrySelectFragment child-click
 * listeners switch on flOne to flSix.
 */
public abstract class ItemIndustrySelectNewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFive;

  @NonNull
  public final FrameLayout flFour;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flSix;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  /**
   * Parameters run alphabetically by name (Five, Four, One, Six, Three, Two), not in counting
   * order, so a subclass must pass each tile view in that sequence. Swapping two of these
   * same-typed arguments still compiles but ties the click branches to the wrong tile.
   */
  protected ItemIndustrySelectNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFive, FrameLayout flFour, FrameLayout flOne, FrameLayout flSix, FrameLayout flThree, FrameLayout flTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFive = flFive;
    this.flFour = flFour;
    this.flOne = flOne;
    this.flSix = flSix;
    this.flThree = flThree;
    this.flTwo = flTwo;
  }

  @NonNull
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component may be null, which is what getDefaultComponent returns when no default has been
    // set.
    return ViewDataBinding.<ItemIndustrySelectNewLayoutBinding>inflateInternal(inflater, R.layout.item_industry_select_new_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemIndustrySelectNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so LayoutInflater ignores the root's layout_ attributes.
    return ViewDataBinding.<ItemIndustrySelectNewLayoutBinding>inflateInternal(inflater, R.layout.item_industry_select_new_layout, null, false, component);
  }

  public static ItemIndustrySelectNewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemIndustrySelectNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of this layout, because the lookup picks the class by its id.
    return (ItemIndustrySelectNewLayoutBinding)bind(component, view, R.layout.item_industry_select_new_layout);
  }
}
