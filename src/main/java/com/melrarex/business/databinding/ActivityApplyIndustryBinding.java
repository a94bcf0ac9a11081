/*
 * Abstract binding for the industry-application page. It exposes the layout's views as final
 * fields that the concrete Impl looks up and passes to the constructor. It also holds one included
 * title-bar binding and the applystart variable. Static inflate and bind factories hand the layout
 * id to ViewDataBinding, whose mapper picks the concrete class, and the short overloads use
 * DataBindingUtil's default component.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.apply.activity.ApplyIndustryActivity;

/**
 * Binding for R.layout.activity_apply_industry, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable applystart (ApplyIndustryActivity, BR 23).
 */
public abstract class ActivityApplyIndustryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linApply;

  @NonNull
  public final RelativeLayout rlEmptyContent;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A binding of its own for the included title bar; callers reach its views through it, for
   * example titleBar.ivPlayBack.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Holds the page's activity for the layout's expressions; it is null until setApplystart is
   * called.
   */
  @Bindable
  protected ApplyIndustryActivity mApplystart;

  /**
   * _localFieldCount is the number of observable fields the Impl watches for changes.
   */
  protected ActivityApplyIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, LinearLayout linApply, RelativeLayout rlEmptyContent, RecyclerView rvList,
      IncludeTitleBarBinding titleBar, TextView titleTxt, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.linApply = linApply;
    this.rlEmptyContent = rlEmptyContent;
    this.rvList = rvList;
    this.titleBar = titleBar;
    // Links the include to this binding, so the title bar's rebind requests run in this binding's
    // pass instead of their own.
    setContainedBinding(this.titleBar);
    this.titleTxt = titleTxt;
    this.tvRefresh = tvRefresh;
  }

  /**
   * setVariable with BR.applystart (23) is the untyped route to the same variable.
   */
  public abstract void setApplystart(@Nullable ApplyIndustryActivity applystart);

  @Nullable
  public ApplyIndustryActivity getApplystart() {
    return mApplystart;
  }

  @NonNull
  public static ActivityApplyIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot false, root only
    // supplies the layout parameters.
    return ViewDataBinding.<ActivityApplyIndustryBinding>inflateInternal(inflater, R.layout.activity_apply_industry, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityApplyIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes get no LayoutParams until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityApplyIndustryBinding>inflateInternal(inflater, R.layout.activity_apply_industry, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as an activity's content view; it must be this
   * layout's root.
   */
  public static ActivityApplyIndustryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityApplyIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_apply_industry.
    return (ActivityApplyIndustryBinding)bind(component, view, R.layout.activity_apply_industry);
  }
}
