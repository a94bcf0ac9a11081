/*
 * RxJava 1 Subscriber base whose default callbacks only log errors and ignore results. Subclasses
 * override onError and forward to the three-argument onError with a request path. That method
 * logs, optionally shows a toast, posts SelectIndustryMsg for two server error codes and uploads a
 * request-error log when ExceptionCode accepts the throwable. The two setters shape that path:
 * showMessage replaces the server's error text in the toast, and param2 becomes the uploaded log's
 * parameter2.
 */
package com.ralnozo.core.net.access;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.message.SelectIndustryMsg;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ApiSubscribe<T> extends Subscriber<T> {

    /**
     * Toast text that replaces an ApiException's own message when non-empty; the setter ignores
     * empty input, so an earlier value is kept.
     */
    private String showMessage;
    /**
     * Sent as the fourth argument of uploadActionLog, which stores it under parameter2; an empty
     * string is sent when unset.
     */
    private String param2;


    public ApiSubscribe() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Default handler only logs; subclasses call the three-argument overload to get toasts and
        // log upload.
        Logger.e(e, "ApiSubscribe onError", e.getMessage());
    }

    @Override
    public void onNext(T t) {

    }


    /**
     * showErrorToast:是否弹出错误提示
     */
    public void onError(Throwable e, String path, boolean showErrorToast) {
        // The whole body is wrapped so that a failure while toasting, posting or uploading is only
        // printed and never escapes onError.
        try {
            String errorMessage = "";
            String ok = "";
            LogUtils.e("xxx", path + ":ApiSubscribe onError:  " + e.getMessage());
            // Only ApiException carries a server ok code and message; any other throwable is
            // reported as a network failure and leaves ok and errorMessage empty.
            if (e instanceof ApiException) {
                ApiException exception = (ApiException) e;
                errorMessage = exception.getErrorMessage();
                ok = String.valueOf(exception.getOk());
                String messageTemp = errorMessage;
                if (!StringUtils.isEmpty(showMessage)) {
                    messageTemp = showMessage;
                }
                if (showErrorToast) {
                    ToastUtils.getInstance().showShortToast(messageTemp, ToastType.Warn);
                }
                String errorcode = exception.getErrcode();
                // Error codes 5102 and 5603 post SelectIndustryMsg whether or not a toast is
                // shown.
                if (StringUtils.equals(errorcode, "5102") || StringUtils.equals(errorcode, "5603")) {
                    EventBus.getDefault().post(new SelectIndustryMsg());
                }
            } else {
                if (showErrorToast) {
                    ToastUtils.getInstance().showShortToast("网络异常，请检查手机网络", ToastType.NetFailur);
                }
            }
            //日志上传
            if (ExceptionCode.isUploadRequestError(e)) {
                // Example: for a plain IOException, ok and errorMessage are both empty, so
                // parameter1 is sent as a single space.
                String smid = TextUtils.isEmpty(param2) ? "" : param2;
                // The upload uses a plain ApiSubscribe whose one-argument onError only logs, so a
                // failed upload does not trigger another upload.
                AppAccess.uploadActionLog(path, "request_net_error", ok + " " + errorMessage, smid, "").subscribe(new ApiSubscribe<String>() {
                });
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }


    /**
     * Empty or null input is ignored rather than clearing a message set earlier.
     */
    public void setShowMessage(String showMessage) {
        if (StringUtils.isEmpty(showMessage)) {
            return;
        }
        this.showMessage = showMessage;
    }

    public void setParam2(String param2) {
        this.param2 = param2;
    }
}
