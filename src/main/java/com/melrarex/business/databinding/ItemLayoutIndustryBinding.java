/*
 * Provides typed access to R.layout.item_layout_industry through a single public TextView field,
 * tvIndustry. The static inflate overloads and bind overloads resolve DataBindingUtil's default
 * component and pass it, along with the layout id, to ViewDataBinding. The library then builds the
 * concrete binding and returns it cast to this type. The subclass supplies tvIndustry once in the
 * constructor, and the field never changes afterwards.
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
 * Binding for R.layout.item_layout_industry (IndustryAdapter inflates it plainly and fills
 * tv_industry).
 */
public abstract class ItemLayoutIndustryBinding extends ViewDataBinding {
  /**
   * Final and non-null: it is fixed for the life of the binding.
   */
  @NonNull
  public final TextView tvIndustry;

  /**
   * ItemLayoutIndustryBindingImpl passes the view it found under the id tv_industry, with 0
   * observed fields.
   */
  protected ItemLayoutIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvIndustry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndustry = tvIndustry;
  }

  @NonNull
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both return the same kind
    // of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view stays
    // detached.
    return ViewDataBinding.<ItemLayoutIndustryBinding>inflateInternal(inflater, R.layout.item_layout_industry, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the returned root view has no parent.
    return ViewDataBinding.<ItemLayoutIndustryBinding>inflateInternal(inflater, R.layout.item_layout_industry, null, false, component);
  }

  public static ItemLayoutIndustryBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemLayoutIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_layout_industry; the layout id picks
    // the binding to build.
    return (ItemLayoutIndustryBinding)bind(component, view, R.layout.item_layout_industry);
  }
}
