/*
 * Binds R.layout.fragment_set_edit_uname: an edit field, a submit label and the included title
 * bar, held in public final fields. The fields are assigned once, in the protected constructor.
 * Each static factory passes the layout id to the data-binding library, which creates
 * FragmentSetEditUnameBindingImpl. That subclass maps the views into numbered slots and feeds them
 * to the constructor here.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.fragment_set_edit_uname, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 */
public abstract class FragmentSetEditUnameBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The subclass passes bindings[2], bindings[3] and bindings[1] for edit, submitTv and titleBar,
   * so this parameter order has to match that call.
   */
  protected FragmentSetEditUnameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, TextView submitTv, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    // Makes this binding the container of the title bar, so the bar's rebinds run through this
    // binding's pass.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null. If attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetEditUnameBinding>inflateInternal(inflater, R.layout.fragment_set_edit_uname, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetEditUnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is returned detached, without a
    // container's layout params.
    return ViewDataBinding.<FragmentSetEditUnameBinding>inflateInternal(inflater, R.layout.fragment_set_edit_uname, null, false, component);
  }

  public static FragmentSetEditUnameBinding bind(@NonNull View view) {
    // Delegates using the default component. The view must already be the root of
    // fragment_set_edit_uname.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentSetEditUnameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_set_edit_uname.
    return (FragmentSetEditUnameBinding)bind(component, view, R.layout.fragment_set_edit_uname);
  }
}
