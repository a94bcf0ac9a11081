/*
 * Abstract data-binding holder for the first find-password layout. It exposes the layout's views
 * and its included title bar as public final fields, and it holds the bound FindPwdOneFragment for
 * subclasses to act on. Callers get an instance from the static inflate or bind factories, which
 * pass this layout id to ViewDataBinding so the library builds the concrete subclass. The
 * non-deprecated overloads only add DataBindingUtil's default component. Setting the variable is
 * abstract, so the concrete class decides which views react to the fragment.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.register_login.FindPwdOneFragment;
import com.melrarex.business.view.PasswordEditText;

/**
 * Binding for R.layout.fragment_find_pwd_one, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable findpwdone (FindPwdOneFragment, BR 27).
 */
public abstract class FragmentFindPwdOneBinding extends ViewDataBinding {
  @NonNull
  public final View backdoorbtn;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final EditText edtLoginPhone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtRegisterCode;

  @NonNull
  public final PasswordEditText pwdEdt;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegister;

  /**
   * Only the subclass setter writes this field, and the getter returns it as it is, so it is null
   * until setFindpwdone runs.
   */
  @Bindable
  protected FindPwdOneFragment mFindpwdone;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The view arguments
   * are assigned to fields in the order the subclass casts them from its slots.
   */
  protected FragmentFindPwdOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backdoorbtn, Button btnNext, Button btnVerifyCode, EditText edtLoginPhone,
      EditText edtPwd, EditText edtRegisterCode, PasswordEditText pwdEdt, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdoorbtn = backdoorbtn;
    this.btnNext = btnNext;
    this.btnVerifyCode = btnVerifyCode;
    this.edtLoginPhone = edtLoginPhone;
    this.edtPwd = edtPwd;
    this.edtRegisterCode = edtRegisterCode;
    this.pwdEdt = pwdEdt;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Marks the included title bar as contained by this binding, so its rebind requests go through
    // this one rather than being scheduled on their own.
    setContainedBinding(this.titleBar);
    this.tvRegister = tvRegister;
  }

  /**
   * The concrete binding stores the fragment, sets a dirty bit and schedules a rebind, which
   * attaches the fragment's click handler to three views.
   */
  public abstract void setFindpwdone(@Nullable FindPwdOneFragment findpwdone);

  @Nullable
  public FindPwdOneFragment getFindpwdone() {
    return mFindpwdone;
  }

  @NonNull
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any component-based binding adapters come from
    // the app-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and does
    // not receive it as a child.
    return ViewDataBinding.<FragmentFindPwdOneBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_one, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, which is the same as the null-root, non-attached form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFindPwdOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFindPwdOneBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_one, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the same default component as inflate.
   */
  public static FragmentFindPwdOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentFindPwdOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_find_pwd_one.
    return (FragmentFindPwdOneBinding)bind(component, view, R.layout.fragment_find_pwd_one);
  }
}
