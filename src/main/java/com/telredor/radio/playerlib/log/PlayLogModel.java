package com.telredor.radio.playerlib.log;

import com.ralnozo.core.bean.music.Music;

/**
 * The play log of the songs played (LocalPlayLogBean rows): id is the main id of what plays (plan,
 * folder, channel ... as the play type in the preferences says).
 */
public interface PlayLogModel {

    /** The song starts playing, nothing was playing before. */
    void updatePlayStartLog(Music music, String id);

    /** The song plays again after a pause. */
    void updatePlayingLog(Music music, String id);

    /** The song stops playing (pause or stop): its time is written. */
    void updatePlayEndLog(Music music, String id);

    /** The song that played is left for music: its time is written and music's log begins. */
    void updatePlayNextSongLog(Music music, String id);
}
