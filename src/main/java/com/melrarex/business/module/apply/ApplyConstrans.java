/*
 * Contract between the apply screen and its presenter: the presenter requests codes and submits
 * applications, and reports back through the view callbacks, including stateVerifyCode to start
 * the countdown.
 */
package com.melrarex.business.module.apply;

public interface ApplyConstrans {
    interface IView {
        void showSuccess(String msg);

        void showFail(String msg);

        void showError(String errMsg);

        void stateVerifyCode();
    }

    interface IPresenter {
        void onVerifyCode(String phone,String mobile_quick_login);

        void onApplySubmit(String strPhone, String strCode, String strName, String strBrand, String strIndustry, int idIndustry, int source, String strPhoneZ, String frm, String frm_describe, String client_source);

        void setIView(ApplyConstrans.IView iview);

        void onDestroy();
    }
}
