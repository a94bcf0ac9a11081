/*
 * Builds play-log records and stores them through NewLogTaskDaoUtil. A single long-lived
 * NewLogBean holds the values shared by every record and is refilled for each song. First
 * updatePlayNextSongLog stores the duration and time, then setNewLogBeanValue copies the song's
 * tsid and length, and setPlayLogPlayType sets frm and the matching id from the saved play type.
 * Finally updateNewLogByMusicTsid inserts a copy as a new row, or updates the newest stored row
 * when it is for the same tsid. The writing paths are synchronized on the instance and return
 * early while Constants.isPlayInterrupt is set.
 */
package com.telredor.radio.playerlib.log;

import android.text.TextUtils;

import com.PlayType;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.music.NewLogBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.NewLogTaskDaoUtil;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LavaUtil;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

public class NewLogModelImp implements NewLogModel {

    /**
     * The running template bean. It is never stored itself, only copies of it are inserted, so its
     * fields carry over from song to song unless something resets them.
     */
    private NewLogBean playLogBean;
    private boolean isNetworkConnection;
    private boolean isPause;
    /**
     * Last duration passed to updatePlayNextSongLog. It is divided by 1000 when written into
     * real_duration.
     */
    private long mDuration;
    private static final int DELAYTIME = 60;
    private long song_playing_time;

    /**
     * setPlayLogPlayType never clears these three fields, so every record from this instance
     * carries the same source, device id and channel source.
     */
    public NewLogModelImp() {
        playLogBean = new NewLogBean();
        playLogBean.setSource(NewLogBean.SOURCE);
        playLogBean.setDevice_id(PhoneUtils.getDeviceId());
        playLogBean.setChannel_source(ChannelUtil.getChannel(BaseApplication.getContext()));
    }




    public synchronized void updateNewLogByMusicTsid() {

        // Nothing is written to the store while playback is interrupted.
        if (Constants.isPlayInterrupt) return;
        try {
            NewLogBean newLogBean = NewLogTaskDaoUtil.getInstance().queryNewLogLast();
            // Inserts a new row when the store has no log yet, or when the newest log has a tsid
            // different from the current song's. Otherwise the newest row is taken to be this
            // song's row and only its duration is refreshed, so repeated calls for one song keep
            // updating a single row.
            if (newLogBean == null || (newLogBean.getTsid() != null && !newLogBean.getTsid().equals(playLogBean.getTsid()))) { //插入一条新的NewLog
                Log4j4Lava.d("playlogtest", "日志表里没此记录");
                // The duration and upload state are changed on a copy so that the running bean
                // keeps its own values.
                NewLogBean newLogBeantemp=playLogBean.copy();
                newLogBeantemp.setReal_duration(mDuration/1000);
                // Example: with song_duration 90 and mDuration 95500, integer division gives 95,
                // and this check clamps the value to 90.
                if(newLogBeantemp.getReal_duration()>newLogBeantemp.getSong_duration()){
                    newLogBeantemp.setReal_duration(newLogBeantemp.getSong_duration());
                }
                newLogBeantemp.setUpload_state(NewLogBean.state_upload_normal);
                Log4j4Lava.d("playlogtest", "数据库=="+newLogBeantemp.getTsid() + "歌曲播放了" + newLogBeantemp.getReal_duration() + "秒");
                Log4j4Lava.d("playlogtest",""+newLogBeantemp.toString());
                // A row is inserted only when it has a non-empty program id. getProgramId falls
                // back to an empty string when no program id is saved, and in that case the song
                // is not logged.
                if (!TextUtils.isEmpty(newLogBeantemp.getProgram_id()))
                    NewLogTaskDaoUtil.getInstance().insertNewLog(newLogBeantemp);
            } else { //修改新Log
                // The stored row keeps all its other fields. Only real_duration changes, using the
                // same divide-and-clamp as the insert branch.
                newLogBean.setReal_duration(mDuration/1000);
                if(newLogBean.getReal_duration()>newLogBean.getSong_duration()){
                    newLogBean.setReal_duration(newLogBean.getSong_duration());
                }
                Log4j4Lava.d("playlogtest", "tsid==" + newLogBean.getTsid() + "歌曲播放了" + newLogBean.getReal_duration() + "秒");
                NewLogTaskDaoUtil.getInstance().updateNewLog(newLogBean);
            }
        } catch (Exception e) {
            Log4j4Lava.e("playlogtest", e.getMessage());
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * This method is not synchronized itself. It runs under the instance lock only when reached
     * through updatePlayNextSongLog, which already holds it.
     */
    public void setNewLogBeanValue(Music music, String playId) {
        playLogBean.setTsid(music.getTSID());
        playLogBean.setProgram_id(getProgramId());
        playLogBean.setSong_duration(music.getDuration());
        if (LavaUtil.isNetworkAvailable()) {
            playLogBean.setReal_duration(0);
        }
        // playId is the parent id, and setPlayLogPlayType stores it in whichever id field matches
        // the play type.
        setPlayLogPlayType(playId);
    }

    public synchronized String getProgramId() {
        return SharedPreferencesUtils.getInstance().getString
                ("key_current_play_program_id", "");
    }

    public synchronized String getPlayType() {
        return SharedPreferencesUtils.getInstance().getString
                (SharedPreferencesUtils.KEY_PLAY_TYPE, "");
    }

    /**
     * Clears the id fields, uid and frm before branching, so values from the previous play type
     * cannot leak into this record. If no branch matches, frm stays null. The play type is read
     * before the interrupt check, but nothing is changed while interrupted.
     */
    public synchronized void setPlayLogPlayType(String playId) {
        String playType = getPlayType();
        if (Constants.isPlayInterrupt) return;
        playLogBean.setIndustry_id(null);
        playLogBean.setPlan_id(null);
        playLogBean.setChannel_id(null);
        playLogBean.setFolder_id(null);
        playLogBean.setScenario_id(null);
        playLogBean.setUid(null);
        playLogBean.setFrm(null);

        Log4j4Lava.d("playlogtest", "设置mid");
        playLogBean.setMid(UserInfoUtil.getMID());
        if (playType.equals(PlayType.Plan.name())) {
            playLogBean.setPlan_id(playId);
            playLogBean.setFrm(NewLogBean.PLAN);
        } else if (playType.equals(PlayType.Collect.name())) {
            playLogBean.setFolder_id(playId);
            playLogBean.setFrm(NewLogBean.MY_COLLECT);
        } else if (playType.equals(PlayType.Search_dj.name())) {
            playLogBean.setFrm(NewLogBean.DJ);
            playLogBean.setUid(playId);
        } else if (playType.equals(PlayType.Search_Scene.name())) {
            playLogBean.setFrm(NewLogBean.SCENE);
            playLogBean.setChannel_id(playId);
        } else if (playType.equals(PlayType.Search_Genre.name())) {
            playLogBean.setFrm(NewLogBean.GENRE);
            playLogBean.setChannel_id(playId);
        } else if (playType.equals(PlayType.Search_Industry.name())) {
            playLogBean.setFrm(NewLogBean.OTHER_INDUSTRY);
            playLogBean.setIndustry_id(playId);
        } else if (playType.equals(PlayType.Brands.name())) {
            // For Brands the user kind decides the fields. A brand user gets the id in channel_id
            // with my_brand, and any other user gets it in industry_id with my_industry.
            if (UserInfoUtil.isBrandsUser()) {
                playLogBean.setChannel_id(playId);
                playLogBean.setFrm(NewLogBean.MY_BRAND);
            } else {
                playLogBean.setIndustry_id(playId);
                playLogBean.setFrm(NewLogBean.MY_INDUSTRY);
            }
        } else if (playType.equals(PlayType.Search_Brand.name())) {
            playLogBean.setChannel_id(playId);
            playLogBean.setFrm(NewLogBean.OTHER_BRAND);
        } else if (playType.equals(PlayType.LocalPlayList.name())) {
            playLogBean.setFrm(NewLogBean.MY_DOWNLOAD_SINGLE);
        } else if (playType.equals(PlayType.Player.name())) {
            playLogBean.setFrm(NewLogBean.PLAYER);
        } else if (playType.equals(PlayType.PlayList.name())) { //单曲节目
            String lastPlayType = SharedPreferencesUtils.getInstance().getString
                    ("key_program_play_type");
            String lastParentId = getSingleId();
            if (lastPlayType.equals(PlayType.Collect.name())) {
                playLogBean.setFrm(NewLogBean.MY_COLLECT_SINGLE);
                playLogBean.setFolder_id(lastParentId);
            } else if (lastPlayType.equals(PlayType.Search_dj.name())) {
                playLogBean.setFrm(NewLogBean.DJ_SINGLE);
                playLogBean.setUid(lastParentId);
            } else if (lastPlayType.equals(PlayType.Search_Scene.name())) {
                playLogBean.setFrm(NewLogBean.SCENE_SINGLE);
                playLogBean.setChannel_id(lastParentId);
            } else if (lastPlayType.equals(PlayType.Search_Genre.name())) {
                playLogBean.setFrm(NewLogBean.GENRE_SINGLE);
                playLogBean.setChannel_id(lastParentId);
            } else if (lastPlayType.equals(PlayType.Player.name())) {
                //播放单曲
                playLogBean.setFrm(NewLogBean.PLAYER);
            } else if (lastPlayType.equals(PlayType.Search_Brand.name())) {
                playLogBean.setFrm(NewLogBean.OTHER_BRAND_SINGLE);
                playLogBean.setChannel_id(lastParentId);
            } else if (lastPlayType.equals(PlayType.Search_Industry.name())) {
                playLogBean.setFrm(NewLogBean.OTHER_INDUSTRY_SINGLE);
                playLogBean.setIndustry_id(lastParentId);
            } else if (lastPlayType.equals(PlayType.remote_push.name())) {
                playLogBean.setFrm(NewLogBean.REMOTE_PUSH);
            } else if (lastPlayType.equals(PlayType.boutique.name())) {
                playLogBean.setFrm(NewLogBean.BOUTIQUE_SINGLE);
            } else if (lastPlayType.equals(PlayType.Brands.name())) {
                if (UserInfoUtil.isBrandsUser()) {
                    playLogBean.setFrm(NewLogBean.MY_BRAND_SINGLE);
                    playLogBean.setChannel_id(lastParentId);
                } else {
                    playLogBean.setFrm(NewLogBean.MY_INDUSTRY_SINGLE);
                    playLogBean.setIndustry_id(lastParentId);
                }
            } else if (lastPlayType.equals(PlayType.recently.name())) {
                playLogBean.setFrm(NewLogBean.RECENTLY_PLAY);
            }
        }
    }

    /**
     * Returns the parent id saved for the program list. The single-song branches of
     * setPlayLogPlayType use it as their id.
     */
    public String getSingleId() {
        return  SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.
                KEY_PROGRAM_PLAY_PARENT_ID);
    }



    /**
     * The order of steps matters. mDuration and create_time must be set before setNewLogBeanValue
     * and updateNewLogByMusicTsid run, because the copy made there reads both. Example: a duration
     * of 30000 becomes real_duration 30, unless the song is shorter than that.
     */
    @Override
    public synchronized void updatePlayNextSongLog(Music music, String parentId, int duration) {
        try {

                if (Constants.isPlayInterrupt)
                    return;
                Log4j4Lava.d("playlogtest", "updatePlayNextSongLog" + music.getTSID() + "歌曲播放了" + duration + "秒");
                mDuration=duration;
                song_playing_time = TimeUtilsV2.getServiceTime();
                // The service time is divided by 1000 with the remainder dropped. This value then
                // reaches every record copied for the song.
                playLogBean.setCreate_time(TimeUtilsV2.getServiceTime() / 1000);
                setNewLogBeanValue(music, parentId);
                updateNewLogByMusicTsid();
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


}
