/*
 * Exposes the views of the voice-call-waiting layout as final fields and holds the fragment
 * variable that the generated subclass binds. The static inflate and bind methods create a binding
 * for that one layout resource, or attach one to an existing view. Callers inflate or bind first,
 * then call setFragment, and the subclass rebuilds the click listener from the stored fragment.
 * The title bar is a nested binding registered as contained, so it is rebound along with this one.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.melrarex.business.module.mine.VoiceCallWaitingFragment;

/**
 * Binding for R.layout.fragment_voice_call_waiting (VoiceCallWaitingFragment). Clicks on
 * llSyn go to the bound fragment's onClick, which switches on R.id.ll_syn.
 */
public abstract class FragmentVoiceCallWaitingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSyncIcon;

  @NonNull
  public final LinearLayout llSyn;

  @NonNull
  public final RecyclerView rclvMyPlan;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  /**
   * A nested binding rather than a plain view, so the title bar's own views and variables are
   * reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Written by the subclass's setFragment, which also marks it dirty and requests a rebind;
   * assigning the field directly would skip both.
   */
  @Bindable
  protected VoiceCallWaitingFragment mFragment;

  /**
   * The view arguments come from the binding slots that the subclass maps from the layout, and
   * _localFieldCount sizes the table of observed fields.
   */
  protected FragmentVoiceCallWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSyncIcon, LinearLayout llSyn, RecyclerView rclvMyPlan, SwipeRefreshLayout swipeLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSyncIcon = ivSyncIcon;
    this.llSyn = llSyn;
    this.rclvMyPlan = rclvMyPlan;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    // Registering titleBar as contained ties it to this binding, so it is rebound together with
    // the parent.
    setContainedBinding(this.titleBar);
  }

  /**
   * The generated subclass stores the fragment and schedules a rebind; a null fragment ends with
   * no click listener on llSyn.
   */
  public abstract void setFragment(@Nullable VoiceCallWaitingFragment fragment);

  @Nullable
  public VoiceCallWaitingFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component, so every inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.fragment_voice_call_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<FragmentVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.fragment_voice_call_waiting, null, false, component);
  }

  public static FragmentVoiceCallWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentVoiceCallWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this class.
    return (FragmentVoiceCallWaitingBinding)bind(component, view, R.layout.fragment_voice_call_waiting);
  }
}
