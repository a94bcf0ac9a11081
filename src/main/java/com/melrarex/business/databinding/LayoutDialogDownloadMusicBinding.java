/*
 * Binds the download progress layout and exposes its ProgressBar and its progress TextView as
 * public final fields, so callers can update them directly. The inflate overloads create the
 * layout and the bind overloads wrap an existing root. Each non-deprecated overload supplies the
 * default component and forwards to the deprecated one. The concrete subclass fills both fields
 * once, at construction.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrarex.business.R;

/**
 * Binding for R.layout.layout_dialog_download_music (MainActivity's download progress dialog).
 */
public abstract class LayoutDialogDownloadMusicBinding extends ViewDataBinding {
  /**
   * Comes from R.id.pb_loading and is filled by the subclass from bindings slot 1.
   */
  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Comes from R.id.tv_loading_progress and is filled from bindings slot 2.
   */
  @NonNull
  public final TextView tvLoadingProgress;

  /**
   * The views arrive in the same order as the fields. Swapping the two arguments would not
   * compile, because their types differ.
   */
  protected LayoutDialogDownloadMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar pbLoading, TextView tvLoadingProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbLoading = pbLoading;
    this.tvLoadingProgress = tvLoadingProgress;
  }

  @NonNull
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a parent, the root takes layout params from it. With attachToRoot true, the root is
    // also added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogDownloadMusicBinding>inflateInternal(inflater, R.layout.layout_dialog_download_music, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params wait until the
    // caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static LayoutDialogDownloadMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogDownloadMusicBinding>inflateInternal(inflater, R.layout.layout_dialog_download_music, null, false, component);
  }

  /**
   * view must be the root of this layout, and the overload below casts the result to this type.
   */
  public static LayoutDialogDownloadMusicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static LayoutDialogDownloadMusicBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogDownloadMusicBinding)bind(component, view, R.layout.layout_dialog_download_music);
  }
}
