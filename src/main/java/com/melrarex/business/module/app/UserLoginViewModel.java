/*
 * Runs the merchant login, registration and captcha-sending flows on top of whatever fragment the
 * base class holds in mFragment. Each public entry point checks its input, shows or dismisses that
 * fragment's progress dialog, and calls a UserAccess request whose ApiSubscribe callbacks carry
 * the flow on. Both login paths end in the same success sequence: clear the visitor user, wipe
 * local data if the account changed, store the user, upload a login action, then route through
 * getUserSenceInfo to industry selection, CM industry selection or the main screen. Captcha
 * sending is two requests in a row: an existence check on the number, then either the send or a
 * not-registered dialog.
 */
package com.melrarex.business.module.app;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.melrarex.business.R;
import com.melrarex.business.message.LoginErrorMsg;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.main.fragment.MainFragment;
import com.melrarex.business.module.register_login.CmIndustrySelectFragment;
import com.melrarex.business.module.register_login.IndustrySelectFragment;
import com.melrarex.business.module.register_login.LoginFragment;
import com.melrarex.business.module.register_login.RegisterStepTwoFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.melrarex.business.widget.LavaDialog;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ShopBean;
import com.ralnozo.core.bean.user.UserPhoneIsExist;
import com.ralnozo.core.common.EnumSendCaptchaAction;
import com.ralnozo.core.common.EnumSendCaptchaSource;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.download.CleanModelImp;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.KeyboardUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Lint's ParcelCreator check flags Parcelable classes that have no static CREATOR field; none is
 * declared here, so the check is silenced for this class.
 */
@SuppressLint("ParcelCreator")
public class UserLoginViewModel extends BaseViewModel {
    /**
     * Simple class name, used as the log tag in loginBuried and sendVerifyCode.
     */
    private final String TAG = UserLoginViewModel.class.getSimpleName();


    /**
     * Captcha login, where username is the phone number and password is the SMS code. The network
     * check runs before the progress dialog is shown, so it returns without a dismiss, but every
     * later validation return must dismiss the dialog itself.
     */
    public void login(final String username, String password) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        // mFragment may be null, so every UI call in this class is guarded; the network requests
        // still run when there is no fragment.
        if (mFragment!=null){
            mFragment.showProgreessDialog();
        }
        if (StringUtils.isEmpty(username)) {
            ToastUtils.getInstance().showShortToast("请输入您的手机号", ToastType.Warn);
            if (mFragment!=null) mFragment.dismissProgressDialog();
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.getInstance().showShortToast("请输入您的验证码", ToastType.Warn);
            if (mFragment!=null) mFragment.dismissProgressDialog();
            return;
        }
        // The format check comes after both emptiness checks, so an empty username gets the
        // empty-number toast rather than the format toast.
        if (!StringUtils.isMobiPhoneNum(username)) {
            ToastUtils.getInstance().showShortToast("请输入您的正确手机号", ToastType.Warn);
            if (mFragment!=null) mFragment.dismissProgressDialog();
            return;
        }
        UserAccess.merchantMobileCaptchaLogin(username, password).subscribe(new ApiSubscribe<LoginUserBean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // The base handler gets the error and the endpoint path first; then the dialog is
                // dismissed before the message toast.
                super.onError(e, "/web/Security/merchantMobileCaptchaLoginForKA", false);
                if (mFragment != null) mFragment.dismissProgressDialog();

                // An ApiException toasts its server message from getErrorMessage; any other
                // Throwable falls back to getMessage.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    showTitleError(apiException.getErrorMessage());
                } else {
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(LoginUserBean u) {
                super.onNext(u);
                if (mFragment != null) mFragment.dismissProgressDialog();
                // Order matters: isDeleteTableAndMusicData compares the stored user's MID with the
                // new one, so it must run before setUser replaces the stored user. loginBuried
                // then logs the MID of the user just stored.
                if (u != null) {
                    UserInfoUtil.visitorUser = null;
                    isDeleteTableAndMusicData(u);
                    UserInfoUtil.setUser(u);
                    loginBuried(u);
                    getUserSenceInfo(u);
                }
            }
        });
    }

    /**
     * Password login takes a username or a phone number, so unlike login there is no mobile-format
     * check, only the two emptiness checks.
     */
    public void login_pwd(final String username, String password) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        if (mFragment!=null){
            mFragment.showProgreessDialog();
        }

        if (StringUtils.isEmpty(username)) {
            ToastUtils.getInstance().showShortToast("请输入您的用户名/手机号", ToastType.Warn);
            if (mFragment!=null) mFragment.dismissProgressDialog();
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.getInstance().showShortToast("请输入您的密码", ToastType.Warn);
            if (mFragment!=null) mFragment.dismissProgressDialog();
            return;
        }

        UserAccess.merchantSignIn(username, password).subscribe(new ApiSubscribe<LoginUserBean>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/merchantSignIn", false);
                if (mFragment != null)
                    mFragment.dismissProgressDialog();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    // Error code "1005" opens a dialog instead of a toast. Its positive button
                    // calls toApplyActivity only when mFragment is a LoginFragment, and its
                    // negative button does nothing beyond closing.
                    if (TextUtils.equals(apiException.getErrcode(), "1005")) {
                        // Without braces this null guard covers only the single dialog-building
                        // statement that follows.
                        if (mFragment != null)
                        LavaDialog.getInstance().setActivity(mFragment.getActivity()).setTitle(ResUtils.getStringFromRes(R.string.notice))
                                .setMessage("账号/手机号尚未注册，您可以尝试申请试用").setCancelText("取消").setPositiveButton("申请试用", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mFragment != null && mFragment instanceof LoginFragment) {
                                    ((LoginFragment) mFragment).toApplyActivity();
                                }
                            }
                        }).setNegativeButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else {
                        // Any other ApiException is toasted and also posted as a LoginErrorMsg on
                        // the default EventBus, with the error code and the entered username as
                        // its message.
                        showTitleError(apiException.getErrorMessage());

                        EventBus.getDefault().post(new LoginErrorMsg()
                                .setErrorCode(ExceptionCode.getErrCode(e))
                                .setErrorMsg(username));
                    }
                } else {
                    showTitleError(e.getMessage());
                }
            }

            @Override
            public void onNext(LoginUserBean u) {
                super.onNext(u);
                if (mFragment != null)
                    mFragment.dismissProgressDialog();
                if (u != null) {
                    // A link_type of "new" switches the ApiFactory service before anything else
                    // runs, so the getShopInfo request later issued from getUserSenceInfo already
                    // goes through the updated service.
                    if ("new".equals(u.getLink_type())) {
                        ApiFactory.getInstance().updateNewApiService();
                    }
                    UserInfoUtil.visitorUser = null;
                    isDeleteTableAndMusicData(u);
                    UserInfoUtil.setUser(u);
                    loginBuried(u);
                    getUserSenceInfo(u);
                }
            }
        });


    }

    /**
     * 获取用户使用场景信息
     */
    private void getUserSenceInfo(LoginUserBean mLoginUserBean) {
        // Routes a logged-in user to one of three places; a null bean does nothing.
        if (mLoginUserBean == null) {
            return;
        }

        UserInfoUtil.setUser(mLoginUserBean);

        // First branch: a user that is neither a brand user nor isSuser and whose industry is
        // empty or "0". For example, industry "0" with both flags false goes to
        // IndustrySelectFragment whatever is_select_cm_industry holds.
        if (!mLoginUserBean.isBrandsUser() && !UserInfoUtil.isSuser() &&
                (TextUtils.isEmpty(mLoginUserBean.getIndustry()) || StringUtils.equals(mLoginUserBean.getIndustry(), "0"))) {
            if (mFragment != null)
                KeyboardUtils.hideSoftInput(mFragment.getActivity());
            // 跳转到行业选择
            Bundle bundle = new Bundle();
            // Only a LoginFragment's non-null resultRecord is forwarded under TAG_RESULTRECORD; in
            // every other case the bundle stays empty.
            if (mFragment != null && mFragment instanceof LoginFragment && ((LoginFragment) mFragment).resultRecord != null) {
                bundle.putParcelable(Constants.TAG_RESULTRECORD, ((LoginFragment) mFragment).resultRecord);
            }
            // The new fragment is not started here; it is wrapped in StartBrotherEvent and posted
            // on the default EventBus for its subscriber to handle.
            EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance().setArgument(bundle)));
        } else if (mLoginUserBean.getIs_select_cm_industry() == 0) {
            if (mFragment != null)
                KeyboardUtils.hideSoftInput(mFragment.getActivity());
            // 跳转到行业选择
            Bundle bundle = new Bundle();
            if (mFragment != null && mFragment instanceof LoginFragment && ((LoginFragment) mFragment).resultRecord != null) {
                bundle.putParcelable(Constants.TAG_RESULTRECORD, ((LoginFragment) mFragment).resultRecord);
            }
            EventBus.getDefault().post(new StartBrotherEvent(CmIndustrySelectFragment.newInstance().setArgument(bundle)));
        } else {
            // The overview request is fired and not awaited, so navigation below goes ahead at
            // once and the ShopBean may be stored after MainActivity has started.
            getShopInfo();
            if (mFragment != null && mFragment instanceof LoginFragment) {
                LoginFragment loginFragment = ((LoginFragment) mFragment);
                // 登录页由 MainFragment 的登录请求码打开时，返回结果并关闭登录页
                if (loginFragment.resultRecord != null && loginFragment.resultRecord.requestCode == MainFragment.FROM_MAIN_LOGIN_REQUESTCOED) {
                    loginFragment.setFragmentResult(MainFragment.FROM_MAIN_LOGIN_RESULTCOED, null);
                    loginFragment.pop();
                    return;
                }
            }
            // Otherwise MainActivity is started and the hosting activity is finished, so back
            // navigation does not return to the login screen.
            if (mFragment != null && mFragment.getActivity() != null) {
                Intent mIntent = new Intent(mFragment.getActivity(), MainActivity.class);
                mFragment.getActivity().startActivity(mIntent);
                mFragment.getActivity().finish();
            }
        }
    }



    /**
     * Caches the merchant overview through UserInfoUtil.setShopBean. On failure only the base
     * error handling runs, with no toast or dialog.
     */
    private void getShopInfo() {
        UserAccess.overview().subscribe(new ApiSubscribe<ShopBean>() {

            @Override
            public void onNext(ShopBean shopBean) {
                super.onNext(shopBean);
                UserInfoUtil.setShopBean(shopBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Merchant/overview", false);
            }
        });
    }

    /**
     * Logs the current MID and uploads a "login" action record. The subscriber body is empty, so
     * the response gets only the base ApiSubscribe handling.
     */
    private void loginBuried(LoginUserBean u) {
        LogUtils.e(TAG, "login  mid: " + UserInfoUtil.getMID());
        AppAccess.uploadActionLog("/web/Security/merchantSignInByCaptcha", "login", "", "", "").subscribe(new ApiSubscribe<String>() {
        });
    }

    /**
     * Wipes local data when no user is stored or when the stored MID differs from the new user's
     * mid compared as strings. For example, stored "12" against new mid 34 clears
     * program_to_folder, the local tables and music, and the user data; a matching MID keeps
     * everything.
     */
    private void isDeleteTableAndMusicData(LoginUserBean u) {
        try {
            if (UserInfoUtil.getUser() == null || !StringUtils.equals(UserInfoUtil.getMID(), String.valueOf(u.getMid()))) {
                // 换账号登录时，清空数据库及本地音乐文件
                Constants.program_to_folder.clear();
                CleanModelImp.getInstance().cleanTableAndLocalMusic();
                UserInfoUtil.clearUserData();
            }
        } catch (Exception e) {
            // Any exception during the wipe is printed and swallowed, so the login sequence
            // continues with setUser.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Registration by phone and captcha; only phoneNum and verifyCode reach the
     * merchantMobileCaptchaReg request.
     */
    public void registMethod(String userName,String pwd,String phoneNum,String verifyCode){
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
            return;
        }
        if (StringUtils.isEmpty(phoneNum))
        {
            ToastUtils.getInstance().showWarn("请输入您的手机号");
            return;
        }
        if  (!StringUtils.isMobiPhoneNum(phoneNum))
        {
            ToastUtils.getInstance().showWarn("请输入11位中国大陆地区手机号码");
            return;
        }

        if  (StringUtils.isEmpty(verifyCode)){
            ToastUtils.getInstance().showWarn("请输入您的验证码");
            return;
        }
        // Unlike the login methods, all validation here runs before the progress dialog is shown,
        // so the early returns need no dismiss.
        if (mFragment != null)
            mFragment.showProgreessDialog();

        UserAccess.merchantMobileCaptchaReg(phoneNum,verifyCode).subscribe(new ApiSubscribe<LoginUserBean>(){
            @Override
            public void onNext(LoginUserBean u) {
                super.onNext(u);
                // Any exception in the success handling is printed and swallowed instead of
                // reaching the subscriber.
                try {
                    UserInfoUtil.visitorUser = null;
                    if ( mFragment != null)
                        mFragment.dismissProgressDialog();
                    // A non-null user is stored, then IndustrySelectFragment replaces the current
                    // fragment through startWithPop, with FROM set to RegisterStepTwoFragment's
                    // simple name and the fragment's resultRecord attached. A null body only pops.
                    if (u != null) {
                        UserInfoUtil.setUser(u);
                        Bundle bundle = new Bundle();
                        bundle.putString(IndustrySelectFragment.Companion.getFROM(),
                                RegisterStepTwoFragment.class.getSimpleName());
                        if (mFragment != null) {
                            bundle.putParcelable(Constants.TAG_RESULTRECORD,((RegisterStepTwoFragment)mFragment).resultRecord);
                            mFragment.startWithPop(IndustrySelectFragment.newInstance().setArgument(bundle));
                        }
                    } else {
                        if (mFragment != null)
                            mFragment.pop();
                    }

                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/merchantMobileCaptchaReg", false);
                if (mFragment != null)
                    mFragment.dismissProgressDialog();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;

                   // Same message choice as the login methods, but without posting a
                   // LoginErrorMsg.
                   showTitleError(apiException.getErrorMessage());
                } else {
                   showTitleError(e.getMessage());
                }
            }

        });

    }

    /**
     * Every validation and error message in this class that passes through here is shown as a
     * short warning toast.
     */
    private void showTitleError(final String error)
    {

        ToastUtils.getInstance().showShortToast(error, ToastType.Warn);
    }


    /**
     * First step of captcha sending: checkMerchantMobile reports whether the number exists, then
     * isFlagSendVerifyCode either sends the code or shows the not-registered dialog. The progress
     * dialog stays open across both requests and is dismissed by whichever callback ends the flow.
     */
    public void sendVerifyCode(final String phoneNum) {
        if (mFragment != null)
            mFragment.showProgreessDialog();
        if (!StringUtils.isMobiPhoneNum(phoneNum)){
            ToastUtils.getInstance().showNetFailure("请输入您的手机号");
            if (mFragment!=null) mFragment.dismissProgressDialog();
            return;
        }
        UserAccess.checkMerchantMobile(phoneNum).subscribe(new ApiSubscribe<UserPhoneIsExist>() {
            @Override
            public void onNext(UserPhoneIsExist userPhoneIsExist) {
                super.onNext(userPhoneIsExist);
                Log.d(TAG, "onNext: ================="+userPhoneIsExist.isBexist());
                isFlagSendVerifyCode(userPhoneIsExist.isBexist(),phoneNum);

            }

            @Override
            public void onError(Throwable e) {
                // Here the base handler gets true instead of false, and the raw getMessage is
                // toasted without unwrapping an ApiException.
                super.onError(e,"/common/User/checkMerchantMobile",true);
                if (mFragment != null)
                    mFragment.dismissProgressDialog();
                showTitleError(e.getMessage());

            }
        });

    }

    /**
     * isFlag comes from isBexist in sendVerifyCode. The method is public, so a caller can invoke
     * it directly and skip the existence check.
     */
    public void isFlagSendVerifyCode(boolean isFlag, final String phoneNum) {
        if (isFlag) {
            // Asks for a code for the MOBILE_QUICK_LOGIN action from the ANDROID_PHONE source.
            UserAccess.sendCaptchaValid(phoneNum, EnumSendCaptchaAction.MOBILE_QUICK_LOGIN.getType(), EnumSendCaptchaSource.ANDROID_PHONE.getSource()).subscribe(new ApiSubscribe<String>() {
                @Override
                public void onNext(String msg) {
                    super.onNext(msg);
                    // The countdown starts only after the server confirms the send, and only on a
                    // LoginFragment.
                    if (mFragment != null && mFragment instanceof LoginFragment) {
                        ((LoginFragment) mFragment).startCountDownTimer();//击后开启倒计时
                    }
                    // With no fragment, both the dismissal and the success toast of the server's
                    // message are skipped.
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                        ToastUtils.getInstance().showShortToast(msg, ToastType.Success);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e, "service/SendMessage/sendCaptcha", false);

                    if (mFragment != null)
                        mFragment.dismissProgressDialog();
                    // On failure initCountDownTimer is called on whichever of the two known
                    // fragment types is attached; other fragment types get no timer call.
                    if (mFragment != null && mFragment instanceof RegisterStepTwoFragment) {
                        ((RegisterStepTwoFragment) mFragment).initCountDownTimer();
                    } else if (mFragment != null && mFragment instanceof LoginFragment) {
                        ((LoginFragment) mFragment).initCountDownTimer();
                    }
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        // Error code "1006" shows the same dialog that login_pwd shows for "1005".
                        // Other ApiExceptions are toasted and posted as a LoginErrorMsg carrying
                        // the phone number.
                        if (TextUtils.equals(apiException.getErrcode(), "1006")){
                            if (mFragment != null)
                            LavaDialog.getInstance().setActivity(mFragment.getActivity()).setTitle(ResUtils.getStringFromRes(R.string.notice))
                                    .setMessage("账号/手机号尚未注册，您可以尝试申请试用").setCancelText("取消").setPositiveButton("申请试用", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (mFragment!=null&&mFragment instanceof LoginFragment){
                                        ((LoginFragment)mFragment).toApplyActivity();
                                    }
                                }
                            }).setNegativeButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).show();
                        }
                        else{
                            showTitleError(apiException.getErrorMessage());
                            EventBus.getDefault().post(new LoginErrorMsg()
                                    .setErrorCode(ExceptionCode.getErrCode(e))
                                    .setErrorMsg(phoneNum));
                        }
                    } else {
                        showTitleError(e.getMessage());
                    }
                }
            });
        } else { //是未注册用户
            // Unregistered number: no captcha is requested. A LoginFragment's countdown is reset,
            // the progress dialog is dismissed and the same apply dialog is shown.
            if (mFragment!=null&&mFragment instanceof LoginFragment){
                ((LoginFragment) mFragment).initCountDownTimer();
                }
            if (mFragment!=null)
                mFragment.dismissProgressDialog();
            if (mFragment!=null)
            LavaDialog.getInstance().setActivity(mFragment.getActivity()).setTitle(ResUtils.getStringFromRes(R.string.notice))
                    .setMessage("账号/手机号尚未注册，您可以尝试申请试用").setCancelText("取消").setPositiveButton("申请试用", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mFragment!=null&&mFragment instanceof LoginFragment){
                        ((LoginFragment) mFragment).toApplyActivity();
                    }
                }
            }).setNegativeButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }

    }

    //注册埋点
    public void registBuried(String externalCKey, String externalCValue) {
        // Builds the action map with action "register" and the value as PARAMETER1; externalCKey
        // is not put into the map.
        HashMap<String, String> map = new HashMap<>();
        map.put(AppAccess.ACTION, "register");
        map.put(AppAccess.PARAMETER1, externalCValue);

        // The subscriber body is empty, so the upload result gets only the base ApiSubscribe
        // handling.
        AppAccess.uploadActionLog(map).subscribe(new ApiSubscribe<String>() {
        });
    }

    /**
     * Returning 0 declares no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, so no field of this object is put into the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
