/*
 * Gives typed access to the views of the fragment_dj_brands_list layout: the static inflate
 * methods inflate the layout and the bind methods wrap an already inflated root, each returning
 * the concrete binding the data-binding runtime creates for that layout id. The binding holds a
 * single view, the RecyclerView rvList, and declares no variables, so callers only read rvList
 * after creation.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_dj_brands_list, written by hand in the form of the generated ones.
 */
public abstract class FragmentDjBrandsListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * Receives the view already found in the inflated tree; _localFieldCount is the number of
   * observed fields the subclass tracks.
   */
  protected FragmentDjBrandsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDjBrandsListBinding>inflateInternal(inflater, R.layout.fragment_dj_brands_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDjBrandsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the layout's root are not resolved, so the caller
    // must add the returned root to a container itself.
    return ViewDataBinding.<FragmentDjBrandsListBinding>inflateInternal(inflater, R.layout.fragment_dj_brands_list, null, false, component);
  }

  public static FragmentDjBrandsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDjBrandsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_dj_brands_list.
    return (FragmentDjBrandsListBinding)bind(component, view, R.layout.fragment_dj_brands_list);
  }
}
