package com.ralnozo.core.utils;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;

public class DownloadUtil {

    /**
     * Whether every one of the programs is downloaded completely for mainId and type.
     */
    public static boolean isCompleteDown(String mainId, int type, String... programIds) {
        for (String programId : programIds) {
            DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mainId, programId, type);
            if (info == null || !"completed".equals(info.getDownState())) {
                return false;
            }
        }
        return true;
    }
}
