/*
 * Lists voice plans and shows how many of each plan's spots have finished downloading. Each row is
 * bound by its own holder, which registers itself under the plan id with both the task download
 * and the interruption download services, and refreshes its count text when they report back. The
 * total comes from the plan JSON saved in the stored interruption record, and the done count comes
 * from completed song records. notifyPlay and notifyStop move the selection flag, which the holder
 * shows as a selected card and a visible plan icon.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.download.InterruptionDownload;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

/**
 * 语音播放列表
 */

public class MineVoiceCallWaitingAdapter extends BaseQuickAdapter<PlanBean, MineVoiceCallWaitingAdapter.DowningPlanViewHolder> {

    public MineVoiceCallWaitingAdapter(@Nullable List data) {
        super(R.layout.item_mine_voice_call_waiting, data);
    }

    @Override
    protected void convert(DowningPlanViewHolder holder, PlanBean item) {
        if (null == item) {
            return;
        }
        holder.updateView(item);
    }

    public void notifyPlay(String default_id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
                // Every entry is cleared first, so after the loop only entries whose id equals
                // default_id are selected. notifyDataSetChanged then rebinds, so each holder
                // applies the flag again.
                if (mData.get(i).getId().equals(default_id)) {
                    mData.get(i).setSelect(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The holder is also a download listener, so it keeps the id it was last bound to in order to
     * tell which callbacks concern its row.
     */
    public class DowningPlanViewHolder extends BaseViewHolder implements PlanTaskListener {
        private String mBoundPlanId;

        public DowningPlanViewHolder(View view) {
            super(view);
        }

        void updateView(PlanBean mPlanBean) {
            // Stored before the listener registrations, so any callback from then on can already
            // be filtered by this id.
            mBoundPlanId = mPlanBean.getId();
            setText(R.id.tv_plan_name, mPlanBean.getName());
            setText(R.id.tv_plan_type, mPlanBean.getTypeStr());
            setVisible(R.id.progress, false);
            setVisible(R.id.push_icon, (mPlanBean.getIs_push() == 1));

            getView(R.id.iv_plan_interruption).setVisibility(View.GONE);
            LavaTaskDownload.getInstance().registerPlanTaskListener(mPlanBean.getId(), this);
            setText(R.id.tv_plan_time, mPlanBean.getTimeStr() + mPlanBean.getSpotTypeStr());

            setTextColor(R.id.tv_plan_name, ResUtils.getColor(R.color.black_bg));
            setTextColor(R.id.tv_plan_time, ResUtils.getColor(R.color.black_bg));
            setTextColor(R.id.tv_plan_type, ResUtils.getColor(R.color.black_bg));
            getView(R.id.iv_plan_interruption).setVisibility(View.GONE);
            InterruptionDownload.getInstance().registerPlanTaskListener(mPlanBean.getId(), this);
            // Selection drives both the card's selected state and the plan icon. Both branches set
            // them, so a recycled holder does not keep an earlier row's selection.
            if (mPlanBean.isSelect()) {
                getView(R.id.cv_layout).setSelected(true);
                setVisible(R.id.iv_plan_icon, true);
            } else {
                getView(R.id.cv_layout).setSelected(false);
                setVisible(R.id.iv_plan_icon, false);
            }
            // 更新进度
            setDownloadProgress(mPlanBean.getId());
        }

        private void setDownloadProgress(String mMID) {
            // If there is no interruption record, or its JSON does not parse, nothing is changed
            // and the count text stays as it was.
            InterruptInfoDB interrupt = InterruptDBDaoUtil.getInstance().queryItemByPlanId(mMID);
            if (interrupt != null) {
                PlanBean mPlanBean = JsonUtil.fromJson(interrupt.getPlan_json(), PlanBean.class);
                if (mPlanBean != null) {
                    int total = mPlanBean.getSpots_list().size();
                    // Completed songs are looked up with main id "-1", the plan id, the interrupt
                    // type and status "completed". For example, 3 completed out of 5 spots gives
                    // "3/5条语音" and hides the complete label, while 5 of 5 shows it.
                    List<SongBelongedDB> completed = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status("-1", interrupt.getPlan_id(), DownProgramType.Interrupt.getType(), "completed");
                    setText(R.id.tv_plan_count, completed.size() + "/" + total + "条语音");
                    if (total > completed.size()) {
                        setVisible(R.id.tv_plan_download_complete, false);
                        setVisible(R.id.progress, false);
                    } else {
                        setVisible(R.id.tv_plan_download_complete, true);
                        setVisible(R.id.progress, false);
                    }
                }
            }
        }

        @Override
        public void programDown(String planId) {
            LogUtils.d("下载语音插播=节目下载完成");
            // Reports for any plan other than the one bound last are ignored, so a holder reused
            // for another row does not show another plan's counts.
            if (!TextUtils.equals(planId, mBoundPlanId)) {
                return;
            }
            setDownloadProgress(planId);
        }

        @Override
        public void completed(String planId) {
            if (!TextUtils.equals(planId, mBoundPlanId)) {
                return;
            }
            setDownloadProgress(planId);
            LogUtils.d("下载语音插播=节目下载完成");
        }
    }
}
