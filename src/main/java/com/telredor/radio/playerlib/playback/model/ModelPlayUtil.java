package com.telredor.radio.playerlib.playback.model;

import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SongBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DaoManager;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Queue items and metadata of the player session, and the count of songs that starts a
 * count-type voice interrupt.
 */
public class ModelPlayUtil {

    /** Songs played to their end while the current count-type interrupt is in force. */
    private static int songCount;

    /**
     * A queue item of the song: media id its TSID, title and description as given (the program's
     * name and id), the song as JSON under ARGS_SONG_BEAN and the picture under ARGS_PIC_URL in
     * its extras, queue id index.
     */
    public static MediaSessionCompat.QueueItem createQueueItem(Music music, String title, String description,
                                                               String picUrl, int index) {
        Bundle extras = new Bundle();
        extras.putString(MusicPlayerLibConstant.ARGS_SONG_BEAN, JsonUtil.toJson(music));
        extras.putString(MusicPlayerLibConstant.ARGS_PIC_URL, picUrl);
        MediaDescriptionCompat descriptionCompat = new MediaDescriptionCompat.Builder()
                .setMediaId(music.getTSID())
                .setTitle(title)
                .setDescription(description)
                .setExtras(extras)
                .build();
        return new MediaSessionCompat.QueueItem(descriptionCompat, index);
    }

    /**
     * The session metadata of the queue item's song; null for no item.
     */
    public static MediaMetadataCompat createMetadata(MediaSessionCompat.QueueItem queueItem) {
        if (queueItem == null) {
            return null;
        }
        MediaDescriptionCompat description = queueItem.getDescription();
        Bundle extras = description.getExtras();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.getMediaId())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, description.getTitle() == null ? null : description.getTitle().toString());
        if (extras != null) {
            builder.putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, extras.getString(MusicPlayerLibConstant.ARGS_PIC_URL));
            Music music = JsonUtil.fromJson(extras.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class);
            if (music != null) {
                builder.putString(MediaMetadataCompat.METADATA_KEY_TITLE, TextUtils.isEmpty(music.getName()) ? music.getTitle() : music.getName())
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, music.getArtistName())
                        .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, music.getDuration() * 1000L);
            }
        }
        return builder.build();
    }

    /**
     * Adds a queue item to queue for each song of the program, in the order given: the stored
     * Music of its TSID, else one made of the program's song entry and the song's path.
     */
    public static void forProgramList(List<SongBelongedDB> songs, ProgramDetailBean programDetailBean,
                                      ArrayList<MediaSessionCompat.QueueItem> queue) {
        for (SongBelongedDB song : songs) {
            Music music = MusicDaoUtil.getInstance().queryMusicByTsid(song.getSong_tsid());
            if (music == null) {
                music = new Music();
                music.setTSID(song.getSong_tsid());
                music.setPath(song.getPath());
                if (programDetailBean.getList() != null) {
                    for (SongBean songBean : programDetailBean.getList()) {
                        if (TextUtils.equals(songBean.getTsid(), song.getSong_tsid())) {
                            music.setName(songBean.getSong_name());
                            music.setTitle(songBean.getSong_name());
                            music.setArtistName(songBean.getArtists_name());
                            music.setDuration(songBean.getDuration());
                            break;
                        }
                    }
                }
            }
            queue.add(createQueueItem(music, programDetailBean.getProgram_name(), programDetailBean.getProgram_id(),
                    programDetailBean.getPicsrc(), queue.size()));
        }
    }

    /**
     * Called when a song ends, positionMs into it. A song that played counts toward the
     * count-type interrupt in force now (spot type "count", now inside its day_start..day_end);
     * when the count reaches its spot_interval the count starts over and the interrupt is
     * returned, to be played. Null otherwise.
     */
    public static synchronized InterruptInfoDB checkPlayInterrupt(int positionMs) {
        long now = System.currentTimeMillis();
        InterruptInfoDB current = null;
        for (InterruptInfoDB interrupt : DaoManager.getInstance().getDaoSession().getInterruptInfoDBDao().loadAll()) {
            if (Constants.Spot_Type.Count.getType().equals(interrupt.getSpot_type()) && interrupt.getSpot_interval() > 0
                    && interrupt.getDay_start() <= now && now < interrupt.getDay_end()) {
                current = interrupt;
                break;
            }
        }
        if (current == null) {
            songCount = 0;
            return null;
        }
        if (positionMs > 0) {
            songCount++;
        }
        if (songCount < current.getSpot_interval()) {
            return null;
        }
        songCount = 0;
        return current;
    }
}
