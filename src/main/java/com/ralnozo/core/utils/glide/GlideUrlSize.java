package com.ralnozo.core.utils.glide;

import android.text.TextUtils;

/**
 * An image URL together with the size to ask the image server for. The server scales an image
 * when its URL ends in "!d<width>x<height>".
 */
public class GlideUrlSize {

    private final String url;
    private final int width;
    private final int height;

    public GlideUrlSize(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /**
     * The URL with the size suffix, e.g. "http://host/a.jpg!d450x450"; null when there is no URL,
     * so that nothing is requested.
     */
    public String getSizedUrl() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url + "!d" + width + "x" + height;
    }
}
