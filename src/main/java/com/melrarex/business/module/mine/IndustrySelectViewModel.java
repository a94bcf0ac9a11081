/*
 * Runs the network side of industry selection. loadData fetches the industry tree and passes it to
 * the registered listener. requestSelectIndustry binds a new industry and then runs a chain: it
 * reloads the user, fetches scenario info if the user has none, starts a plan refresh and finally
 * leaves the screen in the way chosen by from. The host fragment set through setFragment shows and
 * dismisses the progress dialog. Both loadData and requestSelectIndustry use that fragment without
 * a null check, so it must be set before either is called.
 */
package com.melrarex.business.module.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;

import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.message.SwitchIndustryMsg;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * writeToParcel writes nothing and no CREATOR is declared, and this annotation silences lint's
 * check for that field.
 */
@SuppressLint("ParcelCreator")
public class IndustrySelectViewModel extends BaseViewModel {
    private OnIndustrySelectViewModelListener mOnIndustrySelectViewModelListener;

    public void setOnIndustrySelectViewModelListener(OnIndustrySelectViewModelListener mOnIndustrySelectViewModelListener) {
        this.mOnIndustrySelectViewModelListener = mOnIndustrySelectViewModelListener;
    }

    public void loadData() {
        // When offline, only a toast is shown and the listener is not called, so the fragment
        // keeps its current lists.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToast(R.string.network_disconnect);
        } else {
            mFragment.showProgreessDialog();
            UserAccess.getIndustry("").subscribe(new ApiSubscribe<ArrayList<IndustryBean>>() {
                @Override
                public void onError(Throwable e) {
                    // The base handler gets the endpoint path and the flag before the dialog is
                    // dismissed here.
                    super.onError(e, "/AchieveContent/getIndustry2", true);
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    // An ApiException supplies its server message; any other error shows its
                    // Throwable message.
                    if (e instanceof ApiException) {
                        ToastUtils.showShortToast(((ApiException) e).getErrorMessage());
                    } else {
                        ToastUtils.showShortToast(e.getMessage());
                    }
                }

                @Override
                public void onNext(ArrayList<IndustryBean> data) {
                    super.onNext(data);
                    // The dialog is dismissed before the data is handed on, whether or not a
                    // listener is registered.
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    if (mOnIndustrySelectViewModelListener != null) {
                        mOnIndustrySelectViewModelListener.onLoadDataResultSuc(data);
                    }
                }
            });
        }
    }

    /**
     * 选择行业界面
     */
    public void requestSelectIndustry(String industryId, String from) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToast(R.string.network_disconnect);
        } else {
            // A user with no industry is treated as having "", so the check works without a null
            // industry. For example, if the current industry is "12" and industryId is "12", a
            // toast is shown and no request is sent. industryId must not be null.
            if (UserInfoUtil.getUser() != null && (industryId.equals(TextUtils.isEmpty(UserInfoUtil.getUser().getIndustry()) ? "" : UserInfoUtil.getUser().getIndustry()))) {
                ToastUtils.showShortToast("与当前选择重复");
                return;
            }
            // This dialog is dismissed in onNext before notifyUserInfo starts, so the later
            // requests in the chain run without it.
            mFragment.showProgreessDialog();
            UserAccess.bindIndustry(industryId).subscribe(new ApiSubscribe<String>() {
                @Override
                public void onNext(String data) {
                    super.onNext(data);
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    notifyUserInfo(from);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/client/Industry/bindIndustry", true);
                    if (mFragment != null) {
                        mFragment.dismissProgressDialog();
                    }
                    // Any bind failure shows the same fixed toast, and the chain stops.
                    ToastUtils.showShortToast("切换行业失败");
                }
            });
        }
    }

    /**
     * 切换完行业重新获取用户信息
     */
    private void notifyUserInfo(String from) {
        // The user is reloaded so that the newly bound industry and link type are reflected
        // locally.
        UserAccess.getUserInfo().subscribe(new ApiSubscribe<LoginUserBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/getUserInfo", true);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(LoginUserBean loginModel) {
                super.onNext(loginModel);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // The response is stored even when it is null, before the null check below.
                UserInfoUtil.setUser(loginModel);
                if (loginModel != null) {
                    // A "new" link type switches the API service before the scenario request goes
                    // out.
                    if ("new".equals(loginModel.getLink_type())) {
                        ApiFactory.getInstance().updateNewApiService();
                    }
                    getUserSenceInfo(loginModel, from);
                } else {
                    ToastUtils.showShortToast("请重试");
                }
            }
        });
    }

    /**
     * 获取有权限的行业信息包括频道列表
     */
    private void getUserSenceInfo(LoginUserBean loginModel, String from) {
        // Scenario info is fetched only when the user has none. If it is already present, the plan
        // refresh and the exit chosen by from follow directly.
        if (loginModel == null) {
            return;
        }
        UserInfoUtil.setUser(loginModel);
        if (loginModel.getScenarioInfo() == null || loginModel.getScenarioInfo().size() <= 0) {
            // Scenarios are looked up by the industry in the reloaded user, which is the one just
            // bound.
            UserAccess.getScenarioInfoByIndustry(loginModel.getIndustry()).subscribe(new ApiSubscribe<ArrayList<ChannelInfoBean>>() {
                @Override
                public void onNext(ArrayList<ChannelInfoBean> channel2InfoBeans) {
                    super.onNext(channel2InfoBeans);
                    // An empty channel list ends the chain with a toast.
                    if (channel2InfoBeans == null || channel2InfoBeans.isEmpty()) {
                        ToastUtils.showShortToast("无法获取场景列表信息");
                        return;
                    }
                    if (loginModel != null) {
                        loginModel.setScenarioInfo(channel2InfoBeans);
                        UserInfoUtil.setUser(loginModel);
                    }
                    // The plan refresh starts before the check below. A user with an empty
                    // industry but with channels still triggers it, then gets a toast and no exit.
                    getPlanDataFromServer();
                    if (loginModel == null || TextUtils.isEmpty(loginModel.getIndustry()) || loginModel.getScenarioInfo() == null || loginModel.getScenarioInfo().size() <= 0) {
                        ToastUtils.showShortToast("无法获取场景列表信息");
                        return;
                    }

                    exitTo(from);
                }

                @Override
                public void onError(Throwable e) {
                    // A failure here is only passed to the base handler. No toast is shown and
                    // exitTo is not reached.
                    super.onError(e, "/api/Base/getScenarioInfoByIndustry", true);
                }
            });
        } else {
            // Scenarios already exist, so the plan refresh and the exit run straight away.
            getPlanDataFromServer();
            exitTo(from);
        }
    }

    private void exitTo(String from) {
        // from selects one of three exits: "from_login_register", "from_setting", or anything
        // else, including null or empty, which only shows a toast.
        if (!TextUtils.isEmpty(from) && from.equals("from_login_register")) {
            // MainActivity is started only if the fragment is still attached to an activity. The
            // event is posted either way.
            Intent intent = new Intent(LavaApplication.getContext(), MainActivity.class);
            if (mFragment != null && mFragment.getActivity() != null) {
                mFragment.getActivity().startActivity(intent);
            }
            EventBus.getDefault().post(new SwitchIndustryMsg());
        } else if (!TextUtils.isEmpty(from) && from.equals("from_setting")) {
            // Result code 4096 is what IndustrySelectFragment's onFragmentResult looks for before
            // popping itself.
            mFragment.setFragmentResult(4096, null);
            EventBus.getDefault().post(new SwitchIndustryMsg());
            mFragment.pop();
            ToastUtils.showShortToast("成功切换行业");
        } else {
            ToastUtils.showShortToast("成功切换行业");
        }
    }

    private void getPlanDataFromServer() {
        // The plan refresh is fire-and-forget: its result is ignored and errors go to the base
        // subscriber.
        PlanAccess.update_plan_from_server().subscribe(new ApiSubscribe<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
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

    /**
     * The host implements this interface to receive the loaded industry tree. The result can be
     * null or empty.
     */
    public interface OnIndustrySelectViewModelListener {
        void onLoadDataResultSuc(List<IndustryBean> industryBeans);
    }
}
