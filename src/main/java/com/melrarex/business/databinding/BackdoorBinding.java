/*
 * Exposes the backdoor layout's views as typed fields and offers static factories that either
 * inflate that layout or attach to an already inflated root. Each factory ends in the data binding
 * library's inflate or bind step, which creates the concrete subclass. That subclass passes the
 * views it found into the protected constructor, so each field is set exactly once.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.backdoor, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class BackdoorBinding extends ViewDataBinding {
  @NonNull
  public final Button host;

  @NonNull
  public final EditText input;

  @NonNull
  public final Button ok;

  @NonNull
  public final Button pre;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final Button test;

  /**
   * Unlike the other fields, this holds a nested binding for the included title bar rather than a
   * view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected BackdoorBinding(Object _bindingComponent, View _root, int _localFieldCount, Button host,
      EditText input, Button ok, Button pre, ImageView statusBar, Button test,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.host = host;
    this.input = input;
    this.ok = ok;
    this.pre = pre;
    this.statusBar = statusBar;
    this.test = test;
    this.titleBar = titleBar;
    // Makes this binding the parent of the title bar binding, so a rebind requested by the title
    // bar runs as part of this binding's own pending pass.
    setContainedBinding(this.titleBar);
  }

  /**
   * Uses the default component. The concrete binding requires a non-null component that supplies
   * AppComponent, so these calls only succeed after a default component has been installed.
   */
  @NonNull
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<BackdoorBinding>inflateInternal(inflater, R.layout.backdoor, root, attachToRoot, component);
  }

  @NonNull
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static BackdoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new tree is unattached and gets no layout params from
    // a parent.
    return ViewDataBinding.<BackdoorBinding>inflateInternal(inflater, R.layout.backdoor, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from the backdoor layout, for example one created
   * without data binding.
   */
  public static BackdoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static BackdoorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.backdoor.
    return (BackdoorBinding)bind(component, view, R.layout.backdoor);
  }
}
