package com.melrarex.business.module.register_login;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melrarex.business.R;
import com.melrarex.business.databinding.FragmentRegisteStepTwoBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.module.app.UserLoginViewModel;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment;
import com.melrarex.business.viewmodel.ViewModelManager;
import com.melrarex.business.viewmodel.VmIds;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import me.yokeyword.fragmentation.helper.internal.ResultRecord;

/**
 * Registration by phone number and SMS code (opened from the login screen's register link and
 * from the reset-password screen). The work is done by the login view model, which LoginFragment
 * shares: isFlagSendVerifyCode, then registMethod, which on success replaces this page with the
 * industry choice (IndustrySelectFragment), handing on resultRecord.
 */
public class RegisterStepTwoFragment extends BaseHomeTabFragment {
    private FragmentRegisteStepTwoBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private UserLoginViewModel mViewModel;
    private CountDownTimer countDownTimer;

    /**
     * The ResultRecord of the screen that opened login (argument Constants.TAG_RESULTRECORD), or
     * null.
     */
    public ResultRecord resultRecord;

    public static RegisterStepTwoFragment newInstance() {
        return new RegisterStepTwoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mTitleDisplay.setTitle("注册");
        mTitleDisplay.setShowTvTitle(true);
        Bundle args = getArguments();
        if (args != null && args.containsKey(Constants.TAG_RESULTRECORD)) {
            resultRecord = args.getParcelable(Constants.TAG_RESULTRECORD);
        }
    }

    @Override
    public void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_registe_step_two, container, false);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        mBinding.titleBar.tvTitle.setTextColor(Color.WHITE);
        initTitleBarListener(mBinding.titleBar);
        mBinding.btnVerifyCode.setOnClickListener(this);
        mBinding.btnRegister.setOnClickListener(this);
        mViewModel = ViewModelManager.getInstance().getViewModel(VmIds.Home.login);
        mViewModel.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // step 1 of the registration log: the form was opened
        mViewModel.registBuried("register", "1");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The view model is shared with LoginFragment: point it back at this page.
        mViewModel.setFragment(this);
        String phone = mBinding.edtLoginPhone.getText().toString();
        switch (v.getId()) {
            case R.id.btn_verify_code:
                if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
                    ToastUtils.showShortToast(R.string.phone_num_error);
                    return;
                }
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.showShortToast(R.string.network_disconnect);
                    return;
                }
                mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), "59"));
                // a number that is to be registered has no account yet: no existence check
                mViewModel.isFlagSendVerifyCode(true, phone);
                startCountDownTimer();
                break;
            case R.id.btn_register:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                // step 2: the form was sent
                mViewModel.registBuried("register", "2");
                mViewModel.registMethod("", "", phone, mBinding.edtRegisterCode.getText().toString());
                break;
            default:
        }
    }

    private void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                String left = time < 10 && time > 0 ? ("0" + time) : ("" + time);
                mBinding.btnVerifyCode.setClickable(false);
                if (isAdded()) {
                    mBinding.btnVerifyCode.setText(String.format(getString(R.string.count_down_time_verify), left));
                }
            }

            @Override
            public void onFinish() {
                mBinding.btnVerifyCode.setClickable(true);
                mBinding.btnVerifyCode.setText(R.string.get_verify_code);
            }
        };
        countDownTimer.start();
    }

    /**
     * The code could not be sent: stops the countdown and makes the button usable again.
     */
    public void initCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (mBinding != null) {
            mBinding.btnVerifyCode.setClickable(true);
            mBinding.btnVerifyCode.setText(R.string.get_verify_code);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // LoginFragment owns the shared view model; only let go of it.
        if (mViewModel != null && mViewModel.mFragment == this) {
            mViewModel.setFragment(null);
        }
        mViewModel = null;
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
