/*
 * Holds the views of R.layout.fragment_registe_step_two as final fields: the included title bar
 * binding, the phone and code inputs and the two buttons. The layout has no variables. Each public
 * inflate and bind overload adds DataBindingUtil's default component and forwards to its
 * deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with this layout id,
 * and the library builds the concrete binding.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_registe_step_two (RegisterStepTwoFragment): the title bar, the phone
 * and code fields, the send-code and register buttons.
 */
public abstract class FragmentRegisteStepTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnVerifyCode;

  @NonNull
  public final EditText edtLoginPhone;

  @NonNull
  public final EditText edtRegisterCode;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The concrete binding passes the views in its slot order with a local field count of 1, which
   * is the title bar.
   */
  protected FragmentRegisteStepTwoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRegister, TextView btnVerifyCode, EditText edtLoginPhone, EditText edtRegisterCode, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.btnVerifyCode = btnVerifyCode;
    this.edtLoginPhone = edtLoginPhone;
    this.edtRegisterCode = edtRegisterCode;
    this.titleBar = titleBar;
    // Adopts the title bar binding as a child, so its rebind requests run through this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisteStepTwoBinding>inflateInternal(inflater, R.layout.fragment_registe_step_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRegisteStepTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<FragmentRegisteStepTwoBinding>inflateInternal(inflater, R.layout.fragment_registe_step_two, null, false, component);
  }

  public static FragmentRegisteStepTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentRegisteStepTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_registe_step_two.
    return (FragmentRegisteStepTwoBinding)bind(component, view, R.layout.fragment_registe_step_two);
  }
}
