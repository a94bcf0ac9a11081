/*
 * Gives typed access to the item_brands layout through static inflate and bind factories.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated overload that takes one. Inflating goes through inflateInternal with
 * R.layout.item_brands, and binding casts the base class's bind result back to this type.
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
 * Binding for R.layout.item_brands. It holds only its root: BrandAdapter fills the views by id.
 */
public abstract class ItemBrandsBinding extends ViewDataBinding {
  /**
   * Subclasses pass the binding component, root view and observed-field count straight to
   * ViewDataBinding.
   */
  protected ItemBrandsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding; with attachToRoot true, the
    // views are also added to root.
    return ViewDataBinding.<ItemBrandsBinding>inflateInternal(inflater, R.layout.item_brands, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBrandsBinding>inflateInternal(inflater, R.layout.item_brands, null, false, component);
  }

  public static ItemBrandsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemBrandsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for
    // R.layout.item_brands.
    return (ItemBrandsBinding)bind(component, view, R.layout.item_brands);
  }
}
