/*
 * Declares the typed binding for the activity_framework layout: two FrameLayout containers, the
 * included title bar binding and the vm variable. The concrete subclass maps its view slots to
 * these fields in the constructor and implements setVm, while getVm just returns the protected
 * field that setVm writes. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_framework.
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
import android.widget.FrameLayout;

import com.melrarex.business.R;
import com.melrarex.business.module.framework.FrameworkViewModel;

/**
 * Binding for R.layout.activity_framework, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable vm (FrameworkViewModel, BR 42).
 */
public abstract class ActivityFrameworkBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout immerseContainer;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Holds whatever setVm last received; it stays null until the first call, and getVm returns it
   * unchanged.
   */
  @Bindable
  protected FrameworkViewModel mVm;

  /**
   * The fields are final and filled only here, so the subclass must pass each view from the right
   * slot or a container ends up under the wrong name.
   */
  protected ActivityFrameworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentContainer, FrameLayout immerseContainer, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.immerseContainer = immerseContainer;
    this.titleBar = titleBar;
    // Links the included title bar to this binding, so a rebind the title bar requests goes
    // through this parent's pass.
    setContainedBinding(this.titleBar);
  }

  public abstract void setVm(@Nullable FrameworkViewModel vm);

  @Nullable
  public FrameworkViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so that both public inflate paths share one
    // implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFrameworkBinding>inflateInternal(inflater, R.layout.activity_framework, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ActivityFrameworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, which the caller must add to
    // a view group itself.
    return ViewDataBinding.<ActivityFrameworkBinding>inflateInternal(inflater, R.layout.activity_framework, null, false, component);
  }

  public static ActivityFrameworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ActivityFrameworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_framework.
    return (ActivityFrameworkBinding)bind(component, view, R.layout.activity_framework);
  }
}
