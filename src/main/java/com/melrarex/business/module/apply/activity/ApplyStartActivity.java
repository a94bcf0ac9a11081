/*
 * Collects the brand application form and drives it through ApplyStartActivityPresenter, which
 * answers through the ApplyConstrans.IView callbacks. The verify-code button checks the phone,
 * asks for an SMS code and builds a 60-second countdown that starts only when the presenter calls
 * stateVerifyCode. The industry field opens ApplyIndustryActivity, whose ApplyBean event fills the
 * field and idIndustry. Submit passes all fields plus the intent extras to onApplySubmit.
 * showSuccess opens a dialog whose button returns result 4321 to ApplyActivity.
 */
package com.melrarex.business.module.apply.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.databinding.ActivityApplyStartBinding;
import com.melrarex.business.databinding.IncludeTitleBarBinding;
import com.melrarex.business.message.ApplyBean;
import com.melrarex.business.module.apply.ApplyConstrans;
import com.melrarex.business.module.apply.presenter.ApplyStartActivityPresenter;
import com.melrarex.business.module.common.bean.TitleBarDisplay;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.status.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyStartActivity extends LavaBaseActivity implements ApplyConstrans.IView {
    private static final String TAG = "ApplyStartActivity";
    private ActivityApplyStartBinding mBinding;
    private TitleBarDisplay mTitleDisplay;
    private ApplyStartActivityPresenter mPresenter;

    private CountDownTimer countDownTimer;

    /**
     * idIndustry stays 0 until an ApplyBean event sets it.
     */
    private int source, idIndustry;
    private String frm_describe, frm, client_source;
    private String strPhone, strPhoneZ, strCode, strName, strBrand, strIndustry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_start);
        // The presenter is built with this activity and is then given it as the view that receives
        // results.
        mPresenter = new ApplyStartActivityPresenter(this);
        mPresenter.setIView(this);
        Intent intent = getIntent();
        // The default of 1 matches ApplyActivity, which forwards these extras.
        source = intent.getIntExtra("source", 1);
        frm = intent.getStringExtra("frm");
        frm_describe = intent.getStringExtra("frm_describe");
        client_source = intent.getStringExtra("client_source");
        mTitleDisplay = new TitleBarDisplay();
        mTitleDisplay.setShowPlayBack(true);
        mTitleDisplay.setHideLine(true);
        mBinding.titleBar.setDisplay(mTitleDisplay);
        initTitleBarListener(mBinding.titleBar);
        mBinding.btnVerifyCode1.setOnClickListener(this);
        mBinding.edtApplySubmit.setOnClickListener(this);
        mBinding.edtApplyIndustry.setOnClickListener(this);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }


    @Override
    protected void initTitleBarListener(IncludeTitleBarBinding titleBar) {
        super.initTitleBarListener(titleBar);
        titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        Log.d(TAG, "onClick: ============");
        if (i == R.id.iv_PlayBack) {
            finish();
        } else if (i == R.id.btn_verify_code1) {
            //获取验证码
            Log.d(TAG, "onClick: ");
            try {
                strPhone = mBinding.edtApplyPhone.getText().toString();
                // The phone must be non-empty and pass StringUtils.isMobiPhoneNum; otherwise only
                // the phone_num_error toast is shown.
                if (!StringUtils.isEmpty(strPhone) && StringUtils.isMobiPhoneNum(strPhone)) {
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        ToastUtils.showShortToast(R.string.network_disconnect);
                        return;
                    }
                    //开启倒计时
                    mBinding.btnVerifyCode1.setText(String.format(getString(R.string.count_down_time_verify), "59"));
                    //调接口
                    mPresenter.onVerifyCode(strPhone, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType());
                    // Total of 60,000 ms with a tick every 1,000 ms. The timer is only built here;
                    // stateVerifyCode starts it.
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            // Example: 8,700 ms left gives 8, shown as "08"; 42,000 gives "42"; 0
                            // stays "0" with no padding.
                            long l = millisUntilFinished / 1000;
                            String replace = l < 10 && l > 0 ? "0" + l : "" + l;
                            if (mBinding.btnVerifyCode1 != null) {
                                // The button is kept unclickable on every tick, so taps during the
                                // countdown are ignored until onFinish restores it.
                                mBinding.btnVerifyCode1.setClickable(false);
                            }
                            mBinding.btnVerifyCode1.setText(String.format(ApplyStartActivity.this.getString(R.string.count_down_time_verify), replace));
                        }

                        @Override
                        public void onFinish() {
                            mBinding.btnVerifyCode1.setClickable(true);
                            mBinding.btnVerifyCode1.setText(R.string.get_verify_code);
                        }
                    };

                } else {
                    ToastUtils.showShortToast(R.string.phone_num_error);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

        } else if (i == R.id.edt_apply_industry) {
            //选择行业的
            Log.d(TAG, "onClick: edt_apply_industry");
            startActivity(new Intent(this, ApplyIndustryActivity.class));
        } else if (i == R.id.edt_apply_submit) {
            //开始申请
            Log.d(TAG, "onClick: edt_apply_industry");
            // The dialog shown here is dismissed by showSuccess, showFail or showError. No field
            // is checked before it is passed to the presenter.
            showProgreessDialog();
            strPhone = mBinding.edtApplyPhone.getText().toString();
            strPhoneZ = mBinding.edtApplyPhone2.getText().toString();
            strCode = mBinding.edtApplyCode.getText().toString();
            strName = mBinding.edtApplyName.getText().toString();
            strBrand = mBinding.edtApplyBrand.getText().toString();
            strIndustry = mBinding.edtApplyIndustry.getText().toString();
            // Argument order follows the interface: strPhoneZ comes after source, not next to
            // strPhone.
            mPresenter.onApplySubmit(strPhone, strCode, strName, strBrand, strIndustry, idIndustry, source, strPhoneZ, frm, frm_describe, client_source);
        }
    }

    @Override
    public void stateVerifyCode() {
        // This relies on countDownTimer having been built in the verify-code branch of onClick.
        countDownTimer.start();
    }

    @Override
    public void showSuccess(String msg) {
        dismissProgressDialog();
        showApplyDialog(msg);
    }

    @Override
    public void showFail(String msg) {
        // On failure and error the message is not shown; only the progress dialog closes.
        dismissProgressDialog();
    }

    @Override
    public void showError(String errMsg) {
        dismissProgressDialog();
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard once the field has
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    //申请成功
    public void showApplyDialog(String title) {
        LavaDialog.getInstance().setActivity(this)
                .setTitle("提示")
                .setMessage(title)
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resultActivity();
                    }
                }).show();
    }

    /**
     * The event is delivered on the main thread because the handler writes to a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyIndustryEvent(ApplyBean applyBean) {
        mBinding.edtApplyIndustry.setText(applyBean.getName());
        idIndustry = applyBean.getId();
    }

    public void resultActivity() {
        // 4321 is the result code ApplyActivity checks for request 1234. The intent carries no
        // extras.
        setResult(4321, new Intent(ApplyStartActivity.this, ApplyActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first. The timer is cancelled so it stops ticking against this
        // activity's views.
        mPresenter.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * An InputFilter that limits the total text to mMax characters and shows a toast when no room
     * is left.
     */
    public class LengthFilter implements InputFilter {
        private int mMax;

        public LengthFilter(int max) {
            mMax = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep is the room left once the replaced range is removed. With mMax 10, dest length
            // 8, no replaced text, and 5 chars inserted: keep = 10 - 8 = 2.
            int keep = mMax - (dest.length() - (dend - dstart));
            // No room: the whole insertion is rejected.
            if (keep <= 0) {
                ToastUtils.showShortToast("不能超过150位字符");
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // Trimming must not split a surrogate pair: if the last kept char is a high
                // surrogate it is dropped too, and if nothing is left the insertion is rejected.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    -- keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }
}
