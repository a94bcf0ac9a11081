package com.ralnozo.core.listener;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * Hears of the file downloads of one program (pid), as FileDownloader reports them.
 */
public interface ProgramTaskListener {

    void pending(BaseDownloadTask task, String pid, float soFarBytes, float totalBytes);

    void progress(BaseDownloadTask task, String pid, float percent);

    void paused(BaseDownloadTask task, String pid, float percent);

    void completed(BaseDownloadTask task, String pid);

    void error(BaseDownloadTask task, String pid, Throwable e);

    void warn(BaseDownloadTask task, String pid);
}
