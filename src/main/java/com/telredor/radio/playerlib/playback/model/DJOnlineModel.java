package com.telredor.radio.playerlib.playback.model;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

/**
 * Plays a DJ's programs online (action_b_search_dj): the DJ's id is the main id.
 */
public class DJOnlineModel extends ProgramListOnlineModel {

    public DJOnlineModel(MediaSessionCompat session, Handler handler, Playback playback) {
        super(session, handler, playback, MusicPlayerLibConstant.ARGS_B_DJ_ID, PlayType.Search_dj,
                MusicPlayerLibConstant.EVENT_PLAY_ONLINE_DJ, "主持人");
    }
}
