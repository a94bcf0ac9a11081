/*
 * Gives typed access to item_change_industry_child_list. Callers can inflate or bind it, reach its
 * name TextView through tvName, and hold an IndustryBean through setBean and getBean. The view
 * arrives through the constructor, so a subclass must find it in the tree first. The bean sits in
 * mBean: getBean returns whatever was last set, or null before any set. Overloads without a
 * component use DataBindingUtil's default one.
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
import com.ralnozo.core.bean.app.IndustryBean;

/**
 * Binding for R.layout.item_change_industry_child_list (ChangeIndustryChildAdapter, which sets
 * variable 28 and reads tv_name through its view holder). The bean is only stored.
 */
public abstract class ItemChangeIndustryChildListBinding extends ViewDataBinding {
  /**
   * Final and non-null: it is assigned once in the constructor from the view the subclass found
   * with id tv_name.
   */
  @NonNull
  public final TextView tvName;

  @Bindable
  protected IndustryBean mBean;

  protected ItemChangeIndustryChildListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * In ItemChangeIndustryChildListBindingImpl this only stores the reference; no rebind is
   * requested.
   */
  public abstract void setBean(@Nullable IndustryBean bean);

  @Nullable
  public IndustryBean getBean() {
    // Returns the stored reference itself, not a copy.
    return mBean;
  }

  @NonNull
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding for the new tree.
    return ViewDataBinding.<ItemChangeIndustryChildListBinding>inflateInternal(inflater, R.layout.item_change_industry_child_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemChangeIndustryChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemChangeIndustryChildListBinding>inflateInternal(inflater, R.layout.item_change_industry_child_list, null, false, component);
  }

  public static ItemChangeIndustryChildListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemChangeIndustryChildListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemChangeIndustryChildListBinding)bind(component, view, R.layout.item_change_industry_child_list);
  }
}
