package com.telredor.radio.playerlib.log;

import com.ralnozo.core.bean.music.Music;

/**
 * The new-style play log (NewLogBean rows).
 */
public interface NewLogModel {

    /**
     * Writes the row of music, which was played for duration ms, before the player moves on;
     * parentId is the main id of what plays.
     */
    void updatePlayNextSongLog(Music music, String parentId, int duration);
}
