/*
 * Hosts the login screen: it loads LoginFragment into the content container and reacts to EventBus
 * messages on the main thread. A LoginMsg carries an SdkApiException whose error code picks one
 * response: nothing, a warning toast, a dialog that offers a call to customer service, or clearing
 * the stored token and showing a dialog that restarts this activity. A SwitchIndustryMsg simply
 * closes the activity.
 */
package com.melrarex.business.module.register_login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.exception.SdkApiException;
import com.melrarex.business.message.LoginMsg;
import com.melrarex.business.message.SwitchIndustryMsg;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.status.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends LavaBaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is placed into R.id.content, so that id must exist in this layout.
        setContentView(R.layout.activity_playing);
        loadRootFragment(R.id.content, LoginFragment.newInstance());
    }

    @Override
    public void setStatusBar() {
        // The status bar is made translucent with no image view to offset, then switched to light
        // mode.
        StatusBarUtil.setTranslucentForImageView(this, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 处理登录接口返回的错误消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(LoginMsg msg) {
        String msgBack = "";
        // The cast requires every LoginMsg to carry an SdkApiException as its data; any other
        // payload throws a ClassCastException here.
        SdkApiException exception = (SdkApiException) msg.getData();
        // The progress dialog is closed before any branch runs, so even the code that is ignored
        // ends the loading state.
        dismissProgressDialog();
        switch (exception.getErrorCode()) {
            // Case labels are compile-time constants joined by string concatenation into one
            // literal each; this first code is consumed with no feedback.
            case "upErLava" + 10000:
                break;
            case "upErLava" + 100001:
            case "100101":
                // An empty server message falls back to a fixed text.
                ToastUtils.getInstance().showShortToast(TextUtils.isEmpty(exception.getErrorMessage()) ? "网络未知错误" : exception.getErrorMessage(), ToastType.Warn);
                break;
            case "upErLava" + 100002:
                msgBack = exception.getErrorMessage();
                toLinkUs(msgBack);
                break;
            case "upErLava" + 100003:
                // The token is cleared before the dialog, so the relaunched login starts without
                // it.
                UserInfoUtil.clearUserToken();
                msgBack = exception.getErrorMessage();
                toLogin(msgBack);
                break;
            default:
                // With no server message, a fixed fallback text is shown in the customer-service
                // dialog.
                msgBack = StringUtils.isEmpty(exception.getErrorMessage()) ? "数据异常，请联系客服" : exception.getErrorMessage();
                toLinkUs(msgBack);
        }
    }

    /**
     * 切换行业后关闭登录页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(SwitchIndustryMsg msg) {
        finish();
    }

    private void toLinkUs(String msgBack) {
        // A dialog cannot be shown on a finishing activity, so the message is dropped in that
        // case.
        if (isFinishing()) {
            return;
        }
        LavaDialog.getInstance().setActivity(LoginActivity.this)
                .setTitle("提示").setMessage(msgBack)
                .setNegativeButton((dialog, which) -> {
                })
                .setPositiveButton((dialog, which) -> clickPhone(getString(R.string.custom_service_phone)))
                .show();
    }

    private void clickPhone(String number) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it, startActivity
        // throws a SecurityException, and the dialer is opened with the number instead.
        try {
            startActivity(new Intent(
                    Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        } catch (SecurityException e) {
            startActivity(new Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        }
    }

    private void toLogin(String msgBack) {
        if (isFinishing()) {
            return;
        }
        // Both buttons do the same thing: they open a new LoginActivity and finish this one, so
        // the user lands on a fresh login screen either way.
        LavaDialog.getInstance().setActivity(LoginActivity.this)
                .setTitle("提示").setMessage(msgBack)
                .setNegativeButton((dialog, which) -> {
                    startActivity(new Intent(LoginActivity.this, LoginActivity.class));
                    finish();
                })
                .setPositiveButton((dialog, which) -> {
                    startActivity(new Intent(LoginActivity.this, LoginActivity.class));
                    finish();
                })
                .show();
    }
}
