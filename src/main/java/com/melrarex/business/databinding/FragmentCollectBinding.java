/*
 * Exposes the create row, the list, the swipe layout and the included title bar of
 * R.layout.fragment_collect, plus a fragment variable of type CollectFragment. Instances come from
 * static inflate and bind factories that end in the data binding runtime, which builds the
 * concrete subclass. That subclass passes the views to the protected constructor and implements
 * setFragment. getFragment returns whatever value the field holds at the time of the call.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.melrarex.business.module.mine.CollectFragment;

/**
 * Binding for R.layout.fragment_collect, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable fragment (CollectFragment, BR 40).
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected CollectFragment mFragment;

  /**
   * Parameters come in alphabetical order of field name, so a subclass must pass each view from
   * its own slot. _localFieldCount sets the size of the runtime's table of observed fields.
   */
  protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCreate, RecyclerView rvList, SwipeRefreshLayout swipeLayout,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCreate = llCreate;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Makes this binding the parent of the title bar's binding, so the title bar's rebinds run
    // within this binding's pass.
    setContainedBinding(this.titleBar);
  }

  /**
   * Implemented by the concrete subclass, which is the only writer of mFragment.
   */
  public abstract void setFragment(@Nullable CollectFragment fragment);

  @Nullable
  public CollectFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and the inflated tree is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters come only when the root is later added to a
    // container.
    return ViewDataBinding.<FragmentCollectBinding>inflateInternal(inflater, R.layout.fragment_collect, null, false, component);
  }

  /**
   * Binds an already inflated view instead of inflating one, using the default component.
   */
  public static FragmentCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_collect.
    return (FragmentCollectBinding)bind(component, view, R.layout.fragment_collect);
  }
}
