package com.melrarex.business.widget;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrarex.business.R;
import com.ralnozo.core.extra.glide.ImageLoader;

/**
 * The "read more" dialog of a detail page: cover, title and the full description, closed by its
 * close button or by tapping outside. Built fluently from the one shared instance, like LavaDialog:
 * getInstance().setActivity(a).setTitle(..).setMessage(..).setImageCover(url).show(). A call with
 * no activity, or a finishing one, shows nothing.
 */
public class LavaDescDialog {

    private static final LavaDescDialog INSTANCE = new LavaDescDialog();

    private Activity activity;
    private String title;
    private String message;
    private String imageCover;
    private AlertDialog alertDialog;

    public static LavaDescDialog getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a new dialog: the texts and cover of the previous one are cleared.
     */
    public LavaDescDialog setActivity(Activity activity) {
        this.activity = activity;
        title = null;
        message = null;
        imageCover = null;
        return this;
    }

    public LavaDescDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public LavaDescDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public LavaDescDialog setImageCover(String imageCover) {
        this.imageCover = imageCover;
        return this;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_desc, null, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title == null ? "" : title);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(message == null ? "" : message);
        ImageView cover = view.findViewById(R.id.iv_cover);
        if (TextUtils.isEmpty(imageCover)) {
            cover.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImageWithView(activity, imageCover, cover,
                    R.drawable.default_card_bg_color, R.drawable.default_card_bg_color);
        }
        alertDialog = new AlertDialog.Builder(activity).setView(view).setCancelable(true).create();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(d -> {
            if (alertDialog == d) {
                alertDialog = null;
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        alertDialog.show();
        activity = null;
    }

    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        alertDialog = null;
    }
}
