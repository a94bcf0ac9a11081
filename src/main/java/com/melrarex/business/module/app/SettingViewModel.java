/*
 * View model for the settings screen that loads merchant labels into the SettingFragment binding.
 * loadMerchantFancy first clears the label data, then returns early when the network is
 * unavailable. Otherwise it subscribes to UserAccess.getMerchantFancy. A non-empty result is
 * wrapped in a FancyBean and set on the binding, while a null or empty result leaves the cleared
 * value in place. mFragment comes from BaseViewModel and must already be a SettingFragment when
 * this method runs.
 */
package com.melrarex.business.module.app;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.melrarex.business.module.mine.SettingFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.NetWorkUtils;

import java.util.ArrayList;

/**
 * SettingViewModel
 * Description: 系统设置ViewModel
 */
@SuppressLint("ParcelCreator")
public class SettingViewModel extends BaseViewModel {
    private final String TAG = SettingViewModel.class.getSimpleName();
    String dataJson = "{data:%1$s}";

    /**
     * 获取商家标签集合
     */
    public void loadMerchantFancy() {
        ((SettingFragment) mFragment).getmBinding().setLabelDate(null);
        // When offline the binding stays cleared and no request is made.
        if (!NetWorkUtils.isNetworkAvailable()) {
            return;
        }
        UserAccess.getMerchantFancy().subscribe(new ApiSubscribe<ArrayList<FancyBean.DataBean>>() {
            @Override
            public void onNext(ArrayList<FancyBean.DataBean> merchantFancy) {
                super.onNext(merchantFancy);
                // A null or empty list leaves the label data null, as it was set above.
                if (merchantFancy != null && !merchantFancy.isEmpty()) {
                    if (mFragment instanceof SettingFragment) {
                        // The binding takes a FancyBean rather than the raw list, so the list is
                        // wrapped first.
                        FancyBean bean = new FancyBean();
                        bean.setData(merchantFancy);
                        ((SettingFragment) mFragment).getmBinding().setLabelDate(bean);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hands the error to the ApiSubscribe overload along with the request path and a
                // false flag.
                super.onError(e, "/client/Industry/getMerchantFancy", false);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public SettingViewModel() {

    }
}
