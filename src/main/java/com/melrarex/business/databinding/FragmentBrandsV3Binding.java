/*
 * Exposes the views of R.layout.fragment_brands_v3 as final fields and creates instances through
 * static factories. Every inflate and bind path ends in the data binding runtime, through
 * inflateInternal or the protected bind, and the runtime builds the concrete subclass. That
 * subclass passes the resolved views up through the protected constructor and implements
 * setFragment. The fragment variable is the only state here that changes after construction:
 * getFragment reads it and only the subclass writes it. The deprecated overloads that take a
 * component do the work, and the others fill in DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.view.BrandWidget;
import com.melrarex.business.view.PagerSlidingTabStrip1;
import com.melrarex.business.view.VoisePlayingIcon;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_brands_v3, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable fragment (BR 40): the layout names BrandsFragmentV3, which is out of the build (README),
 * so it is typed as its base LavaBaseFragment, whose onClick the views call.
 */
public abstract class FragmentBrandsV3Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BrandWidget brand;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final BrandWidget collect;

  @NonNull
  public final BrandWidget download;

  @NonNull
  public final BrandWidget focus;

  @NonNull
  public final CircleImageView ivShopCover;

  @NonNull
  public final ImageView ivShopPlay;

  @NonNull
  public final LinearLayout llOneKeyPlay;

  @NonNull
  public final PagerSlidingTabStrip1 pstsTab;

  @NonNull
  public final BrandWidget timing;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvEditShopName;

  @NonNull
  public final TextView tvShopPlay;

  @NonNull
  public final TextView tvSnameend;

  @NonNull
  public final TextView tvUserShop;

  @NonNull
  public final VoisePlayingIcon voisePlayintIcon;

  @NonNull
  public final ViewPager vpContent;

  @Bindable
  protected LavaBaseFragment mFragment;

  /**
   * Parameters come in alphabetical order of field name, not in layout order, so a subclass must
   * cast each view from its own slot. _localFieldCount sets the size of the runtime's table of
   * observed fields, and the subclass passes 1 for the title bar.
   */
  protected FragmentBrandsV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, BrandWidget brand, CollapsingToolbarLayout collapsingToolbarLayout,
      BrandWidget collect, BrandWidget download, BrandWidget focus, CircleImageView ivShopCover,
      ImageView ivShopPlay, LinearLayout llOneKeyPlay, PagerSlidingTabStrip1 pstsTab,
      BrandWidget timing, IncludeTitleBarBinding titleBar, TextView tvEditShopName,
      TextView tvShopPlay, TextView tvSnameend, TextView tvUserShop,
      VoisePlayingIcon voisePlayintIcon, ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.brand = brand;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collect = collect;
    this.download = download;
    this.focus = focus;
    this.ivShopCover = ivShopCover;
    this.ivShopPlay = ivShopPlay;
    this.llOneKeyPlay = llOneKeyPlay;
    this.pstsTab = pstsTab;
    this.timing = timing;
    this.titleBar = titleBar;
    // Makes this binding the parent of the title bar's binding, so a rebind requested by the title
    // bar runs inside this binding's pass instead of being scheduled on its own.
    setContainedBinding(this.titleBar);
    this.tvEditShopName = tvEditShopName;
    this.tvShopPlay = tvShopPlay;
    this.tvSnameend = tvSnameend;
    this.tvUserShop = tvUserShop;
    this.voisePlayintIcon = voisePlayintIcon;
    this.vpContent = vpContent;
  }

  /**
   * The concrete subclass implements this: it stores the value, marks it dirty and requests the
   * rebind that rewires the click listeners.
   */
  public abstract void setFragment(@Nullable LavaBaseFragment fragment);

  @Nullable
  public LavaBaseFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload. When attachToRoot
    // is false, root only supplies layout parameters and the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding through the mapper registered for
    // this layout id, so the result is the concrete subclass.
    return ViewDataBinding.<FragmentBrandsV3Binding>inflateInternal(inflater, R.layout.fragment_brands_v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentBrandsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsV3Binding>inflateInternal(inflater, R.layout.fragment_brands_v3, null, false, component);
  }

  /**
   * Binds a view that was inflated elsewhere instead of inflating one, using the default
   * component.
   */
  public static FragmentBrandsV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentBrandsV3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_brands_v3.
    return (FragmentBrandsV3Binding)bind(component, view, R.layout.fragment_brands_v3);
  }
}
