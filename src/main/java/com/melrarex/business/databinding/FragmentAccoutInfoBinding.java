/*
 * Declares the typed view holder for the account info layout, exposing each view that has an id as
 * a public final field and holding the LoginUserBean that drives the displayed texts. Instances
 * come from the static inflate and bind factories, which hand the layout resource to the data
 * binding runtime; that runtime builds a concrete subclass whose constructor fills these fields.
 * Callers then pass a user through setUser, and the subclass turns that into text on the views
 * during its next binding pass. The included title bar is kept as a nested binding so that it is
 * refreshed together with this one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.bean.user.LoginUserBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAccoutInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressSet;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CircleImageView civMask;

  @NonNull
  public final FrameLayout flIndustry;

  @NonNull
  public final FrameLayout flUserType;

  @NonNull
  public final TextView industryNameTv;

  @NonNull
  public final TextView industrySet;

  @NonNull
  public final LinearLayout llTitleLayout;

  @NonNull
  public final TextView phoneSet;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final RelativeLayout rlUserType;

  @NonNull
  public final FrameLayout setPwdLayout;

  @NonNull
  public final TextView shopNameSet;

  @NonNull
  public final TextView shopNameTv;

  @NonNull
  public final ImageView statusBar;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccountInfoName;

  @NonNull
  public final TextView tvIndustryTitle;

  @NonNull
  public final TextView tvMainuser;

  @NonNull
  public final TextView unameSet;

  @NonNull
  public final CircleImageView userCoverIv;

  @NonNull
  public final TextView userTypeTitle;

  @NonNull
  public final View vvIndustry;

  /**
   * Last user passed to setUser; readers use getUser, and the subclass reads this field when it
   * binds text.
   */
  @Bindable
  protected LoginUserBean mUser;

  /**
   * Receives views already located by the subclass, in the same order as the parameters;
   * _localFieldCount tells the base class how many observable sources the subclass tracks.
   */
  protected FragmentAccoutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressSet, TextView addressTv, CircleImageView civMask, FrameLayout flIndustry,
      FrameLayout flUserType, TextView industryNameTv, TextView industrySet,
      LinearLayout llTitleLayout, TextView phoneSet, TextView phoneTv, RelativeLayout rlUserType,
      FrameLayout setPwdLayout, TextView shopNameSet, TextView shopNameTv, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvAccountInfoName, TextView tvIndustryTitle,
      TextView tvMainuser, TextView unameSet, CircleImageView userCoverIv, TextView userTypeTitle,
      View vvIndustry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSet = addressSet;
    this.addressTv = addressTv;
    this.civMask = civMask;
    this.flIndustry = flIndustry;
    this.flUserType = flUserType;
    this.industryNameTv = industryNameTv;
    this.industrySet = industrySet;
    this.llTitleLayout = llTitleLayout;
    this.phoneSet = phoneSet;
    this.phoneTv = phoneTv;
    this.rlUserType = rlUserType;
    this.setPwdLayout = setPwdLayout;
    this.shopNameSet = shopNameSet;
    this.shopNameTv = shopNameTv;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Registers the included title bar as a child binding so it follows this binding's lifecycle
    // and rebinds along with it.
    setContainedBinding(this.titleBar);;
    this.tvAccountInfoName = tvAccountInfoName;
    this.tvIndustryTitle = tvIndustryTitle;
    this.tvMainuser = tvMainuser;
    this.unameSet = unameSet;
    this.userCoverIv = userCoverIv;
    this.userTypeTitle = userTypeTitle;
    this.vvIndustry = vvIndustry;
  }

  /**
   * Implemented by the subclass, which stores the user, marks it dirty and schedules a rebind;
   * null is accepted, and then the user-based texts are bound as null.
   */
  public abstract void setUser(@Nullable LoginUserBean user);

  @Nullable
  public LoginUserBean getUser() {
    return mUser;
  }

  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAccoutInfoBinding>inflateInternal(inflater, R.layout.fragment_accout_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAccoutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccoutInfoBinding>inflateInternal(inflater, R.layout.fragment_accout_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.fragment_accout_info instead of inflating a new
   * one.
   */
  public static FragmentAccoutInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccoutInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, since the runtime picks the binding
    // class by layout id.
    return (FragmentAccoutInfoBinding)bind(component, view, R.layout.fragment_accout_info);
  }
}
