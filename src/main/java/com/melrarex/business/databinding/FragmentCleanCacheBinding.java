/*
 * Holds the included title bar and the two text views of R.layout.fragment_clean_cache, created
 * through static inflate and bind factories that end in the data binding runtime. The runtime
 * builds the concrete subclass, which passes the views to the protected constructor in the order
 * titleBar, tvCacheSize, tvClean. No variables are declared, so these fields are the whole
 * interface.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_clean_cache (CleanCacheFragment): the title bar, the cache size and
 * the clear button.
 */
public abstract class FragmentCleanCacheBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClean;

  /**
   * The subclass passes slot 1 as titleBar, slot 2 as tvCacheSize and slot 3 as tvClean, with
   * _localFieldCount 1 giving the title bar one observed field.
   */
  protected FragmentCleanCacheBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding titleBar, TextView tvCacheSize, TextView tvClean) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
    this.tvClean = tvClean;
    // Makes this binding the parent of the title bar's binding, so the title bar's rebinds go
    // through this binding's pass.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the inflated tree is not attached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCleanCacheBinding>inflateInternal(inflater, R.layout.fragment_clean_cache, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCleanCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so there are no layout parameters until the root is added to a
    // container.
    return ViewDataBinding.<FragmentCleanCacheBinding>inflateInternal(inflater, R.layout.fragment_clean_cache, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere instead of inflating one, using the default component.
   */
  public static FragmentCleanCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentCleanCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_clean_cache.
    return (FragmentCleanCacheBinding)bind(component, view, R.layout.fragment_clean_cache);
  }
}
