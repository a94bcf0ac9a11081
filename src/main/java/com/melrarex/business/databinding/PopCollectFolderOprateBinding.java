/*
 * Declares the binding type for the collect-folder operation popup layout. It holds six views as
 * final fields (five TextViews and the FrameLayout flContent), one bindable variable mPopwindow,
 * and static inflate and bind factories keyed on R.layout.pop_collect_folder_oprate. setPopwindow
 * is left abstract. PopCollectFolderOprateBindingImpl in this package implements it: it stores the
 * value in mPopwindow and schedules the rebind that wires the views' click listeners. getPopwindow
 * returns the value last set, or null before any set.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.dialog.Popup_CollectFolderOperating;

/**
 * Binding for R.layout.pop_collect_folder_oprate. Clicks on every menu row (and on flContent
 * outside the sheet) go to the bound Popup_CollectFolderOperating's onClick.
 */
public abstract class PopCollectFolderOprateBinding extends ViewDataBinding {
  /**
   * The view fields are set once by the constructor. The subclass takes flContent from slot 0, the
   * layout root, so flContent is the outermost view.
   */
  @NonNull
  public final TextView btnCancle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteFolder;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvRename;

  @Bindable
  protected Popup_CollectFolderOperating mPopwindow;

  /**
   * The views arrive in a fixed order, btnCancle first and tvRename last; the subclass passes its
   * array slots to match that order.
   */
  protected PopCollectFolderOprateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancle, FrameLayout flContent, TextView tvDelete, TextView tvDeleteFolder, TextView tvDownload, TextView tvRename) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancle = btnCancle;
    this.flContent = flContent;
    this.tvDelete = tvDelete;
    this.tvDeleteFolder = tvDeleteFolder;
    this.tvDownload = tvDownload;
    this.tvRename = tvRename;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. A null value removes the
   * click listeners on the next pass.
   */
  public abstract void setPopwindow(@Nullable Popup_CollectFolderOperating popwindow);

  /**
   * Returns null until setPopwindow runs, or after it is called with null.
   */
  @Nullable
  public Popup_CollectFolderOperating getPopwindow() {
    return mPopwindow;
  }

  /**
   * With attachToRoot true, the inflated root is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopCollectFolderOprateBinding>inflateInternal(inflater, R.layout.pop_collect_folder_oprate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied until the view is
   * added to a container.
   */
  @NonNull
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static PopCollectFolderOprateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopCollectFolderOprateBinding>inflateInternal(inflater, R.layout.pop_collect_folder_oprate, null, false, component);
  }

  /**
   * The view must be the root of an inflated pop_collect_folder_oprate layout; the deprecated
   * overload casts the result to this type.
   */
  public static PopCollectFolderOprateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static PopCollectFolderOprateBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopCollectFolderOprateBinding)bind(component, view, R.layout.pop_collect_folder_oprate);
  }
}
