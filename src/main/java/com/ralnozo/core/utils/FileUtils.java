package com.ralnozo.core.utils;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it. Returns true when nothing is left at the
     * path (a missing path counts as deleted).
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }
}
