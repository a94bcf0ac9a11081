/*
 * Checks the trial form on the device and then posts it as a flat map of eleven fields. The code
 * request and the submit each run as an Rx subscription kept in one CompositeSubscription, so
 * onDestroy drops both at once. Both callbacks read mIView when the reply arrives and skip it when
 * it is null, so a reply after onDestroy touches no view. Failures pass through
 * ApiSubscribe.onError with their path before the view gets a message.
 */
package com.melrarex.business.module.apply.presenter;

import android.text.TextUtils;

import com.melrarex.business.module.apply.ApplyConstrans;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter of the trial application form (ApplyStartActivity): sends the SMS code and submits
 * the application (saveKAUserLeaveInformation) after checking the form. Problems are toasted here;
 * the view only hears the outcome.
 */
public class ApplyStartActivityPresenter implements ApplyConstrans.IPresenter {
    /**
     * Both paths are passed only to super.onError, to name the failing call there.
     */
    private static final String PATH_CAPTCHA = "service/SendMessage/sendCaptchaValid";
    private static final String PATH_APPLY = "/common/User/saveKAUserLeaveInformation";

    private ApplyConstrans.IView mIView;
    /**
     * Cleared rather than unsubscribed in onDestroy; a cleared composite still accepts later add
     * calls.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public ApplyStartActivityPresenter(ApplyConstrans.IView view) {
        mIView = view;
    }

    @Override
    public void setIView(ApplyConstrans.IView iview) {
        mIView = iview;
    }

    /**
     * Sends the code for the action (the form uses MOBILE_QUICK_LOGIN); once sent, the view
     * starts its countdown.
     */
    @Override
    public void onVerifyCode(String phone, String action) {
        mSubscriptions.add(UserAccess.sendCaptchaValid(phone, action, EnumSendCaptchaSource.ANDROID_PHONE.getSource())
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String msg) {
                        // The base handling runs first, then the toast and the view.
                        super.onNext(msg);
                        // An empty server message shows no toast, but the countdown still starts.
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.getInstance().showSuccess(msg);
                        }
                        if (mIView != null) {
                            mIView.stateVerifyCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, PATH_CAPTCHA, true);
                        if (mIView != null) {
                            // errorMessage prefers the server's own text over the exception
                            // message.
                            mIView.showError(errorMessage(e));
                        }
                    }
                }));
    }

    @Override
    public void onApplySubmit(String strPhone, String strCode, String strName, String strBrand, String strIndustry, int idIndustry, int source, String strPhoneZ, String frm, String frm_describe, String client_source) {
        // Validation runs before any network work; a bad form gets a warning toast and showFail,
        // and nothing is sent.
        String problem = check(strPhone, strCode, strName, strBrand, strIndustry);
        if (problem != null) {
            ToastUtils.getInstance().showWarn(problem);
            if (mIView != null) {
                mIView.showFail(problem);
            }
            return;
        }
        Map<String, Object> form = new HashMap<>();
        form.put("mobile", strPhone);
        form.put("captcha", strCode);
        form.put("name", strName);
        form.put("brand", strBrand);
        form.put("industry", strIndustry);
        form.put("industry_id", idIndustry);
        form.put("source", source);
        // Optional fields are sent as empty strings, so none of these keys ever maps to null.
        form.put("telephone", strPhoneZ == null ? "" : strPhoneZ);
        form.put("frm", frm == null ? "" : frm);
        form.put("frm_describe", frm_describe == null ? "" : frm_describe);
        form.put("client_source", client_source == null ? "" : client_source);
        mSubscriptions.add(ApiFactory.getInstance().getUserApiService().getApplyUser(form)
                .compose(RetrofitCompose.baseApi(String.class))
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onNext(String msg) {
                        super.onNext(msg);
                        if (mIView != null) {
                            // When the server returns an empty message, a fixed thank-you text is
                            // shown instead.
                            mIView.showSuccess(TextUtils.isEmpty(msg) ? "提交成功，我们会尽快与您联系" : msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, PATH_APPLY, true);
                        if (mIView != null) {
                            mIView.showError(errorMessage(e));
                        }
                    }
                }));
    }

    /**
     * The first problem of the form, or null when it can be sent. The second phone is optional.
     */
    private static String check(String phone, String code, String name, String brand, String industry) {
        // Checks stop at the first failure: with phone "123" and an empty code, only the phone
        // message comes back.
        if (StringUtils.isEmpty(phone) || !StringUtils.isMobiPhoneNum(phone)) {
            return "请输入11位中国大陆地区手机号码";
        }
        if (StringUtils.isEmpty(code)) {
            return "请输入您的验证码";
        }
        if (StringUtils.isEmpty(name)) {
            return "请输入您的姓名";
        }
        if (StringUtils.isEmpty(brand)) {
            return "请输入您的品牌名称";
        }
        if (StringUtils.isEmpty(industry)) {
            return "请选择您的行业";
        }
        return null;
    }

    private static String errorMessage(Throwable e) {
        // An ApiException with a blank error message falls back to getMessage, which may itself be
        // null.
        if (e instanceof ApiException && !TextUtils.isEmpty(((ApiException) e).getErrorMessage())) {
            return ((ApiException) e).getErrorMessage();
        }
        return e.getMessage();
    }

    @Override
    public void onDestroy() {
        mSubscriptions.clear();
        // Nulling the view after clearing means any callback already on its way sees null and does
        // nothing.
        mIView = null;
    }
}
