/*
 * Holds typed references to every view of the program-to-folder layout, plus two bindable
 * variables (a click listener and a CollectProgramBean), and offers the static factories that
 * create it. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pop_collect_program_to_folder. The concrete subclass that the data binding runtime
 * selects passes the located views in through the protected constructor. Callers set the variables
 * through the abstract setters, and the subclass decides when views are refreshed; the getters
 * here only return the stored fields.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.program.CollectProgramBean;

/**
 * <p>收藏节目到指定文件夹</p>
 */
public abstract class PopCollectProgramToFolderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout clayout;

  @NonNull
  public final android.widget.ImageView ivProgramCover;

  @NonNull
  public final android.support.v7.widget.RecyclerView rclvCollectFolder;

  @NonNull
  public final android.widget.RelativeLayout rlProgramInfo;

  @NonNull
  public final android.widget.TextView tvCancle;

  @NonNull
  public final android.widget.TextView tvCollectFolderNotice;

  @NonNull
  public final android.widget.TextView tvCreateNewFolder;

  @NonNull
  public final android.widget.TextView tvDone;

  @NonNull
  public final android.widget.TextView tvProgramName;

  @NonNull
  public final android.widget.TextView tvProgramSongNum;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View vv;

  @NonNull
  public final android.view.View vvLine;

  /**
   * Click listener exposed to the layout; it is null until setPopwindow runs, and getPopwindow
   * returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mPopwindow;

  /**
   * Program bean exposed to the layout; the subclass setter stores it and getProgram returns it
   * as-is.
   */
  @Bindable
  protected CollectProgramBean mProgram;

  /**
   * Only stores views that the subclass has already located, once, in final fields.
   * _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected PopCollectProgramToFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout clayout, ImageView ivProgramCover, RecyclerView rclvCollectFolder, RelativeLayout rlProgramInfo, TextView tvCancle, TextView tvCollectFolderNotice, TextView tvCreateNewFolder, TextView tvDone, TextView tvProgramName, TextView tvProgramSongNum, TextView tvTitle, View vv, View vvLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayout = clayout;
    this.ivProgramCover = ivProgramCover;
    this.rclvCollectFolder = rclvCollectFolder;
    this.rlProgramInfo = rlProgramInfo;
    this.tvCancle = tvCancle;
    this.tvCollectFolderNotice = tvCollectFolderNotice;
    this.tvCreateNewFolder = tvCreateNewFolder;
    this.tvDone = tvDone;
    this.tvProgramName = tvProgramName;
    this.tvProgramSongNum = tvProgramSongNum;
    this.tvTitle = tvTitle;
    this.vv = vv;
    this.vvLine = vvLine;
  }
  /**
   * Implemented by the subclass, which stores the listener and decides whether the views are
   * rebound.
   */
  public abstract void setPopwindow(@Nullable View.OnClickListener popwindow);
  @Nullable
  public View.OnClickListener getPopwindow() {
    return mPopwindow;
  }

  public abstract void setProgram(@Nullable CollectProgramBean program);
  @Nullable
  public CollectProgramBean getProgram() {
    return mProgram;
  }

  @NonNull
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopCollectProgramToFolderBinding)ViewDataBinding.<PopCollectProgramToFolderBinding>inflateInternal(inflater, R.layout.pop_collect_program_to_folder, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopCollectProgramToFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PopCollectProgramToFolderBinding)ViewDataBinding.<PopCollectProgramToFolderBinding>inflateInternal(inflater, R.layout.pop_collect_program_to_folder, null, false, bindingComponent);
  }
  /**
   * The view must already come from pop_collect_program_to_folder, because the lookup is keyed by
   * that layout id.
   */
  public static PopCollectProgramToFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopCollectProgramToFolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PopCollectProgramToFolderBinding)bind(bindingComponent, view, R.layout.pop_collect_program_to_folder);
  }
}
