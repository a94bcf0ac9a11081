/*
 * Exposes the views of the fragment_dj_detail layout as final fields and carries one bindable
 * DJBean, mBean, that the concrete subclass turns into view state when setBean is called.
 * Instances come only from the static inflate or bind methods, which let the data-binding runtime
 * pick the concrete class by layout id. The two included layouts arrive as their own bindings,
 * titleBar and llNoNet, and are registered as contained bindings here so that their rebinds are
 * driven from this binding.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.view.PagerSlidingTabStrip1;
import com.ralnozo.core.bean.search.DJBean;

/**
 * Binding for R.layout.fragment_dj_detail, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar), llNoNet (layout_empty_home).
 * Variable bean (DJBean, BR 28).
 */
public abstract class FragmentDjDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView img;

  /**
   * Binding of the included empty-page layout, not a plain view; its views are reached through its
   * own fields.
   */
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final PagerSlidingTabStrip1 pstsTab;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Read by getBean and by the subclass during its binding pass; written through setBean, which
   * also marks the bean dirty and requests a rebind.
   */
  @Bindable
  protected DJBean mBean;

  protected FragmentDjDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      FrameLayout flContent, ImageView img, LayoutEmptyHomeBinding llNoNet,
      PagerSlidingTabStrip1 pstsTab, IncludeTitleBarBinding titleBar, TextView tvDes,
      TextView tvFocus, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flContent = flContent;
    this.img = img;
    this.llNoNet = llNoNet;
    // Makes this binding the container of the include so the include's rebind requests are routed
    // through this one; it follows the assignment because it reads the field.
    setContainedBinding(this.llNoNet);
    this.pstsTab = pstsTab;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.tvDes = tvDes;
    this.tvFocus = tvFocus;
    this.vpContent = vpContent;
  }

  /**
   * The implementation stores the bean, notifies property id 28 and schedules a rebind; null is
   * accepted and binds the not-subscribed state.
   */
  public abstract void setBean(@Nullable DJBean bean);

  @Nullable
  public DJBean getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The runtime matches R.layout.fragment_dj_detail to the concrete binding class; when
    // attachToRoot is true the inflated root is also added to root.
    return ViewDataBinding.<FragmentDjDetailBinding>inflateInternal(inflater, R.layout.fragment_dj_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentDjDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDjDetailBinding>inflateInternal(inflater, R.layout.fragment_dj_detail, null, false, component);
  }

  public static FragmentDjDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentDjDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_dj_detail.
    return (FragmentDjDetailBinding)bind(component, view, R.layout.fragment_dj_detail);
  }
}
