/*
 * Exposes the list and the included title bar of R.layout.fragment_changed_industry_list as fields
 * and creates instances through static inflate and bind factories. Every factory ends in the data
 * binding runtime, which builds the concrete subclass. That subclass passes the resolved views to
 * the protected constructor. No variables are declared, so after creation these fields are the
 * whole interface.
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

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_changed_industry_list, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentChangedIndustryListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The subclass passes rvList from slot 2 and titleBar from slot 1, with _localFieldCount 1
   * giving the title bar one observed field.
   */
  protected FragmentChangedIndustryListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvList, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.titleBar = titleBar;
    // Makes this binding the parent of the title bar's binding, so the title bar's rebinds run
    // inside this binding's pass.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentChangedIndustryListBinding>inflateInternal(inflater, R.layout.fragment_changed_industry_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentChangedIndustryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets its layout parameters only when it is later added
    // to a container.
    return ViewDataBinding.<FragmentChangedIndustryListBinding>inflateInternal(inflater, R.layout.fragment_changed_industry_list, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere instead of inflating one, using the default component.
   */
  public static FragmentChangedIndustryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentChangedIndustryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_changed_industry_list.
    return (FragmentChangedIndustryListBinding)bind(component, view, R.layout.fragment_changed_industry_list);
  }
}
