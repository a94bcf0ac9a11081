/*
 * Declares the typed view holder for the genre list layout: a TagFlowLayout of genres, the status
 * bar strip, the title area and two nested bindings, one for a no-network placeholder and one for
 * the title bar. The static inflate and bind factories pass R.layout.fragment_all_genre_list to
 * the data binding runtime. That runtime creates the concrete subclass that locates the views and
 * fills these fields.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melrarex.business.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentAllGenreListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEmptyHomeBinding llNoNet;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TagFlowLayout tflGenre;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Both nested bindings arrive ready-made and are registered as children right after assignment.
   */
  protected FragmentAllGenreListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyHomeBinding llNoNet, LinearLayout llTitleLayout, ImageView statusBar,
      TagFlowLayout tflGenre, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoNet = llNoNet;
    // Registering the placeholder binding means it rebinds together with this binding.
    setContainedBinding(this.llNoNet);;
    this.llTitleLayout = llTitleLayout;
    this.statusBar = statusBar;
    this.tflGenre = tflGenre;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);;
  }

  @NonNull
  public static FragmentAllGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllGenreListBinding>inflateInternal(inflater, R.layout.fragment_all_genre_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllGenreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllGenreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAllGenreListBinding>inflateInternal(inflater, R.layout.fragment_all_genre_list, null, false, component);
  }

  /**
   * Wraps an existing view; the cast in the two-argument form holds only if the view was inflated
   * from this layout.
   */
  public static FragmentAllGenreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllGenreListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllGenreListBinding)bind(component, view, R.layout.fragment_all_genre_list);
  }
}
