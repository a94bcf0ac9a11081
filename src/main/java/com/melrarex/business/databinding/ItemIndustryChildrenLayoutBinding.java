/*
 * Inflates R.layout.item_industry_children_layout or wraps an existing root, exposing the ivCover
 * image view and an IndustryBean slot. The bean is read through getBean and written only through
 * the abstract setBean, which ItemIndustryChildrenLayoutBindingImpl supplies. Factory overloads
 * without a component add DataBindingUtil's default one and forward to the deprecated variants
 * keyed by the layout id.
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
import android.widget.ImageView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.app.IndustryBean;

/**
 * Binding for R.layout.item_industry_children_layout (IndustryChildrenSelectAdapter loads the
 * cover into ivCover). The bean is only stored.
 */
public abstract class ItemIndustryChildrenLayoutBinding extends ViewDataBinding {
  /**
   * Found by the id iv_cover, which is slot 1 in the Impl.
   */
  @NonNull
  public final ImageView ivCover;

  @Bindable
  protected IndustryBean mBean;

  protected ItemIndustryChildrenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  /**
   * The Impl assigns the field without setting a dirty flag or requesting a rebind, so setting a
   * bean leaves hasPendingBindings as it was.
   */
  public abstract void setBean(@Nullable IndustryBean bean);

  /**
   * Returns whatever was last set, null included.
   */
  @Nullable
  public IndustryBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemIndustryChildrenLayoutBinding>inflateInternal(inflater, R.layout.item_industry_children_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemIndustryChildrenLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attaching, so the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemIndustryChildrenLayoutBinding>inflateInternal(inflater, R.layout.item_industry_children_layout, null, false, component);
  }

  public static ItemIndustryChildrenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemIndustryChildrenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemIndustryChildrenLayoutBinding)bind(component, view, R.layout.item_industry_children_layout);
  }
}
