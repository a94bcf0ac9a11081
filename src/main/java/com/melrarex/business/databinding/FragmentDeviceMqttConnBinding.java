/*
 * Holds typed references to the views of R.layout.fragment_device_mqtt_conn and the included title
 * bar binding, and offers static methods to inflate or bind that layout. The overloads without a
 * component fill in DataBindingUtil's default component, and both inflate paths end in
 * inflateInternal with the layout id. bind attaches to a view that is already inflated, using the
 * same id. Every field is final and set once by the constructor, which a subclass calls with views
 * it has already located.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_device_mqtt_conn, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentDeviceMqttConnBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMqttDevice;

  @NonNull
  public final LinearLayout llDeviceInfo;

  /**
   * A binding, not a view: the included title bar, with its own fields and rebind cycle.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvReconn;

  @NonNull
  public final TextView tvServiceId;

  /**
   * Parameters follow field-name order, not slot order; four of them share the TextView type, so
   * passing two in swapped positions compiles and silently binds the wrong views.
   */
  protected FragmentDeviceMqttConnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMqttDevice, LinearLayout llDeviceInfo, IncludeTitleBarBinding titleBar,
      TextView tvDeviceId, TextView tvNotice, TextView tvReconn, TextView tvServiceId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMqttDevice = ivMqttDevice;
    this.llDeviceInfo = llDeviceInfo;
    this.titleBar = titleBar;
    // Registered right after assignment so the title bar's rebind requests go through this
    // binding.
    setContainedBinding(this.titleBar);
    this.tvDeviceId = tvDeviceId;
    this.tvNotice = tvNotice;
    this.tvReconn = tvReconn;
    this.tvServiceId = tvServiceId;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller attaches the view.
   */
  @NonNull
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for that layout id.
    return ViewDataBinding.<FragmentDeviceMqttConnBinding>inflateInternal(inflater, R.layout.fragment_device_mqtt_conn, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout params of the XML root are not applied.
   */
  @NonNull
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceMqttConnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceMqttConnBinding>inflateInternal(inflater, R.layout.fragment_device_mqtt_conn, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentDeviceMqttConnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDeviceMqttConnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_device_mqtt_conn.
    return (FragmentDeviceMqttConnBinding)bind(component, view, R.layout.fragment_device_mqtt_conn);
  }
}
