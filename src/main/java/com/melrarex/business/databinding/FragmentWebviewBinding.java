/*
 * Exposes the web-view layout's views as final fields and supplies the static inflate and bind
 * entry points for that layout resource. Two included layouts, the title bar and the empty-home
 * view, are held as nested bindings and registered as contained, so the subclass invalidates and
 * rebinds them with this one. It declares no variables of its own, so callers work with the web
 * view, progress bar and container directly.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_webview (WebviewFragment): title bar, load progress, the web
 * view in rlWebview and the no-network view llNoNet (layout_empty_home).
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final WebView deviceWebView;

  /**
   * A nested binding rather than a view; the views of layout_empty_home are reached through it.
   */
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlWebview;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  protected FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView deviceWebView, LayoutEmptyHomeBinding llNoNet, ProgressBar progressBar, RelativeLayout rlWebview, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceWebView = deviceWebView;
    this.llNoNet = llNoNet;
    this.progressBar = progressBar;
    this.rlWebview = rlWebview;
    this.titleBar = titleBar;
    // Both nested bindings are registered, which ties them to this binding's rebinding.
    setContainedBinding(this.llNoNet);
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the deprecated overloads let a caller pass one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root; the result is cast to this class.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
