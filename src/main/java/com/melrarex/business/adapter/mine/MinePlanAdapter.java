package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

/**
 * 定时播放计划列表: name, days and daily window of each plan, the push mark, how many of its
 * programs are downloaded, and a marker on the plan that is playing (isSelect).
 */
public class MinePlanAdapter extends BaseQuickAdapter<PlanBean, MinePlanAdapter.PlanViewHolder> {

    public MinePlanAdapter(@Nullable List<PlanBean> data) {
        super(R.layout.item_mine_plan, data);
    }

    @Override
    protected void convert(PlanViewHolder holder, PlanBean item) {
        if (item == null) {
            return;
        }
        holder.updateView(item);
    }

    /**
     * Marks the plan whose id is planId as playing and clears the others; an id that matches no
     * plan clears them all.
     */
    public void notifyPlay(String planId) {
        if (mData == null) {
            return;
        }
        for (PlanBean planBean : mData) {
            planBean.setSelect(TextUtils.equals(planBean.getId(), planId));
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the playing marker of every plan.
     */
    public void notifyStop() {
        if (mData == null) {
            return;
        }
        for (PlanBean planBean : mData) {
            planBean.setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Listens for the download events of the plan it shows, so its count line follows the
     * download.
     */
    public class PlanViewHolder extends BaseViewHolder implements PlanTaskListener {

        private String mPlanId;

        public PlanViewHolder(View view) {
            super(view);
        }

        void updateView(PlanBean planBean) {
            setText(R.id.tv_plan_name, planBean.getName());
            setText(R.id.tv_plan_type, planBean.getTypeDes());
            setText(R.id.tv_plan_time, planBean.getTimeStr());
            setVisible(R.id.push_icon, planBean.getIs_push() == 1);
            getView(R.id.cv_layout).setSelected(planBean.isSelect());
            setVisible(R.id.iv_plan_icon, planBean.isSelect());
            int color = ResUtils.getColor(planBean.isSelect() ? R.color.tv_blue_2266FF : R.color.black_bg);
            setTextColor(R.id.tv_plan_name, color);
            mPlanId = planBean.getId();
            LavaTaskDownload.getInstance().registerPlanTaskListener(planBean.getId(), this);
            setDownloadProgress(planBean.getId());
        }

        /**
         * "completed programs/all programs" of the plan from the database, with the done label once
         * all are in; nothing is shown while the plan has no stored record yet.
         */
        private void setDownloadProgress(String planId) {
            try {
                PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planId);
                if (planInfoDB == null || TextUtils.isEmpty(planInfoDB.getProgram())) {
                    setGone(R.id.tv_plan_count, false);
                    setGone(R.id.tv_plan_download_complete, false);
                    return;
                }
                int total = planInfoDB.getProgram().split(",").length;
                List<DownProgramInfo> done = DownProgramInfoDaoUtil.getInstance()
                        .q_mainId_typeId_eqStatus(planId, DownProgramType.Plan.getType(), "completed");
                int completed = ListUtils.isEmpty(done) ? 0 : done.size();
                setGone(R.id.tv_plan_count, completed < total);
                setText(R.id.tv_plan_count, completed + "/" + total);
                setGone(R.id.tv_plan_download_complete, completed >= total);
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        @Override
        public void programDown(String planId) {
            if (!TextUtils.equals(planId, mPlanId)) {
                return;
            }
            setDownloadProgress(planId);
        }

        @Override
        public void completed(String planId) {
            if (!TextUtils.equals(planId, mPlanId)) {
                return;
            }
            setDownloadProgress(planId);
        }
    }
}
