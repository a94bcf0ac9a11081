/*
 * Defines the typed binding for the item_plan_downing row: eight final view references, among them
 * a MaterialProgressBar from the materialprogressbar library and the RelativeLayout that is the
 * layout's root. Instances come only from the static inflate and bind methods, which hand this
 * layout's id to ViewDataBinding. The protected constructor is for the generated subclass that
 * fills the fields.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Binding for R.layout.item_plan_downing (PlanDownAdapter and PlanDowningAdapter fill these views
 * by id).
 */
public abstract class ItemPlanDowningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivItemProgramDelete;

  /**
   * Typed as MaterialProgressBar, so the layout must use that class for progressbar_status, or the
   * cast in the subclass fails.
   */
  @NonNull
  public final MaterialProgressBar progressbarStatus;

  /**
   * Holds the layout's root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlProgramContent;

  @NonNull
  public final TextView tvItemDownStatus;

  @NonNull
  public final TextView tvItemPlanNum;

  @NonNull
  public final TextView tvItemPlanSize;

  @NonNull
  public final TextView tvItemPlanType;

  @NonNull
  public final TextView tvPlanName;

  /**
   * Arguments come in the alphabetical order of the field names; the subclass translates its slot
   * numbers into this order.
   */
  protected ItemPlanDowningBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivItemProgramDelete, MaterialProgressBar progressbarStatus, RelativeLayout rlProgramContent, TextView tvItemDownStatus, TextView tvItemPlanNum, TextView tvItemPlanSize, TextView tvItemPlanType, TextView tvPlanName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemProgramDelete = ivItemProgramDelete;
    this.progressbarStatus = progressbarStatus;
    this.rlProgramContent = rlProgramContent;
    this.tvItemDownStatus = tvItemDownStatus;
    this.tvItemPlanNum = tvItemPlanNum;
    this.tvItemPlanSize = tvItemPlanSize;
    this.tvItemPlanType = tvItemPlanType;
    this.tvPlanName = tvPlanName;
  }

  @NonNull
  public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate ends in this call or the one below, each with R.layout.item_plan_downing.
    return ViewDataBinding.<ItemPlanDowningBinding>inflateInternal(inflater, R.layout.item_plan_downing, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemPlanDowningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the row root's layout parameters are not applied until a container
    // adds it.
    return ViewDataBinding.<ItemPlanDowningBinding>inflateInternal(inflater, R.layout.item_plan_downing, null, false, component);
  }

  public static ItemPlanDowningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemPlanDowningBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from this layout; the generic result is cast to this type.
    return (ItemPlanDowningBinding)bind(component, view, R.layout.item_plan_downing);
  }
}
