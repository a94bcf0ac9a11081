/*
 * Declares the typed binding for R.layout.fragment_industry_select. It exposes two included
 * bindings, a RelativeLayout and two RecyclerViews as final fields, and offers static factories
 * that inflate the layout or bind an existing root. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call
 * inflateInternal with this layout's id. FragmentIndustrySelectBindingImpl finds the views by slot
 * and passes them to the protected constructor, which stores them and registers both includes as
 * contained bindings.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_industry_select, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar), llNoNet (layout_empty_home).
 */
public abstract class FragmentIndustrySelectBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvChildIndustry;

  @NonNull
  public final RecyclerView rvParentIndustry;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The parameters follow field-name order, not slot order: the subclass passes slot 5 as
   * rvChildIndustry and slot 4 as rvParentIndustry. A new view must therefore be added at the same
   * position here and in that call.
   */
  protected FragmentIndustrySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyHomeBinding llNoNet, RelativeLayout rlContent, RecyclerView rvChildIndustry,
      RecyclerView rvParentIndustry, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoNet = llNoNet;
    // Each registration follows its own field assignment because it reads that field. It makes the
    // include's rebind requests go through this binding.
    setContainedBinding(this.llNoNet);
    this.rlContent = rlContent;
    this.rvChildIndustry = rvChildIndustry;
    this.rvParentIndustry = rvParentIndustry;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged. With attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentIndustrySelectBinding>inflateInternal(inflater, R.layout.fragment_industry_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentIndustrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the layout params that the root declares in XML are not applied.
    return ViewDataBinding.<FragmentIndustrySelectBinding>inflateInternal(inflater, R.layout.fragment_industry_select, null, false, component);
  }

  public static FragmentIndustrySelectBinding bind(@NonNull View view) {
    // This works only on a view that is the root of fragment_industry_select.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentIndustrySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_industry_select.
    return (FragmentIndustrySelectBinding)bind(component, view, R.layout.fragment_industry_select);
  }
}
