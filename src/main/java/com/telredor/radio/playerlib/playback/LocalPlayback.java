package com.telredor.radio.playerlib.playback;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.LogUtils;
import com.telredor.radio.playerlib.log.NewLogModel;
import com.telredor.radio.playerlib.log.NewLogModelImp;
import com.telredor.radio.playerlib.log.PlayLogModel;
import com.telredor.radio.playerlib.log.PlayLogModelImp;

import java.io.File;
import java.io.IOException;

/**
 * Playback on android.media.MediaPlayer. A song plays from its downloadPath when that is a file
 * on the device (or the URL preLoad got ready), else from its URL (path). The MediaPlayer reports
 * on the looper of the thread that called play, the player thread of PlaybackManager.
 * <p>
 * The play logs follow the song that is not an interrupt: its log opens when it starts, ends on
 * a pause that ends the log and on stop, and is handed on to the next song when another one
 * plays while it is open. Interrupt songs are not logged (the log models ignore them too).
 * Must be made on a thread with a looper (PlayLogModelImp keeps a Handler).
 */
public class LocalPlayback implements Playback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "LocalPlayback";

    private final Context context;
    private final PlayLogModel playLogModel = new PlayLogModelImp();
    private final NewLogModel newLogModel = new NewLogModelImp();
    private Callback callback;
    private int state = PlaybackStateCompat.STATE_NONE;

    private MediaPlayer player;
    private boolean prepared;
    private Music currentMusic;
    private int startPosition;
    private boolean begun;

    /** The player preLoad got ready, and its source. */
    private MediaPlayer nextPlayer;
    private String nextSource;
    private boolean nextPrepared;

    /** The song whose log is kept, its main id, whether its log is open, and the ms it played. */
    private Music logMusic;
    private String logMainId;
    private boolean logOpen;
    private long playedMs;
    private long playingSince = -1;

    public LocalPlayback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized boolean isPlaying() {
        return state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING;
    }

    @Override
    public synchronized int getState() {
        return state;
    }

    @Override
    public synchronized Music getCurrentMusic() {
        return currentMusic;
    }

    @Override
    public synchronized int getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : startPosition;
    }

    /** Length of the current song in ms; 0 until it is ready to play. */
    public synchronized int getDuration() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    @Override
    public void play(Music music, String mainId) {
        play(music, mainId, 0);
    }

    @Override
    public void play(Music music, String mainId, int position) {
        boolean failed;
        boolean started;
        synchronized (this) {
            stopClock();
            if (!Constants.isPlayInterrupt) {
                if (logOpen) {
                    newLogModel.updatePlayNextSongLog(logMusic, logMainId, (int) playedMs);
                    playLogModel.updatePlayNextSongLog(music, mainId);
                } else {
                    playLogModel.updatePlayStartLog(music, mainId);
                }
                logMusic = music;
                logMainId = mainId;
                logOpen = true;
                playedMs = 0;
            }
            currentMusic = music;
            startPosition = position;
            begun = false;
            releasePlayer();
            String source = sourceOf(music);
            if (nextPlayer != null && TextUtils.equals(source, nextSource)) {
                player = nextPlayer;
                prepared = nextPrepared;
                nextPlayer = null;
                nextSource = null;
            } else {
                player = newPlayer(source);
                prepared = false;
            }
            failed = player == null;
            if (failed) {
                state = PlaybackStateCompat.STATE_ERROR;
            } else {
                setState(PlaybackStateCompat.STATE_BUFFERING);
            }
            started = !failed && prepared && startPrepared();
        }
        if (callback == null) {
            return;
        }
        if (failed) {
            callback.onError();
        } else if (started) {
            callback.onPreLoadNext();
        }
    }

    @Override
    public void start(String mainId) {
        Music replay = null;
        boolean preload = false;
        synchronized (this) {
            if (player == null) {
                // Stopped (or failed): the song plays again from its start.
                replay = currentMusic;
            } else if (state != PlaybackStateCompat.STATE_PLAYING) {
                if (!logOpen && logMusic == currentMusic && !Constants.isPlayInterrupt) {
                    playLogModel.updatePlayingLog(currentMusic, mainId);
                    logOpen = true;
                }
                if (prepared && !begun) {
                    preload = startPrepared();
                } else if (prepared) {
                    player.start();
                    startClock();
                    setState(PlaybackStateCompat.STATE_PLAYING);
                } else {
                    setState(PlaybackStateCompat.STATE_BUFFERING);
                }
            }
        }
        if (replay != null) {
            play(replay, mainId);
        }
        if (preload && callback != null) {
            callback.onPreLoadNext();
        }
    }

    @Override
    public synchronized void pause(boolean isUpdateLog, String mainId) {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        stopClock();
        if (isUpdateLog) {
            endLog(mainId);
        }
        if (isPlaying()) {
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public synchronized void stop() {
        stopClock();
        endLog(logMainId);
        releasePlayer();
        releaseNext();
        setState(PlaybackStateCompat.STATE_STOPPED);
    }

    @Override
    public synchronized void preLoad(Music music) {
        String source = sourceOf(music);
        if (TextUtils.isEmpty(source) || source.equals(nextSource)) {
            return;
        }
        releaseNext();
        nextPlayer = newPlayer(source);
        nextSource = nextPlayer == null ? null : source;
        nextPrepared = false;
    }

    @Override
    public synchronized boolean checkUrlCache(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.equals(nextSource) || (!isUrl(path) && new File(path).isFile());
    }

    @Override
    public synchronized void onDestroy() {
        stopClock();
        endLog(logMainId);
        releasePlayer();
        releaseNext();
        state = PlaybackStateCompat.STATE_NONE;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        boolean started;
        synchronized (this) {
            if (mp == nextPlayer) {
                nextPrepared = true;
                return;
            }
            if (mp != player) {
                return;
            }
            prepared = true;
            // A pause while the song was getting ready leaves it ready, not playing.
            started = state == PlaybackStateCompat.STATE_BUFFERING && startPrepared();
        }
        if (started && callback != null) {
            callback.onPreLoadNext();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        synchronized (this) {
            if (mp != player) {
                return;
            }
            stopClock();
            // The song has ended: nothing plays until the next one is given (a program started
            // "after this song" waits for this).
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        synchronized (this) {
            if (mp == nextPlayer) {
                releaseNext();
                return true;
            }
            if (mp != player) {
                return true;
            }
            LogUtils.e(TAG, "cannot play " + (currentMusic == null ? "" : currentMusic.getTSID()) + ": " + what + "/" + extra);
            stopClock();
            releasePlayer();
            state = PlaybackStateCompat.STATE_ERROR;
        }
        if (callback != null) {
            callback.onError();
        }
        return true;
    }

    /** Starts the prepared player (at startPosition); true. Callers tell onPreLoadNext after the lock. */
    private boolean startPrepared() {
        if (startPosition > 0) {
            player.seekTo(startPosition);
        }
        begun = true;
        player.start();
        startClock();
        setState(PlaybackStateCompat.STATE_PLAYING);
        return true;
    }

    private MediaPlayer newPlayer(String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        MediaPlayer mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
        mp.setOnPreparedListener(this);
        mp.setOnCompletionListener(this);
        mp.setOnErrorListener(this);
        try {
            mp.setDataSource(source);
            mp.prepareAsync();
            return mp;
        } catch (IOException | RuntimeException e) {
            LogUtils.e(TAG, "cannot open " + source + ": " + e);
            mp.release();
            return null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void releaseNext() {
        if (nextPlayer != null) {
            nextPlayer.release();
            nextPlayer = null;
        }
        nextSource = null;
        nextPrepared = false;
    }

    private void setState(int newState) {
        state = newState;
        if (callback != null) {
            callback.onPlaybackStatusChanged(newState);
        }
    }

    private void endLog(String mainId) {
        if (logOpen && !Constants.isPlayInterrupt) {
            playLogModel.updatePlayEndLog(logMusic, mainId);
            newLogModel.updatePlayNextSongLog(logMusic, logMainId, (int) playedMs);
            logOpen = false;
        }
    }

    /** The played time counts for the logged song only, not for an interrupt playing over it. */
    private void startClock() {
        if (currentMusic == logMusic && playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    private void stopClock() {
        if (playingSince >= 0) {
            playedMs += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
    }

    private static String sourceOf(Music music) {
        String local = music.getDownloadPath();
        if (!TextUtils.isEmpty(local) && (isUrl(local) || new File(local).isFile())) {
            return local;
        }
        return music.getPath();
    }

    private static boolean isUrl(String path) {
        return path.startsWith("http://") || path.startsWith("https://");
    }
}
