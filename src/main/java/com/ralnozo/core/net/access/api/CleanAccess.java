package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Finishing local clean-ups that need the server.
 */
public class CleanAccess {

    /**
     * Finishes the deletions of the user's downloaded programs that the server was not told of
     * (rows left in state "delete", see Popup_DeleteProgram): removes them from the server's
     * download list, then drops their songs and rows. Nothing is sent when there are none; on
     * failure the rows stay for the next start.
     */
    public static Observable<Object> cleanLocalData() {
        final String mid = UserInfoUtil.getMID();
        final List<DownProgramInfo> deleted = DownProgramInfoDaoUtil.getInstance()
                .q_mid_type_EqStatus(mid, DownProgramType.UserDown.getType(), "delete");
        if (deleted.isEmpty()) {
            return Observable.empty();
        }
        StringBuilder programIds = new StringBuilder();
        for (DownProgramInfo info : deleted) {
            programIds.append(programIds.length() > 0 ? "," : "").append(info.getProgram_id());
        }
        return ProgramAccess.deleteProgramsToList(programIds.toString()).map(new Func1<Object, Object>() {
            @Override
            public Object call(Object o) {
                for (DownProgramInfo info : deleted) {
                    UserTaskDownload.getInstance().deleteDownTask(info);
                    DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(mid, info.getProgram_id(), DownProgramType.UserDown.getType());
                }
                return o;
            }
        });
    }
}
