/*
 * Binds the empty-state layout, exposing four views as public final fields and one bindable
 * variable, mFragment. A caller sets the fragment through setFragment or setVariable. On the next
 * rebind, the concrete subclass points the tvRefresh click listener at that fragment, and a null
 * fragment clears it. getFragment returns the last value set, which is null until then.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseFragment;

/**
 * Binding for R.layout.layout_empty_home, the empty/no-network view. Clicks on tvRefresh go to the
 * bound fragment's onClick (fragments switch on R.id.tv_refresh). tvEmptyTitle carries the id
 * video_down_null and btnOutVideo is the retry button that BrandsFragmentV4 uses after a plain
 * inflate.
 */
public abstract class LayoutEmptyHomeBinding extends ViewDataBinding {
  /**
   * Comes from R.id.btn_out_video and is filled from bindings slot 4.
   */
  @NonNull
  public final TextView btnOutVideo;

  /**
   * Comes from R.id.iv_icon and is filled from bindings slot 2.
   */
  @NonNull
  public final ImageView ivIcon;

  /**
   * Filled from bindings slot 3.
   */
  @NonNull
  public final TextView tvEmptyTitle;

  /**
   * Filled from bindings slot 1. This view carries the click expression, so its click listener
   * changes with mFragment.
   */
  @NonNull
  public final TextView tvRefresh;

  /**
   * Only setFragment in the subclass writes it. getFragment and executeBindings read it.
   */
  @Bindable
  protected LavaBaseFragment mFragment;

  /**
   * The parameters follow field order, and the subclass supplies them from bindings slots 4, 2, 3
   * and 1 in that order.
   */
  protected LayoutEmptyHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnOutVideo, ImageView ivIcon, TextView tvEmptyTitle, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOutVideo = btnOutVideo;
    this.ivIcon = ivIcon;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvRefresh = tvRefresh;
  }

  /**
   * The subclass stores the value, marks bit 0x1 dirty, notifies property id 40 and requests a
   * rebind.
   */
  public abstract void setFragment(@Nullable LavaBaseFragment fragment);

  @Nullable
  public LavaBaseFragment getFragment() {
    // The field is written right away by setFragment, so this returns the newest fragment even
    // while the listener update is still pending.
    return mFragment;
  }

  @NonNull
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A parent supplies the root's layout params, and attachToRoot true also adds the root to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyHomeBinding>inflateInternal(inflater, R.layout.layout_empty_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the root's layout params wait until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutEmptyHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyHomeBinding>inflateInternal(inflater, R.layout.layout_empty_home, null, false, component);
  }

  public static LayoutEmptyHomeBinding bind(@NonNull View view) {
    // view must be the root of layout_empty_home, because the overload below casts the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutEmptyHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyHomeBinding)bind(component, view, R.layout.layout_empty_home);
  }
}
