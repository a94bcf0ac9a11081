/*
 * Binds the rating dialog layout and exposes its two TextViews, cancel and ivSubmit, as public
 * final fields. The inflate overloads create the layout and the bind overloads wrap a root that is
 * already inflated. Each non-deprecated overload passes DataBindingUtil's default component to its
 * deprecated twin. The concrete subclass fills both fields once, from the view lookup done at
 * construction.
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
 * Binding for R.layout.layout_dialog_score. MainActivity shows it through SYDialog and finds
 * cancel and ivSubmit by id.
 */
public abstract class LayoutDialogScoreBinding extends ViewDataBinding {
  /**
   * Comes from R.id.cancel and is filled from bindings slot 1.
   */
  @NonNull
  public final TextView cancel;

  /**
   * Comes from R.id.iv_submit, despite the iv prefix, and is filled from bindings slot 2.
   */
  @NonNull
  public final TextView ivSubmit;

  /**
   * The arguments follow field order. Both are TextViews, so swapping them would compile and run
   * but would wire each field to the other view.
   */
  protected LayoutDialogScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancel, TextView ivSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.ivSubmit = ivSubmit;
  }

  @NonNull
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate. A parent supplies the root's
    // layout params, and attachToRoot true also adds the root to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogScoreBinding>inflateInternal(inflater, R.layout.layout_dialog_score, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_width and layout_height take effect only once
    // the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogScoreBinding>inflateInternal(inflater, R.layout.layout_dialog_score, null, false, component);
  }

  /**
   * view is expected to be this layout's root, because the cast in the overload below depends on
   * that.
   */
  public static LayoutDialogScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutDialogScoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogScoreBinding)bind(component, view, R.layout.layout_dialog_score);
  }
}
