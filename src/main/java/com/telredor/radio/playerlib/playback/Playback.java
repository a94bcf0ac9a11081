package com.telredor.radio.playerlib.playback;

import com.ralnozo.core.bean.music.Music;

/**
 * The player itself: plays one Music at a time and reports through its Callback. mainId is the
 * id of what the song is played for (plan, program, folder ...), for the play logs.
 */
public interface Playback {

    void setCallback(Callback callback);

    /** Playing, or preparing to play. */
    boolean isPlaying();

    /** One of PlaybackStateCompat.STATE_*. */
    int getState();

    /** The song last given to play, or null. */
    Music getCurrentMusic();

    /** Position in the current song, ms. */
    int getCurrentPosition();

    void play(Music music, String mainId);

    /** Plays music from position (ms). */
    void play(Music music, String mainId, int position);

    /** Goes on with the current song after a pause or stop. */
    void start(String mainId);

    /** isUpdateLog: the pause ends the song's play log (a pause on the way to another song does not). */
    void pause(boolean isUpdateLog, String mainId);

    void stop();

    /** Gets music ready to play next. */
    void preLoad(Music music);

    /** Whether path can be played as it is: a file on the device, or the song got ready by preLoad. */
    boolean checkUrlCache(String path);

    /** Releases the player. */
    void onDestroy();

    interface Callback {
        void onPlaybackStatusChanged(int state);

        /** The song played to its end. */
        void onCompleted();

        /** The song could not be played. */
        void onError();

        /** The song started: time to get the next one ready. */
        void onPreLoadNext();
    }
}
