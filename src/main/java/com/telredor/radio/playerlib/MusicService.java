/*
 * Owns the media session and links it to a LocalPlayback through a PlaybackManager, which takes
 * the session's callbacks and reports back through the PlaybackServiceCallback methods here. Those
 * reports set the service's lifetime. A playback start makes it a started service. A playing state
 * posts the progress runnable on the main looper and puts the notification in the foreground. A
 * stop undoes all of that and stops the service. The session, player and manager are made in
 * onCreate and torn down in onDestroy, with the session released last.
 */
package com.telredor.radio.playerlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.ralnozo.core.bean.music.Music;
import com.telredor.radio.playerlib.playback.LocalPlayback;
import com.telredor.radio.playerlib.playback.PlaybackManager;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * The player service. The app connects a MediaBrowserCompat to it and controls the music through
 * the session: transport controls and the custom actions PlaybackManager handles; the session's
 * playback state, queue, metadata, extras and events tell what plays. While music plays the
 * service is in the foreground with a notification, and every second it sends
 * event_current_position (args_current_position, args_current_duration, ms), which
 * action_pause_get_progress asks for at once. Browsing its root lists the session queue.
 */
public class MusicService extends MediaBrowserServiceCompat implements PlaybackManager.PlaybackServiceCallback {

    /**
     * The single browse id: onLoadChildren lists the queue only for this parent, and any other id
     * gets an empty list.
     */
    private static final String MEDIA_ROOT_ID = "root";
    /**
     * Notification channel id; buildNotification creates the channel with low importance the first
     * time it is needed on Android O and newer.
     */
    private static final String CHANNEL_ID = "music_playback";
    /**
     * The foreground notification and its later updates share this id, so each new one replaces
     * the last instead of adding another.
     */
    private static final int NOTIFICATION_ID = 1001;
    private static final long PROGRESS_INTERVAL = 1000;

    /**
     * Handler on the main looper, so the progress task runs there whichever thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaSessionCompat mSession;
    private LocalPlayback mPlayback;
    private PlaybackManager mPlaybackManager;
    /** Started as well as bound, so the music goes on when the app lets go of the browser. */
    private boolean isStarted;

    /**
     * Sends the position now and then re-posts itself, so a single post gives an event every
     * PROGRESS_INTERVAL ms until removeCallbacks stops it.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            onPauseGetProgress();
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mSession = new MediaSessionCompat(this, "MusicService");
        // Handing the session token to the browser service gives each connecting
        // MediaBrowserCompat client a controller for this session.
        setSessionToken(mSession.getSessionToken());
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mPlayback = new LocalPlayback(this);
        // PlaybackManager gets the player, this service as its callback, and the session; its
        // session callback can only be set once it exists.
        mPlaybackManager = new PlaybackManager(mPlayback, this, mSession);
        mSession.setCallback(mPlaybackManager.getMediaSessionCallback());
        // Sets the first state, STATE_NONE, through PlaybackManager before any command arrives.
        mPlaybackManager.updatePlaybackState(PlaybackStateCompat.STATE_NONE, null);
    }

    @Override
    public void onDestroy() {
        // Progress events stop before PlaybackManager and the session are torn down, so none is
        // sent from a half-released service.
        mHandler.removeCallbacks(progressTask);
        stopForeground(true);
        mPlaybackManager.onDestroy();
        mPlaybackManager.quit();
        mSession.release();
        super.onDestroy();
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Every client is given the same root, with no extras.
        return new BrowserRoot(MEDIA_ROOT_ID, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        // The children are read from the live session queue, so they are whatever the current play
        // model last set. A null queue still leads to sendResult, with an empty list.
        List<MediaSessionCompat.QueueItem> queue = mSession.getController().getQueue();
        if (MEDIA_ROOT_ID.equals(parentId) && queue != null) {
            for (MediaSessionCompat.QueueItem item : queue) {
                items.add(new MediaBrowserCompat.MediaItem(item.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
            }
        }
        result.sendResult(items);
    }

    @Override
    public void onPlaybackStart() {
        // keepRunning turns the bound service into a started one, once per run.
        mSession.setActive(true);
        keepRunning();
    }

    @Override
    public void onNotificationRequired() {
        Notification notification = buildNotification();
        // The choice follows the session's current state. When playing, the service goes into the
        // foreground with this notification. In any other state it leaves the foreground but keeps
        // the notification, posting it directly under the same id.
        PlaybackStateCompat state = mSession.getController().getPlaybackState();
        if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            startForeground(NOTIFICATION_ID, notification);
            keepRunning();
        } else {
            stopForeground(false);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void onPlaybackStop() {
        // Undoes what a start set up. isStarted is cleared so that a later playback start calls
        // startService again; stopSelf ends the service only once no client is bound.
        mHandler.removeCallbacks(progressTask);
        mSession.setActive(false);
        stopForeground(true);
        isStarted = false;
        stopSelf();
    }

    @Override
    public void onPlaybackStateUpdated(PlaybackStateCompat newState) {
        // Each new state resets the progress task: it is removed, then posted again only when
        // playing. The first event goes out at once, and paused or stopped states send none.
        mSession.setPlaybackState(newState);
        mHandler.removeCallbacks(progressTask);
        if (newState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            mHandler.post(progressTask);
        }
    }

    @Override
    public void onPauseGetProgress() {
        // Both values come straight from LocalPlayback: before the song is prepared they are the
        // start position and a duration of 0.
        Bundle bundle = new Bundle();
        bundle.putInt(MusicPlayerLibConstant.ARGS_CURRENT_POSITION, mPlayback.getCurrentPosition());
        bundle.putInt(MusicPlayerLibConstant.ARGS_CURRENT_DURATION, mPlayback.getDuration());
        mSession.sendSessionEvent(MusicPlayerLibConstant.EVENT_UPDATE_CURRENT_POSITION, bundle);
    }

    private void keepRunning() {
        // isStarted limits startService to one call per run; starting this class keeps the service
        // alive when clients unbind.
        if (!isStarted) {
            isStarted = true;
            startService(new Intent(getApplicationContext(), MusicService.class));
        }
    }

    private Notification buildNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and newer the channel must exist before a notification is posted; it is created
        // once and only looked up after that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.player_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        Music music = mPlayback.getCurrentMusic();
        // The title is the song name, or its title when the name is empty; for example, an empty
        // name and the title "A" give "A". When both are empty, or nothing is current, the app
        // name is shown instead.
        String title = music == null ? null : (TextUtils.isEmpty(music.getName()) ? music.getTitle() : music.getName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_player_notification)
                .setContentTitle(TextUtils.isEmpty(title) ? getString(R.string.app_name) : title)
                .setContentText(music == null ? null : music.getArtistName())
                .setOnlyAlertOnce(true)
                .setShowWhen(false)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Tapping the notification opens the app's launch activity when the package has one;
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android.
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(this, 0, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return builder.build();
    }
}
