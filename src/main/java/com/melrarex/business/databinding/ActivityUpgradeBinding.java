/*
 * Binding base for R.layout.activity_upgrade that exposes the cancel and ok text views and holds
 * two bindable variables, an UpgradeActivity and an UpgradeInfo. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with this layout id, and passes the default
 * component when none is given. The subclass built for the layout supplies the variable setters
 * and the binding logic, while the getters here just return the protected fields that those
 * setters write.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.update.UpgradeActivity;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * Binding for R.layout.activity_upgrade, written by hand in the form of the generated ones.
 * Variable updateActivity (UpgradeActivity, BR 18).
 * Variable upgradeInfo (UpgradeInfo, BR 33).
 */
public abstract class ActivityUpgradeBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass constructor from its mapped views; being final, it stays the same
   * view for the binding's whole life.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Written by the subclass setter, which also sets its dirty bit; assigning the field directly
   * would leave the views without a rebind.
   */
  @Bindable
  protected UpgradeActivity mUpdateActivity;

  @Bindable
  protected UpgradeInfo mUpgradeInfo;

  protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  /**
   * The subclass implementation stores the value and schedules a rebind that attaches or clears
   * the click listeners on both text views.
   */
  public abstract void setUpdateActivity(@Nullable UpgradeActivity updateActivity);

  @Nullable
  public UpgradeActivity getUpdateActivity() {
    return mUpdateActivity;
  }

  /**
   * Its implementation stores the value and schedules a rebind that refreshes the title and
   * feature texts.
   */
  public abstract void setUpgradeInfo(@Nullable UpgradeInfo upgradeInfo);

  @Nullable
  public UpgradeInfo getUpgradeInfo() {
    return mUpgradeInfo;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
  }

  public static ActivityUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_upgrade.
    return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
  }
}
