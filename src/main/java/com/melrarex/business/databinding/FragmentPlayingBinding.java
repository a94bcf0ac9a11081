/*
 * Abstract data-binding class for the fragment_playing layout. It keeps final references to the
 * layout's views for the player screen's code to use: cover images, text fields, action buttons, a
 * song list and a progress bar. It also holds two bindable variables, a PlayingViewModel and a
 * PlayingFragment, whose setters a subclass implements. The subclass locates every view and passes
 * it to the constructor in a fixed order. The static inflate and bind factories resolve to
 * base-class calls keyed to R.layout.fragment_playing, with the default component filled in where
 * none is given.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.melrarex.business.module.playing.vm.PlayingViewModel;
import com.melrarex.business.view.SensorPercentageImageLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentPlayingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionNextIb;

  @NonNull
  public final ImageView actionPlayerIb;

  @NonNull
  public final TextView addSongText;

  @NonNull
  public final ImageView closeIb;

  @NonNull
  public final TextView closeList;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final TextView countTv;

  /**
   * Both covers use the app's SensorPercentageImageLayout rather than a plain ImageView, so they
   * are typed to that class.
   */
  @NonNull
  public final SensorPercentageImageLayout coverBlurImg;

  @NonNull
  public final SensorPercentageImageLayout coverImg;

  @NonNull
  public final CircleImageView djCoverIv;

  @NonNull
  public final LinearLayout djLayout;

  @NonNull
  public final TextView djName;

  @NonNull
  public final TextView genreTv;

  /**
   * Typed as a plain View, so callers that need a specific widget must cast it themselves.
   */
  @NonNull
  public final View head;

  /**
   * The song list; its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout llAddMylist;

  @NonNull
  public final LinearLayout llClockClose;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDown;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final FrameLayout planToastLayout;

  @NonNull
  public final TextView planToastTv;

  @NonNull
  public final LinearLayout playerActionView;

  @NonNull
  public final LinearLayout programLayout;

  @NonNull
  public final TextView programNameTv;

  /**
   * A third-party circular progress view, exposed directly for code that updates playback
   * progress.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final LinearLayout rlCollect;

  @NonNull
  public final LinearLayout songList;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvClockClose;

  @NonNull
  public final TextView tvCollectProgram;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPlanTime;

  @NonNull
  public final TextView tvShare;

  @Bindable
  protected PlayingViewModel mVm;

  /**
   * Kept separate from mVm, so each has its own setter and can change independently.
   */
  @Bindable
  protected PlayingFragment mFragment;

  /**
   * Takes only plain views and no included binding, so unlike the plan binding there is no
   * contained binding to register here.
   */
  protected FragmentPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionNextIb, ImageView actionPlayerIb, TextView addSongText, ImageView closeIb,
      TextView closeList, ImageView collectIv, TextView countTv,
      SensorPercentageImageLayout coverBlurImg, SensorPercentageImageLayout coverImg,
      CircleImageView djCoverIv, LinearLayout djLayout, TextView djName, TextView genreTv, View head,
      RecyclerView list, LinearLayout listLayout, LinearLayout llAddMylist,
      LinearLayout llClockClose, LinearLayout llCollect, LinearLayout llDown, LinearLayout llPlan,
      LinearLayout llShare, FrameLayout planToastLayout, TextView planToastTv,
      LinearLayout playerActionView, LinearLayout programLayout, TextView programNameTv,
      CircularProgressBar progressBar, LinearLayout rlCollect, LinearLayout songList,
      ImageView statusBar, TextView timeTv, TextView tvClockClose, TextView tvCollectProgram,
      TextView tvDownload, TextView tvPlanTime, TextView tvShare) {
    // The base class must be set up first, with the component, root and observed-field count,
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionNextIb = actionNextIb;
    this.actionPlayerIb = actionPlayerIb;
    this.addSongText = addSongText;
    this.closeIb = closeIb;
    this.closeList = closeList;
    this.collectIv = collectIv;
    this.countTv = countTv;
    this.coverBlurImg = coverBlurImg;
    this.coverImg = coverImg;
    this.djCoverIv = djCoverIv;
    this.djLayout = djLayout;
    this.djName = djName;
    this.genreTv = genreTv;
    this.head = head;
    this.list = list;
    this.listLayout = listLayout;
    this.llAddMylist = llAddMylist;
    this.llClockClose = llClockClose;
    this.llCollect = llCollect;
    this.llDown = llDown;
    this.llPlan = llPlan;
    this.llShare = llShare;
    this.planToastLayout = planToastLayout;
    this.planToastTv = planToastTv;
    this.playerActionView = playerActionView;
    this.programLayout = programLayout;
    this.programNameTv = programNameTv;
    this.progressBar = progressBar;
    this.rlCollect = rlCollect;
    this.songList = songList;
    this.statusBar = statusBar;
    this.timeTv = timeTv;
    this.tvClockClose = tvClockClose;
    this.tvCollectProgram = tvCollectProgram;
    this.tvDownload = tvDownload;
    this.tvPlanTime = tvPlanTime;
    this.tvShare = tvShare;
  }

  @Nullable
  public PlayingViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the subclass, which also decides when the new value reaches the views.
   */
  public abstract void setVm(@Nullable PlayingViewModel vm);

  @Nullable
  public PlayingFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the fragment and schedules a rebind.
   */
  public abstract void setFragment(@Nullable PlayingFragment fragment);

  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is passed in so callers do not have to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal building the binding that belongs to
    // R.layout.fragment_playing. With attachToRoot false, root only supplies layout parameters.
    return (FragmentPlayingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentPlayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null root and false, so the view is created detached and has no parent layout
    // parameters.
    return (FragmentPlayingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_playing, null, false, bindingComponent);
  }

  public static FragmentPlayingBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentPlayingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing view inflated from fragment_playing instead of creating a new hierarchy.
    return (FragmentPlayingBinding)bind(bindingComponent, view, R.layout.fragment_playing);
  }
}
