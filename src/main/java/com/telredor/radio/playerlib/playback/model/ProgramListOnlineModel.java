/*
 * Shared base of the online models that play a list of programs under one main id, such as a
 * genre, industry, DJ or collection folder. A subclass only passes idKey, the PlayType, the
 * session event and a label. startPlay turns the bundle's id list into program stubs, shuffles
 * them, records the play type in preferences and the session extras, and starts playing through
 * onCompleted. The two log methods build their messages from the label and the main id.
 */
package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Plays, online, the programs whose ids come in the bundle's ARGS_B_PROGRAM_ID_LIST, in random
 * order, as SceneOnlineModel does for a scene: the main id comes under idKey, and goes back into
 * the session extras with the play type; the event is sent once playing has begun.
 */
abstract class ProgramListOnlineModel extends OnlinePlayModel {

    private final String idKey;
    private final PlayType playType;
    private final String event;
    /** What is played, for the error logs. */
    private final String label;

    ProgramListOnlineModel(MediaSessionCompat session, Handler handler, Playback playback,
                           String idKey, PlayType playType, String event, String label) {
        super(session, handler, playback);
        this.idKey = idKey;
        this.playType = playType;
        this.event = event;
        this.label = label;
    }

    @Override
    public void startPlay(Bundle bundle) {
        super.startPlay(bundle);
        // Without a session or a bundle only the base class's startPlay has run.
        if (getMSession() == null || bundle == null) {
            return;
        }
        setError(false);
        getMSession().setQueue(null);
        // A bundle without idKey gives an empty main id, and that empty value is what later goes
        // back into the extras.
        setMain_id(bundle.getString(idKey, ""));
        ArrayList<String> programIds = bundle.getStringArrayList(MusicPlayerLibConstant.ARGS_B_PROGRAM_ID_LIST);
        // A null or empty list stops here: the queue is already cleared and the main id set, but
        // no play type is stored and no event is sent.
        if (ListUtils.isEmpty(programIds)) {
            return;
        }
        ArrayList<ProgramDetailBean> programs = new ArrayList<>(programIds.size());
        for (String programId : programIds) {
            ProgramDetailBean programDetailBean = new ProgramDetailBean();
            programDetailBean.setProgram_id(programId);
            programs.add(programDetailBean);
        }
        // The order changes on each start: ids a, b, c may play as c, a, b.
        Collections.shuffle(programs);
        setMProgramDetailBeanArrayList(programs);
        // -1 sits before the first shuffled program, and onCompleted advances from there.
        setMProgramPosition(-1);
        SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PLAY_TYPE, playType.name());
        bundle.putString(idKey, getMain_id());
        bundle.putString(MusicPlayerLibConstant.ARGS_PLAY_TYPE, playType.name());
        getMSession().setExtras(bundle);
        setGetUrlErrorCopyright(false);

        onCompleted();
        getMSession().sendSessionEvent(event, null);
    }

    @Override
    public void uploadActionLogError() {
        AppAccess.uploadActionLog("", String.format("%sid：%s播放失败；播放失败原因：%s", label, getMain_id(),
                "尝试播放" + label + "，播放列表为空"), "", "", "").subscribe(new ApiSubscribe<String>());
    }

    @Override
    public void uploadActionLogErrorCopyright() {
        // With label "行业" and main id "7", the message begins "行业id：7播放失败".
        AppAccess.uploadActionLog("", String.format("%sid：%s播放失败；播放失败原因：%s", label, getMain_id(),
                "尝试播放" + label + "，结果" + label + "下面的歌曲因为选链版权问题都失败了"), "", "", "").subscribe(new ApiSubscribe<String>());
    }
}
