package com.telredor.radio.playerlib.playback.model;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

/**
 * Plays a brand channel's programs online (action_b_play_search_brand): the brand id is the main id.
 */
public class BrandOnlineModel extends ProgramListOnlineModel {

    public BrandOnlineModel(MediaSessionCompat session, Handler handler, Playback playback) {
        super(session, handler, playback, MusicPlayerLibConstant.ARGS_B_BRAND_ID, PlayType.Search_Brand,
                MusicPlayerLibConstant.EVENT_PLAY_ONLINE_BRAND, "品牌");
    }
}
