/*
 * Declares the binding type for the select-industry layout: nine public final fields, two of them
 * bindings of included layouts (the title bar and the no-network view), and static factories that
 * inflate or bind R.layout.fragment_select_industry. The constructor stores each view and
 * registers both included bindings as contained by this one, so a rebind an include asks for is
 * scheduled through this binding. The non-deprecated factories forward to the deprecated ones with
 * DataBindingUtil's default component.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_select_industry, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar), llNoNet (layout_empty_home).
 */
public abstract class FragmentSelectIndustryBinding extends ViewDataBinding {
  /**
   * Typed as the jsbridge library's BridgeWebView, so the layout must declare that class for the
   * cast in the implementation to hold.
   */
  @NonNull
  public final BridgeWebView deviceWebView;

  /**
   * A child binding rather than a view; the views of layout_empty_home are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final ImageView share;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvTest;

  protected FragmentSelectIndustryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BridgeWebView deviceWebView, LayoutEmptyHomeBinding llNoNet, LinearLayout llTitleLayout,
      ProgressBar progressBar, RelativeLayout rlWebview, ImageView share, View space,
      IncludeTitleBarBinding titleBar, TextView tvTest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWebView = deviceWebView;
    this.llNoNet = llNoNet;
    // Marks this binding as the container of the include, so the include's rebind requests are
    // passed up to this binding rather than scheduled alone.
    setContainedBinding(this.llNoNet);
    this.llTitleLayout = llTitleLayout;
    this.progressBar = progressBar;
    this.rlWebview = rlWebview;
    this.share = share;
    this.space = space;
    this.titleBar = titleBar;
    // Same registration for the title bar; it runs in the super constructor, so it is in place
    // before the subclass calls invalidateAll.
    setContainedBinding(this.titleBar);
    this.tvTest = tvTest;
  }

  @NonNull
  public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library creates; the result is cast to this
    // abstract type.
    return ViewDataBinding.<FragmentSelectIndustryBinding>inflateInternal(inflater, R.layout.fragment_select_industry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so root layout params are applied only once the caller adds the
    // view somewhere.
    return ViewDataBinding.<FragmentSelectIndustryBinding>inflateInternal(inflater, R.layout.fragment_select_industry, null, false, component);
  }

  public static FragmentSelectIndustryBinding bind(@NonNull View view) {
    // Binds an already inflated view, such as a fragment's existing view, instead of inflating it
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentSelectIndustryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_select_industry.
    return (FragmentSelectIndustryBinding)bind(component, view, R.layout.fragment_select_industry);
  }
}
