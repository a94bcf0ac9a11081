/*
 * Starts online playback of one playlist. startPlay turns the program id in the incoming Bundle
 * into a one-entry program list and records the PlayList play type in shared preferences and in
 * the session extras. It then runs the inherited onCompleted and announces the switch with a
 * session event. The other playback callbacks defer to the parent, and both upload methods report
 * failures tagged with the stored program id.
 */
package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;

public class PlayListModel extends OnlinePlayModel {
    private String program_id;

    public PlayListModel(MediaSessionCompat mSession, Handler mHandler, Playback playback) {
        super(mSession, mHandler, playback);
    }

    @Override
    public void startPlay(Bundle mBundle) {
        super.startPlay(mBundle);
        // The parent's startPlay still runs when the session or bundle is missing; only the
        // playlist setup is skipped in that case.
        if (getMSession() == null || mBundle == null) {
            return;
        }
        setMain_id("");
        getMSession().setQueue(null);
        program_id = mBundle.getString(MusicPlayerLibConstant.ARGS_PROGRAM_ID);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE,
                PlayType.PlayList.name());
        // If the bundle had no program id, null is written back here and is also carried into the
        // list entry below.
        mBundle.putString(MusicPlayerLibConstant.ARGS_PROGRAM_ID, program_id);
        mBundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.PlayList.name());
        getMSession().setExtras(mBundle);
        setGetUrlErrorCopyright(false);
        setMProgramDetailBeanArrayList(new ArrayList<ProgramDetailBean>(1));
        ProgramDetailBean mProgramDetailBean = new ProgramDetailBean();
        mProgramDetailBean.setProgram_id(program_id);
        if (getMProgramDetailBeanArrayList() != null) {
            getMProgramDetailBeanArrayList().add(mProgramDetailBean);
        }
        // The first track id is replaced only when the stored program play type is recently, and a
        // missing tsid becomes an empty string rather than null.
        if (SharedPreferencesUtils.getInstance().getString("key_program_play_type", "")
                .equals(PlayType.recently.name())) {
            setMFirstTsid(mBundle.getString(MusicPlayerLibConstant.ARGS_B_TSID, ""));
        }
        setMProgramPosition(-1);

        // The list, position and extras must all be set before onCompleted runs, and the session
        // event goes out only after it returns.
        onCompleted();
        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_PLAYLIST, null);
    }

    @Override
    public void startPlayProgram(int index) {
        super.startPlayProgram(index);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
    }

    @Override
    public void onSkipToQueueItem(int id) {
        super.onSkipToQueueItem(id);
    }

    @Override
    public void onPreLoadNext() {
        super.onPreLoadNext();
    }

    @Override
    public void uploadActionLogError() {
        AppAccess.uploadActionLog("", String.format("歌单id：%s播放失败；播放失败原因：%s", program_id,
                "尝试播放歌单，结果歌单下的歌单为空"), "", "", "").subscribe(new ApiSubscribe<String>());
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("歌单id：%s播放失败；播放失败原因：%s", program_id,
                "尝试播放歌单，结果歌单下面的歌曲因为选链版权问题都失败了"), "", "", "").subscribe(new ApiSubscribe<String>());
    }
}
