/*
 * Declares the typed view fields for the apply-login layout and the ApplyActivity variable. It
 * also supplies the static ways to get a binding: inflate from a LayoutInflater, with or without a
 * parent, or bind a view that is already inflated. Each overload without a component argument
 * fills in DataBindingUtil's default component and forwards to its twin that takes one. That twin
 * calls inflateInternal or bind with R.layout.activity_apply_login. Storing the variable is left
 * to the subclass through the abstract setApplyact.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.apply.activity.ApplyActivity;

public abstract class ActivityApplyLoginBinding extends ViewDataBinding {

  @NonNull
  public final ImageView applyImg;
  @NonNull
  public final TextView applyMsg;
  @NonNull
  public final TextView applyTitle;
  @NonNull
  public final CardView cardApply;
  @NonNull
  public final TextView startApply;
  @NonNull
  public final IncludeTitleBarBinding titleBar;
  /**
   * Written by the subclass's setApplyact and returned by getApplyact; it may be null.
   */
  @Bindable
  protected ApplyActivity mApplyact;

  protected ActivityApplyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView applyImg, TextView applyMsg, TextView applyTitle, CardView cardApply,
      TextView startApply, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyImg = applyImg;
    this.applyMsg = applyMsg;
    this.applyTitle = applyTitle;
    this.cardApply = cardApply;
    this.startApply = startApply;
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding of this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setApplyact(@Nullable ApplyActivity applyact);

  @Nullable
  public ApplyActivity getApplyact() {
    return mApplyact;
  }

  @NonNull
  public static ActivityApplyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params and the caller must add the view.
    return ViewDataBinding.<ActivityApplyLoginBinding>inflateInternal(inflater, R.layout.activity_apply_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the result is a detached tree.
    return ViewDataBinding.<ActivityApplyLoginBinding>inflateInternal(inflater, R.layout.activity_apply_login, null, false, component);
  }

  public static ActivityApplyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from activity_apply_login. The cast assumes the binding
    // returned for that layout is of this type.
    return (ActivityApplyLoginBinding)bind(component, view, R.layout.activity_apply_login);
  }
}
