/*
 * Provides the static ways to obtain the binding for the layout_dialog_desc layout, which carries
 * no view fields or variables. Both inflate pairs and both bind methods pass the layout id to
 * ViewDataBinding, and the short forms add DataBindingUtil's default component.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;

/**
 * Binding for R.layout.layout_dialog_desc. No code looks into this layout, so it holds only its
 * root.
 */
public abstract class LayoutDialogDescBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the subclass passes 0 observed fields.
   */
  protected LayoutDialogDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new view and receives it as a child when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutDialogDescBinding>inflateInternal(inflater, R.layout.layout_dialog_desc, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutDialogDescBinding>inflateInternal(inflater, R.layout.layout_dialog_desc, null, false, component);
  }

  public static LayoutDialogDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutDialogDescBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_dialog_desc inflation; the generic result is cast to
    // this type.
    return (LayoutDialogDescBinding)bind(component, view, R.layout.layout_dialog_desc);
  }
}
