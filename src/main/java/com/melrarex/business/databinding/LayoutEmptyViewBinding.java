/*
 * Gives typed access to layout_empty_view and exposes its message TextView as a field. Static
 * inflate methods create the layout and bind it, and bind methods wrap an already inflated root.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated variants that take one.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.layout_empty_view, the adapters' empty view.
 */
public abstract class LayoutEmptyViewBinding extends ViewDataBinding {
  /**
   * The one child view exposed. It is final and set once by the constructor from the subclass's
   * bindings[1] slot, so callers can set the empty message text directly.
   */
  @NonNull
  public final TextView tvEmptyMsg;

  /**
   * The TextView comes from the subclass after mapBindings has found it. _localFieldCount is
   * passed on unchanged.
   */
  protected LayoutEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEmptyMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A non-null root with attachToRoot false only lends layout parameters. With true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class to construct, and component may be null.
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used here, so the root is created without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyViewBinding>inflateInternal(inflater, R.layout.layout_empty_view, null, false, component);
  }

  /**
   * Expects the root view of a layout_empty_view tree.
   */
  public static LayoutEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast yields this abstract type.
    return (LayoutEmptyViewBinding)bind(component, view, R.layout.layout_empty_view);
  }
}
