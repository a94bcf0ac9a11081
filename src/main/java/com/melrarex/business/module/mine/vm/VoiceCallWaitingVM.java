package com.melrarex.business.module.mine.vm;

import android.annotation.SuppressLint;

import com.melrarex.business.module.mine.VoiceCallWaitingFragment;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.ToastType;

import java.util.ArrayList;

/**
 * Loads the voice insertions (语音插播) for VoiceCallWaitingFragment: the interruption plans of
 * getPlayInterruption that are not over, loaded and refreshed as PlanVM does.
 */
@SuppressLint("ParcelCreator")
public class VoiceCallWaitingVM extends PlanVM {

    public VoiceCallWaitingVM(VoiceCallWaitingFragment fragment) {
        super(fragment, true);
    }

    @Override
    void startRefresh() {
        ((VoiceCallWaitingFragment) mFragment).startRefresh();
    }

    @Override
    void handlePlanData(ArrayList<PlanBean> plans) {
        ((VoiceCallWaitingFragment) mFragment).handlePlanData(plans);
    }

    @Override
    void stopRefresh(ToastType type, boolean showToast) {
        ((VoiceCallWaitingFragment) mFragment).stopRefresh(type, showToast, "");
    }
}
