/*
 * Declares typed fields for the downing layout's views, two LinearLayout sections and two
 * RecyclerViews, plus the static entry points that produce a binding from that layout. Each
 * inflate overload ends in inflateInternal with R.layout.fragment_downing, and each bind overload
 * ends in the library's bind with the same id. The concrete subclass the library picks then
 * supplies the views through the protected constructor. The overloads without a component argument
 * pass DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_downing (DowningFragment): the plan section (cl_plan with its list)
 * and the user-download section (cl_user header, list below it).
 */
public abstract class FragmentDowningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clPlan;

  @NonNull
  public final LinearLayout clUser;

  @NonNull
  public final RecyclerView rclvPlanDowning;

  @NonNull
  public final RecyclerView rclvUserDowning;

  /**
   * Stores the views in the order given; the subclass decides which mapped slot feeds each one,
   * and no included binding is registered here.
   */
  protected FragmentDowningBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clPlan, LinearLayout clUser, RecyclerView rclvPlanDowning, RecyclerView rclvUserDowning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlan = clPlan;
    this.clUser = clUser;
    this.rclvPlanDowning = rclvPlanDowning;
    this.rclvUserDowning = rclvUserDowning;
  }

  @NonNull
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDowningBinding>inflateInternal(inflater, R.layout.fragment_downing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the layout parameters of the layout's root element
    // are not applied.
    return ViewDataBinding.<FragmentDowningBinding>inflateInternal(inflater, R.layout.fragment_downing, null, false, component);
  }

  public static FragmentDowningBinding bind(@NonNull View view) {
    // Forwards with the default binding component; the view must already have been inflated from
    // the downing layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDowningBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the downing layout, or the cast fails.
    return (FragmentDowningBinding)bind(component, view, R.layout.fragment_downing);
  }
}
