// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;

/**
 * The animations of a fragment as it is started over another (ENTER), hidden by a newer one
 * (EXIT), shown again when the one above is popped (POP_ENTER) and popped itself (POP_EXIT).
 * This base class animates nothing.
 */
public class FragmentAnimator {
    public static final int ENTER = 1;
    public static final int EXIT = 2;
    public static final int POP_ENTER = 3;
    public static final int POP_EXIT = 4;

    /** A new animation for the given move, or null for none. */
    public Animation create(int which) {
        return null;
    }
}
