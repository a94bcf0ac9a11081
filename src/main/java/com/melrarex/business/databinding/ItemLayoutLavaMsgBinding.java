/*
 * Declares the typed binding for R.layout.item_layout_lava_msg: four child views exposed as final
 * fields, plus a LavaMsgBean held in mBean. setBean is abstract, so filling the views from the
 * bean is left to a concrete subclass, while getBean only reads the stored field. The static
 * inflate and bind overloads resolve DataBindingUtil's default component. They then hand the
 * layout id to ViewDataBinding and return the result as this type.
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
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.app.LavaMsgBean;

/**
 * Binding for R.layout.item_layout_lava_msg: one message of LavaMsgFragment's list, its title,
 * content, time and unread mark shown from the LavaMsgBean variable "bean".
 */
public abstract class ItemLayoutLavaMsgBinding extends ViewDataBinding {
  /**
   * The four view fields are final and non-null, fixed when the binding is built.
   */
  @NonNull
  public final ImageView ivMsgNew;
  @NonNull
  public final TextView tvMsgContent;
  @NonNull
  public final TextView tvMsgTime;
  @NonNull
  public final TextView tvMsgTitle;
  @Bindable
  protected LavaMsgBean mBean;

  /**
   * The subclass passes the views it mapped, each stored once; _localFieldCount is how many
   * observed fields it tracks.
   */
  protected ItemLayoutLavaMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsgNew, TextView tvMsgContent, TextView tvMsgTime, TextView tvMsgTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgNew = ivMsgNew;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTime = tvMsgTime;
    this.tvMsgTitle = tvMsgTitle;
  }

  /**
   * The annotation allows null, so a subclass must handle a cleared bean.
   */
  public abstract void setBean(@Nullable LavaMsgBean bean);

  @Nullable
  public LavaMsgBean getBean() {
    // Returns whatever was last assigned to mBean, or null before any assignment.
    return mBean;
  }

  @NonNull
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return ViewDataBinding.<ItemLayoutLavaMsgBinding>inflateInternal(inflater, R.layout.item_layout_lava_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemLayoutLavaMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return a detached root.
    return ViewDataBinding.<ItemLayoutLavaMsgBinding>inflateInternal(inflater, R.layout.item_layout_lava_msg, null, false, component);
  }

  public static ItemLayoutLavaMsgBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemLayoutLavaMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from item_layout_lava_msg; the layout id tells the
    // library which binding to build.
    return (ItemLayoutLavaMsgBinding)bind(component, view, R.layout.item_layout_lava_msg);
  }
}
