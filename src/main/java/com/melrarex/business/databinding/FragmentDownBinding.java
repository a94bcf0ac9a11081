/*
 * Gives typed access to the fragment_down views: two RelativeLayout containers, clPlan and clUser,
 * and two RecyclerViews, rclvPlanDown and rclvMyDown. The binding declares no variables, so it
 * only holds view references; instances come from the static inflate methods, which inflate the
 * layout, or the bind methods, which attach to a root inflated elsewhere, with the runtime
 * choosing the concrete class by layout id.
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
import android.widget.RelativeLayout;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_down, written by hand in the form of the generated ones.
 */
public abstract class FragmentDownBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clPlan;

  @NonNull
  public final RelativeLayout clUser;

  @NonNull
  public final RecyclerView rclvMyDown;

  @NonNull
  public final RecyclerView rclvPlanDown;

  /**
   * The parameters follow field-name order, not slot order: the concrete class passes slots 1, 3,
   * 4 and 2 in that order.
   */
  protected FragmentDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clPlan, RelativeLayout clUser, RecyclerView rclvMyDown,
      RecyclerView rclvPlanDown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPlan = clPlan;
    this.clUser = clUser;
    this.rclvMyDown = rclvMyDown;
    this.rclvPlanDown = rclvPlanDown;
  }

  @NonNull
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, as in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentDownBinding>inflateInternal(inflater, R.layout.fragment_down, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes of the root view are dropped.
    return ViewDataBinding.<FragmentDownBinding>inflateInternal(inflater, R.layout.fragment_down, null, false, component);
  }

  public static FragmentDownBinding bind(@NonNull View view) {
    // Wraps a root inflated without data binding, using the default component, null when none is
    // registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_down.
    return (FragmentDownBinding)bind(component, view, R.layout.fragment_down);
  }
}
