/*
 * Holds typed references to the views of R.layout.fragment_device_volume, a CircleBar, three
 * TextViews and the included title bar binding, and offers static methods to inflate or bind that
 * layout. The overloads without a component fill in DataBindingUtil's default component, and both
 * inflate paths end in inflateInternal with the layout id. bind attaches to a view that is already
 * inflated, using the same id. Every field is final and set once by the constructor, which a
 * subclass calls with views it has already located.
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
import com.melrarex.business.view.CircleBar;

/**
 * Binding for R.layout.fragment_device_volume, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentDeviceVolumeBinding extends ViewDataBinding {
  /**
   * A custom view from the app's view package; this class only holds the reference.
   */
  @NonNull
  public final CircleBar circleBar;

  /**
   * The included title bar's binding, with its own fields and rebind cycle.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvVolumeComplete;

  @NonNull
  public final TextView tvVolumePlus;

  @NonNull
  public final TextView tvVolumeSubtract;

  /**
   * Parameters follow field-name order, not slot order; the three TextViews share one type, so
   * swapping two of them compiles and silently binds the wrong views.
   */
  protected FragmentDeviceVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleBar circleBar, IncludeTitleBarBinding titleBar, TextView tvVolumeComplete,
      TextView tvVolumePlus, TextView tvVolumeSubtract) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBar = circleBar;
    this.titleBar = titleBar;
    // Makes titleBar a child, so its rebind requests go through this binding.
    setContainedBinding(this.titleBar);
    this.tvVolumeComplete = tvVolumeComplete;
    this.tvVolumePlus = tvVolumePlus;
    this.tvVolumeSubtract = tvVolumeSubtract;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller attaches the view.
   */
  @NonNull
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceVolumeBinding>inflateInternal(inflater, R.layout.fragment_device_volume, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout params of the XML root are not applied.
   */
  @NonNull
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDeviceVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceVolumeBinding>inflateInternal(inflater, R.layout.fragment_device_volume, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static FragmentDeviceVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDeviceVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_device_volume.
    return (FragmentDeviceVolumeBinding)bind(component, view, R.layout.fragment_device_volume);
  }
}
