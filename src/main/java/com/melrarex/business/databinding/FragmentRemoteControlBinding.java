/*
 * Holds the views of R.layout.fragment_remote_control as final fields: the volume row, the
 * device-id and service-id text views and the included title bar binding. The layout has no
 * variables. Each public inflate and bind overload adds DataBindingUtil's default component and
 * forwards to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with
 * this layout id, and the library builds the concrete binding.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_remote_control (RemoteControlFragment): the title bar, the device's
 * ids and the volume row.
 */
public abstract class FragmentRemoteControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvServiceId;

  /**
   * Takes the views already mapped by the concrete binding, along with its local field count;
   * every view field is set before the title bar is adopted.
   */
  protected FragmentRemoteControlBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llVolume, IncludeTitleBarBinding titleBar, TextView tvDeviceId, TextView tvServiceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llVolume = llVolume;
    this.titleBar = titleBar;
    this.tvDeviceId = tvDeviceId;
    this.tvServiceId = tvServiceId;
    // Makes this binding the container of the title bar binding, so the title bar's rebind
    // requests run through this binding.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRemoteControlBinding>inflateInternal(inflater, R.layout.fragment_remote_control, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRemoteControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root comes back detached.
    return ViewDataBinding.<FragmentRemoteControlBinding>inflateInternal(inflater, R.layout.fragment_remote_control, null, false, component);
  }

  public static FragmentRemoteControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentRemoteControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_remote_control.
    return (FragmentRemoteControlBinding)bind(component, view, R.layout.fragment_remote_control);
  }
}
