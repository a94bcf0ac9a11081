package com.melrarex.business.widget;

/**
 * A second prompt dialog with the API of LavaDialog and its own instance, for a notice that may
 * come up while a LavaDialog is being built or shown (MainActivity's first-run notice).
 */
public class FirstRunLavaDialog extends LavaDialog {

    private static FirstRunLavaDialog sInstance;

    private FirstRunLavaDialog() {
    }

    public static FirstRunLavaDialog getInstance() {
        if (sInstance == null) {
            sInstance = new FirstRunLavaDialog();
        }
        return sInstance;
    }
}
