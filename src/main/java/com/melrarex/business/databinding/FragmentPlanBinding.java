/*
 * Abstract data-binding class for the fragment_plan layout. It holds final references to that
 * layout's views and to its included title-bar binding, plus one bindable PlanFragment variable. A
 * subclass locates the views, passes them to the constructor and implements setFragment. Every
 * static inflate and bind overload ends in a base-class call that is keyed to
 * R.layout.fragment_plan. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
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
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.melrarex.business.module.mine.PlanFragment;

public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSyncIcon;

  @NonNull
  public final LinearLayout llSyn;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RecyclerView rclvMyPlan;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected PlanFragment mFragment;

  /**
   * Receives views the subclass has already located; _localFieldCount tells the base class how
   * many observed fields this binding tracks.
   */
  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSyncIcon, LinearLayout llSyn, LinearLayout llTitleLayout,
      RecyclerView rclvMyPlan, ImageView statusBar, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSyncIcon = ivSyncIcon;
    this.llSyn = llSyn;
    this.llTitleLayout = llTitleLayout;
    this.rclvMyPlan = rclvMyPlan;
    this.statusBar = statusBar;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Registers the included title-bar binding as contained in this one; it must follow the
    // assignment because it reads this.titleBar.
    setContainedBinding(this.titleBar);
  }

  @Nullable
  public PlanFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the fragment, marks it dirty and schedules a rebind rather than
   * binding at once.
   */
  public abstract void setFragment(@Nullable PlanFragment fragment);

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view stays
    // detached.
    return (FragmentPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the view gets no parent layout parameters and is not
    // attached.
    return (FragmentPlanBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plan, null, false, bindingComponent);
  }

  public static FragmentPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentPlanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from fragment_plan instead of inflating a new one.
    return (FragmentPlanBinding)bind(bindingComponent, view, R.layout.fragment_plan);
  }
}
