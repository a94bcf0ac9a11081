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
import com.ralnozo.core.bean.search.RadioBean;

/**
 * Binding for R.layout.item_radio. It exposes two text views and one bindable RadioBean.
 */
public abstract class ItemRadioBinding extends ViewDataBinding {
  @NonNull
  public final TextView rlContent;

  @NonNull
  public final TextView rlEnglish;

  /**
   * Held here for getBean; only the subclass's setBean writes it.
   */
  @Bindable
  protected RadioBean mBean;

  /**
   * Parameter order is fixed: the subclass passes rlContent from slot 2 and rlEnglish from slot 1.
   */
  protected ItemRadioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rlContent, TextView rlEnglish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlContent = rlContent;
    this.rlEnglish = rlEnglish;
  }

  public abstract void setBean(@Nullable RadioBean bean);

  @Nullable
  public RadioBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_radio, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRadioBinding>inflateInternal(inflater, R.layout.item_radio, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_radio, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches to a parent, so the caller must add the returned root view.
    return ViewDataBinding.<ItemRadioBinding>inflateInternal(inflater, R.layout.item_radio, null, false, component);
  }

  public static ItemRadioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRadioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of item_radio.
    return (ItemRadioBinding)bind(component, view, R.layout.item_radio);
  }
}
