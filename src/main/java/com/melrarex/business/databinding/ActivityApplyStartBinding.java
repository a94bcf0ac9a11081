/*
 * Declares the typed fields for the apply-start form layout: phone and code inputs, name, brand, a
 * second phone, an industry text, submit and verify controls, and the included title bar. It also
 * holds the ApplyStartActivity variable. Static inflate overloads and bind create a binding. Those
 * without a component fill in DataBindingUtil's default and forward to the twin that calls
 * inflateInternal or bind with R.layout.activity_apply_start. The constructor assigns each view
 * once; the fields are final and must not be null.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.apply.activity.ApplyStartActivity;

public abstract class ActivityApplyStartBinding extends ViewDataBinding {

  @NonNull
  public final TextView applyTxt;
  @NonNull
  public final Button btnVerifyCode1;
  @NonNull
  public final CardView cardApply;
  @NonNull
  public final EditText edtApplyBrand;
  @NonNull
  public final EditText edtApplyCode;
  @NonNull
  public final TextView edtApplyIndustry;
  @NonNull
  public final EditText edtApplyName;
  @NonNull
  public final EditText edtApplyPhone;
  @NonNull
  public final EditText edtApplyPhone2;
  @NonNull
  public final TextView edtApplySubmit;
  @NonNull
  public final FrameLayout lineApply;
  @NonNull
  public final RelativeLayout llInputPhone;
  /**
   * Shares the title bar include used by the other apply screens.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;
  @NonNull
  public final View vwCode;
  /**
   * Written by the subclass's setApplystart and returned by getApplystart; it may be null.
   */
  @Bindable
  protected ApplyStartActivity mApplystart;

  protected ActivityApplyStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyTxt, Button btnVerifyCode1, CardView cardApply, EditText edtApplyBrand,
      EditText edtApplyCode, TextView edtApplyIndustry, EditText edtApplyName,
      EditText edtApplyPhone, EditText edtApplyPhone2, TextView edtApplySubmit,
      FrameLayout lineApply, RelativeLayout llInputPhone, IncludeTitleBarBinding titleBar,
      View vwCode) {
    // The local field count comes from the subclass, which passes 1 for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyTxt = applyTxt;
    this.btnVerifyCode1 = btnVerifyCode1;
    this.cardApply = cardApply;
    this.edtApplyBrand = edtApplyBrand;
    this.edtApplyCode = edtApplyCode;
    this.edtApplyIndustry = edtApplyIndustry;
    this.edtApplyName = edtApplyName;
    this.edtApplyPhone = edtApplyPhone;
    this.edtApplyPhone2 = edtApplyPhone2;
    this.edtApplySubmit = edtApplySubmit;
    this.lineApply = lineApply;
    this.llInputPhone = llInputPhone;
    this.titleBar = titleBar;
    // Makes the title bar a child binding of this one.
    setContainedBinding(this.titleBar);
    this.vwCode = vwCode;
  }

  /**
   * Subclasses decide how the activity is stored.
   */
  public abstract void setApplystart(@Nullable ApplyStartActivity applystart);

  @Nullable
  public ApplyStartActivity getApplystart() {
    return mApplystart;
  }

  @NonNull
  public static ActivityApplyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<ActivityApplyStartBinding>inflateInternal(inflater, R.layout.activity_apply_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityApplyStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityApplyStartBinding>inflateInternal(inflater, R.layout.activity_apply_start, null, false, component);
  }

  public static ActivityApplyStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityApplyStartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_apply_start for the cast to this type to hold.
    return (ActivityApplyStartBinding)bind(component, view, R.layout.activity_apply_start);
  }
}
