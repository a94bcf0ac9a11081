/*
 * Shows plans that are still downloading, each with a progress bar, program counts, a size
 * estimate and a status text. Each holder binds a plan, registers itself as that plan's listener
 * with the task download service, and recomputes progress from the database on bind and on each
 * completed callback. When the recomputed progress reaches 100, the holder removes its own row
 * from the adapter and posts a PlanDownMsg on the default EventBus, so a finished plan leaves this
 * list.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;

public class PlanDowningAdapter extends BaseQuickAdapter<PlanBean, PlanDowningAdapter.DowningPlanViewHolder> {
    private String TAG = "xxx " + PlanDowningAdapter.class.getSimpleName();

    public PlanDowningAdapter(@Nullable List data) {
        super(R.layout.item_plan_downing, data);
    }

    @Override
    protected void convert(DowningPlanViewHolder holder, PlanBean item) {
        if (null == item) {
            return;
        }
        holder.updateView(item);
        // The row body and the delete icon both report through the adapter's child-click listener,
        // so the owner tells them apart by view id.
        holder.addOnClickListener(R.id.rl_program_content);
        holder.addOnClickListener(R.id.iv_item_program_delete);
    }

    public class DowningPlanViewHolder extends BaseViewHolder implements PlanTaskListener {
        private PlanBean downPlanBean;
        private String plan_id = "";

        public DowningPlanViewHolder(View view) {
            super(view);
        }

        /**
         * The bar is reset to 0 of 100 first, so a recycled holder never shows another plan's
         * progress before the recount.
         */
        public void updateView(PlanBean mPlanBean) {
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setMax(100);
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(0);
            downPlanBean = mPlanBean;
            plan_id = mPlanBean.getId();
            LavaTaskDownload.getInstance().registerPlanTaskListener(plan_id, this);
            try {
                setText(R.id.tv_plan_name, mPlanBean.getName());
                setText(R.id.tv_item_plan_type, String.format("%1$s   %2$s", mPlanBean.getTimerange().getTime(), mPlanBean.getTypeDes()));
                // The status starts as already_stop while isDownIndustryData reports true and as
                // pending otherwise. In this adapter it changes to downing only when a completed
                // callback arrives.
                if (LavaTaskDownload.getInstance().isDownIndustryData()) {
                    setText(R.id.tv_item_down_status, R.string.already_stop);
                } else {
                    setText(R.id.tv_item_down_status, R.string.pending);
                }
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_gray_8D8D8D));

                setDownloadProgress(plan_id);
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        @Override
        public void completed(String planId) {
            // Reports for any plan other than the one bound last are ignored, so a holder rebound
            // to another row is not updated by another plan's progress.
            if (!TextUtils.equals(planId, plan_id)) {
                return;
            }
            setDownloadProgress(planId);
            setText(R.id.tv_item_down_status, R.string.downing);
            setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
        }

        @Override
        public void programDown(String planId) {
            if ((progress == 100)) {

            } else {
            }
        }


        /**
         * These counters are shared by setDownloadProgress and programDown. Each recount resets
         * max, size and progress to 0 first, so a plan with no data does not inherit an earlier
         * plan's totals.
         */
        int tempMaxCount = 0;
        int tempDownloadCount = 0;
        int totalSize = 0;
        int progress = 0;

        private void setDownloadProgress(String planId) {
            try {
                tempMaxCount = 0;
                totalSize = 0;
                progress = 0;
                PlanInfoDB interrupt = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planId);
                if (interrupt != null) {
                    // The empty check matters because splitting an empty string on "," yields one
                    // element. For "a,b,c" the total is 3.
                    if (!interrupt.getProgram().isEmpty()) {
                        totalSize = interrupt.getProgram().split(",").length;
                    }
                    List<SongBelongedDB> musicNames = SongBelongedDBDaoUtil.getInstance().q_list_mainid_typeid_status(planId, DownProgramType.Plan.getType(), "completed");
                    List<DownProgramInfo> programDownComplete = DownProgramInfoDaoUtil.getInstance().q_mainId_typeId_eqStatus(planId, DownProgramType.Plan.getType(), "completed");
                    // Max is the sum of song counts over all program records of the plan, whatever
                    // their status. The done count is the number of completed song records.
                    List<DownProgramInfo> allProgramDown = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(planId, DownProgramType.Plan.getType());
                    if ((null != allProgramDown) && (!allProgramDown.isEmpty())) {
                        for (DownProgramInfo down : allProgramDown) {
                            tempMaxCount += down.getTotalMusicSize();
                        }
                    }
                    tempDownloadCount = musicNames.size();
                    setText(R.id.tv_item_plan_num, String.format(ResUtils.getStringFromRes(R.string.downing_plan_program_size), ListUtils.isEmpty(programDownComplete) ? "0" : programDownComplete.size(), totalSize));
                    if (tempDownloadCount != 0) {
                        setText(R.id.tv_item_plan_size, (tempDownloadCount * 3) + "M");// 计算文件总大小
                    }
                    if (tempMaxCount != 0) {
                        // Works out to done / max * 100, rounded. For example, 30 of 60 songs
                        // gives 50, while 199 of 200 gives 99.5, which rounds to 100 and already
                        // counts as finished. Progress stays 0 while max is 0.
                        progress = Math.round(((tempDownloadCount / (tempMaxCount / 100.0f * 100)) * 100));
                    }
                    if (progress == 100) {
                        LogUtils.e(TAG, "progress  " + progress + "  \n 发送PlanDownMsg");
                        // A layout position of -1 means the holder is not currently placed in the
                        // list, so removal is attempted only with a valid position and non-empty
                        // data.
                        if (getData().size() >0 && getLayoutPosition() >= 0){
                            remove(getLayoutPosition());
                            notifyDataSetChanged();
                        }
                        // Posted even when no row was removed, so listeners learn the plan
                        // finished either way.
                        EventBus.getDefault().post(new PlanDownMsg());
                    } else {
                        ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(progress);
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

    }
}
