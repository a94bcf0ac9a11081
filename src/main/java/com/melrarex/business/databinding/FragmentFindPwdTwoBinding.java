/*
 * Abstract data-binding holder for the second find-password layout. It exposes the
 * verification-code input, the notice text and the included title bar, and it holds the bound
 * FindPwdTwoFragment. Instances come from the static inflate and bind factories, which pass this
 * layout id to ViewDataBinding so the library builds the concrete subclass. The non-deprecated
 * overloads supply DataBindingUtil's default component.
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
import com.melrarex.business.module.register_login.FindPwdTwoFragment;
import com.ralnozo.core.widget.codeinput.PassWordLayout;

/**
 * Binding for R.layout.fragment_find_pwd_two, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable findpwdtwo (FindPwdTwoFragment, BR 43).
 */
public abstract class FragmentFindPwdTwoBinding extends ViewDataBinding {
  @NonNull
  public final PassWordLayout edtPhoneVerification;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNotice;

  /**
   * Null until the subclass setter stores a fragment. The getter returns it as it is.
   */
  @Bindable
  protected FindPwdTwoFragment mFindpwdtwo;

  protected FragmentFindPwdTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PassWordLayout edtPhoneVerification, IncludeTitleBarBinding titleBar, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPhoneVerification = edtPhoneVerification;
    this.titleBar = titleBar;
    // Marks the title bar binding as contained by this one, so its rebind requests go through this
    // binding.
    setContainedBinding(this.titleBar);
    this.tvNotice = tvNotice;
  }

  /**
   * Implemented by the concrete subclass, which decides whether any view reacts to the fragment.
   */
  public abstract void setFindpwdtwo(@Nullable FindPwdTwoFragment findpwdtwo);

  @Nullable
  public FindPwdTwoFragment getFindpwdtwo() {
    return mFindpwdtwo;
  }

  @NonNull
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component for the component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root. With false, root only supplies
    // its layout parameters.
    return ViewDataBinding.<FragmentFindPwdTwoBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_two, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFindPwdTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container, so the root gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentFindPwdTwoBinding>inflateInternal(inflater, R.layout.fragment_find_pwd_two, null, false, component);
  }

  public static FragmentFindPwdTwoBinding bind(@NonNull View view) {
    // view must be this layout's root, or the cast in the overload below fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentFindPwdTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_find_pwd_two.
    return (FragmentFindPwdTwoBinding)bind(component, view, R.layout.fragment_find_pwd_two);
  }
}
