/*
 * Gives typed access to the fragment_user_type_info layout: three TextViews plus the included
 * title bar binding. The constructor stores the views and nests the title bar binding, so the
 * title bar's work runs inside this binding's pass. Every inflate and bind method ends in a
 * ViewDataBinding call with this layout id; the short forms use the default component.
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
 * Binding for R.layout.fragment_user_type_info (UserTypeInfoFragment).
 */
public abstract class FragmentUserTypeInfoBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar layout, not a plain view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvUserTypeAddons;

  @NonNull
  public final TextView tvUserTypeSub;

  /**
   * The subclass passes views already cast; field order follows the parameter order here.
   */
  protected FragmentUserTypeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding titleBar, TextView tvUserType, TextView tvUserTypeAddons, TextView tvUserTypeSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvUserType = tvUserType;
    this.tvUserTypeAddons = tvUserTypeAddons;
    this.tvUserTypeSub = tvUserTypeSub;
    // Links the nested binding to this one, so its rebinds go through this binding's pass.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component through the deprecated overload, which does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params.
    return ViewDataBinding.<FragmentUserTypeInfoBinding>inflateInternal(inflater, R.layout.fragment_user_type_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentUserTypeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root without container layout params.
    return ViewDataBinding.<FragmentUserTypeInfoBinding>inflateInternal(inflater, R.layout.fragment_user_type_info, null, false, component);
  }

  public static FragmentUserTypeInfoBinding bind(@NonNull View view) {
    // Maps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentUserTypeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base type; the view should be this layout's root.
    return (FragmentUserTypeInfoBinding)bind(component, view, R.layout.fragment_user_type_info);
  }
}
