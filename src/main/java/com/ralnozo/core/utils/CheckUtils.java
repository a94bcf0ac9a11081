package com.ralnozo.core.utils;

import android.text.TextUtils;

public class CheckUtils {

    /**
     * Guards a required id or tag.
     *
     * @throws IllegalArgumentException when the text is null or empty
     */
    public static void checkStringNull(String text) {
        if (TextUtils.isEmpty(text)) {
            throw new IllegalArgumentException("string must not be null or empty");
        }
    }
}
