/*
 * Declares the typed fields for the activity_capture2 scan layout: a back image, a flashlight
 * toggle and its icon, a print-code row, a status bar image and the ZXingView scanner. It has no
 * included bindings and no bindable variables. Static inflate and bind overloads create a binding.
 * Those without a component fill in DataBindingUtil's default and forward to the twin that calls
 * inflateInternal or bind with R.layout.activity_capture2.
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

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.melrarex.business.R;

public abstract class ActivityCapture2Binding extends ViewDataBinding {

  @NonNull
  public final ImageView back;
  @NonNull
  public final ImageView ivFlashlight;
  @NonNull
  public final LinearLayout llFlashlight;
  @NonNull
  public final LinearLayout llPrintCode;
  @NonNull
  public final ImageView statusBar;
  /**
   * The scanner view from the bingoogolapple qrcode library, exposed for the activity to drive.
   */
  @NonNull
  public final ZXingView zxingview;

  protected ActivityCapture2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView ivFlashlight, LinearLayout llFlashlight, LinearLayout llPrintCode,
      ImageView statusBar, ZXingView zxingview) {
    // No child binding is registered because this layout has no include.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.ivFlashlight = ivFlashlight;
    this.llFlashlight = llFlashlight;
    this.llPrintCode = llPrintCode;
    this.statusBar = statusBar;
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller must add the view.
    return ViewDataBinding.<ActivityCapture2Binding>inflateInternal(inflater, R.layout.activity_capture2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCapture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityCapture2Binding>inflateInternal(inflater, R.layout.activity_capture2, null, false, component);
  }

  public static ActivityCapture2Binding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCapture2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_capture2 for the cast to this type to hold.
    return (ActivityCapture2Binding)bind(component, view, R.layout.activity_capture2);
  }
}
