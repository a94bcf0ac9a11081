/*
 * Holds typed references to the views of the create-folder layout and one bindable variable, the
 * Popup_CreateCollectFolder dialog, and offers the static factories that create it. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.pop_create_collect_folder. The subclass that the data binding runtime selects supplies
 * the views through the protected constructor and decides, in setPopwindow, when the views are
 * refreshed.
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
import com.melrarex.business.dialog.Popup_CreateCollectFolder;

/**
 * <p>新建收藏文件夹</p>
 */
public abstract class PopCreateCollectFolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancle;
  @NonNull
  public final TextView btnSave;
  @NonNull
  public final LinearLayout clayout;
  @NonNull
  public final EditText edtFolderName;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final RelativeLayout rlContent;
  @NonNull
  public final View vvBase;
  /**
   * The dialog that the subclass wires up as the click handler; it is null until setPopwindow
   * runs, and getPopwindow returns it unchanged.
   */
  @Bindable
  protected Popup_CreateCollectFolder mPopwindow;

  /**
   * Only stores the located views; _localFieldCount sets the size of the parent's table of
   * observed fields.
   */
  protected PopCreateCollectFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView btnCancle, TextView btnSave, LinearLayout clayout, EditText edtFolderName, ImageView ivIcon, RelativeLayout rlContent, View vvBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.btnSave = btnSave;
    this.clayout = clayout;
    this.edtFolderName = edtFolderName;
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
    this.vvBase = vvBase;
  }
  public abstract void setPopwindow(@Nullable Popup_CreateCollectFolder popwindow);
  @Nullable
  public Popup_CreateCollectFolder getPopwindow() {
    return mPopwindow;
  }

  @NonNull
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (PopCreateCollectFolderBinding)ViewDataBinding.<PopCreateCollectFolderBinding>inflateInternal(inflater, R.layout.pop_create_collect_folder, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static PopCreateCollectFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (PopCreateCollectFolderBinding)ViewDataBinding.<PopCreateCollectFolderBinding>inflateInternal(inflater, R.layout.pop_create_collect_folder, null, false, bindingComponent);
  }
  /**
   * Expects a view already inflated from pop_create_collect_folder, because the lookup is keyed by
   * that layout id.
   */
  public static PopCreateCollectFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PopCreateCollectFolderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (PopCreateCollectFolderBinding)bind(bindingComponent, view, R.layout.pop_create_collect_folder);
  }
}
