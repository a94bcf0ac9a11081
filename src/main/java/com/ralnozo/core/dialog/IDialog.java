package com.ralnozo.core.dialog;

import android.view.View;

/**
 * A dialog as its content callbacks see it.
 */
public interface IDialog {

    void dismiss();

    /**
     * Called once the dialog's content view exists, to fill it in and wire its buttons. layoutRes
     * is the layout it was inflated from, or 0 when a ready view was given.
     */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }

    /**
     * Called when the dialog has gone, however it was closed.
     */
    interface OnDismissListener {
        void onDismiss();
    }
}
