/*
 * Exposes the views of R.layout.fragment_record_tab as final fields and keeps the vm variable, and
 * leaves its setter to the concrete binding. Each public inflate and bind overload adds
 * DataBindingUtil's default component and forwards to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind with this layout id, and the library builds the concrete
 * binding. The constructor stores the views that binding has already mapped and adopts the
 * included title bar binding as a child.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.mine.vm.RecordTabViewModel;
import com.melrarex.business.view.PagerSlidingTabStrip1;

/**
 * Binding for R.layout.fragment_record_tab, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable vm (RecordTabViewModel, BR 42).
 */
public abstract class FragmentRecordTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final PagerSlidingTabStrip1 pstsTab;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Written by the concrete setVm and read back by getVm; it stays null until a view model is set.
   */
  @Bindable
  protected RecordTabViewModel mVm;

  protected FragmentRecordTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, ImageView ivPrevious, PagerSlidingTabStrip1 pstsTab, TextView timeTv,
      IncludeTitleBarBinding titleBar, ViewPager vpContent) {
    // The concrete binding passes 2 here, one local field each for vm and the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.pstsTab = pstsTab;
    this.timeTv = timeTv;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar binding, so the title bar's rebind
    // requests run through this binding.
    setContainedBinding(this.titleBar);
    this.vpContent = vpContent;
  }

  /**
   * The concrete binding stores vm, observes it and schedules a rebind; a null vm is accepted.
   */
  public abstract void setVm(@Nullable RecordTabViewModel vm);

  @Nullable
  public RecordTabViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root, as LayoutInflater does.
    return ViewDataBinding.<FragmentRecordTabBinding>inflateInternal(inflater, R.layout.fragment_record_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentRecordTabBinding>inflateInternal(inflater, R.layout.fragment_record_tab, null, false, component);
  }

  public static FragmentRecordTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentRecordTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_record_tab.
    return (FragmentRecordTabBinding)bind(component, view, R.layout.fragment_record_tab);
  }
}
