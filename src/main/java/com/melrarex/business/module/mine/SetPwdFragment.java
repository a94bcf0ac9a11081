/*
 * Sets or changes the account password, in a mode fixed once in onCreate from the cached user.
 * That one flag picks the title, whether the current-password row shows, which endpoint is called,
 * which path is reported on error and which success toast appears. onSubmit checks the input,
 * shows the progress dialog and subscribes to the chosen call. Both onNext and onError dismiss the
 * dialog, and only onNext closes the page.
 */
package com.melrarex.business.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentPwdEditBinding;
import com.melrarex.business.message.SetPwdSucMsg;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.apiservice.UserApiService;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * 设置密码 / 修改密码. An account that may still set a password (isCanSetPwd) enters the new one
 * twice (merchantAddPasswd); otherwise the current password is asked too (editAccount). On
 * success the cached user no longer offers "set", SetPwdSucMsg lets the settings page relabel
 * its entry, and the page closes.
 */
public class SetPwdFragment extends BaseHomeTabFragment {

    private FragmentPwdEditBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    /**
     * True when a cached user exists and isCanSetPwd holds; with no cached user the page works in
     * change mode.
     */
    private boolean isSetPwd;

    public static SetPwdFragment newInstance() {
        return new SetPwdFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginUserBean user = UserInfoUtil.getUser();
        // Decided only here, so a later change to the cached user does not switch an open page's
        // mode.
        isSetPwd = user != null && user.isCanSetPwd();
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setShowTvTitle(true);
        mTitleDisplay.setTitle(isSetPwd ? "设置密码" : "修改密码");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pwd_edit, container, false);
        // Gives the layout access to the fragment, whose onSubmit is public.
        mBinding.setFragment(this);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        // GONE removes the row from the layout; onSubmit still reads nowPwd but ignores it in set
        // mode.
        mBinding.flNowPwd.setVisibility(isSetPwd ? View.GONE : View.VISIBLE);
        mBinding.submitTv.setOnClickListener(v -> onSubmit());
        return mBinding.getRoot();
    }

    /**
     * Checks in this order: current password (change only), both new ones filled, at least 6
     * characters, the two equal, then the network.
     */
    public void onSubmit() {
        // Passwords are not trimmed, so spaces count toward the six-character minimum.
        String nowPwd = mBinding.nowPwd.getText().toString();
        String pwd = mBinding.newPwd.getText().toString();
        String pwdConfirm = mBinding.newPwd2.getText().toString();
        if (!isSetPwd && TextUtils.isEmpty(nowPwd)) {
            ToastUtils.getInstance().showShortToast("请输入当前密码", ToastType.Warn);
            return;
        }
        if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm)) {
            ToastUtils.getInstance().showShortToast("密码不能为空", ToastType.Warn);
            return;
        }
        // Runs before the equality check, so "abc12" and "abc99" get the length message rather
        // than the mismatch one.
        if (pwd.length() < 6 || pwdConfirm.length() < 6) {
            ToastUtils.getInstance().showShortToast("密码不能少于6位", ToastType.Warn);
            return;
        }
        if (!StringUtils.equals(pwd, pwdConfirm)) {
            ToastUtils.getInstance().showShortToast("密码不一致", ToastType.Warn);
            return;
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        UserApiService service = ApiFactory.getInstance().getUserApiService();
        // Both calls go through the same baseApi(String.class) compose, so one subscriber handles
        // either endpoint.
        Observable<String> call = isSetPwd
                ? service.merchantAddPasswd(pwd).compose(RetrofitCompose.baseApi(String.class))
                : service.editAccount(nowPwd, pwd).compose(RetrofitCompose.baseApi(String.class));
        // Handed to the base onError so the failure names the endpoint that was actually called.
        String path = isSetPwd ? "/client/User/merchantAddPasswd" : "/client/Merchant/editAccount";
        // Shown only after every check has passed, so an early return never leaves a dialog open.
        showProgreessDialog();
        call.subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                dismissProgressDialog();
                LoginUserBean user = UserInfoUtil.getUser();
                if (user != null) {
                    // The flag is stored back with setUser, but this instance's isSetPwd keeps its
                    // value, so the toast below still matches the mode the page opened in.
                    user.setIs_set_passwd("0");
                    UserInfoUtil.setUser(user);
                }
                // Posted before pop, so the settings page hears of the change by the time it shows
                // again.
                EventBus.getDefault().post(new SetPwdSucMsg());
                ToastUtils.getInstance().showShortToast(isSetPwd ? "密码设置成功" : "密码修改成功", ToastType.Success);
                KeyboardUtils.hideSoftInput(_mActivity);
                pop();
            }

            @Override
            public void onError(Throwable e) {
                // The page stays open with the typed passwords kept, so the user can retry.
                super.onError(e, path, true);
                dismissProgressDialog();
            }
        });
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
