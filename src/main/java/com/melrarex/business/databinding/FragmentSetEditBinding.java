/*
 * Binds R.layout.fragment_set_edit: a text field, a submit label and the included title bar, each
 * reached through a public final field. The fields are set once, by the protected constructor. The
 * static inflate and bind overloads pass the layout id to the data-binding library, which builds
 * FragmentSetEditBindingImpl. That subclass maps the views into slots and then calls the
 * constructor here.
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
 * Binding for R.layout.fragment_set_edit (SetEditFragment): the title bar, the name field and the save
 * button.
 */
public abstract class FragmentSetEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * The argument order is fixed: FragmentSetEditBindingImpl passes slots 2, 3 and 1 of its mapped
   * array as edit, submitTv and titleBar.
   */
  protected FragmentSetEditBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edit, TextView submitTv, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    // Links the title bar to this binding, so the bar's rebind requests are handled through this
    // one.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSetEditBinding>inflateInternal(inflater, R.layout.fragment_set_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentSetEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<FragmentSetEditBinding>inflateInternal(inflater, R.layout.fragment_set_edit, null, false, component);
  }

  public static FragmentSetEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentSetEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root inflated from fragment_set_edit yields a FragmentSetEditBinding from this call.
    return (FragmentSetEditBinding)bind(component, view, R.layout.fragment_set_edit);
  }
}
