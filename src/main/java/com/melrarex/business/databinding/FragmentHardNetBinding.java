/*
 * Declares the typed binding for R.layout.fragment_hard_net. It exposes the included title bar
 * binding and two text views as final fields, and offers static factories that either inflate the
 * layout or attach to an existing root view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass this
 * layout's id to inflateInternal. FragmentHardNetBindingImpl finds the views by slot and hands
 * them to the protected constructor.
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
 * Binding for R.layout.fragment_hard_net (HardNetFragment): the title bar, the phone's network state
 * and the button to the Wi-Fi settings.
 */
public abstract class FragmentHardNetBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNetState;

  @NonNull
  public final TextView tvSetWifi;

  /**
   * The parameters arrive already cast from the subclass's slot array: titleBar is slot 1,
   * tvNetState is slot 2 and tvSetWifi is slot 3.
   */
  protected FragmentHardNetBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeTitleBarBinding titleBar, TextView tvNetState, TextView tvSetWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvNetState = tvNetState;
    this.tvSetWifi = tvSetWifi;
    // This must follow the assignment above because it reads the field. It makes the title bar's
    // rebind requests go through this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged. With attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentHardNetBinding>inflateInternal(inflater, R.layout.fragment_hard_net, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentHardNetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the layout params that the root declares in XML are not applied.
    return ViewDataBinding.<FragmentHardNetBinding>inflateInternal(inflater, R.layout.fragment_hard_net, null, false, component);
  }

  public static FragmentHardNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentHardNetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (FragmentHardNetBinding)bind(component, view, R.layout.fragment_hard_net);
  }
}
