/*
 * Backs two screens. Through BrandsFragmentV2 it loads the play plans shown to the user, and
 * through IndustryBrandListFragment it loads the industry brand list. The constructor used decides
 * whether mBrandsFragment is set: getPlanData updates the UI only when it is, while
 * reqBrandListData works through the base class's mFragment. getPlanData can first ask the server
 * to update plans. It then fetches the plan list and drops overdue or interrupted entries before
 * handing it over. dealCollectFolderBean rebuilds the shared program-to-folder map and then
 * announces the change on the EventBus.
 */
package com.melrarex.business.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.message.CollectFolderChangeMessage;
import com.melrarex.business.module.mine.BrandsFragmentV2;
import com.melrarex.business.module.mine.IndustryBrandListFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.utils.PlanTimeUtil;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class BrandsViewModelV2 extends BaseViewModel {

    /**
     * Stays null when the LavaBaseFragment constructor is used; getPlanData checks for that.
     */
    BrandsFragmentV2 mBrandsFragment;

    public BrandsViewModelV2(BrandsFragmentV2 fragment) {
        setFragment(fragment);
        setmContext(fragment.getActivity());
        mBrandsFragment = fragment;
    }

    /**
     * Leaves mBrandsFragment null, so plan results only update the UI when the model is built
     * through the BrandsFragmentV2 constructor.
     */
    public BrandsViewModelV2(LavaBaseFragment fragment) {
        setFragment(fragment);
        setmContext(fragment.getActivity());
    }

    /**
     * Each folder's program ids are mapped to that folder's id. A program listed in two folders
     * keeps the id of the later folder.
     */
    private void dealCollectFolderBean(ArrayList<CollectFolderBean> data) {
        Constants.program_to_folder.clear();
        for (CollectFolderBean collectFolderBean : data) {
            List<String> program_id = collectFolderBean.getProgram_id();
            for (String pid : program_id) {
                Constants.program_to_folder.put(pid, collectFolderBean.getFavorites_folder_id());
            }
        }

        EventBus.getDefault().post(new CollectFolderChangeMessage());
    }

    public void reqBrandListData() {
        // A normal suser with no industry has no id to filter brands by, so the suser view is
        // loaded instead and no request is sent.
        if (UserInfoUtil.isNormalSuser() && UserInfoUtil.noIndustry()) {
            ((IndustryBrandListFragment) mFragment).loadSuserView();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("industry_id", UserInfoUtil.getUser().getIndustry());
        ExploreAccess.INSTANCE.listBrands(map).subscribe(new ApiSubscribe<ArrayList<BrandBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveAudioContent/listBrand", false);
                // Failure is reported as a null list, which the fragment handles like empty data.
                if (mFragment instanceof IndustryBrandListFragment) {
                    ((IndustryBrandListFragment) mFragment).handleBrandListData(null);
                }
            }

            @Override
            public void onNext(ArrayList<BrandBean> data) {
                super.onNext(data);
                ((IndustryBrandListFragment) mFragment).handleBrandListData(data);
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
     * isToast is only passed on to stopRefresh. upDataFromServer controls whether a server-side
     * plan update is requested first.
     */
    public void getPlanData(boolean isToast, boolean upDataFromServer) {
        if (mBrandsFragment != null) {
            mBrandsFragment.startRefresh();
            mBrandsFragment.showProgreessDialog();
        }
        if (upDataFromServer){
            // The empty subscriber handles no result, and nothing waits for this call before
            // getPlayPlan is sent.
            PlanAccess.update_plan_from_server().subscribe(new ApiSubscribe<>());
        }
        ProgramAccess.getPlayPlan().subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
            @Override
            public void onNext(ArrayList<PlanBean> data) {
                super.onNext(data);
                Log4j4Lava.e("BrandsFragmentV2", "getPlayPlan list=" + data);
                if (mBrandsFragment == null) {
                    return;
                }
                // Keeps only plans that are neither overdue nor interrupted. For example, from
                // three plans where one is overdue and one is interrupted, only one reaches
                // handlePlanData.
                ArrayList<PlanBean> planBeans = new ArrayList<>();
                for (PlanBean planBean : data) {
                    if (PlanTimeUtil.isOverdue(planBean) || planBean.isInterruption()) {
                        continue;
                    }
                    planBeans.add(planBean);
                }
                // The dialog closes before the list is bound, and the refresh stops last with a
                // Success toast type.
                mBrandsFragment.dismissProgressDialog();
                mBrandsFragment.handlePlanData(planBeans);
                mBrandsFragment.stopRefresh(ToastType.Success, isToast, "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/getPlayPlan_App", false);
                // 操作失败
                if (ExceptionCode.isEmptyDataError(e)) {
                    URLCacheDBDaoUtil.Companion
                            .getInstance()
                            .generateBean("/client/User/getPlayPlan_App", null);
                }
                if (mBrandsFragment != null) {
                    mBrandsFragment.dismissProgressDialog();
                    Log4j4Lava.e("BrandsFragmentV2", "getPlayPlan onError list=null");
                    // A null list with the Warn toast type marks the failure on the screen.
                    mBrandsFragment.handlePlanData(null);
                    mBrandsFragment.stopRefresh(ToastType.Warn, isToast, "");
                }
            }
        });
    }
}
