/*
 * Abstract binding for the message-list layout. It holds the list, its swipe-refresh wrapper and
 * the included title-bar binding as final fields, and offers static inflate and bind factories.
 * The factories without a component parameter fetch DataBindingUtil's default component and pass
 * it on. The deprecated factories hand the layout id to ViewDataBinding, so the concrete subclass
 * comes from the data-binding mapper for that layout. The constructor registers the title bar as a
 * contained binding, so its rebind requests go through this binding.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_lava_msg (LavaMsgFragment): the title bar and the refreshable message
 * list.
 */
public abstract class FragmentLavaMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 1, for the title bar.
   */
  protected FragmentLavaMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvList, SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Must run after titleBar is assigned, because it links that included binding to this one.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the inflated view is returned unattached.
    return ViewDataBinding.<FragmentLavaMsgBinding>inflateInternal(inflater, R.layout.fragment_lava_msg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentLavaMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentLavaMsgBinding>inflateInternal(inflater, R.layout.fragment_lava_msg, null, false, component);
  }

  public static FragmentLavaMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentLavaMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast only holds when view is the root of this
    // layout.
    return (FragmentLavaMsgBinding)bind(component, view, R.layout.fragment_lava_msg);
  }
}
