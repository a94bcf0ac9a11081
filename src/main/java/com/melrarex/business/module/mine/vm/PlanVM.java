package com.melrarex.business.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.melrarex.business.application.LavaBaseFragment;
import com.melrarex.business.module.mine.PlanFragment;
import com.melrarex.business.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.download.InterruptionDownload;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.PlanTimeUtil;

import java.util.ArrayList;

/**
 * Loads the play plans of getPlayPlan_App for PlanFragment: the timed plans, without the voice
 * insertions and without plans that are over. VoiceCallWaitingVM shows the voice insertions, which
 * come from getPlayInterruption as the app's sync and player take them. The Parcelable methods
 * write nothing and no CREATOR is declared, so this lint check is suppressed.
 */
@SuppressLint("ParcelCreator")
public class PlanVM extends BaseViewModel {

    /**
     * Which plans getPlanData loads: the voice insertions (true) or the timed plans (false).
     */
    private final boolean interruptions;

    public PlanVM(PlanFragment fragment) {
        this(fragment, false);
    }

    PlanVM(LavaBaseFragment fragment, boolean interruptions) {
        setFragment(fragment);
        setmContext(fragment.getActivity());
        this.interruptions = interruptions;
    }

    /**
     * isRefresh is true for a sync the user asked for: the plans (or the voice insertions, whose
     * spots are then downloaded) are also fetched again into the local store (not awaited), and the
     * fragment shows its "done" toast. Any error ends with a null list and a Warn result.
     */
    public void getPlanData(boolean isRefresh) {
        startRefresh();
        if (isRefresh) {
            (interruptions ? PlanAccess.update_interruption_from_server() : PlanAccess.update_plan_from_server())
                    .subscribe(new ApiSubscribe<Boolean>() {
                        @Override
                        public void onNext(Boolean stored) {
                            super.onNext(stored);
                            if (interruptions) {
                                InterruptionDownload.getInstance().statDownload();
                            }
                        }
                    });
        }
        (interruptions ? ProgramAccess.getPlayInterruption() : ProgramAccess.getPlayPlan()).subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
            @Override
            public void onNext(ArrayList<PlanBean> data) {
                super.onNext(data);
                ArrayList<PlanBean> plans = new ArrayList<>();
                if (data != null) {
                    for (PlanBean planBean : data) {
                        if ((interruptions || !planBean.isInterruption()) && !PlanTimeUtil.isOverdue(planBean)) {
                            plans.add(planBean);
                        }
                    }
                }
                handlePlanData(plans);
                stopRefresh(ToastType.Success, isRefresh);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, interruptions ? ApiConfig.GET_PLAY_INTERRUPTION : ApiConfig.GET_PLAY_PLAN, false);
                handlePlanData(null);
                stopRefresh(ToastType.Warn, isRefresh);
            }
        });
    }

    void startRefresh() {
        ((PlanFragment) mFragment).startRefresh();
    }

    void handlePlanData(ArrayList<PlanBean> plans) {
        ((PlanFragment) mFragment).handlePlanData(plans);
    }

    void stopRefresh(ToastType type, boolean showToast) {
        ((PlanFragment) mFragment).stopRefresh(type, showToast, "");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
