// Stand-in for ShareSDK (cn.sharesdk), written from this app's callers. Nothing leaves the device.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * A share target. Every platform that ShareSDK hands out counts as present here: share() takes the
 * parameters, sends nothing and reports the share as done to the listener, as the SDK does when the
 * user has shared.
 */
public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    /** The action a share reports to the listener. */
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db;
    private PlatformActionListener listener;

    protected Platform(String name) {
        db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** The share's fields, kept by name. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setMusicUrl(String musicUrl) {
            params.put("musicUrl", musicUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
