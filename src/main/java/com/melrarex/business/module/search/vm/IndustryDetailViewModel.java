/*
 * Loads and acts on one industry for the detail fragment that setIndustryDetailFragment registers,
 * and hands each network result back to that fragment. initData starts the detail request and the
 * brand request side by side. When the detail comes back, it is cached and the id of its first
 * list entry starts a program request. The cached detail later supplies the industry name for
 * playback and the follow state for onFocusEvent. bindIndustry runs in a chain: bind on the
 * server, delete locally stored industry program records, refresh the user, then post a
 * SwitchIndustryMsg on EventBus.
 */
package com.melrarex.business.module.search.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.melrarex.business.message.SwitchIndustryMsg;
import com.melrarex.business.module.playing.PlayingUtil;
import com.melrarex.business.module.search.IndustryDetailFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.melrarex.business.widget.LavaDialog;
import com.melrarex.business.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class IndustryDetailViewModel extends BaseViewModel {
    /**
     * Most callbacks check this for null before use. onPlayIndustryEvent and the play success path
     * do not, so a fragment must be set before calling them.
     */
    private IndustryDetailFragment mIndustryDetailFragment;
    /**
     * Set only in the detail onNext, and only while a fragment is attached. It stays null until
     * then, so onFocusEvent returns early and the play name falls back to "".
     */
    IndustryDetailBean industryDetailBean;
    public IndustryDetailViewModel() {
    }

    /**
     * An empty or null id starts nothing. Otherwise the two requests below run independently, and
     * either one can finish first.
     */
    public void initData(String industryId) {
        if (! TextUtils.isEmpty(industryId)) {
            UserAccess.getIndustryDetail(industryId)
                    .subscribe(new ApiSubscribe<IndustryDetailBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/client/Industry/getIndustryDetail",false);
                        }

                        @Override
                        public void onNext(IndustryDetailBean detailBean) {
                            super.onNext(detailBean);
                            if (mIndustryDetailFragment != null) {
                                // The bean is cached only when a fragment is attached. A response
                                // that arrives with no fragment set still triggers the program
                                // request below, but it leaves industryDetailBean null.
                                industryDetailBean = detailBean;
                                mIndustryDetailFragment.handleIndustryDetail(detailBean);
                            }
                            if (detailBean!=null&&!ListUtils.isEmpty(detailBean.getList())) {
                                // Only the first entry's id is used, as the scene_id of a single
                                // program request.
                                requestChannelProgram(detailBean.getList().get(0).getId());
                            }
                        }
                    });
            Map<String, String> map = new HashMap<>();
            map.put("industry_id", industryId);
            ExploreAccess.INSTANCE.listBrands(map)
                    .subscribe(new ApiSubscribe<ArrayList<BrandBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/AchieveAudioContent/listBrand",false);
                            if (mIndustryDetailFragment != null) {
                                // On failure the fragment gets null instead of a list, so it can
                                // show its empty brand state.
                                mIndustryDetailFragment.handleBrandList(null);
                            }
                        }

                        @Override
                        public void onNext(ArrayList<BrandBean> brandBeans) {
                            super.onNext(brandBeans);
                            if (mIndustryDetailFragment != null) {
                                mIndustryDetailFragment.handleBrandList(brandBeans);
                            }
                        }
                    });
        }
    }

    /**
     * The request always sends _pn "1" and _sz "10". The result goes straight to handlePrograms,
     * and this class makes no follow-up request.
     */
    private void requestChannelProgram(String scene_id){
        Map<String, String> requestMap = new HashMap<>();
        requestMap.put("_pn", "1");
        requestMap.put("_sz", "10");
        requestMap.put("scene_id", scene_id);
        UserAccess.listProgramScenario(requestMap).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
            @Override
            public void onNext(ArrayList<CollectProgramBean> list) {
                super.onNext(list);
                if (mIndustryDetailFragment != null) {
                    mIndustryDetailFragment.handlePrograms(list);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Program/listProgramScenario",false);
            }
        });
    }

    public void setIndustryDetailFragment(IndustryDetailFragment fragment) {
        mIndustryDetailFragment = fragment;
    }

    public void onPlayIndustryEvent(String industryId){
        if(TextUtils.isEmpty(industryId)){
            return;
        }
        // Asks through StopPlanDialog before playing. Only the first callback does anything, which
        // is to start the play request. Both callbacks return null to satisfy their function type.
        StopPlanDialog.create(mIndustryDetailFragment.getActivity(), () -> {
            requestIndustryProgram(industryId);
            return null;
        }, () -> null);
    }
    public void requestIndustryProgram(String mIndustryId){
        if (! TextUtils.isEmpty(mIndustryId)) {
            ProgramAccess.industryPlay(mIndustryId)
                    .subscribe(new ApiSubscribe<ArrayList<String>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/client/Industry/IndustryPlay",true);
                        }

                        @Override
                        public void onNext(ArrayList<String> list) {
                            super.onNext(list);
                            // A null or empty id list is ignored. Otherwise the ids, the industry
                            // id and the cached industry name ("" when no detail has loaded) go to
                            // PlayingUtil.isCanPlayIndustry.
                            if(list!=null&&!list.isEmpty()){
                                PlayingUtil.isCanPlayIndustry(list, mIndustryDetailFragment.getActivity(),mIndustryId,
                                        null == industryDetailBean ? "" : industryDetailBean.getIndustry_name());
                            }
                        }
                    });
        }

    }

    public void bindIndustry(String mIndustryId){
        //绑定行业
        if(TextUtils.isEmpty(mIndustryId)){
            return;
        }
        UserAccess.bindIndustry(mIndustryId)
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/Industry/bindIndustry",true);
                    }

                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                        ToastUtils.getInstance().showShortToast("设置成功", ToastType.Success);
                        // This must run before reNewUserInfo stores the refreshed user.
                        // clearUserIndustryData reads the industry from the user still stored
                        // locally, so it removes records under the previously bound industry.
                        clearUserIndustryData();
                        reNewUserInfo(mIndustryId);
                    }
                });
    }

    //清除用户的行业数据
    private void clearUserIndustryData() {
        // The stored user's industry value is used as the member key. Records are matched by that
        // key plus the Industry download type.
        String memberId = UserInfoUtil.getUser().getIndustry();
        List<DownProgramInfo> infoList = DownProgramInfoDaoUtil.getInstance().
                queryList_MID_type(memberId,DownProgramType.Industry.getType());
        // Each record is deleted by its own call, keyed by member, program id and type. An empty
        // list deletes nothing.
        for (DownProgramInfo info : infoList) {
            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(memberId,
                    info.getProgram_id(), DownProgramType.Industry.getType());
        }
    }

    public void reNewUserInfo(String industryId){
        // With no stored token, no refresh is made and no SwitchIndustryMsg is posted.
        if(TextUtils.isEmpty(UserInfoUtil.getUserToken())){
            return;
        }
        UserAccess.getUserInfo()
                .subscribe(new ApiSubscribe<LoginUserBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/web/Security/getUserInfo",false);
                    }

                    @Override
                    public void onNext(LoginUserBean bean) {
                        super.onNext(bean);
                        if(bean!=null&&bean.getLink_type().equals("new")){
                            // When link_type is "new", the API service is switched before the new
                            // user is stored.
                            ApiFactory.getInstance().updateNewApiService();
                        }
                        // The bean is stored as received, even when it is null.
                        UserInfoUtil.setUser(bean);

                        // Subscribers receive the newly bound industry taken from the refreshed
                        // user, or the requested id when no user came back.
                        EventBus.getDefault().post(new SwitchIndustryMsg().putData(bean != null ? bean.getIndustry() : industryId));
                    }
                });
    }

    public void onFocusEvent(){
        if (mIndustryDetailFragment != null) {
            if(null == industryDetailBean){
                return;
            }
            // An industry that is already followed needs a confirmation dialog before unFocus
            // runs. One that is not followed is followed at once, with no dialog.
            if(industryDetailBean.isBsubscribe()){
                LavaDialog.getInstance()
                        .setActivity(mIndustryDetailFragment.getActivity())
                        .setTitle("提示")
                        .setMessage("您确定不再关注该行业?")
                        .setOkText("确定")
                        .setCancelText("取消")
                        .setOKCancel().setNegativeButton((dialog, which) -> {

                }).setPositiveButton((dialog, which) -> {
                    // The progress dialog opened here is dismissed in both the success and error
                    // callbacks of the request, while a fragment is attached.
                    mIndustryDetailFragment.showProgreessDialog();
                    unFocus();
                }).show();

            }else{
                mIndustryDetailFragment.showProgreessDialog();
                focus();
            }

        }
    }

    private void unFocus(){
        // The id is turned into a String by appending "". unFocus is reached only from
        // onFocusEvent after it has checked that industryDetailBean is non-null.
        UserAccess.userUnSubscribe(FollowType.Industry.getType(),industryDetailBean.getId()+"").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/userUnsubscribe",true);
                if (mIndustryDetailFragment != null) {
                    mIndustryDetailFragment.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success);
                if (mIndustryDetailFragment != null) {
                    mIndustryDetailFragment.dismissProgressDialog();
                    mIndustryDetailFragment.focusUI(false);
                }
                if(null != industryDetailBean){
                    // This flips the flag instead of setting it. unFocus runs only when
                    // isBsubscribe() was true, so true becomes false here. focus below turns false
                    // into true the same way.
                    industryDetailBean.setBsubscribe(!industryDetailBean.isBsubscribe());
                }
            }
        });
    }

    private void focus(){
        UserAccess.userSubscribe(FollowType.Industry.getType(),industryDetailBean.getId()+"").subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/UserSubscribe",true);
                if (mIndustryDetailFragment != null) {
                    mIndustryDetailFragment.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                ToastUtils.getInstance().showShortToast("关注成功", ToastType.Success);
                if (mIndustryDetailFragment != null) {
                    mIndustryDetailFragment.dismissProgressDialog();
                    mIndustryDetailFragment.focusUI(true);
                }
                if(null != industryDetailBean){
                    industryDetailBean.setBsubscribe(!industryDetailBean.isBsubscribe());
                }
            }
        });
    }

    @Override
    public int describeContents() {
        // No special objects are described. writeToParcel below writes nothing.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
