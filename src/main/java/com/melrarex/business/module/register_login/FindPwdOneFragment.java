/*
 * Single-screen password reset: the user enters a phone number, requests an SMS captcha, then
 * types the code and a new password twice and submits. Every edit in the four watched inputs runs
 * afterTextChanged, which lets btnNext be clicked only while all of them are filled; onClick then
 * validates the inputs and calls UserAccess.editAccountByCaptcha, popping this fragment on
 * success. The verify-code button sends the captcha through sendVerifyCode and locks itself for a
 * 60-second CountDownTimer, which onDestroy cancels. onCreate builds mTitleDisplay before
 * onCreateView binds it, and listeners are attached only once mBinding exists. A separate press
 * counter on backdoorbtn opens BackDoorFragment after COUNTS quick presses.
 */
package com.melrarex.business.module.register_login;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentFindPwdOneBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.LoginErrorMsg;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class FindPwdOneFragment extends BaseHomeTabFragment implements TextWatcher {
    /**
     * Bundle key under which onCreate looks for a saved TitleBarDisplay; the other find-password
     * fragments use the same key string.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    private FragmentFindPwdOneBinding mBinding;
    private CountDownTimer countDownTimer;
    static final int COUNTS = 50;//点击50此才会触发点击事件
    static final long DURATION = 60 * 1000;//规定有效时间
    /**
     * Times of the last COUNTS presses of backdoorbtn, oldest at index 0; all zeros at start and
     * again after each trigger.
     */
    long[] mHits = new long[COUNTS];
    /**
     * Phone number read from the input on the last Next or verify-code press; starts as an empty
     * string.
     */
    String phone = "";

    public static FindPwdOneFragment newInstance() {
        return new FindPwdOneFragment();
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A TitleBarDisplay saved under IS_TITLE_DISPLAY is reused, otherwise a new one is made;
        // either way initTitleDisplay then sets its back button, hidden line, title text and title
        // visibility.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
    }

    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle("忘记密码");
        mTitleDisplay.setShowTvTitle(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreate has already built mTitleDisplay, so it can be bound here; the binding kept in
        // mBinding is what every later listener and click handler reads.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd_one, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
        mBinding.statusBar.setSelected(true);
        initTitleBarListener(mBinding.titleBar);
        mBinding.setFindpwdone(this);
        mBinding.pwdEdt.setEditTextSize(18);
        return mBinding.getRoot();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewListener();
    }

    private void initViewListener() {
        // Guards against running before onCreateView has set mBinding. btnNext starts unclickable,
        // and each of the four watched fields then re-runs handleLoginBtnClickable through
        // afterTextChanged after every edit.
        if (mBinding != null) {
            mBinding.btnNext.setClickable(false);
            mBinding.edtLoginPhone.addTextChangedListener(this);
            mBinding.edtPwd.addTextChangedListener(this);
            mBinding.pwdEdt.getEdt_email_pwd().addTextChangedListener(this);
            mBinding.edtRegisterCode.addTextChangedListener(this);
            mBinding.backdoorbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    continuousClick(COUNTS, DURATION);
                }
            });
        }
    }

    /**
     * 连续点击COUNTS次跳转到后门页
     *
     * @param count    点击次数
     * @param duration 计算点击次数间隔时间
     */
    private void continuousClick(int count, long duration) {
        //src 拷⻉的源数组
        //srcPos 从源数组的那个位置开始拷⻉
        //dst 目标数组
        //dstPos 从目标数组的那个位置开始写数据
        //length 拷⻉的元素的个数
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间小于DURATION，即连续COUNTS次点击
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // mHits[0] holds the time of the press COUNTS-1 presses before this one, so if it lies
        // within DURATION of now, COUNTS presses fell inside that window. E.g. with 50 slots and
        // presses one second apart, the 50th press comes 49,000 ms after the first, which is
        // within 60,000 ms, so it fires.
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            //数组重置
            mHits = new long[COUNTS];
            // The zeroed array is put in place before posting, so the next trigger needs a full
            // new run of COUNTS presses; the posted StartBrotherEvent carries a new
            // BackDoorFragment.
            EventBus.getDefault().post(new StartBrotherEvent(BackDoorFragment.newInstance()));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_next:
                // The phone number goes into the field rather than a local, so it outlives this
                // click.
                phone = mBinding.edtLoginPhone.getText().toString();
                String pwd = mBinding.edtPwd.getText().toString();
                String pwdConfirm = mBinding.pwdEdt.getEditText();
                String code = mBinding.edtRegisterCode.getText().toString();
                // Checks run in the order network, phone format, empty passwords, length, match;
                // the first failure shows a warning toast and returns before any request. The
                // captcha is not checked here, but handleLoginBtnClickable keeps btnNext
                // unclickable while it is empty.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure(R.string.no_net_err);
                    return;
                }
                if (TextUtils.isEmpty(phone) || !PhoneUtils.isPhoneNum(phone)) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.input_mobile), ToastType.Warn);
                    return;
                }
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm)) {
                    ToastUtils.getInstance().showShortToast("密码不能为空", ToastType.Warn);
                    return;
                }
                // Both entries need at least 6 characters: "12345" is rejected and "123456"
                // passes.
                if (pwd.length() < 6 || pwdConfirm.length() < 6) {
                    ToastUtils.getInstance().showShortToast("密码不能少于6位", ToastType.Warn);
                    return;
                }
                if (!StringUtils.equals(pwd, pwdConfirm)) {
                    ToastUtils.getInstance().showShortToast("密码不一致", ToastType.Warn);
                    return;
                }
                // On success the login screen it came from shows again, with the result its opener
                // waits for. Failures go to ApiSubscribe's handler with the endpoint path.
                UserAccess.editAccountByCaptcha(phone, code, pwd).subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ToastUtils.getInstance().showSuccess("密码重置成功");
                        pop();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/common/User/editAccountByCaptcha", true);
                    }
                });
                break;
            case R.id.btn_verify_code:
                phone = mBinding.edtLoginPhone.getText().toString();
                // This path validates with StringUtils.isMobiPhoneNum, while the Next path uses
                // PhoneUtils.isPhoneNum; sendVerifyCode repeats the StringUtils check.
                if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.phone_num_error), ToastType.Warn);
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance().showNetFailure(R.string.network_disconnect);
                    return;
                }
                // Shows "59" at once so the label changes before the first onTick arrives.
                mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), "59"));
                sendVerifyCode(phone);
                // A 60-second countdown with one-second ticks, started right after the request is
                // issued and without waiting for its reply; the button stays unclickable until
                // onFinish restores the normal label.
                countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long time = millisUntilFinished / 1000;
                        // Zero-pads single-digit seconds: 8,500 ms left gives 8 and "08", and
                        // 45,000 ms gives "45"; a value of 0 stays "0" because of the time > 0
                        // test.
                        String msg = time < 10 && time > 0 ? ("0" + time) : ("" + time);
                        mBinding.btnVerifyCode.setClickable(false);
                        mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), msg));
                    }

                    @Override
                    public void onFinish() {
                        mBinding.btnVerifyCode.setClickable(true);
                        mBinding.btnVerifyCode.setText(R.string.get_verify_code);
                    }
                };
                countDownTimer.start();
                break;
            case R.id.tv_register:
                startWithPop(RegisterStepTwoFragment.newInstance());
                break;
        }
    }



    private void sendVerifyCode(String mobile) {
        // The progress dialog opens before validation, so each exit below dismisses it: the format
        // failure, onNext and onError.
        showProgreessDialog();
        if (!StringUtils.isMobiPhoneNum(mobile)) {
            ToastUtils.getInstance().showNetFailure("请输入您的手机号");
            dismissProgressDialog();
            return;
        }
        // Requests a captcha for the find-password action from the Android phone source; on
        // success the reply string from the server becomes the toast text.
        UserAccess.sendCaptchaValid(mobile, EnumSendCaptchaAction.FIND_PWD.getType(), EnumSendCaptchaSource.ANDROID_PHONE.getSource()).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.getInstance().showSuccess(s);
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "service/SendMessage/sendCaptchaValid", false);
                dismissProgressDialog();
                // Error code "1006" also opens a dialog that offers phone quick login. Its
                // positive button posts a LoginErrorMsg with "1006" as code and the number as
                // message, then pops this fragment; the negative listener does nothing.
                if (TextUtils.equals("1006", ExceptionCode.getErrCode(e))) {
                    LavaDialog.getInstance().setActivity(_mActivity)
                            .setTitle(ResUtils.getStringFromRes(R.string.notice))
                            .setMessage("手机号尚未注册，您可以尝试使用手机快捷登录")
                            .setCancelText("取消")
                            .setPositiveButton("手机快捷登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    EventBus.getDefault().post(new LoginErrorMsg().setErrorCode("1006").setErrorMsg(mobile));
                                    pop();
                                }
                            }).setNegativeButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick and onFinish from writing to the verify-code button after the
        // fragment is destroyed; setting the field to null lets a later check see that no timer is
        // running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The keyboard is hidden only while the fragment still holds an activity reference.
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        //控制下一步按钮是否可用
        handleLoginBtnClickable();
    }

    private void handleLoginBtnClickable() {
        String etUserName = mBinding.edtLoginPhone.getText().toString();
        String etCode = mBinding.edtRegisterCode.getText().toString();
        String pwd = mBinding.edtPwd.getText().toString();
        String pwdConfirm = mBinding.pwdEdt.getEdt_email_pwd().getText().toString();
        // All four fields must be non-empty for btnNext to be selected and clickable, and the
        // length and match rules are applied only on click. E.g. clearing the code after filling
        // everything turns the button off again.
        if (TextUtils.isEmpty(etUserName) || TextUtils.isEmpty(etCode) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm)) {
            mBinding.btnNext.setSelected(false);
            mBinding.btnNext.setClickable(false);
        } else {
            mBinding.btnNext.setSelected(true);
            mBinding.btnNext.setClickable(true);
        }
    }
}
