/*
 * Drives a login form that switches between a phone-plus-verification-code mode and a
 * username-plus-password mode, and enables the submit button only while both fields of the active
 * mode are filled. Clicks go through onClick to a shared UserLoginViewModel. The view model is
 * fetched from ViewModelManager, and the fragment binds itself to it on creation and again on
 * every click; the view model performs the logins and sends verification codes. The countdown for
 * a verification code is built here, but it only runs once startCountDownTimer is called, and
 * initCountDownTimer resets it. EventBus messages report registration success and login errors. A
 * back press either pops the screen or fetches a visitor token and opens MainActivity.
 */
package com.melrarex.business.module.register_login;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentLoginBinding;
import com.melrarex.business.message.LoginErrorMsg;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.message.user.RegistSuccBackActivityMsg;
import com.melrarex.business.module.app.UserLoginViewModel;
import com.melrarex.business.module.apply.activity.ApplyActivity;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.module.main.fragment.MainFragment;
import com.melrarex.business.viewmodel.ViewModelManager;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardChangeListener;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseHomeTabFragment implements TextWatcher {
    private FragmentLoginBinding mBinding;
    private UserLoginViewModel mViewModel;
    /**
     * A new timer is built on each verify-code request that passes validation; it is null until
     * then and is cancelled and cleared in onDestroy.
     */
    private CountDownTimer countDownTimer;
    private String phone;
    KeyboardChangeListener mKeyboardChangeListener;
    ObjectAnimator mObjectAnimator;
    boolean isOpen = false;
    /**
     * false means password mode, which is the starting mode applied in initViewListener; true
     * means verification-code mode.
     */
    boolean isPhoneCodeLogin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // Exposes this fragment to the layout as its login variable.
        mBinding.setLogin(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A ResultRecord stored in the arguments under RECORD is kept. It is checked later
            // when registration succeeds and passed on to the register screen.
            if (bundle.containsKey(RECORD)) {
                resultRecord = bundle.getParcelable(RECORD);
            }
        }
        mBinding.statusBar.setSelected(true);
        // The view model comes from a shared manager by key rather than being created here, which
        // is why onDestroy releases it through that manager.
        mViewModel = (UserLoginViewModel) ViewModelManager.getInstance().getViewModel("ViewModel Home login");
        mViewModel.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Html.fromHtml renders the u tags as underlines on the two policy links.
        mBinding.tvPrivacyPolicy.setText(Html.fromHtml("<u>隐私政策<u/>"));
        mBinding.tvUserPolicy.setText(Html.fromHtml("<u>用户协议<u/>"));
        // Listeners are attached in lazy init, once the views exist; onDestroyView removes them
        // again.
        initViewListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBinding != null) {
            // Removing the watchers stops text events from reaching this fragment after its view
            // is gone.
            mBinding.edtLoginPhone.removeTextChangedListener(this);
            mBinding.edtLoginCode.removeTextChangedListener(this);
            mBinding.edtLoginUname.removeTextChangedListener(this);
            mBinding.edtLoginPwd.removeTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit in any of the four watched fields rechecks the submit button.
        handleLoginBtnClickable();
    }

    private void initViewListener() {
        if (mBinding != null) {
            // btnLoginPwd starts unclickable. The combined submit button, btnLoginPwdCode, is the
            // one handleLoginBtnClickable manages.
            mBinding.btnLoginPwd.setClickable(false);
            mBinding.edtLoginPhone.addTextChangedListener(this);
            mBinding.edtLoginCode.addTextChangedListener(this);
            mBinding.edtLoginUname.addTextChangedListener(this);
            mBinding.edtLoginPwd.addTextChangedListener(this);
            // Applying the initial mode also sets the button state once, before any text is typed.
            changeLoginStatus(isPhoneCodeLogin);

        }
    }

    private void changeLoginStatus(boolean isPhoneCode) {
        String phone = mBinding.edtLoginPhone.getText().toString();
        String verifyCode = mBinding.edtLoginCode.getText().toString();
        String uname = mBinding.edtLoginUname.getText().toString();
        String pwd = mBinding.edtLoginPwd.getText().toString();
        if (isPhoneCode) {
            // On entering code mode, a username that is already a mobile number is copied into the
            // phone field with the cursor at its end, so it need not be typed again.
            if (StringUtils.isMobiPhoneNum(uname)) {
                mBinding.edtLoginPhone.setText(uname);
                mBinding.edtLoginPhone.setSelection(uname.length());
            }
            // The title shows the current mode and tvLoginStatus shows the other mode, because
            // tapping tvLoginStatus toggles to it.
            mBinding.tvLoginTitle.setText(ResUtils.getStringFromRes(R.string.code_login));
            mBinding.tvLoginStatus.setText(ResUtils.getStringFromRes(R.string.pwd_login));
            mBinding.llInputPhone.setVisibility(View.VISIBLE);
            mBinding.llInputUname.setVisibility(View.GONE);
            mBinding.tvForgetPwd.setVisibility(View.GONE);
            mBinding.edtLoginPhone.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.edtLoginPhone);

        } else {
            mBinding.tvLoginTitle.setText(ResUtils.getStringFromRes(R.string.pwd_login));
            mBinding.tvLoginStatus.setText(ResUtils.getStringFromRes(R.string.code_login));
            mBinding.llInputPhone.setVisibility(View.GONE);
            mBinding.llInputUname.setVisibility(View.VISIBLE);
            mBinding.tvForgetPwd.setVisibility(View.VISIBLE);
            mBinding.edtLoginUname.requestFocus();
            KeyboardUtils.showSoftInput(mBinding.edtLoginUname);
        }

        // The active pair of fields has just changed, so the button state must be recomputed.
        handleLoginBtnClickable();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Binds the shared view model to this instance again before any action it may trigger.
        mViewModel.setFragment(this);
        switch (v.getId()) {
            case R.id.tv_login_status:
                isPhoneCodeLogin = !isPhoneCodeLogin;
                changeLoginStatus(isPhoneCodeLogin);
                break;
            case R.id.btn_login_pwd://密码登陆
                mViewModel.login_pwd(mBinding.edtLoginUname.getText().toString(), mBinding.edtLoginPwd.getText().toString());
                break;
            case R.id.btn_login:
                mViewModel.login(mBinding.edtLoginPhone.getText().toString(), mBinding.edtLoginCode.getText().toString());
                break;
            case R.id.btn_verify_code:
                try {
                    phone = mBinding.edtLoginPhone.getText().toString();
                    // Before a code is requested, the phone must be non-empty and a valid mobile
                    // number and the network must be available; each failure shows a toast and
                    // stops.
                    if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                        ToastUtils.showShortToast(R.string.phone_num_error);
                        return;
                    }
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.showShortToast(R.string.network_disconnect);
                        return;
                    }
                    // The code request is sent and the timer is only built here; the countdown
                    // does not start until startCountDownTimer is called.
                    mViewModel.sendVerifyCode(phone);
                    // Sixty seconds in total, with one tick each second.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Seconds left are zero-padded below ten: 9500 ms gives 9 and shows as
                            // 09, and 60000 ms shows as 60; 0 is not padded because of the
                            // tickTime > 0 check.
                            long tickTime = millisUntilFinished / 1000;
                            String leftTimeValue;
                            if (tickTime < 10 && tickTime > 0) {
                                leftTimeValue = "0" + tickTime;
                            } else {
                                leftTimeValue = "" + tickTime;
                            }
                            if (mBinding.btnVerifyCode != null) {
                                // The button is kept unclickable on every tick while the countdown
                                // runs.
                                mBinding.btnVerifyCode.setClickable(false);
                            }
                            // getString needs the fragment to be attached, so text updates are
                            // skipped once it is detached.
                            if (isAdded()) {
                                mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), leftTimeValue));
                            }
                        }

                        @Override
                        public void onFinish() {
                            // When the countdown ends, the button becomes clickable again and gets
                            // back its original label.
                            mBinding.btnVerifyCode.setClickable(true);
                            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
                        }
                    };
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
                break;
            case R.id.btn_login_pwd_code:  // 按当前方式（验证码或密码）登录
                //检查权限
                boolean isReadPhoneCall = ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
                boolean isReadStorage = ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean isWriteStorage = ContextCompat.checkSelfPermission(_mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                if (!isReadPhoneCall || !isReadStorage || !isWriteStorage) {
                    LavaDialog.getInstance().setActivity(getActivity()).setTitle("提醒").setMessage(
                            "当前无法继续使用，请尝试一下解决方案:\n1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。\n2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
                            .setCancelText("取消").setOkText("设置权限").setNotCancel()
                            .setNegativeButton((dialog, which) -> {
                            })
                            .setPositiveButton((dialog, which) -> {
                                Intent intent = new Intent();
                                // ACTION_APPLICATION_DETAILS_SETTINGS together with a package URI
                                // opens the settings page of this app.
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .show();
                } else {
                    // Submits the pair of fields that matches the current mode, then hides the
                    // keyboard.
                    if (isPhoneCodeLogin) {
                        mViewModel.login(mBinding.edtLoginPhone.getText().toString(), mBinding.edtLoginCode.getText().toString());
                    } else {
                        mViewModel.login_pwd(mBinding.edtLoginUname.getText().toString(), mBinding.edtLoginPwd.getText().toString());
                    }
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                break;
            case R.id.tv_privacy_policy:
                //隐私协议
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                Bundle bundlePrivc = new Bundle();
                // The web screen receives its url, title and a cache_mode value through this
                // bundle.
                bundlePrivc.putString("url", Constants.LAVA_SERVICE);
                bundlePrivc.putString("title", "Lava隐私条款");
                bundlePrivc.putInt("cache_mode", 2);
                // The screen is opened by posting a StartBrotherEvent instead of being started
                // directly from this fragment.
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundlePrivc)));

                break;
            case R.id.tv_user_policy:
                //用户协议
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                Bundle bundleUser = new Bundle();
                bundleUser.putString("url", Constants.PRIVACY_POLICY_APP);
                bundleUser.putString("title", "用户协议");
                bundleUser.putInt("cache_mode", 2);
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundleUser)));
                break;
            case R.id.tv_to_register://用户注册
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                Bundle bundle = new Bundle();
                // Passes the ResultRecord on, so the register screen keeps the caller's request
                // info.
                bundle.putParcelable(Constants.TAG_RESULTRECORD, resultRecord);
                EventBus.getDefault().post(new StartBrotherEvent(RegisterStepTwoFragment.newInstance().setArgument(bundle)));
                break;
            case R.id.tv_forget_pwd://忘记密码
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                EventBus.getDefault().post(new StartBrotherEvent(FindPwdOneFragment.newInstance()));
                break;
            // Tapping the background container only hides the keyboard.
            case R.id.content:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                break;
            case R.id.tv_login_apply:
                toApplyActivity();
                break;
        }
    }

    /**
     * Starts the countdown built by the last verify-code click; does nothing if none has been
     * built yet.
     */
    public void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public void initCountDownTimer() {
        if (countDownTimer != null) {
            // onFinish is called directly to restore the button at once, and cancel stops any
            // further ticks; the button state is then set again explicitly.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            mBinding.btnVerifyCode.setClickable(true);
            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
        }
    }

    public void toApplyActivity () {
        // The extras tell ApplyActivity where the request came from.
        Intent intent = new Intent(getActivity(), ApplyActivity.class);
        intent.putExtra("source", 1);
        intent.putExtra("frm", "login");
        intent.putExtra("frm_describe", "登录窗口申请试用按钮");
        intent.putExtra("client_source", "android");
        startActivity(intent);

        // The action log is uploaded after the activity starts, with a subscriber that overrides
        // no callbacks of its own.
        AppAccess.uploadActionLog("", "pageLoad", "Android", "留资", "login")
                .subscribe(new ApiSubscribe<String>() {
                });
    }

    private void handleLoginBtnClickable() {
        // The button is selected and clickable only when both fields of the active mode are
        // non-empty. For example, in code mode with a phone number but no code, it stays disabled.
        if (isPhoneCodeLogin) {
            String phone = mBinding.edtLoginPhone.getText().toString();
            String verifyCode = mBinding.edtLoginCode.getText().toString();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
                mBinding.btnLoginPwdCode.setSelected(false);
                mBinding.btnLoginPwdCode.setClickable(false);
            } else {
                mBinding.btnLoginPwdCode.setSelected(true);
                mBinding.btnLoginPwdCode.setClickable(true);
            }
        } else {
            String uname = mBinding.edtLoginUname.getText().toString();
            String pwd = mBinding.edtLoginPwd.getText().toString();
            if (TextUtils.isEmpty(uname) || TextUtils.isEmpty(pwd)) {
                mBinding.btnLoginPwdCode.setSelected(false);
                mBinding.btnLoginPwdCode.setClickable(false);
            } else {
                mBinding.btnLoginPwdCode.setSelected(true);
                mBinding.btnLoginPwdCode.setClickable(true);
            }
        }
    }

    /**
     * Creates the fragment with no arguments, so resultRecord stays null unless a caller sets
     * arguments.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the keyboard, the view model through its manager, the binding and the timer,
        // nulling each reference as it goes.
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }

        if (mViewModel != null) {
            mViewModel.onDestroy(ViewModelManager.getInstance());
            mViewModel = null;
        }
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        if (countDownTimer != null) {
            // Cancelling stops ticks that would otherwise reach the released binding.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public ResultRecord resultRecord;

    @Override
    public boolean onBackPressedSupport() {
        // A visitor who is already logged in simply leaves this screen. Otherwise a visitor token
        // is fetched: on success it is stored in UserInfoUtil and MainActivity replaces this
        // activity, and on a null result a warning toast is shown. Both branches return true, so
        // the back press is always consumed.
        if (UserInfoUtil.isVisitUserLogin()) {
            pop();
            return true;
        } else {
            UserAccess.getToken().subscribe(new ApiSubscribe<LoginUserBean>() {


                @Override
                public void onError(Throwable t) {
                    // Errors are handed to the base subscriber together with the request path.
                    super.onError(t, "/web/Security/getToken", false);
                }

                @Override
                public void onNext(LoginUserBean visitorUser) {
                    super.onNext(visitorUser);
                    if (visitorUser != null) {
                        UserInfoUtil.visitorUser = visitorUser;
                        startPlayingActivity();
                    } else {
                        ToastUtils.getInstance().showShortToast("用户信息验证失败", ToastType.Warn);
                    }
                }
            });
            return true;
        }
    }

    private void startPlayingActivity() {
        startActivity(new Intent(_mActivity, MainActivity.class));
        // Finishing the host activity closes the login screen behind the new MainActivity.
        _mActivity.finish();

    }
    /**
     * Argument key under which onCreateView reads a ResultRecord.
     */
    private static final String RECORD = "fragment_arg_result_record";

    //注册成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(RegistSuccBackActivityMsg msg) {
        // Only a login screen opened with MainFragment's login request code reports its result
        // code and closes after registration succeeds. Other callers stay here.
        if (resultRecord != null && resultRecord.requestCode == MainFragment.FROM_MAIN_LOGIN_REQUESTCOED) {
            setFragmentResult(MainFragment.FROM_MAIN_LOGIN_RESULTCOED, null);
            pop();
        }

    }

    //登录失败处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMsg(LoginErrorMsg msg) {
        String errorCode = msg.getErrorCode();
        String errorMsg = msg.getErrorMsg();
        // Error codes 1006, 1003 and 1005 each switch the form to verification-code mode.
        if (TextUtils.equals(errorCode, "1006")
                || TextUtils.equals(errorCode, "1003")) {
            isPhoneCodeLogin = true;
            changeLoginStatus(isPhoneCodeLogin);
        } else if (TextUtils.equals(errorCode, "1005")) {
            isPhoneCodeLogin = true;
            changeLoginStatus(isPhoneCodeLogin);
        }
        // An error message that is itself a mobile number is put into the phone field, with the
        // cursor at its end.
        if (!TextUtils.isEmpty(errorMsg) && StringUtils.isMobiPhoneNum(errorMsg)) {
            mBinding.edtLoginPhone.setText(errorMsg);
            mBinding.edtLoginPhone.setSelection(errorMsg.length());
        }
    }
}
