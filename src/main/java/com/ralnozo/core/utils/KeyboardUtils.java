package com.ralnozo.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * Hides the keyboard from the activity's focused view (or its window when nothing has focus).
     */
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = imm(view);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Gives the view focus and shows the keyboard for it.
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        focus(view);
        InputMethodManager imm = imm(view);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * Gives the view focus and toggles the keyboard: shown if hidden, hidden if it was shown
     * implicitly. Works before the view's window is shown, e.g. just before a dialog opens.
     */
    public static void toggleSoftInput(View view) {
        if (view == null) {
            return;
        }
        focus(view);
        InputMethodManager imm = imm(view);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    private static void focus(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
