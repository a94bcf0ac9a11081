/*
 * Provides the binding type for R.layout.pop_channel_list with no view fields and no variables;
 * callers reach the layout through getRoot(). Factory overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads, which hand the
 * layout id to inflateInternal or bind. PopChannelListBindingImpl in this package extends this
 * class.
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
 * Binding for R.layout.pop_channel_list. No code looks into this layout, so it holds only its
 * root.
 */
public abstract class PopChannelListBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields tracked; the subclass passes 0.
   */
  protected PopChannelListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is true, the inflated root is added to root. When it is false, root only
   * provides layout parameters.
   */
  @NonNull
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopChannelListBinding>inflateInternal(inflater, R.layout.pop_channel_list, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the layout's root stay unapplied until the view
   * is added to a container.
   */
  @NonNull
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopChannelListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopChannelListBinding>inflateInternal(inflater, R.layout.pop_channel_list, null, false, component);
  }

  /**
   * Expects the root view of an inflated pop_channel_list layout; the deprecated overload casts
   * the result to this type.
   */
  public static PopChannelListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopChannelListBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopChannelListBinding)bind(component, view, R.layout.pop_channel_list);
  }
}
