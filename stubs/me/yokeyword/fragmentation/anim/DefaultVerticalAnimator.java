// Stand-in for the Fragmentation library (me.yokeyword.fragmentation), written from this app's callers.
package me.yokeyword.fragmentation.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A started fragment slides up from the bottom over the one it hides, which stays in place until
 * the slide ends; a popped fragment slides back down, uncovering the one below.
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
    static final long DURATION = 300;

    @Override
    public Animation create(int which) {
        Animation animation;
        switch (which) {
            case ENTER:
                animation = slide(1f, 0f);
                break;
            case POP_EXIT:
                animation = slide(0f, 1f);
                break;
            case EXIT:
                animation = new AlphaAnimation(1f, 1f);
                break;
            default:
                return null;
        }
        animation.setDuration(DURATION);
        return animation;
    }

    private static Animation slide(float fromY, float toY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }
}
