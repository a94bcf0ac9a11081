package com.ralnozo.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnozo.core.application.BaseApplication;

import java.io.File;

/**
 * Network state and the music download folder.
 */
public class LavaUtil {

    /** Folder, under the app's external files folder, that downloaded music goes into. */
    private static final String MUSIC_DOWNLOAD_DIR = "music";

    private LavaUtil() {
    }

    /**
     * Whether there is a connected network right now.
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The music download folder, whose files are deleted together with the database that
     * indexes them. On the external files folder when there is one, else on internal storage.
     */
    public static File getDeleteMusicDownloadDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, MUSIC_DOWNLOAD_DIR);
    }
}
