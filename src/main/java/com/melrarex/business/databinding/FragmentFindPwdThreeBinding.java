/*
 * Abstract data-binding holder for the third find-password layout. It exposes the done button, the
 * two password inputs and the included title bar, and it holds the bound FindPwdThreeFragment. The
 * static inflate and bind factories ask ViewDataBinding to build the concrete subclass for this
 * layout id. The non-deprecated forms supply DataBindingUtil's default component, and the subclass
 * implements the setter.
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

import com.melrarex.business.R;
import com.melrarex.business.module.register_login.FindPwdThreeFragment;
import com.melrarex.business.view.PasswordEditText;

/**
 * Binding for R.layout.fragment_find_pwd_three, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable findpwdthree (FindPwdThreeFragment, BR 25).
 */
public abstract class FragmentFindPwdThreeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final PasswordEditText pwdEdt;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Set by the subclass setter and returned by the getter as it is. It stays null until a fragment
   * is bound.
   */
  @Bindable
  protected FindPwdThreeFragment mFindpwdthree;

  protected FragmentFindPwdThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, EditText edtPwd, PasswordEditText pwdEdt, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.edtPwd = edtPwd;
    this.pwdEdt = pwdEdt;
    this.titleBar = titleBar;
    // Marks the included title bar as contained by this binding, so its rebind requests go through
    // this one.
    setContainedBinding(this.titleBar);
  }

  /**
   * The implementation stores the fragment and schedules a rebind, which attaches the fragment's
   * click handler to btnDone.
   */
  public abstract void setFindpwdthree(@Nullable FindPwdThreeFragment findpwdthree);

  @Nullable
  public FindPwdThreeFragment getFindpwdthree() {
    return mFindpwdthree;
  }

  @NonNull
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. The type argument only fixes
    // the return type.
    return ViewDataBinding.<FragmentFindPwdThreeBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_three, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFindPwdThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no container and no attach, the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentFindPwdThreeBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_three, null, false, component);
  }

  public static FragmentFindPwdThreeBinding bind(@NonNull View view) {
    // view must be the root of this layout, as the cast in the overload below requires.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentFindPwdThreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_find_pwd_three.
    return (FragmentFindPwdThreeBinding)bind(component, view, R.layout.fragment_find_pwd_three);
  }
}
