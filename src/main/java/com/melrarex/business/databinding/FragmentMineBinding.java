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
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.view.PagerSlidingTabStrip1;

/**
 * Binding for R.layout.fragment_mine, written by hand in the form of the generated ones.
 * Variable fragment (BR 40): the layout names MineFragment, which is out of the build (README), so
 * it is typed as its base LavaBaseFragment, whose onClick the views call.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll00;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout ll03;

  @NonNull
  public final PagerSlidingTabStrip1 minePagerTab;

  @NonNull
  public final ViewPager vpMine;

  @Bindable
  protected LavaBaseFragment mFragment;

  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll00, LinearLayout ll01, LinearLayout ll02, LinearLayout ll03,
      PagerSlidingTabStrip1 minePagerTab, ViewPager vpMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll00 = ll00;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.ll03 = ll03;
    this.minePagerTab = minePagerTab;
    this.vpMine = vpMine;
  }

  public abstract void setFragment(@Nullable LavaBaseFragment fragment);

  @Nullable
  public LavaBaseFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
