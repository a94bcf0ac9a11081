/*
 * Declares the explore layout's top bar, tab strip and content pager as typed fields, plus static
 * inflate and bind methods that resolve to R.layout.fragment_explore. Each overload without a
 * component argument forwards to its deprecated counterpart with DataBindingUtil's default
 * component, and that counterpart calls into ViewDataBinding. The concrete subclass then fills the
 * fields through the protected constructor.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.melrarex.business.view.PagerSlidingTabStrip1;

/**
 * Binding for R.layout.fragment_explore, written by hand in the form of the generated ones.
 */
public abstract class FragmentExploreBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final PagerSlidingTabStrip1 pstsTab;

  @NonNull
  public final ViewPager vpContent;

  /**
   * The fields are set once here and are final; there is no included binding, so nothing is
   * registered as contained.
   */
  protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, PagerSlidingTabStrip1 pstsTab, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.pstsTab = pstsTab;
    this.vpContent = vpContent;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, and root may be null.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, matching the LayoutInflater form that takes no
    // parent.
    return ViewDataBinding.<FragmentExploreBinding>inflateInternal(inflater, R.layout.fragment_explore, null, false, component);
  }

  public static FragmentExploreBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must already have been inflated from the
    // explore layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentExploreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_explore.
    return (FragmentExploreBinding)bind(component, view, R.layout.fragment_explore);
  }
}
