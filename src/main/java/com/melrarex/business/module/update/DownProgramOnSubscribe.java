/*
 * Chooses one pending download to start or resume when subscribed, checking sources in priority
 * order. It first pauses all song downloads and reads the current program type from the activity's
 * media controller. A recent plan that is set to play now or later and still has downloading or
 * pending items comes first. Then come unfinished industry items when the industry type is
 * playing, then, on Wi-Fi only, a plan not yet downloaded, and last the user's own downloads
 * including paused ones. Each branch returns right after starting its download, so at most one
 * source starts per call, and any exception is printed rather than passed to the subscriber.
 */
package com.melrarex.business.module.update;

import android.app.Activity;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;

import com.melrarex.business.module.playing.PlayingUtil;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.download.RefreshMode;
import com.ralnozo.core.download.SongTaskDownload;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DownProgramOnSubscribe implements Observable.OnSubscribe<PlanInfoDB> {
    private String TAG = "xxx";
    private Activity activity;

    public DownProgramOnSubscribe(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super PlanInfoDB> subscriber) {
        try {
            SongTaskDownload.getInstance().pauseAll();
            MediaControllerCompat mediaController= PlayingUtil.getMediaControllerCompat(activity);
            int type=PlayingUtil.getProgramType(mediaController);
            LogUtils.e(TAG,"检查要下载什么内容:  "+type);
            PlanInfoDBDaoUtil.getInstance().updateDB();
            PlanInfoDB planInfo = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
            // The plan branch needs all three conditions: a recent plan exists, the playing type
            // is Plan, and the plan is flagged play-later or immediate; if any fails, control
            // falls through to the industry check.
            if (planInfo != null && type==DownProgramType.Plan.getType() && (planInfo.isPlayLatter() || planInfo.isImmediatelyPlay())) {
                List<DownProgramInfo> downloadings=new ArrayList<>();
                // Downloading and pending rows come from two separate queries merged into one
                // list, so the plan download restarts if either status has rows.
                List<DownProgramInfo> downloadings1 = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(planInfo.getPlan_id(),DownProgramType.Plan.getType(),"downloading");
                List<DownProgramInfo> downloadings2 = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(planInfo.getPlan_id(),DownProgramType.Plan.getType(),"pending");
                downloadings.addAll(downloadings1);
                downloadings.addAll(downloadings2);
                if (!ListUtils.isEmpty(downloadings)){
                    LogUtils.e(TAG,"检查要下载什么内容:  下载计划");
                    LavaTaskDownload.getInstance().statDownload(planInfo.getPlan_id(), RefreshMode.Auto, DownProgramType.Plan.getType());
                    return;
                }
            }
            if (type==DownProgramType.Industry.getType()){
                List<DownProgramInfo> downloadings = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(UserInfoUtil.getUser().getIndustry(), DownProgramType.Industry.getType(), "downloading","pending");
                if (!ListUtils.isEmpty(downloadings)){//优先下载行业
                    LogUtils.e(TAG,"检查要下载什么内容:  下载行业");
                    LavaTaskDownload.getInstance().statDownload(UserInfoUtil.getUser().getIndustry(), RefreshMode.Auto, DownProgramType.Industry.getType());
                    return;
                }
            }
            // Undownloaded plans are only fetched over Wi-Fi, and only when the plan has a
            // non-empty program; this call passes no RefreshMode, unlike the two above.
            if (NetWorkUtils.isWifiConnected()){
                PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryUndownPlan();
                if (planInfoDB != null && !TextUtils.isEmpty(planInfoDB.getProgram())) {
                    LogUtils.e(TAG,"检查要下载什么内容:  下载未下载的定时播放    \n"+planInfoDB.getPlan_id()+"\n "+planInfoDB.getProgram());
                    LavaTaskDownload.getInstance().statDownload(planInfoDB.getPlan_id(),  DownProgramType.Plan.getType());
                    return;
                }
            }
            // Reached only when no earlier branch started a download; unlike the others, this
            // query also includes paused rows, and the whole list goes to the user downloader at
            // once.
            List<DownProgramInfo> downloadings = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus(UserInfoUtil.getMID(), DownProgramType.UserDown.getType(),"downloading","pending","pause");
            if (!ListUtils.isEmpty(downloadings)){//恢复下载未完成的 用户主动添加
                LogUtils.e(TAG,"检查要下载什么内容:  下载用户主动下载");
                UserTaskDownload.getInstance().statListDownload(downloadings);
                return;
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


}
