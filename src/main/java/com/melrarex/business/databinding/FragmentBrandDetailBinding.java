/*
 * Exposes the brand detail layout's list, its swipe-refresh container, the status bar image and
 * the nested title bar binding as fields, each set once by the protected constructor. The static
 * factories inflate the layout, or attach to an existing root, through the data binding library,
 * which creates the concrete subclass. The deprecated overloads let a caller pass the component
 * object explicitly.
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
import android.widget.ImageView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_brand_detail, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentBrandDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swrlLayout;

  /**
   * A nested binding for the included title bar rather than a view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentBrandDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, ImageView statusBar, SwipeRefreshLayout swrlLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.statusBar = statusBar;
    this.swrlLayout = swrlLayout;
    this.titleBar = titleBar;
    // Makes the title bar a child of this binding, so the title bar's rebinds are carried out in
    // this binding's pass.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The concrete binding requires one that supplies AppComponent, so
    // a missing default makes construction fail.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the tree stays detached.
    return ViewDataBinding.<FragmentBrandDetailBinding>inflateInternal(inflater, R.layout.fragment_brand_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBrandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no layout params from a container.
    return ViewDataBinding.<FragmentBrandDetailBinding>inflateInternal(inflater, R.layout.fragment_brand_detail, null, false, component);
  }

  /**
   * Only the root view of a tree inflated from the brand detail layout is valid here.
   */
  public static FragmentBrandDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentBrandDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_brand_detail.
    return (FragmentBrandDetailBinding)bind(component, view, R.layout.fragment_brand_detail);
  }
}
