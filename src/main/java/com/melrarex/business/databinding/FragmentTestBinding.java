/*
 * Gives typed access to the fragment_test layout: one Button plus a TestFragment variable whose
 * onClick handles the button's clicks. The subclass implements setFragment to store the fragment
 * and schedule a rebind; the rebind then wires the button's listener. inflate and bind all end in
 * ViewDataBinding calls for this layout id.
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

import com.melrarex.business.R;
import com.melrarex.business.module.mine.TestFragment;

/**
 * Binding for R.layout.fragment_test. Clicks on btn01 go to the bound TestFragment's onClick.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {
  @NonNull
  public final Button btn01;

  @Bindable
  protected TestFragment mFragment;

  /**
   * Stores the button the subclass found by mapping.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btn01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn01 = btn01;
  }

  /**
   * Implementations must store the fragment and request a rebind; a null fragment leaves the
   * button with no click listener after the next pass.
   */
  public abstract void setFragment(@Nullable TestFragment fragment);

  @Nullable
  public TestFragment getFragment() {
    // Returns whatever was last set, or null before any setFragment call.
    return mFragment;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent means the root gets no container layout params.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    // Maps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be this layout's root; the cast narrows the base type.
    return (FragmentTestBinding)bind(component, view, R.layout.fragment_test);
  }
}
