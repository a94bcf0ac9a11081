/*
 * Declares the binding type for the score layout: two TextView fields, set once by the
 * constructor, and static factories that all end in ViewDataBinding inflation or binding of
 * R.layout.fragment_score. The non-deprecated inflate and bind overloads forward to their
 * deprecated twins with DataBindingUtil's default component, so a caller without a component gets
 * the app-wide one.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_score, written by hand in the form of the generated ones.
 */
public abstract class FragmentScoreBinding extends ViewDataBinding {
  /**
   * Final and set once from the mapped view tree, so a rebind never swaps this view.
   */
  @NonNull
  public final TextView tvScoreCount;

  @NonNull
  public final TextView tvScorePlayTime;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks;
   * FragmentScoreBindingImpl passes 0.
   */
  protected FragmentScoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvScoreCount, TextView tvScorePlayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScoreCount = tvScoreCount;
    this.tvScorePlayTime = tvScorePlayTime;
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; with attachToRoot
    // true the view is added to root, and with false root only supplies layout params.
    return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from the layout's root element are not applied
    // until the caller adds the view to a parent.
    return ViewDataBinding.<FragmentScoreBinding>inflateInternal(inflater, R.layout.fragment_score, null, false, component);
  }

  public static FragmentScoreBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_score.
    return (FragmentScoreBinding)bind(component, view, R.layout.fragment_score);
  }
}
