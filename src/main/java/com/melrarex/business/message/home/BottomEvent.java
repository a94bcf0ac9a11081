/*
 * Carries a single show flag; the private constructor forces creation through create.
 */
package com.melrarex.business.message.home;

public class BottomEvent {

    public boolean show;

    private BottomEvent(boolean show) {
        this.show = show;
    }

    public static BottomEvent create(boolean show) {
        return new BottomEvent(show);
    }
}
