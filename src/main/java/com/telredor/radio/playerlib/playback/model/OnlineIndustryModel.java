/*
 * Plays one industry's programs online through ProgramListOnlineModel, which does all the work:
 * the industry id under ARGS_B_INDUSTRY_ID becomes the main id, Search_Industry is the stored play
 * type, EVENT_PLAY_ONLINE_INDUSTRY is sent once playing begins, and "行业" names the industry in the
 * error logs.
 */
package com.telredor.radio.playerlib.playback.model;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

/**
 * Plays an industry's programs online (action_b_play_search_industry): the industry id is the main id.
 */
public class OnlineIndustryModel extends ProgramListOnlineModel {

    public OnlineIndustryModel(MediaSessionCompat session, Handler handler, Playback playback) {
        super(session, handler, playback, MusicPlayerLibConstant.ARGS_B_INDUSTRY_ID, PlayType.Search_Industry,
                MusicPlayerLibConstant.EVENT_PLAY_ONLINE_INDUSTRY, "行业");
    }
}
