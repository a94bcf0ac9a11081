/*
 * Holds typed references to the settings screen's views and its included title bar, and provides
 * static factories that inflate or bind R.layout.fragment_set. Every inflate and bind overload
 * passes the layout id to the data-binding library, which builds FragmentSetBindingImpl. That
 * subclass maps the view tree into slots and hands them to the protected constructor here, in
 * parameter order. The public fields are final and are set once in that constructor, so they can
 * be read as soon as a factory returns.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_set, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView exitTv;

  @NonNull
  public final FrameLayout flAbout;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flFeedback;

  @NonNull
  public final FrameLayout flNetworkSet;

  @NonNull
  public final FrameLayout flPlaySet;

  @NonNull
  public final FrameLayout flPrivacyPolicy;

  @NonNull
  public final FrameLayout flSetPwd;

  @NonNull
  public final FrameLayout flUserAgreement;

  @NonNull
  public final FrameLayout flVersion;

  /**
   * This is the binding of the included title bar, not a plain view. The constructor makes this
   * binding its container, so the bar rebinds together with this one.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSetpwd;

  @NonNull
  public final TextView versionTv;

  protected FragmentSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView exitTv, FrameLayout flAbout, FrameLayout flClear, FrameLayout flFeedback,
      FrameLayout flNetworkSet, FrameLayout flPlaySet, FrameLayout flPrivacyPolicy,
      FrameLayout flSetPwd, FrameLayout flUserAgreement, FrameLayout flVersion,
      IncludeTitleBarBinding titleBar, TextView tvSetpwd, TextView versionTv) {
    // _localFieldCount sizes the library's table of observed fields. FragmentSetBindingImpl passes
    // 1 here, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.exitTv = exitTv;
    this.flAbout = flAbout;
    this.flClear = flClear;
    this.flFeedback = flFeedback;
    this.flNetworkSet = flNetworkSet;
    this.flPlaySet = flPlaySet;
    this.flPrivacyPolicy = flPrivacyPolicy;
    this.flSetPwd = flSetPwd;
    this.flUserAgreement = flUserAgreement;
    this.flVersion = flVersion;
    this.titleBar = titleBar;
    // This call must come after the assignment above, because it reads the titleBar field.
    setContainedBinding(this.titleBar);
    this.tvSetpwd = tvSetpwd;
    this.versionTv = versionTv;
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default, which may be null.
    // root supplies layout params, and when attachToRoot is true it also receives the inflated
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and has no
    // layout params from a container.
    return ViewDataBinding.<FragmentSetBinding>inflateInternal(inflater, R.layout.fragment_set, null, false, component);
  }

  public static FragmentSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_set.
    return (FragmentSetBinding)bind(component, view, R.layout.fragment_set);
  }
}
