/*
 * Exposes the fragment_down_manager views, two LinearLayouts ll01 and ll02, the ViewPager vpMine
 * and the included title bar, and carries one bindable variable, a DownManagerFragment kept in
 * mFragment. The subclass must implement setFragment, and getFragment returns whatever is stored
 * there. Instances come only from the static inflate or bind methods, which let the runtime create
 * the concrete class by layout id.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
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
import com.melrarex.business.module.mine.DownManagerFragment;

/**
 * Binding for R.layout.fragment_down_manager, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable fragment (DownManagerFragment, BR 40).
 */
public abstract class FragmentDownManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  /**
   * Binding of the included title bar rather than a view; its own views are reached through its
   * fields.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager vpMine;

  /**
   * Set by the subclass's setFragment; getFragment reads it directly with no locking.
   */
  @Bindable
  protected DownManagerFragment mFragment;

  protected FragmentDownManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll01, LinearLayout ll02, IncludeTitleBarBinding titleBar, ViewPager vpMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.titleBar = titleBar;
    // Registers this binding as the include's container so title-bar rebinds are routed through
    // here; it reads the field, so it must follow the assignment.
    setContainedBinding(this.titleBar);
    this.vpMine = vpMine;
  }

  public abstract void setFragment(@Nullable DownManagerFragment fragment);

  @Nullable
  public DownManagerFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_down_manager selects the concrete binding class; attachToRoot true adds
    // the inflated root to root.
    return ViewDataBinding.<FragmentDownManagerBinding>inflateInternal(inflater, R.layout.fragment_down_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownManagerBinding>inflateInternal(inflater, R.layout.fragment_down_manager, null, false, component);
  }

  public static FragmentDownManagerBinding bind(@NonNull View view) {
    // The view must be the root of fragment_down_manager, already inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDownManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_down_manager.
    return (FragmentDownManagerBinding)bind(component, view, R.layout.fragment_down_manager);
  }
}
