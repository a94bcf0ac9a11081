package com.melrarex.business.widget;

/**
 * A second prompt dialog with the API of LavaDialog and its own instance, for a notice that may
 * come up while a LavaDialog is being built or shown (MainActivity's first-run notice).
 */
public class LavaDialog1 extends LavaDialog {

    private static LavaDialog1 sInstance;

    private LavaDialog1() {
    }

    public static LavaDialog1 getInstance() {
        if (sInstance == null) {
            sInstance = new LavaDialog1();
        }
        return sInstance;
    }
}
