/*
 * Gives typed access to the account screen's views, including the nested title bar binding, and
 * holds two bindable values: a view model and a logged-in user. The protected constructor receives
 * every view from the concrete subclass and assigns each one to its field once. The setters are
 * abstract and left to the subclass, while the getters only read mVm and mUser back. The static
 * factories route inflation of the account layout, or attachment to an existing root, through the
 * data binding library, which creates that subclass.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.mine.vm.AccountVM;
import com.ralnozo.core.bean.user.LoginUserBean;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_account, written by hand in the form of the generated ones.
 * Included bindings: titleBar (include_title_bar).
 * Variable vm (AccountVM, BR 42).
 * Variable user (LoginUserBean, BR 45).
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView addressTvCount;

  @NonNull
  public final TextView childUserTv;

  @NonNull
  public final TextView childUserTv2;

  @NonNull
  public final ImageView ivFollowNew;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivGo1;

  @NonNull
  public final ImageView ivIntegralMore;

  @NonNull
  public final ImageView ivIntegralNew;

  @NonNull
  public final ImageView ivMsgNew;

  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView mainUserTv;

  @NonNull
  public final FrameLayout mySongList;

  /**
   * This is typed as a plain View, unlike the widgets around it, so only View methods are
   * available without a cast.
   */
  @NonNull
  public final View mySongListLine;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView snameTv;

  @NonNull
  public final ImageView statusBar;

  /**
   * A nested binding for the included title bar rather than a view.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAccountCollectCount;

  @NonNull
  public final TextView tvAccountDownloadCount;

  @NonNull
  public final TextView tvAccountInfoName;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralCount;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMyFollow;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final CircleImageView userCoverIv;

  /**
   * Protected so the concrete subclass can assign it. It stays null until a view model is set.
   */
  @Bindable
  protected AccountVM mVm;

  /**
   * Protected for the same reason as mVm. It stays null until a user is set.
   */
  @Bindable
  protected LoginUserBean mUser;

  /**
   * _localFieldCount goes straight to the base class. It tells the base class how many observed
   * fields the subclass tracks.
   */
  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, TextView addressTvCount, TextView childUserTv,
      TextView childUserTv2, ImageView ivFollowNew, ImageView ivGo, ImageView ivGo1,
      ImageView ivIntegralMore, ImageView ivIntegralNew, ImageView ivMsgNew, FrameLayout ll,
      LinearLayout llUserInfo, TextView mainUserTv, FrameLayout mySongList, View mySongListLine,
      ProgressBar progressbar, TextView snameTv, ImageView statusBar,
      IncludeTitleBarBinding titleBar, TextView tvAccountCollectCount,
      TextView tvAccountDownloadCount, TextView tvAccountInfoName, TextView tvIntegral,
      TextView tvIntegralCount, TextView tvMsg, TextView tvMyFollow, TextView tvPhone,
      CircleImageView userCoverIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.addressTvCount = addressTvCount;
    this.childUserTv = childUserTv;
    this.childUserTv2 = childUserTv2;
    this.ivFollowNew = ivFollowNew;
    this.ivGo = ivGo;
    this.ivGo1 = ivGo1;
    this.ivIntegralMore = ivIntegralMore;
    this.ivIntegralNew = ivIntegralNew;
    this.ivMsgNew = ivMsgNew;
    this.ll = ll;
    this.llUserInfo = llUserInfo;
    this.mainUserTv = mainUserTv;
    this.mySongList = mySongList;
    this.mySongListLine = mySongListLine;
    this.progressbar = progressbar;
    this.snameTv = snameTv;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    // Makes this binding the title bar's parent, so rebinds that the title bar requests run inside
    // this binding's pass.
    setContainedBinding(this.titleBar);
    this.tvAccountCollectCount = tvAccountCollectCount;
    this.tvAccountDownloadCount = tvAccountDownloadCount;
    this.tvAccountInfoName = tvAccountInfoName;
    this.tvIntegral = tvIntegral;
    this.tvIntegralCount = tvIntegralCount;
    this.tvMsg = tvMsg;
    this.tvMyFollow = tvMyFollow;
    this.tvPhone = tvPhone;
    this.userCoverIv = userCoverIv;
  }

  /**
   * Abstract, so the concrete binding decides how a new view model is stored and whether setting
   * it schedules a rebind.
   */
  public abstract void setVm(@Nullable AccountVM vm);

  @Nullable
  public AccountVM getVm() {
    // Returns whatever mVm holds, with no side effects. Before any set, that is null.
    return mVm;
  }

  /**
   * Abstract, like setVm, so storing the user and any rebind are left to the concrete binding.
   */
  public abstract void setUser(@Nullable LoginUserBean user);

  @Nullable
  public LoginUserBean getUser() {
    // Returns whatever mUser holds. Before any set, that is null.
    return mUser;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A concrete binding that requires a component fails at
    // construction if none is installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and stays detached until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from the account layout. Any other view makes the
   * cast below fail.
   */
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.fragment_account.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
