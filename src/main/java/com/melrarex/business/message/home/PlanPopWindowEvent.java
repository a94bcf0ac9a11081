/*
 * Holds one show flag; instances come only from create, since the constructor is private.
 */
package com.melrarex.business.message.home;

public class PlanPopWindowEvent {
    public boolean show;

    private PlanPopWindowEvent(boolean show) {
        this.show = show;
    }

    public static PlanPopWindowEvent create(boolean show) {
        return new PlanPopWindowEvent(show);
    }
}
