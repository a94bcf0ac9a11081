/*
 * Starts online playback of a listening scene. startPlay stores the scene id as the main id and
 * turns the program id list from the Bundle into a shuffled list of program entries. It records
 * the Search_Scene play type in shared preferences and the session extras, then calls onCompleted
 * and sends a scene session event. Every playback callback here returns early once isDestroy
 * reports true, and the upload methods report failures tagged with the main id.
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
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SceneOnlineModel extends OnlinePlayModel {

    public SceneOnlineModel(MediaSessionCompat mSession, Handler mHandler, Playback playback) {
        super(mSession, mHandler, playback);
    }

    @Override
    public void startPlay(Bundle mBundle) {
        super.startPlay(mBundle);
        if (getMSession() == null || mBundle == null) {
            return;
        }

        setError(false);
        setMain_id("");
        getMSession().setQueue(null);
        //先获取场景ID
        setMain_id(mBundle.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, ""));
        // The scene id defaults to an empty string, so the main id is never null after this point.
        // It is stored before the list check, so an empty list still leaves it set.
        ArrayList<String> mProgramidList = mBundle.getStringArrayList(MusicPlayerLibConstant.ARGS_B_PROGRAM_ID_LIST);
        // When ListUtils.isEmpty reports the id list empty, the method stops here. The queue is
        // already cleared, but play type, extras, onCompleted and the session event are all
        // skipped.
        if (ListUtils.isEmpty(mProgramidList)) {
            return;
        }
        setMProgramDetailBeanArrayList(new ArrayList<ProgramDetailBean>(mProgramidList.size()));
        if (getMProgramDetailBeanArrayList() != null) {
            for (String s : mProgramidList) {
                ProgramDetailBean mProgramDetailBean = new ProgramDetailBean();
                mProgramDetailBean.setProgram_id(s);
                getMProgramDetailBeanArrayList().add(mProgramDetailBean);
            }
            // Each startPlay produces a fresh random order. Duplicate ids in the bundle become
            // separate entries and are shuffled like the rest.
            Collections.shuffle(getMProgramDetailBeanArrayList());
        }
        setMProgramPosition(-1);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE,
                PlayType.Search_Scene.name());
        mBundle.putString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, getMain_id());
        mBundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, PlayType.Search_Scene.name());
        getMSession().setExtras(mBundle);
        setGetUrlErrorCopyright(false);

        onCompleted();
        getMSession().sendSessionEvent(MusicPlayerLibConstant.EVENT_PLAY_ONLINE_SCENE, null);
    }

    @Override
    public void startPlayProgram(int index) {
        // Each callback checks isDestroy first, so once it reports true this model starts,
        // advances, skips to and preloads nothing.
        if (isDestroy())
            return;
        super.startPlayProgram(index);
    }

    @Override
    public void onCompleted() {
        if (isDestroy())
            return;
        super.onCompleted();
    }

    @Override
    public void onSkipToQueueItem(int id) {
        if (isDestroy())
            return;
        super.onSkipToQueueItem(id);
    }

    @Override
    public void onPreLoadNext() {
        if (isDestroy())
            return;
        super.onPreLoadNext();
    }

    @Override
    public void uploadActionLogError() {
        AppAccess.uploadActionLog("", String.format("播放场景;用户id:%s失败；播放失败原因：%s", getMain_id(),
                "尝试播放试听场景，播放列表为空"), "", "", "").subscribe(new ApiSubscribe<String>());
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        AppAccess.uploadActionLog("", String.format("播放场景;用户id:%s失败；播放失败原因：%s", getMain_id(),
                "尝试播放试听场景，结果试听场景下面的歌曲因为选链版权问题都失败了"), "", "", "").subscribe(new ApiSubscribe<String>());
    }
}
