package com.ralnozo.core.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * Free space check for the storage that downloads go to.
 */
public class SDCardSizeUtil {

    /** Free space below this many bytes counts as low: 100 MB. */
    private static final long MIN_FREE_BYTES = 100L * 1024 * 1024;

    private SDCardSizeUtil() {
    }

    /**
     * Whether the SD card (or internal data storage when no card is mounted) has at least 100 MB
     * free. A size that cannot be read counts as enough, so start-up is not blocked by it.
     */
    public static boolean isSDcardHasMoreMemory() {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? Environment.getExternalStorageDirectory() : Environment.getDataDirectory();
        try {
            return new StatFs(dir.getPath()).getAvailableBytes() >= MIN_FREE_BYTES;
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            return true;
        }
    }
}
