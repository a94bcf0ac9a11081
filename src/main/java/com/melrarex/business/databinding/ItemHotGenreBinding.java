/*
 * Inflates R.layout.item_hot_genre or binds a view already inflated from it, returning
 * ItemHotGenreBinding. The overloads without a component pick up DataBindingUtil's default
 * component and pass through to the deprecated overloads. Those call the ViewDataBinding routine
 * keyed by this layout id, so every entry ends in the same lookup.
 */
package com.melrarex.business.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;

/**
 * Binding for R.layout.item_hot_genre, a tile of the hot-genre row. HotGenreAdapter fills its
 * views through its view holder, so the binding holds only its root.
 */
public abstract class ItemHotGenreBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. ItemHotGenreBindingImpl passes 0 for _localFieldCount because it
   * observes no fields.
   */
  protected ItemHotGenreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * An adapter passing its parent with attachToRoot false gets the root's layout parameters
   * resolved, without the view being added.
   */
  @NonNull
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHotGenreBinding>inflateInternal(inflater, R.layout.item_hot_genre, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ItemHotGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemHotGenreBinding>inflateInternal(inflater, R.layout.item_hot_genre, null, false, component);
  }

  public static ItemHotGenreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static ItemHotGenreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root of item_hot_genre.
    return (ItemHotGenreBinding)bind(component, view, R.layout.item_hot_genre);
  }
}
