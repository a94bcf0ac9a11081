/*
 * Middle step of the password reset: shows the last digits of the phone number from the arguments,
 * waits for the user to fill the code input, and checks the code with UserAccess.checkCaptcha.
 * When the server accepts it, the number and code go into a bundle under "mobile" and "captcha",
 * and a StartBrotherEvent opens FindPwdThreeFragment with that bundle. Nothing is sent while the
 * code is incomplete, since only PassWordLayout's onFinished callback starts the check.
 */
package com.melrarex.business.module.register_login;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.databinding.FragmentFindPwdTwoBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.widget.codeinput.PassWordLayout;

import org.greenrobot.eventbus.EventBus;

public class FindPwdTwoFragment extends BaseHomeTabFragment {
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private TitleBarDisplay mTitleDisplay;
    private FragmentFindPwdTwoBinding mBinding;
    /**
     * Phone number read from the "mobile" argument in onCreateView and reused by checkCode and by
     * the bundle for the next step.
     */
    private String mMobile;
    private String mobile;

    public static FindPwdTwoFragment newInstance() {
        return new FindPwdTwoFragment();
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd_two, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.setFindpwdtwo(this);
        // getArguments must be non-null and hold a "mobile" string of at least 11 characters, or
        // these lines throw. substring(7, 11) keeps characters 7 to 10, so an 11-digit number
        // ending in 1234 shows 1234 in the notice.
        mMobile = getArguments().getString("mobile");
        mBinding.tvNotice.setText(String.format(LavaApplication.getContext().getString(R.string.input_verify_code_notice), mMobile.substring(7, 11)));
        mBinding.edtPhoneVerification.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String argString) {
            }

            @Override
            public void onNull() {
            }

            @Override
            public void onFinished(String argString) {
                checkCode(argString);
            }
        });
        return mBinding.getRoot();
    }

    private void checkCode(final String captcha){
        // Without a connection only a toast is shown and no check is sent.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showNetFailure(R.string.no_net_err);
            return;
        }
        UserAccess.checkCaptcha(mMobile, captcha).subscribe(new ApiSubscribe<String>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/checkCaptcha", true);
            }

            @Override
            public void onNext(String o) {
                super.onNext(o);
                Bundle bundle = new Bundle();
                bundle.putString("mobile", mMobile);
                bundle.putString("captcha", captcha);
                // These key names must match the ones FindPwdThreeFragment.onCreate reads; captcha
                // is declared final so this callback can capture it.
                EventBus.getDefault().post(new StartBrotherEvent(FindPwdThreeFragment.newInstance().setArgument(bundle)));
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
        }
    }

}
