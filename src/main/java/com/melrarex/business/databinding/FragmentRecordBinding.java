/*
 * Abstract binding for R.layout.fragment_record. It exposes the list and its SwipeRefreshLayout as
 * final fields, plus a RecordViewModel variable that the subclass stores through setVm. The static
 * inflate overloads either fill in DataBindingUtil's default component or, in the deprecated
 * forms, pass a caller's component to ViewDataBinding.inflateInternal; bind maps an already
 * inflated root.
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

import com.melrarex.business.R;
import com.melrarex.business.module.mine.vm.RecordViewModel;

/**
 * Binding for R.layout.fragment_record, written by hand in the form of the generated ones.
 * Variable vm (RecordViewModel, BR 42).
 */
public abstract class FragmentRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @Bindable
  protected RecordViewModel mVm;

  /**
   * _localFieldCount is 0 from FragmentRecordBindingImpl, which observes no fields.
   */
  protected FragmentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  public abstract void setVm(@Nullable RecordViewModel vm);

  @Nullable
  public RecordViewModel getVm() {
    // This stays null until setVm, or setVariable with id 42, has run.
    return mVm;
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the view is not added to root, which only supplies layout params.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view gets no layout params from a container and is not attached.
    return ViewDataBinding.<FragmentRecordBinding>inflateInternal(inflater, R.layout.fragment_record, null, false, component);
  }

  public static FragmentRecordBinding bind(@NonNull View view) {
    // Uses the default component. The view must be the root of R.layout.fragment_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_record.
    return (FragmentRecordBinding)bind(component, view, R.layout.fragment_record);
  }
}
