/*
 * Declares the view fields and the popup variable for the delete-program popup's layout, along
 * with the static ways to obtain a binding for it. inflate builds the view tree from
 * R.layout.pop_delete_program and returns its binding, while bind wraps a view tree that already
 * exists. The concrete subclass fills the six view fields through the constructor and implements
 * setPopwindow, and getPopwindow returns what that last stored. The overloads without a component
 * pass DataBindingUtil's default component on to the deprecated ones.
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
import com.melrarex.business.dialog.Popup_DeleteProgram;

/**
 * Binding for R.layout.pop_delete_program. Clicks on tvDelete and tvCancle go to the bound
 * Popup_DeleteProgram's onClick.
 */
public abstract class PopDeleteProgramBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProgramCover;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvProgramSongNum;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Popup_DeleteProgram mPopwindow;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected PopDeleteProgramBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProgramCover, TextView tvCancle, TextView tvDelete, TextView tvProgramName, TextView tvProgramSongNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProgramCover = ivProgramCover;
    this.tvCancle = tvCancle;
    this.tvDelete = tvDelete;
    this.tvProgramName = tvProgramName;
    this.tvProgramSongNum = tvProgramSongNum;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is accepted, and the subclass then clears the click listeners on tvDelete and tvCancle.
   */
  public abstract void setPopwindow(@Nullable Popup_DeleteProgram popwindow);

  @Nullable
  public Popup_DeleteProgram getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class comes back, so the unchecked generic result matches
    // the declared return type.
    return ViewDataBinding.<PopDeleteProgramBinding>inflateInternal(inflater, R.layout.pop_delete_program, root, attachToRoot, component);
  }

  @NonNull
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopDeleteProgramBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container.
    return ViewDataBinding.<PopDeleteProgramBinding>inflateInternal(inflater, R.layout.pop_delete_program, null, false, component);
  }

  public static PopDeleteProgramBinding bind(@NonNull View view) {
    // For a view that was already inflated from pop_delete_program, such as one from a plain
    // LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopDeleteProgramBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from pop_delete_program, because bind chooses the
    // binding class by that layout id.
    return (PopDeleteProgramBinding)bind(component, view, R.layout.pop_delete_program);
  }
}
