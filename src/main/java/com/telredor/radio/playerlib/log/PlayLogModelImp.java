/*
 * Keeps one in-memory play-log record for the current song and writes it to the local play-log
 * table when playback ends or moves to the next song. Start, playing and next-song events fill the
 * record with the track id, program id, song duration, online flag, action code and source fields,
 * and stamp song_playing_time from service time. End and next-song events turn the time since that
 * stamp into mDuration and pass it to updatePlayLogByMusicTsid. That method either inserts a copy
 * of the record or adds the seconds to the last stored row with the same tsid. Each event method
 * returns early while Constants.isPlayInterrupt is set.
 */
package com.telredor.radio.playerlib.log;

import android.os.Handler;
import android.text.TextUtils;

import com.PlayType;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.LocalPlayLogBean;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.PlayLogTaskDaoUtil;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LavaUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.UserInfoUtil;

import rx.Subscription;

public class PlayLogModelImp implements PlayLogModel {

    private static final int DELAYTIME = 60;
    Subscription subscribe;
    /**
     * Service time in milliseconds at which timing of the current song began. Start, playing and
     * next-song events reset it, and end and next-song events subtract it from the end time.
     */
    private long song_playing_time;
    private long networkTime = 0;
    private boolean isNetworkConnection;
    private boolean isPause;
    private Handler mHandler = new Handler();
    /**
     * A single mutable record reused for every song; updatePlayLogByMusicTsid inserts a copy of it
     * rather than the record itself.
     */
    private LocalPlayLogBean playLogBean = new LocalPlayLogBean();
    /**
     * Elapsed play time in milliseconds, converted to whole seconds (integer division) before it
     * is written.
     */
    private long mDuration;
    /**
     * When nonzero, updatePlayNextSongLog uses this as the end time of the finished song; zero
     * means it uses the current service time.
     */
    public static long lastCompletedTime;

    public PlayLogModelImp() {
        // Source, device id, mid and channel are set only here, so no event method in this class
        // refreshes them.
        playLogBean.setSource("2");
        playLogBean.setDevice_id(PhoneUtils.getDeviceId());
        playLogBean.setMid(UserInfoUtil.getMID());
        playLogBean.setChannel_source(ChannelUtil.getChannel(BaseApplication
                .getContext()));
    }

    /**
     * 根据  MusicTsid 更新 localPlayLog
     */
    public synchronized void updatePlayLogByMusicTsid() {

        // While playback is interrupted, nothing is written.
        if (Constants.isPlayInterrupt)
            return;
        try {
            // Only the most recent row is checked, so a song counts as already logged only if it
            // was the last one recorded.
            LocalPlayLogBean bean = PlayLogTaskDaoUtil.getInstance()
                    .queryPlayLogLast();
            // A new row is needed when there is no row, the row has no tsid, or the tsid differs.
            // Example: mDuration 95,500 ms gives 95 s; with song_duration 90 it is capped to 90.
            if (bean == null || StringUtils.isEmpty(bean.getTsid())
                    || !bean.getTsid().equals(playLogBean.getTsid())) {// 本地表中没有当前记录，则添加进入表中
                LogUtils.i("mPlayLogModel", "日志表里没此记录");
                LocalPlayLogBean newBean = playLogBean.copy();
                newBean.setReal_duration(mDuration / 1000);

                if (newBean.getReal_duration() > newBean.getSong_duration()) {
                    newBean.setReal_duration(newBean.getSong_duration());
                }
                // New rows are marked with upload state "1"; updated rows keep their stored state.
                newBean.setUpload_state("1");
                LogUtils.i(
                        "mPlayLogModel",
                        "tsid==" + newBean.getTsid() + "歌曲播放了"
                                + newBean.getReal_duration() + "秒");
                // Without a program id the copy is not inserted, and its duration is dropped.
                if (!TextUtils.isEmpty(newBean.getProgram_id())) {// 如果节目ID不为空，则说明已经
                    // 算上一首歌曲要插入数据库
                    PlayLogTaskDaoUtil.getInstance().insertPlayLog(newBean);
                }
            } else {
                // Same song again: seconds accumulate on the stored row, e.g. 40 stored + 30 new =
                // 70, still capped at song_duration.
                bean.setReal_duration(bean.getReal_duration() + mDuration / 1000);
                if (bean.getReal_duration() > bean.getSong_duration()) {
                    bean.setReal_duration(bean.getSong_duration());
                }
                LogUtils.i("mPlayLogModel", "bean==" + JsonUtil.toJson(bean));
                PlayLogTaskDaoUtil.getInstance().updatePlayLog(bean);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public synchronized void updatePlayingLog(Music music, String programId) { // 播放正在中

        LogUtils.i("mPlayLogModel", "updatePlayingLog方法执行");
        if (Constants.isPlayInterrupt)
            return;
        try {
            isPause = false;
            // The record's program id comes from preferences; programId is used only as the source
            // id for setPlayLogPlayType.
            setPlayLogBeanValue(music, programId);

            // The action code is "3" only when the network is available; offline it is null.
            playLogBean.setAction(LavaUtil.isNetworkAvailable() ? "3"
                    : null);

            // Timing restarts here, so a later end event measures only from this call.
            song_playing_time = TimeUtilsV2.getServiceTime();

        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 设置playLogBean的tsid、program_id、歌曲时长、是否在线及播放来源
     */
    public void setPlayLogBeanValue(Music music, String id) {

        playLogBean.setTsid(music.getTSID());
        // The program id comes from the stored preference, not from the id argument.
        playLogBean.setProgram_id(getProgramId());
        playLogBean.setSong_duration(music.getDuration()); // 歌曲时间
        playLogBean.setIsonline(LavaUtil.isNetworkAvailable() ? "1" : "0");
        // real_duration is reset only when online; offline the previous value stays on the record.
        if (LavaUtil.isNetworkAvailable()) {
            playLogBean.setReal_duration(0L);
        }
        setPlayLogPlayType(id);
    }

    @Override
    public synchronized void updatePlayEndLog(Music music, String id) {
        // 播放结束时

        LogUtils.i("mPlayLogModel", "updatePlayEndLog方法执行");
        if (Constants.isPlayInterrupt)
            return;
        try {
            // Clears every pending message and callback on this handler before the record is
            // finalised.
            mHandler.removeCallbacksAndMessages(null); // 移除所有消息
            isPause = true;
            if (playLogBean == null)
                return;
            // The record is switched to the ending music before the duration is computed and
            // written, so the tsid lookup uses this song.
            setPlayLogBeanValue(music, id);
            playLogBean.setAction(LavaUtil.isNetworkAvailable() ? "5"
                    : null);
            // End time minus the stamp from the last start, playing or next-song event.
            mDuration = TimeUtilsV2.getServiceTime() - song_playing_time;
            LogUtils.i("mPlayLogModel", "updatePlayEndLog方法执行"
                    + "mDuration=" + mDuration + "，action="
                    + playLogBean.getAction());
            updatePlayLogByMusicTsid();
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public synchronized void updatePlayStartLog(Music music, String programId) {
        // 播放开始

        LogUtils.i("mPlayLogModel", "updatePlayStartLog方法执行");
        if (Constants.isPlayInterrupt)
            return;
        try {

            isPause = false;
            // Read before setPlayLogBeanValue overwrites it, so the old and new program ids can be
            // compared.
            String lastProgramId = playLogBean.getProgram_id();
            setPlayLogBeanValue(music, programId);
            // Creation time in seconds (service milliseconds / 1000).
            playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
            // Action "0" means the same program or no earlier one, and "1" means the program
            // changed; offline, both are null.
            if (TextUtils.isEmpty(lastProgramId)
                    || lastProgramId.equals(getProgramId())) {
                playLogBean.setAction(LavaUtil.isNetworkAvailable() ? "0" : null);
            } else {
                playLogBean.setAction(LavaUtil.isNetworkAvailable() ? "1" : null);
            }
            song_playing_time = TimeUtilsV2.getServiceTime();
            LogUtils.i("mPlayLogModel", "updatePlayStartLog方法执行,song_playing_time="
                    + song_playing_time + "，action=" + playLogBean.getAction());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Returns an empty string when no program id is stored.
     */
    public synchronized String getProgramId() {
        return SharedPreferencesUtils.getInstance().getString(
                "key_current_play_program_id", "");
    }

    public synchronized String getPlayType() {

        return SharedPreferencesUtils.getInstance().getString(
                SharedPreferencesUtils.KEY_PLAY_TYPE, "");
    }

    public synchronized void setPlayLogPlayType(String id) {
        // The play type is read before the interrupt check, and no field changes if playback is
        // interrupted.
        String playType = getPlayType();
        if (Constants.isPlayInterrupt)
            return;
        // All source fields are cleared first so ids from the previous song's source do not carry
        // over; an unmatched play type leaves them all null with no frm.
        playLogBean.setIndustry_id(null);
        playLogBean.setPlan_id(null);
        playLogBean.setChannel_id(null);
        playLogBean.setFolder_id(null);
        playLogBean.setScenario_id(null);
        playLogBean.setUid(null);
        playLogBean.setFrm(null);
        // Each play type sets one frm label and at most one id field, taken from the id argument.
        if (playType.equals(PlayType.Plan.name())) {// 播放来源为计划列表
            playLogBean.setPlan_id(id);
            playLogBean.setFrm("plan");
        } else if (playType.equals(PlayType.Collect.name())) {// 播放来源为收藏列表
            playLogBean.setFolder_id(id);// 收藏夹id
            playLogBean.setFrm("my_collect");
        } else if (playType.equals(PlayType.Search_dj.name())) {
            playLogBean.setFrm("dj");
            playLogBean.setUid(id);
        } else if (playType.equals(PlayType.Search_Scene.name())) {// 播放来源搜索_场景
            playLogBean.setFrm("scene");
            playLogBean.setChannel_id(id);
        } else if (playType.equals(PlayType.Search_Genre.name())) {// 播放来源根据类型发现频道
            playLogBean.setFrm("genre");
            playLogBean.setChannel_id(id);
        } else if (playType.equals(PlayType.Search_Industry.name())) {
            playLogBean.setFrm("other_industry");
            playLogBean.setIndustry_id(id);
        } else if (playType.equals(PlayType.Brands.name())) {
            // Brand users report the id as a channel id, and other users report it as an industry
            // id.
            if (UserInfoUtil.isBrandsUser()) {// 是否为品牌用户，是则频道id传品牌id，否则传行业id
                playLogBean.setChannel_id(id);
                playLogBean.setFrm("my_brand");
            } else {
                playLogBean.setIndustry_id(id);
                playLogBean.setFrm("my_industry");
            }

        } else if (playType.equals(PlayType.Search_Brand.name())) {// 播放来源搜索品牌频道
            playLogBean.setChannel_id(id);
            playLogBean.setFrm("other_brand");
        } else if (playType.equals(PlayType.LocalPlayList.name())) {// 播放来源为下载列表
            playLogBean.setFrm("my_download_single");
        } else if (playType.equals(PlayType.Player.name())) {// PLAYER
            playLogBean.setFrm("player");
        } else if (playType.equals(PlayType.PlayList.name())) {// PLAYlist
            // For PlayList, the source comes from the stored parent play type and parent id, and
            // the id argument is ignored.
            String parentType = SharedPreferencesUtils.getInstance().getString(
                    "key_program_play_type");
            String parentId = getSingleId();
            if (parentType.equals(PlayType.Collect.name())) {// 播放来源为收藏列表
                playLogBean.setFrm("my_collect_single");
                playLogBean.setFolder_id(parentId);
            } else if (parentType.equals(PlayType.Search_dj.name())) {
                playLogBean.setFrm("dj_single");
                playLogBean.setUid(parentId);
            } else if (parentType.equals(PlayType.Search_Scene.name())) {// 播放来源搜索_场景
                playLogBean.setFrm("scene_single");
                playLogBean.setChannel_id(parentId);
            } else if (parentType.equals(PlayType.Search_Genre.name())) {// 播放来源根据类型发现频道
                playLogBean.setFrm("genre_single");
                playLogBean.setChannel_id(parentId);
            } else if (parentType.equals(PlayType.Player.name())) {// PLAYER
                playLogBean.setFrm("player");
            } else if (parentType.equals(PlayType.Search_Brand.name())) {
                playLogBean.setFrm("other_brand_single");
                playLogBean.setChannel_id(parentId);
            } else if (parentType.equals(PlayType.Search_Industry.name())) {
                playLogBean.setFrm("other_industry_single");
                playLogBean.setIndustry_id(parentId);
            } else if (parentType.equals(PlayType.remote_push.name())) {// 远程推送
                playLogBean.setFrm("remote_push");
            } else if (parentType.equals(PlayType.boutique.name())) {// 精品推荐
                playLogBean.setFrm("boutique_single");
            } else if (parentType.equals(PlayType.Brands.name())) {
                if (UserInfoUtil.isBrandsUser()) {// 是否为品牌用户,是则频道id传品牌id，否则传行业id
                    playLogBean.setFrm("my_brand_single");
                    playLogBean.setChannel_id(parentId);
                } else {
                    playLogBean.setFrm("my_industry_single");
                    playLogBean.setIndustry_id(parentId);
                }

            } else if (parentType.equals(PlayType.recently.name())) {
                playLogBean.setFrm("recently_play");
            }
        }

    }

    public String getSingleId() {
        return SharedPreferencesUtils.getInstance().getString(
                SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID);
    }


    @Override
    public synchronized void updatePlayNextSongLog(Music nextKeyMusic, String id) {

        LogUtils.i("mPlayLogModel", "updatePlayNextSongLog方法执行");
        try {
            if (Constants.isPlayInterrupt) {
                return;
            }
            // Example: stamp 1,000,000 ms and lastCompletedTime 1,180,000 ms gives 180,000 ms,
            // which is stored as 180 s.
            mDuration = (lastCompletedTime == 0 ? TimeUtilsV2.getServiceTime()
                    : lastCompletedTime)
                    - song_playing_time;
            // The finished song's record is marked offline before it is written.
            // setPlayLogBeanValue then sets the flag again for the next song.
            playLogBean.setIsonline("0");
            // The finished song is written before the record is switched to nextKeyMusic.
            // Reversing this order would log the time under the next song's tsid.
            updatePlayLogByMusicTsid();
            song_playing_time = TimeUtilsV2.getServiceTime();
            // Timing and creation time for the next song start here, right after the previous song
            // is written.
            playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
            setPlayLogBeanValue(nextKeyMusic, id);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
