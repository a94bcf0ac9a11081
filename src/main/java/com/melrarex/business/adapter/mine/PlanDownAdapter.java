/*
 * Binds rows for downloaded plans: the name, the time range with a type description, the number of
 * completed program records and an estimated total size. The status text and progress bar are
 * hidden on these rows.
 */
package com.melrarex.business.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class PlanDownAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {

    public PlanDownAdapter(@Nullable List data) {
        super(R.layout.item_plan_downing, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlanBean downPlanBean) {
        if (null == downPlanBean) {
            return;
        }
        try {
            holder.setVisible(R.id.tv_item_down_status, false);
            holder.setVisible(R.id.progressbar_status, false);
            holder.setText(R.id.tv_plan_name, downPlanBean.getName());
            holder.setText(R.id.tv_item_plan_type, String.format("%1$s   %2$s", downPlanBean.getTimerange().getTime(), downPlanBean.getTypeDes()));
            holder.setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_gray_8D8D8D));
            //请求数据
            List<DownProgramInfo> musicList = DownProgramInfoDaoUtil.getInstance().q_mainId_typeId_eqStatus(downPlanBean.getId(), DownProgramType.Plan.getType(), "completed");
            if (null != musicList) {
                holder.setText(R.id.tv_item_plan_num, String.format(ResUtils.getStringFromRes(R.string.down_plan_program_size), musicList.size()));
                int size = 0;
                for (DownProgramInfo down : musicList) {
                    // The size is estimated at 3 M per song. For example, two completed programs
                    // with 4 and 6 songs give (4 + 6) * 3 = 30M.
                    size += down.getTotalMusicSize() * 3;
                }
                holder.setText(R.id.tv_item_plan_size, size + "M");// 计算文件总大小
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

}
