/*
 * Declares the feedback layout's two text fields, its submit text view and its included title bar
 * binding, plus static inflate and bind methods tied to R.layout.fragment_feedback. The protected
 * constructor stores the views handed up by the concrete subclass and registers the title bar
 * binding as contained, which ties the parent and the include together before the first pass.
 * Overloads without a component argument pass DataBindingUtil's default component.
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
 * Binding for R.layout.fragment_feedback (FeedbackFragment): the title bar, the feedback and contact
 * fields and the submit button.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  /**
   * This is a binding, not a view; the title bar's own views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvSubmit;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContact, EditText etContent, IncludeTitleBarBinding titleBar, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
    // This must run after the field is set. It marks this binding as the title bar's container,
    // which the subclass relies on when it invalidates and runs the include.
    setContainedBinding(this.titleBar);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the layout root's parameters are not applied.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // Forwards with the default component; the view must already have been inflated from the
    // feedback layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the feedback layout, or the cast fails.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
