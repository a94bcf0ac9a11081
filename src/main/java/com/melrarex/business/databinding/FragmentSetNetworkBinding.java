/*
 * Exposes the network settings screen's three switches and its included title bar as public final
 * fields, all set once in the protected constructor. The static inflate and bind overloads hand
 * R.layout.fragment_set_network to the data-binding library. The library creates
 * FragmentSetNetworkBindingImpl, which maps the views into slots and passes them to that
 * constructor.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_set_network (SetNetworkFragment): the title bar and the three
 * network switches.
 */
public abstract class FragmentSetNetworkBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of FragmentSetNetworkBindingImpl, which is the view with id
   * switch_set_network_download.
   */
  @NonNull
  public final Switch switchSetNetworkDownload;

  /**
   * Filled from slot 2, the view with id switch_set_network_play.
   */
  @NonNull
  public final Switch switchSetNetworkPlay;

  /**
   * Filled from slot 4, the view with id switch_set_network_traffic_alert.
   */
  @NonNull
  public final Switch switchSetNetworkTrafficAlert;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * All three switch parameters share the type Switch, so if the caller's argument order is
   * swapped, the fields point at the wrong views with no error raised.
   */
  protected FragmentSetNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switchSetNetworkDownload, Switch switchSetNetworkPlay, Switch switchSetNetworkTrafficAlert, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchSetNetworkDownload = switchSetNetworkDownload;
    this.switchSetNetworkPlay = switchSetNetworkPlay;
    this.switchSetNetworkTrafficAlert = switchSetNetworkTrafficAlert;
    this.titleBar = titleBar;
    // Must come after titleBar is assigned, because it reads that field to make this binding the
    // bar's container.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetNetworkBinding>inflateInternal(inflater, R.layout.fragment_set_network, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentSetNetworkBinding>inflateInternal(inflater, R.layout.fragment_set_network, null, false, component);
  }

  public static FragmentSetNetworkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentSetNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root inflated from fragment_set_network for this cast to
    // hold.
    return (FragmentSetNetworkBinding)bind(component, view, R.layout.fragment_set_network);
  }
}
