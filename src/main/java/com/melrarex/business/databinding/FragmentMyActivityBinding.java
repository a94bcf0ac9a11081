/*
 * Abstract binding for the my-activity layout. It holds the points dot, the two rows, the count
 * text and the included title-bar binding as final fields, and adds the usual static inflate and
 * bind factories. Factories without a component parameter look up DataBindingUtil's default
 * component and pass it on. The deprecated ones give the layout id to ViewDataBinding, which
 * builds the concrete binding. No bindable variables are declared here.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_my_activity (MyActivityFragment): the title bar, the points row (count
 * and new-points dot) and the activities row.
 */
public abstract class FragmentMyActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScoreNew;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvScoreCount;

  /**
   * Each view argument is stored unchanged; the subclass supplies them from its slot array.
   */
  protected FragmentMyActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivScoreNew, LinearLayout llActivity, LinearLayout llScore, IncludeTitleBarBinding titleBar, TextView tvScoreCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScoreNew = ivScoreNew;
    this.llActivity = llActivity;
    this.llScore = llScore;
    this.titleBar = titleBar;
    this.tvScoreCount = tvScoreCount;
    // Links the included title bar to this binding, so it must follow the titleBar assignment.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the caller only picks the parent and whether to
    // attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<FragmentMyActivityBinding>inflateInternal(inflater, R.layout.fragment_my_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentMyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentMyActivityBinding>inflateInternal(inflater, R.layout.fragment_my_activity, null, false, component);
  }

  public static FragmentMyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentMyActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so view must be the root of this layout for the cast
    // to hold.
    return (FragmentMyActivityBinding)bind(component, view, R.layout.fragment_my_activity);
  }
}
