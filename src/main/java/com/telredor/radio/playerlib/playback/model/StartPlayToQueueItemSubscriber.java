package com.telredor.radio.playerlib.playback.model;

import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.net.access.ApiSubscribe;

/**
 * Takes the answer of getUrl for the queue item at index of an online model: a song with its URL
 * replaces the item in the session queue and plays; an answer without one (the server gives no
 * link for it) counts as a copyright failure, a failed request as a plain one; either failure
 * counts the song as failed and moves on.
 */
public class StartPlayToQueueItemSubscriber extends ApiSubscribe<ApiResponse<Music>> {

    private final OnlinePlayModel model;
    private final int index;
    private final MediaSessionCompat.QueueItem queueItem;

    public StartPlayToQueueItemSubscriber(OnlinePlayModel model, int index, MediaSessionCompat.QueueItem queueItem) {
        this.model = model;
        this.index = index;
        this.queueItem = queueItem;
    }

    @Override
    public void onNext(ApiResponse<Music> apiResponse) {
        super.onNext(apiResponse);
        Music music = apiResponse == null ? null : apiResponse.getData();
        if (music == null || TextUtils.isEmpty(music.getTSID()) || TextUtils.isEmpty(music.getPath())) {
            model.setGetUrlErrorCopyright(true);
            failed();
            return;
        }
        model.setGetUrlErrorCopyright(false);
        // As in preloading, the song plays from the link it was given.
        music.setDownloadPath(music.getPath());
        if (!model.addItemToSessionQueue(index, music, queueItem)) {
            failed();
            return;
        }
        model.playOnline(index, music, queueItem);
    }

    @Override
    public void onError(Throwable e) {
        model.setGetUrlErrorCopyright(false);
        super.onError(e, "/SelectUrl/getUrl", false);
        failed();
    }

    private void failed() {
        model.setMusicError(model.isMusicError() + 1);
        model.setMusicPrepare(false);
        if (model.getMSession() != null) {
            model.getMSession().setQueueTitle(String.valueOf(index));
        }
        model.onCompleted();
    }
}
