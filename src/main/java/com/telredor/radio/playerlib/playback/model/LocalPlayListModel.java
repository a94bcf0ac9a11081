package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import java.util.ArrayList;

/**
 * Plays one program of the user's downloads by id (action_play_local_playlist), as PlayListModel
 * plays a program: the stored program detail and the downloaded files are used, and only songs
 * not downloaded are fetched.
 */
public class LocalPlayListModel extends OnlinePlayModel {
    private String program_id;

    public LocalPlayListModel(MediaSessionCompat mSession, Handler mHandler, Playback playback) {
        super(mSession, mHandler, playback);
    }

    @Override
    public void startPlay(Bundle mBundle) {
        super.startPlay(mBundle);
        // Without a session or a bundle nothing else is set up, so only the base class's startPlay
        // has run.
        if (getMSession() == null || mBundle == null) {
            return;
        }
        setMain_id("");
        // The old queue is dropped before this program's songs are queued.
        getMSession().setQueue(null);
        program_id = mBundle.getString(MusicPlayerLibConstant.ARGS_PROGRAM_ID);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE,
                PlayType.LocalPlayList.name());
        mBundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.LocalPlayList.name());
        getMSession().setExtras(mBundle);
        setGetUrlErrorCopyright(false);
        ArrayList<ProgramDetailBean> programs = new ArrayList<>(1);
        ProgramDetailBean mProgramDetailBean = new ProgramDetailBean();
        mProgramDetailBean.setProgram_id(program_id);
        programs.add(mProgramDetailBean);
        setMProgramDetailBeanArrayList(programs);
        // -1 sits before the list's only entry; onCompleted, which the queue-item subscriber also
        // calls to move on, advances from it into that program.
        setMProgramPosition(-1);

        onCompleted();
        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_LOCAL_PLAYLIST, null);
    }

    @Override
    public void uploadActionLogError() {
        AppAccess.uploadActionLog("", String.format("下载歌单id：%s播放失败；播放失败原因：%s", program_id,
                "尝试播放下载的歌单，结果歌单下的歌曲为空"), "", "", "").subscribe(new ApiSubscribe<String>());
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("下载歌单id：%s播放失败；播放失败原因：%s", program_id,
                "尝试播放下载的歌单，结果歌单下面的歌曲因为选链版权问题都失败了"), "", "", "").subscribe(new ApiSubscribe<String>());
    }
}
