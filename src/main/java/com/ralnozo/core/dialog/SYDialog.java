package com.ralnozo.core.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built with SYDialog.Builder from a view or a layout, shown as a DialogFragment of the
 * builder's activity (which must be a FragmentActivity).
 */
public class SYDialog extends DialogFragment implements IDialog {

    private static final String TAG = "SYDialog";

    private Builder params;

    public SYDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (params == null) {
            // Recreated by the system after the process died: the builder's views and listeners
            // are gone, so the dialog is not shown again.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return;
        }
        setCancelable(params.cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (params == null) {
            return null;
        }
        View view = params.dialogView;
        if (view == null) {
            return params.layoutRes != 0 ? inflater.inflate(params.layoutRes, container, false) : null;
        }
        // The same view is reused each time the builder shows a dialog.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (params != null && params.buildListener != null) {
            params.buildListener.onBuildChildView(this, view, params.dialogView == null ? params.layoutRes : 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (params == null || getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(params.cancelableOutSide);
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (params.animStyle != 0) {
            window.setWindowAnimations(params.animStyle);
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        if (params.screenWidthP > 0) {
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * params.screenWidthP);
        } else {
            lp.width = params.width;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = params.gravity;
        lp.dimAmount = params.windowBackgroundP;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (params != null && params.dismissListener != null) {
            params.dismissListener.onDismiss();
        }
    }

    public static class Builder {

        private final Activity activity;
        private View dialogView;
        private int layoutRes;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private float screenWidthP;
        private float windowBackgroundP = 0.5f;
        private int animStyle;
        private boolean cancelable = true;
        private boolean cancelableOutSide = true;
        private int gravity = Gravity.CENTER;
        private IDialog.OnBuildListener buildListener;
        private IDialog.OnDismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Content view; takes the place of a layout set before. */
        public Builder setDialogView(View view) {
            this.dialogView = view;
            this.layoutRes = 0;
            return this;
        }

        /** Content layout, inflated each time the dialog is shown. */
        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            this.dialogView = null;
            return this;
        }

        /** Window width in pixels, or MATCH_PARENT / WRAP_CONTENT; used when no screen fraction is set. */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /** Window width as a fraction of the screen width; wins over setWidth. */
        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        /** How dark the screen behind the dialog gets, 0 (not at all) to 1 (black). */
        public Builder setWindowBackgroundP(float windowBackgroundP) {
            this.windowBackgroundP = windowBackgroundP;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        /** Whether Back closes the dialog. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setBuildChildListener(IDialog.OnBuildListener buildListener) {
            this.buildListener = buildListener;
            return this;
        }

        public Builder setOnDismissListener(IDialog.OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * Creates a dialog from the current settings and shows it.
         */
        public SYDialog show() {
            if (!(activity instanceof FragmentActivity)) {
                throw new IllegalStateException("SYDialog needs a FragmentActivity, got " + activity);
            }
            SYDialog dialog = new SYDialog();
            dialog.params = this;
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
            return dialog;
        }
    }
}
