/*
 * Declares the typed view holder for the address editing layout: a city label, an input field, an
 * image, a clickable city row, a submit label and the status bar strip, with an included title
 * bar. The layout has no data variables, so the binding is only a way to reach these views. The
 * static inflate and bind factories hand the layout resource to the data binding runtime, which
 * creates a concrete subclass that fills the fields.
 */
package com.melrarex.business.databinding;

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

public abstract class FragmentAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityTv;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final RelativeLayout selectCityAddress;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  /**
   * Receives views already found by the subclass in parameter order; the subclass also sets up the
   * status bar sizing.
   */
  protected FragmentAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityTv, EditText edit, ImageView img, LinearLayout llTitleLayout,
      RelativeLayout selectCityAddress, ImageView statusBar, TextView submitTv,
      IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityTv = cityTv;
    this.edit = edit;
    this.img = img;
    this.llTitleLayout = llTitleLayout;
    this.selectCityAddress = selectCityAddress;
    this.statusBar = statusBar;
    this.submitTv = submitTv;
    this.titleBar = titleBar;
    // Makes the title bar a child binding so it rebinds and receives the lifecycle owner along
    // with this one.
    setContainedBinding(this.titleBar);;
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressEditBinding>inflateInternal(inflater, R.layout.fragment_address_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddressEditBinding>inflateInternal(inflater, R.layout.fragment_address_edit, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_address_edit; the cast below holds only
   * for that layout.
   */
  public static FragmentAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddressEditBinding)bind(component, view, R.layout.fragment_address_edit);
  }
}
