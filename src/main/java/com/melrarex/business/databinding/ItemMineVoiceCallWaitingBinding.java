/*
 * Declares the data binding for the item_mine_voice_call_waiting layout: ten final view references
 * (a card, icons, a progress bar and text views) fixed at construction, plus static inflate and
 * bind factories. A subclass supplies the views through the protected constructor. Callers obtain
 * an instance only through the factories, which pass the layout id to ViewDataBinding so that the
 * matching subclass is created and its fields filled.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.item_mine_voice_call_waiting (MineVoiceCallWaitingAdapter fills these
 * views by id).
 */
public abstract class ItemMineVoiceCallWaitingBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, so the constructor sets it once and a subclass
   * must pass a view for each.
   */
  @NonNull
  public final CardView cvLayout;

  @NonNull
  public final ImageView ivPlanIcon;

  @NonNull
  public final ImageView ivPlanInterruption;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView pushIcon;

  @NonNull
  public final TextView tvPlanCount;

  @NonNull
  public final TextView tvPlanDownloadComplete;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvPlanType;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout; the subclass maps its layout slots onto this order.
   */
  protected ItemMineVoiceCallWaitingBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvLayout, ImageView ivPlanIcon, ImageView ivPlanInterruption, ProgressBar progress, ImageView pushIcon, TextView tvPlanCount, TextView tvPlanDownloadComplete, TextView tvPlanName, TextView tvPlanTime, TextView tvPlanType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLayout = cvLayout;
    this.ivPlanIcon = ivPlanIcon;
    this.ivPlanInterruption = ivPlanInterruption;
    this.progress = progress;
    this.pushIcon = pushIcon;
    this.tvPlanCount = tvPlanCount;
    this.tvPlanDownloadComplete = tvPlanDownloadComplete;
    this.tvPlanName = tvPlanName;
    this.tvPlanTime = tvPlanTime;
    this.tvPlanType = tvPlanType;
  }

  @NonNull
  public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shorthand that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the new view; attachToRoot decides whether the view is
    // also added to it.
    return ViewDataBinding.<ItemMineVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.item_mine_voice_call_waiting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemMineVoiceCallWaitingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemMineVoiceCallWaitingBinding>inflateInternal(inflater, R.layout.item_mine_voice_call_waiting, null, false, component);
  }

  public static ItemMineVoiceCallWaitingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemMineVoiceCallWaitingBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of this layout; the generic result is cast to this
    // type.
    return (ItemMineVoiceCallWaitingBinding)bind(component, view, R.layout.item_mine_voice_call_waiting);
  }
}
