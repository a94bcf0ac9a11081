package com.ralnozo.core.db;

import android.text.TextUtils;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.constant.type.DownProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether something still has to be downloaded before it can play from local files.
 */
public class CheckDatautils {

    /**
     * Whether the program is downloaded completely nowhere.
     */
    public static boolean isNeedDownProgram(String programId) {
        return !DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(programId);
    }

    /**
     * Whether a program of mainId and type is not downloaded completely: for a plan, any of the
     * plan's programs; otherwise any program stored for it, or none stored yet.
     */
    public static boolean isNeedDownMusic(String mainId, DownProgramType type) {
        List<DownProgramInfo> infos = new ArrayList<>();
        if (type == DownProgramType.Plan) {
            PlanInfoDB plan = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(mainId);
            if (plan == null || TextUtils.isEmpty(plan.getProgram())) {
                return false;
            }
            for (String programId : plan.getProgram().split(",")) {
                infos.add(DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mainId, programId, type.getType()));
            }
        } else {
            infos.addAll(DownProgramInfoDaoUtil.getInstance().queryList_MID_type(mainId, type.getType()));
            if (infos.isEmpty()) {
                return true;
            }
        }
        for (DownProgramInfo info : infos) {
            if (info == null || !"completed".equals(info.getDownState())) {
                return true;
            }
        }
        return false;
    }
}
