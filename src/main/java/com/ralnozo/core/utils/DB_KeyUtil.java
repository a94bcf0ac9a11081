package com.ralnozo.core.utils;

public class DB_KeyUtil {

    /**
     * Major key of a download row, {@code mainId&programId&type}, e.g. {@code 12&345&1}. Readers
     * split it on '&' and take the main id and program id from the first two parts.
     */
    public static String getKey(String mainId, String programId, String type) {
        return mainId + "&" + programId + "&" + type;
    }
}
