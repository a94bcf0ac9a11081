package com.telredor.radio.playerlib.playback.model;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

/**
 * Plays a collection folder's programs online (action_b_play_collect): the folder id is the main id.
 */
public class CollectModel extends ProgramListOnlineModel {

    public CollectModel(MediaSessionCompat session, Handler handler, Playback playback) {
        super(session, handler, playback, MusicPlayerLibConstant.ARGS_B_COLLECT_ID, PlayType.Collect,
                MusicPlayerLibConstant.EVENT_PLAY_COLLECT, "收藏夹");
    }
}
