/*
 * Gives typed access to the fragment_version_update layout: two TextViews and the included title
 * bar binding. The constructor stores the views and nests the title bar binding, so its work runs
 * in this binding's pass. All inflate and bind methods end in ViewDataBinding calls with this
 * layout id; the shorter forms pass the default component.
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
 * Binding for R.layout.fragment_version_update (VersionUpdateFragment).
 */
public abstract class FragmentVersionUpdateBinding extends ViewDataBinding {
  /**
   * Binding for the included title bar rather than a plain view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCheckUpdate;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * Receives views already found and cast by the subclass; they are stored once.
   */
  protected FragmentVersionUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding titleBar, TextView tvCheckUpdate, TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCheckUpdate = tvCheckUpdate;
    this.tvVersionCode = tvVersionCode;
    // Nests the title bar binding, so its rebind requests are handled through this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component through the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentVersionUpdateBinding>inflateInternal(inflater, R.layout.fragment_version_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVersionUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the root is neither attached nor given container layout params.
    return ViewDataBinding.<FragmentVersionUpdateBinding>inflateInternal(inflater, R.layout.fragment_version_update, null, false, component);
  }

  public static FragmentVersionUpdateBinding bind(@NonNull View view) {
    // Maps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentVersionUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects this layout's root; the cast narrows the base return type.
    return (FragmentVersionUpdateBinding)bind(component, view, R.layout.fragment_version_update);
  }
}
