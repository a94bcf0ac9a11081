package com.melrarex.business.application.bind;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.glide.GlideUrlSize;

/**
 * The app's binding adapters. The binding Impls reach them through
 * {@code mBindingComponent.getAppComponent()}, so every binding is inflated with a component
 * ({@link DefaultComponent}, set as DataBindingUtil's default in LavaApplication).
 */
public class AppComponent {

    /** Shown when {@code visible}, otherwise GONE (the status-bar placeholder on old systems). */
    public void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Sets the view's layout height in pixels, e.g. the status-bar placeholder to the status bar's height. */
    public void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Loads {@code url} asking the image server for a {@code width} x {@code height} (pixels) copy
     * ("!d<w>x<h>"), with the placeholder while loading and the error drawable when the load fails;
     * an empty url loads nothing and shows the error drawable.
     */
    public void loadImgFromUrlSize(ImageView imageView, String url, Drawable placeholder, Drawable error,
                                   float width, float height) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        ImageLoader.loadImageWithView(imageView.getContext(),
                new GlideUrlSize(url, (int) width, (int) height), imageView, options);
    }
}
