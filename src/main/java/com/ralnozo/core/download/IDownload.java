package com.ralnozo.core.download;

import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.listener.ProgramTaskListener;

/**
 * A download manager of songs: downloads what belongs to a main id (a plan, an industry) and
 * tells listeners how its programs and songs get on.
 */
public interface IDownload {

    void statDownload(String downId, RefreshMode mode, int downType);

    void pauseAll();

    void registerProgramTaskListener(String id, ProgramTaskListener listener);

    void unRegisterProgramTaskListener(String id);

    void registerMusicTaskListener(MusicTaskListener listener);

    void unRegisterMusicTaskListener();
}
