/*
 * Declares the password-edit screen binding and exposes the current and two new password fields,
 * the frame around the current one, the submit text, the status-bar image and the included
 * title-bar binding. It also holds a bindable SetPwdFragment, which subclasses set through the
 * abstract setFragment and getFragment returns. The inflate and bind overloads resolve to the
 * fragment_pwd_edit layout, the shorter ones using DataBindingUtil's default component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrarex.business.R;
import com.melrarex.business.module.mine.SetPwdFragment;

public abstract class FragmentPwdEditBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flNowPwd;
    @NonNull
    public final LinearLayout llTitleLayout;
    @NonNull
    public final EditText newPwd;
    @NonNull
    public final EditText newPwd2;
    @NonNull
    public final EditText nowPwd;
    @NonNull
    public final ImageView statusBar;
    @NonNull
    public final TextView submitTv;
    @NonNull
    public final IncludeTitleBarBinding titleBar;
    @Bindable
    protected SetPwdFragment mFragment;

    protected FragmentPwdEditBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flNowPwd, LinearLayout llTitleLayout, EditText newPwd, EditText newPwd2, EditText nowPwd, ImageView statusBar, TextView submitTv, IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flNowPwd = flNowPwd;
        this.llTitleLayout = llTitleLayout;
        this.newPwd = newPwd;
        this.newPwd2 = newPwd2;
        this.nowPwd = nowPwd;
        this.statusBar = statusBar;
        this.submitTv = submitTv;
        this.titleBar = titleBar;
        // Marks this binding as the container of the title-bar binding, so the title bar's rebind
        // requests go through this binding.
        setContainedBinding(this.titleBar);
    }
    /**
     * Implementations store the fragment and schedule a rebind; null is allowed.
     */
    public abstract void setFragment(@Nullable SetPwdFragment Fragment);
    @Nullable
    public SetPwdFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // As with LayoutInflater, root supplies layout params and attachToRoot decides whether the
        // inflated view is added to it.
        return ViewDataBinding.<FragmentPwdEditBinding>inflateInternal(inflater, R.layout.fragment_pwd_edit, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentPwdEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the root view itself.
        return ViewDataBinding.<FragmentPwdEditBinding>inflateInternal(inflater, R.layout.fragment_pwd_edit, null, false, component);
    }
    public static FragmentPwdEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPwdEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from fragment_pwd_edit, or the cast fails.
        return (FragmentPwdEditBinding)bind(component, view, R.layout.fragment_pwd_edit);
    }
}
