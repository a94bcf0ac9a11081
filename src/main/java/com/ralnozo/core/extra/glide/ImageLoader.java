package com.ralnozo.core.extra.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Image loading through Glide, and the on-disk picture cache (ad images) kept under the app's
 * pictures folder.
 */
public class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImageWithView(Context context, String url, ImageView imageView) {
        load(context, url, imageView, null);
    }

    /** The placeholder also stays when the load fails. */
    public static void loadImageWithView(Context context, String url, ImageView imageView, int placeholderRes) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholderRes));
    }

    public static void loadImageWithView(Context context, String url, ImageView imageView, int placeholderRes, int errorRes) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholderRes).error(errorRes));
    }

    /** The placeholder also stays when the load fails. */
    public static void loadImageWithView(Context context, String url, ImageView imageView, Drawable placeholder) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholder));
    }

    public static void loadImageWithView(Context context, String url, ImageView imageView, Drawable placeholder, Drawable error) {
        load(context, url, imageView, new RequestOptions().placeholder(placeholder).error(error));
    }

    /** Loads the image scaled by the server to the requested size. */
    public static void loadImageWithView(Context context, GlideUrlSize url, ImageView imageView) {
        load(context, url == null ? null : url.getSizedUrl(), imageView, null);
    }

    public static void loadImageWithView(Context context, GlideUrlSize url, ImageView imageView, RequestOptions options) {
        load(context, url == null ? null : url.getSizedUrl(), imageView, options);
    }

    /**
     * Shows a strongly blurred copy of the image, e.g. as a background behind the sharp cover.
     */
    public static void setBlurImageWithUrl(ImageView imageView, GlideUrlSize url) {
        load(null, url == null ? null : url.getSizedUrl(), imageView,
                RequestOptions.bitmapTransform(new BlurTransformation()));
    }

    /**
     * Whether a non-empty picture is cached on disk under the key.
     */
    public static boolean isSDPicture(String key) {
        File file = getSDPicture(key);
        return file.isFile() && file.length() > 0;
    }

    /**
     * The file a picture is cached in under the key (it need not exist): in the app's external
     * pictures folder, or internal storage when there is no external storage.
     */
    public static File getSDPicture(String key) {
        Context context = BaseApplication.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }

    /**
     * Decodes the image file at path into a bitmap and reports the load to the listener on the
     * main thread. Nothing happens if the context is an activity that is already finishing.
     */
    public static void loadBitmap(Context context, String path, final OnResourceListener listener) {
        if (!canLoad(context) || path == null) {
            return;
        }
        Glide.with(context).asBitmap().load(new File(path)).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (listener != null) {
                    listener.onLoadStarted(placeholder);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadFailed(errorDrawable);
                }
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onResourceReady(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Loads model into imageView. A null context falls back to the view's own; an empty or null
     * model shows the error (or placeholder) drawable, or clears the view.
     */
    private static void load(Context context, String model, ImageView imageView, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        Context ctx = context != null ? context : imageView.getContext();
        if (!canLoad(ctx)) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(ctx).load(model);
        if (options != null) {
            request = request.apply(options);
        }
        request.into(imageView);
    }

    /** Glide refuses loads for destroyed activities; skip those. */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    public interface OnResourceListener {
        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable placeholder);

        void onResourceReady(Bitmap bitmap);
    }

    /**
     * Scales the image down 8 times and box-blurs it twice in each direction (close to a
     * Gaussian blur); the view scales it back up.
     */
    private static class BlurTransformation extends BitmapTransformation {

        private static final String ID = "com.ralnozo.core.extra.glide.ImageLoader.BlurTransformation";
        private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
        private static final int SAMPLING = 8;
        private static final int RADIUS = 6;
        private static final int PASSES = 2;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int width = Math.max(1, toTransform.getWidth() / SAMPLING);
            int height = Math.max(1, toTransform.getHeight() / SAMPLING);
            Bitmap small = pool.get(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(small);
            canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
            canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            int[] pixels = new int[width * height];
            int[] transposed = new int[width * height];
            small.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < PASSES; i++) {
                blurRowsTransposed(pixels, transposed, width, height);
                blurRowsTransposed(transposed, pixels, height, width);
            }
            small.setPixels(pixels, 0, width, 0, 0, width, height);
            return small;
        }

        /**
         * Averages each row of in (width x height) over 2 * RADIUS + 1 pixels, edges repeated, and
         * writes the result transposed into out (height x width).
         */
        private static void blurRowsTransposed(int[] in, int[] out, int width, int height) {
            int div = 2 * RADIUS + 1;
            for (int y = 0; y < height; y++) {
                int row = y * width;
                int a = 0, r = 0, g = 0, b = 0;
                for (int i = -RADIUS; i <= RADIUS; i++) {
                    int p = in[row + clamp(i, width)];
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                }
                for (int x = 0; x < width; x++) {
                    out[x * height + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                    int leaving = in[row + clamp(x - RADIUS, width)];
                    int entering = in[row + clamp(x + RADIUS + 1, width)];
                    a += (entering >>> 24) - (leaving >>> 24);
                    r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                    g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                    b += (entering & 0xff) - (leaving & 0xff);
                }
            }
        }

        private static int clamp(int i, int size) {
            return i < 0 ? 0 : (i >= size ? size - 1 : i);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
        }
    }
}
