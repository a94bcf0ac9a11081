/*
 * Lists programs that are still downloading and keeps each row live. Each DowningProgramViewHolder
 * registers itself with the UserTaskDownload singleton as the ProgramTaskListener for its program
 * id when bound, and onViewRecycled unregisters it with that same id. updateView draws the row
 * from the database, counting the program's completed songs for the current user. The progress
 * callback then updates only the status label. The completed callback recounts songs and redraws
 * the bar, and once the stored state is "completed" it removes the row and posts a
 * DownProgramTaskMessage on EventBus. Callbacks reach a holder only after convert has bound it.
 */
package com.melrarex.business.adapter.mine;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.message.DownProgramTaskMessage;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;

//正在下载
public class UserDowningAdapter extends BaseQuickAdapter<DownProgramInfo, UserDowningAdapter.DowningProgramViewHolder> {
    /**
     * Binding both fills the row and registers the holder for download events; taps on the content
     * and on the delete icon go to the adapter's child click listener.
     */
    @Override
    protected void convert(DowningProgramViewHolder helper, DownProgramInfo item) {
        if (item == null) {
            return;
        }
        helper.updateView(item);
        helper.addOnClickListener(R.id.rl_program_content);
        helper.addOnClickListener(R.id.iv_item_program_delete);

    }

    public UserDowningAdapter(@Nullable List data) {
        super(R.layout.item_user_downing, data);
    }

    /**
     * Unregisters with the id from the last binding, so a recycled holder stops receiving events
     * for a program it no longer shows.
     */
    @Override
    public void onViewRecycled(DowningProgramViewHolder holder) {
        super.onViewRecycled(holder);
        UserTaskDownload.getInstance().unregisterProgramTaskListener(holder.programId, holder);
    }

    /**
     * Declared as an inner class so the completed callback can change the adapter's data and call
     * notifyDataSetChanged.
     */
    public class DowningProgramViewHolder extends BaseViewHolder implements ProgramTaskListener {
        private DownProgramInfo downProgramBean;
        /**
         * Id of the bound program, empty until the first updateView; progress and completed
         * compare their pid against it.
         */
        private String programId = "";

        public DowningProgramViewHolder(View view) {
            super(view);

        }

        /**
         * Fills one row from the database and registers for download events; the bar is reset to 0
         * of 100 first so a recycled row never shows the previous program's progress.
         */
        public void updateView(DownProgramInfo downProgramInfo) {

            ((MaterialProgressBar) getView(R.id.progressbar_status)).setMax(100);
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(0);
            this.downProgramBean = downProgramInfo;
            this.programId = downProgramInfo.getProgram_id();
            UserTaskDownload.getInstance().registerProgramTaskListener(downProgramInfo.getProgram_id(), this);
            ProgramInfoDB programInfoDB = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(programId);
            ProgramDetailBean programDetailBean = null;
            if (programInfoDB != null) {
                // Name and cover come from the program JSON stored in ProgramInfoDB; with no row
                // they are left unset and programDetailBean stays null.
                programDetailBean = JsonUtil.fromJson(programInfoDB.getProgram_json(), ProgramDetailBean.class);

                setText(R.id.tv_program_name, programDetailBean.getProgram_name());

                String url = programDetailBean.getPicsrc();
                if (!url.equals(getView(R.id.iv_program_cover).getTag())) {
                    getView(R.id.iv_program_cover).setTag(null);
                    ImageLoader.loadImageWithView(LavaApplication.getContext(), programDetailBean.getPicsrc(), (ImageView) getView(R.id.iv_program_cover), ResUtils.getDrawable(R.drawable.default_card_bg_color));
                    getView(R.id.iv_program_cover).setTag(url);
                }
            }

            // The size shown is an estimate of 3 MB per song, e.g. 12 songs gives "36M".
            setText(R.id.tv_item_program_size, downProgramInfo.getTotalMusicSize() * 3 + "M");
            // Completed songs of this program for the current user and the UserDown type; their
            // count drives both the count label and the progress bar.
            List<SongBelongedDB> list = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(UserInfoUtil.getMID(), programId, DownProgramType.UserDown.getType(), "completed");
            try {
                String size = ListUtils.isEmpty(list) ? "0" : list.size() + "";
                // The total is passed as a number when below 10 and as text otherwise; any
                // exception while formatting is swallowed and leaves the label as it was.
                setText(R.id.tv_item_program_num, ResUtils.fmtString(ResUtils.getStringFromRes(R.string.downing_item_show), size, downProgramInfo.getTotalMusicSize() < 10 ? downProgramInfo.getTotalMusicSize() : "" + downProgramInfo.getTotalMusicSize()));
            } catch (Exception e) {
            }

            // Pending is the default: states other than downloading, pending, pause or stop keep
            // this text and leave the text color and bar tint as they were.
            setText(R.id.tv_item_down_status, R.string.pending);
            if (StringUtils.equals(downProgramInfo.getDownState(), "downloading")) {
                setText(R.id.tv_item_down_status, R.string.downing);
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
            } else if (StringUtils.equals(downProgramInfo.getDownState(), "pending") || StringUtils.equals(downProgramInfo.getDownState(), "pause")) {
                setText(R.id.tv_item_down_status, R.string.pending);
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.mask_color));
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
            } else if (StringUtils.equals(downProgramInfo.getDownState(), "stop")) {
                setText(R.id.tv_item_down_status, R.string.click_begin_down);
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.mask_color));
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.mask_color)));
            }

            int progress = 0;
            try {
                // Integer percentage of completed songs, e.g. 3 of 8 gives 300 / 8 = 37; a null
                // list or a total of 0 throws before the assignment and leaves 0, while a failure
                // in the log line keeps the computed value.
                progress = list.size() * 100 / downProgramInfo.getTotalMusicSize();
                LogUtils.i("xxx", "progress:  " + progress + "   id: " + programId + "   : " + programDetailBean.getProgram_name());
            } catch (Exception e) {
            }
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(progress);
        }


        /**
         * Pending, paused, error and warn events leave the row unchanged.
         */
        @Override
        public void pending(BaseDownloadTask task, String pid, float soFarBytes, float totalBytes) {

        }

        @Override
        public void progress(BaseDownloadTask task, String pid, float process) {
            // Events whose pid differs from the bound program are ignored.
            if (!StringUtils.equals(pid, programId)) {
                return;
            }
            try {
                // The label follows the download state stored in the database rather than the
                // process value passed in; a missing row throws and is silently ignored.
                DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), pid, DownProgramType.UserDown.getType());
                if (StringUtils.equals(downProgramInfo.getDownState(), "downloading")) {
                    setText(R.id.tv_item_down_status, R.string.downing);
                    setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
                    ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
                } else {
                    setText(R.id.tv_item_down_status, R.string.pending);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void paused(BaseDownloadTask task, String pid, float process) {

        }

        @Override
        public void completed(BaseDownloadTask task, String pid) {
            try {
                if (StringUtils.equals(pid, programId)) {
                    // Recounts completed songs and pads both numbers to two digits, e.g. 5 of 12
                    // gives "05" and "12", and an empty list gives "00"; the bar then shows 5 *
                    // 100 / 12 = 41.
                    List<SongBelongedDB> list = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(UserInfoUtil.getMID(), pid, DownProgramType.UserDown.getType(), "completed");
                    String size = ListUtils.isEmpty(list) ? "00" : (list.size() < 10 ? "0" + list.size() : list.size() + "");
                    setText(R.id.tv_item_program_num, ResUtils.fmtString(ResUtils.getStringFromRes(R.string.downing_item_show), size, downProgramBean.getTotalMusicSize() < 10 ? "0" + downProgramBean.getTotalMusicSize() : "" + downProgramBean.getTotalMusicSize()));

                    int progress = list.size() * 100 / downProgramBean.getTotalMusicSize();
                    LogUtils.e("xxx", "progress:  " + progress + "   id: " + pid);
                    ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(progress);
                }
                // This check runs for any pid, not only the bound one: once the stored state is
                // "completed", an entry equal to that row is removed from the adapter's data,
                // every row is redrawn and a "completed" DownProgramTaskMessage carrying the pid
                // is posted.
                DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), pid, DownProgramType.UserDown.getType());
                if (downProgramInfo != null && TextUtils.equals(downProgramInfo.getDownState(), "completed")) {
                    getData().remove(downProgramInfo);
                    notifyDataSetChanged();
                    EventBus.getDefault().post(new DownProgramTaskMessage().setMessageId("completed").putData(pid));
                }

                // If the bound program's download is still running, the label and tint are set
                // back to the downloading look.
                if (StringUtils.equals(pid, programId) && StringUtils.equals(downProgramInfo.getDownState(), "downloading")) {
                    setText(R.id.tv_item_down_status, R.string.downing);
                    setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
                    ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }

        }

        @Override
        public void error(BaseDownloadTask task, String pid, Throwable e) {

        }

        @Override
        public void warn(BaseDownloadTask task, String pid) {

        }

    }


}
