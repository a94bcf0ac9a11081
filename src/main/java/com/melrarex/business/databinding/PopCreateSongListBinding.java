/*
 * Holds typed references to the views of the create-song-list layout and one bindable variable,
 * the Popup_CreateSongList dialog, and offers the static factories that create it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pop_create_song_list. The subclass that the data binding runtime selects supplies the
 * views through the protected constructor.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.dialog.Popup_CreateSongList;

/**
 * Every view field is final and marked non-null, and the protected constructor assigns each one
 * exactly once.
 */
public abstract class PopCreateSongListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;
  @NonNull
  public final TextView btnSave;
  @NonNull
  public final LinearLayout clayout;
  @NonNull
  public final ImageView clear;
  @NonNull
  public final EditText edtFolderName;
  @NonNull
  public final TextView ivIcon;
  @NonNull
  public final RelativeLayout rlContent;
  @NonNull
  public final View vvBase;
  /**
   * Set only through the abstract setPopwindow; getPopwindow returns the stored reference
   * unchanged, or null before any call.
   */
  @Bindable
  protected Popup_CreateSongList mPopwindow;

  /**
   * Stores the located views once in final fields; _localFieldCount sets the size of the parent's
   * table of observed fields.
   */
  protected PopCreateSongListBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView btnCancle, TextView btnSave, LinearLayout clayout, ImageView clear, EditText edtFolderName, TextView ivIcon, RelativeLayout rlContent, View vvBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnSave = btnSave;
    this.clayout = clayout;
    this.clear = clear;
    this.edtFolderName = edtFolderName;
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.vvBase = vvBase;
  }
  public abstract void setPopwindow(@Nullable Popup_CreateSongList popwindow);
  @Nullable
  public Popup_CreateSongList getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopCreateSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopCreateSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopCreateSongListBinding)ViewDataBinding.<PopCreateSongListBinding>inflateInternal(inflater, R.layout.pop_create_song_list, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PopCreateSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopCreateSongListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PopCreateSongListBinding)ViewDataBinding.<PopCreateSongListBinding>inflateInternal(inflater, R.layout.pop_create_song_list, null, false, bindingComponent);
  }
  /**
   * The view must already come from pop_create_song_list, because the lookup is keyed by that
   * layout id.
   */
  public static PopCreateSongListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopCreateSongListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PopCreateSongListBinding)bind(bindingComponent, view, R.layout.pop_create_song_list);
  }
}
