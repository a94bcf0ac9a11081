/*
 * Declares typed references to the views of R.layout.fragment_collect_detail and the static
 * methods that inflate or bind it, leaving update logic to a subclass. Each overload without a
 * component fills in DataBindingUtil's default component, and the inflate paths end in
 * inflateInternal with the layout id while bind goes through the base bind with that same id. The
 * fields are final and set once in the constructor, which the subclass calls with views it has
 * already located in the inflated tree.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_collect_detail, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentCollectDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout playAllLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * The included title bar's binding rather than a view; it holds its own fields and rebinds
   * together with this one.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1, for titleBar.
   */
  protected FragmentCollectDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout playAllLayout, RecyclerView rvList, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playAllLayout = playAllLayout;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Makes titleBar a child of this binding, so its rebind requests go through this one instead
    // of being scheduled on their own.
    setContainedBinding(this.titleBar);
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectDetailBinding>inflateInternal(inflater, R.layout.fragment_collect_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout params of the XML root are not applied.
   */
  @NonNull
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCollectDetailBinding>inflateInternal(inflater, R.layout.fragment_collect_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, such as one set through setContentView, instead of
   * inflating a new one.
   */
  public static FragmentCollectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentCollectDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_collect_detail.
    return (FragmentCollectDetailBinding)bind(component, view, R.layout.fragment_collect_detail);
  }
}
