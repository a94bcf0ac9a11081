/*
 * Declares the view-holder for the fragment_login layout. It holds final references to its
 * buttons, input fields, policy and status texts, title row and status-bar image, plus a bindable
 * LoginFragment slot. The constructor takes every view already resolved and only stores it, so a
 * subclass must pass them in the declared parameter order. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with fragment_login, and both bind overloads end in bind with
 * the same id. The forms without a component argument fill in DataBindingUtil's default one. The
 * setter for the fragment is abstract and left to the subclass, which schedules the rebinding.
 */
package com.melrarex.business.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class FragmentLoginBinding extends android.databinding.ViewDataBinding {

    protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button btnLogin, Button btnLoginPwd, TextView btnLoginPwdCode, Button btnLoginPwdCode1,
                                   Button btnVerifyCode, RelativeLayout content, EditText edtLoginCode,
                                   EditText edtLoginPhone, EditText edtLoginPwd, EditText edtLoginUname, FrameLayout flContentPwdCode,
                                   RelativeLayout llInputPhone, RelativeLayout llInputUname, LinearLayout llTitleLayout, ImageView statusBar,
                                   Button tvForgetPwd, TextView tvLoginApply, TextView tvLoginStatus,
                                   TextView tvLoginTitle, TextView tvPolicy, TextView tvPolicyUser,
                                   TextView tvPrivacyPolicy, TextView tvToRegister, TextView tvUserPolicy, View vwCode) {
        // _localFieldCount sizes the base class's table of observed local fields; the login
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.btnLoginPwd = btnLoginPwd;
        this.btnLoginPwdCode = btnLoginPwdCode;
        this.btnLoginPwdCode1 = btnLoginPwdCode1;
        this.btnVerifyCode = btnVerifyCode;
        this.content = content;
        this.edtLoginCode = edtLoginCode;
        this.edtLoginPhone = edtLoginPhone;
        this.edtLoginPwd = edtLoginPwd;
        this.edtLoginUname = edtLoginUname;
        this.flContentPwdCode = flContentPwdCode;
        this.llInputPhone = llInputPhone;
        this.llInputUname = llInputUname;
        this.llTitleLayout = llTitleLayout;
        this.statusBar = statusBar;
        this.tvForgetPwd = tvForgetPwd;
        this.tvLoginApply = tvLoginApply;
        this.tvLoginStatus = tvLoginStatus;
        this.tvLoginTitle = tvLoginTitle;
        this.tvPolicy = tvPolicy;
        this.tvPolicyUser = tvPolicyUser;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvToRegister = tvToRegister;
        this.tvUserPolicy = tvUserPolicy;
        this.vwCode = vwCode;
    }
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnLoginPwd;
    @NonNull
    public final TextView btnLoginPwdCode;
    @NonNull
    public final Button btnLoginPwdCode1;
    @NonNull
    public final Button btnVerifyCode;
    @NonNull
    public final RelativeLayout content;
    @NonNull
    public final EditText edtLoginCode;
    @NonNull
    public final EditText edtLoginPhone;
    @NonNull
    public final EditText edtLoginPwd;
    @NonNull
    public final EditText edtLoginUname;
    @NonNull
    public final FrameLayout flContentPwdCode;
    @NonNull
    public final RelativeLayout llInputPhone;
    @NonNull
    public final RelativeLayout llInputUname;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final Button tvForgetPwd;
    @NonNull
    public final TextView tvLoginApply;
    @NonNull
    public final TextView tvLoginStatus;
    @NonNull
    public final TextView tvLoginTitle;
    @NonNull
    public final TextView tvPolicy;
    @NonNull
    public final TextView tvPolicyUser;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvToRegister;
    @NonNull
    public final TextView tvUserPolicy;
    @NonNull
    public final View vwCode;

    public abstract void setLogin(@Nullable com.melrarex.business.module.register_login.LoginFragment login);
    /**
     * Returns the fragment last given to setLogin, or null before any call.
     */
    @Nullable
    public com.melrarex.business.module.register_login.LoginFragment getLogin() { return mLogin; }
    @Bindable
    protected com.melrarex.business.module.register_login.LoginFragment mLogin;

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent (null root, attachToRoot false) with the default
        // component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for
        // fragment_login.
        return (FragmentLoginBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.melrarex.business.R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, com.melrarex.business.R.layout.fragment_login, null, false, bindingComponent);
    }
    public static FragmentLoginBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from fragment_login rather than creating one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLoginBinding)bind(bindingComponent, view, com.melrarex.business.R.layout.fragment_login);
    }
}
