/*
 * Inflates R.layout.item_industry_parent_layout or wraps an existing root. It holds an
 * IndustryBean that is read by getBean and written through the abstract setBean, which
 * ItemIndustryParentLayoutBindingImpl supplies. The overloads without a component add
 * DataBindingUtil's default one and forward to the deprecated variants. Those call the
 * ViewDataBinding routine keyed by the layout id.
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

import com.melrarex.business.R;
import com.ralnozo.core.bean.app.IndustryBean;

/**
 * Binding for R.layout.item_industry_parent_layout (IndustrySelectAdapter only sets a
 * click listener on the root). The bean is only stored.
 */
public abstract class ItemIndustryParentLayoutBinding extends ViewDataBinding {
  /**
   * Null until setBean runs. The Impl routes setVariable id 28 here.
   */
  @Bindable
  protected IndustryBean mBean;

  /**
   * No child views are exposed, so only the root and the field count reach the base.
   */
  protected ItemIndustryParentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The Impl assigns the field without marking a dirty flag or requesting a rebind.
   */
  public abstract void setBean(@Nullable IndustryBean bean);

  @Nullable
  public IndustryBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndustryParentLayoutBinding>inflateInternal(inflater, R.layout.item_industry_parent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemIndustryParentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so LayoutInflater ignores the root's layout_ attributes.
    return ViewDataBinding.<ItemIndustryParentLayoutBinding>inflateInternal(inflater, R.layout.item_industry_parent_layout, null, false, component);
  }

  public static ItemIndustryParentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemIndustryParentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of item_industry_parent_layout.
    return (ItemIndustryParentLayoutBinding)bind(component, view, R.layout.item_industry_parent_layout);
  }
}
