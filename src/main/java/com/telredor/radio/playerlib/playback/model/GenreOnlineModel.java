/*
 * Plays one genre's programs online through ProgramListOnlineModel, which does all the work: the
 * genre id under ARGS_B_GENRE_ID becomes the main id, Search_Genre is the stored play type,
 * EVENT_PLAY_ONLINE_GENRE is sent once playing begins, and "风格" names the genre in the error logs.
 */
package com.telredor.radio.playerlib.playback.model;

import android.os.Handler;
import android.support.v4.media.session.MediaSessionCompat;

import com.PlayType;
import com.telredor.radio.playerlib.playback.Playback;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

/**
 * Plays a genre's programs online (action_b_search_genre): the genre id is the main id.
 */
public class GenreOnlineModel extends ProgramListOnlineModel {

    public GenreOnlineModel(MediaSessionCompat session, Handler handler, Playback playback) {
        super(session, handler, playback, MusicPlayerLibConstant.ARGS_B_GENRE_ID, PlayType.Search_Genre,
                MusicPlayerLibConstant.EVENT_PLAY_ONLINE_GENRE, "风格");
    }
}
