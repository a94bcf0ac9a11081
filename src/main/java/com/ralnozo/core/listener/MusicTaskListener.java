package com.ralnozo.core.listener;

import com.ralnozo.core.bean.db.SongBelongedDB;

/**
 * Hears of the song downloads: progress in percent of the current song (0 and a null song when
 * the downloads are paused), and each song done (null when a whole run ends without one).
 */
public interface MusicTaskListener {

    void progress(int progress, SongBelongedDB song);

    void completed(SongBelongedDB song);
}
