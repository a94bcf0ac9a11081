/*
 * Declares the typed binding for the collected-program row. It exposes three views as public final
 * fields, keeps the bindable bean for the generated subclass to fill, and offers static inflate
 * and bind factories. Each factory without a component forwards to its deprecated twin with
 * DataBindingUtil's default component, which reaches ViewDataBinding.inflateInternal or bind with
 * the item_collect_program_layout id; the library picks the implementing class from that id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.program.CollectProgramBean;

/**
 * Binding for R.layout.item_collect_program_layout (CollectDetailAdapter, which sets variable 28
 * and reads the views below by id). The row shows the bean's cover and name.
 */
public abstract class ItemCollectProgramLayoutBinding extends ViewDataBinding {
  /**
   * The subclass constructor hands these views in once, and they never change afterwards.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView tvDownloadComplete;

  @NonNull
  public final LinearLayout tvProgramOperating;

  /**
   * Written by the subclass's setBean; getBean returns it as is, possibly null.
   */
  @Bindable
  protected CollectProgramBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0.
   */
  protected ItemCollectProgramLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlLayout, TextView tvDownloadComplete, LinearLayout tvProgramOperating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLayout = rlLayout;
    this.tvDownloadComplete = tvDownloadComplete;
    this.tvProgramOperating = tvProgramOperating;
  }

  /**
   * The implementation stores the bean, raises its dirty bit and schedules a rebind; null is
   * accepted.
   */
  public abstract void setBean(@Nullable CollectProgramBean bean);

  @Nullable
  public CollectProgramBean getBean() {
    return mBean;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters, as in LayoutInflater.
   */
  @NonNull
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectProgramLayoutBinding>inflateInternal(inflater, R.layout.item_collect_program_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row gets no layout parameters from a container.
   */
  @NonNull
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemCollectProgramLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectProgramLayoutBinding>inflateInternal(inflater, R.layout.item_collect_program_layout, null, false, component);
  }

  /**
   * The view must have been inflated from item_collect_program_layout.
   */
  public static ItemCollectProgramLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemCollectProgramLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCollectProgramLayoutBinding)bind(component, view, R.layout.item_collect_program_layout);
  }
}
