/*
 * Inflates R.layout.item_genre_list or wraps an existing root of it, exposing four child views as
 * final fields set once in the constructor. The no-component overloads add DataBindingUtil's
 * default component and forward to the deprecated ones. Those call the ViewDataBinding routine
 * keyed by the layout id. The Impl subclass finds the children by id and passes them up.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrarex.business.R;

/**
 * Binding for R.layout.item_genre_list. ExploreGenreFragment handles child clicks on cvLayout,
 * cvOneLayout, cvTwoLayout and llMore.
 */
public abstract class ItemGenreListBinding extends ViewDataBinding {
  /**
   * The view with id cv_layout, which is slot 2 in the Impl's lookup table.
   */
  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final CardView cvOneLayout;

  @NonNull
  public final CardView cvTwoLayout;

  /**
   * The view with id ll_more: it is slot 1, yet it comes last in the constructor.
   */
  @NonNull
  public final LinearLayout llMore;

  /**
   * Parameters run alphabetically by field name, not by slot. The Impl therefore passes slots 2, 3
   * and 4, then slot 1, to match.
   */
  protected ItemGenreListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvLayout, CardView cvOneLayout, CardView cvTwoLayout, LinearLayout llMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLayout = cvLayout;
    this.cvOneLayout = cvOneLayout;
    this.cvTwoLayout = cvTwoLayout;
    this.llMore = llMore;
  }

  @NonNull
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGenreListBinding>inflateInternal(inflater, R.layout.item_genre_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemGenreListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemGenreListBinding>inflateInternal(inflater, R.layout.item_genre_list, null, false, component);
  }

  public static ItemGenreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemGenreListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of item_genre_list.
    return (ItemGenreListBinding)bind(component, view, R.layout.item_genre_list);
  }
}
