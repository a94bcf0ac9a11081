/*
 * Last step of a multi-screen password reset: takes the phone number and captcha passed in as
 * arguments, lets the user type the new password twice, and submits all three with
 * UserAccess.editAccountByCaptcha. onCreate reads the "mobile" and "captcha" keys that
 * FindPwdTwoFragment puts in its bundle, so the fragment has to be started with those arguments to
 * send real values. On success a StartBrotherEvent opens a new LoginFragment.
 */
package com.melrarex.business.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentFindPwdThreeBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.view.PasswordEditText;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class FindPwdThreeFragment extends BaseHomeTabFragment {
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    private FragmentFindPwdThreeBinding mBinding;
    /**
     * Phone number and verified captcha from the arguments; both stay null if no bundle was given,
     * and both are sent as they are in the reset request.
     */
    private String mMobile;
    private String mCaptcha;


    public static FindPwdThreeFragment newInstance() {
        return new FindPwdThreeFragment();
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
        // initTitleDisplay only turns on the back button and hides the line, so no title text is
        // set here.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
        initTitleDisplay();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMobile = bundle.getString("mobile");
            mCaptcha = bundle.getString("captcha");
        }
    }


    private void initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd_three, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.setFindpwdthree(this);
        initView();
        return mBinding.getRoot();
    }


    private void initView() {
        // Puts the cursor in the first password field as soon as the view is built; pwdEdt gets a
        // click listener whose onClick does nothing.
        mBinding.edtPwd.requestFocus();
        mBinding.pwdEdt.setOnClickListener(new PasswordEditText.IOnClickListener() {
            @Override
            public void onClick() {
            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_done:
                String pwd = mBinding.edtPwd.getText().toString();
                String pwdConfirm = mBinding.pwdEdt.getEditText();
                // Same order as the one-screen reset: empty, shorter than 6 characters, mismatch.
                // Each failure shows a warning toast and stops before any request; e.g. "abc123"
                // and "abc124" pass the first two checks and fail the third.
                if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(pwdConfirm)) {
                    ToastUtils.getInstance().showShortToast("密码不能为空", ToastType.Warn);
                    return;
                }
                if (pwd.length() < 6 || pwdConfirm.length() < 6) {
                    ToastUtils.getInstance().showShortToast("密码不能少于6位", ToastType.Warn);
                    return;
                }
                if (!StringUtils.equals(pwd, pwdConfirm)) {
                    ToastUtils.getInstance().showShortToast("密码不一致", ToastType.Warn);
                    return;
                }
                UserAccess.editAccountByCaptcha(mMobile, mCaptcha, pwd).subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        ToastUtils.getInstance().showSuccess("密码重置成功");
                        // On success this fragment posts a StartBrotherEvent with a fresh
                        // LoginFragment and does not pop itself.
                        EventBus.getDefault().post(new StartBrotherEvent(LoginFragment.newInstance()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/common/User/editAccountByCaptcha", true);
                    }
                });
                break;
        }
    }


}
