/*
 * Hides and reveals a view supplied by a subclass by sliding it along translationY when scroll
 * messages arrive on the main thread. scrollEvent picks hide or show. Each start method builds a
 * fresh ObjectAnimator whose listener marks the run RUNNING at start and END when it finishes, so
 * a second request is ignored until the first ends. The target visibility is recorded before the
 * animator starts, which also rejects repeated requests in the same direction. onDestroy finishes
 * any running animator and drops both references.
 */
package com.melrarex.business.module.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.melrarex.business.message.ScrollEventMsg;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Slides the view from getFullScreenView() out of sight and back in response to ScrollEventMsg.
 * bottomBar_visible_state is ScrollEventMsg.HIDE or SHOW. Both start methods do nothing while
 * bottomBar_animation_state is ScrollEventMsg.RUNNING.
 */
public abstract class FullScreenFragment extends BasicTabFragment {
    private int bottomBar_animation_state;
    private int bottomBar_visible_state;
    private ObjectAnimator mHideAnimator;
    private ObjectAnimator mShowAnimator;

    protected abstract View getFullScreenView();

    /**
     * When hiding, true slides the view up by its measured height and false slides it down.
     */
    protected abstract boolean isTop();

    public void startHideAnimation(View view) {
        if (view != null && bottomBar_animation_state != ScrollEventMsg.RUNNING && bottomBar_visible_state != ScrollEventMsg.HIDE) {
            bottomBar_visible_state = ScrollEventMsg.HIDE;
            // With a measured height of 120 px, the target is -120 when isTop() is true and 120
            // otherwise. An unmeasured view has height 0 and does not move.
            mHideAnimator = ObjectAnimator.ofFloat(view, "translationY", isTop() ? -view.getMeasuredHeight() : view.getMeasuredHeight());
            mHideAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    bottomBar_animation_state = ScrollEventMsg.RUNNING;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    bottomBar_visible_state = ScrollEventMsg.HIDE;
                    bottomBar_animation_state = ScrollEventMsg.END;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mHideAnimator.start();
        }
    }

    public void startShowAnimation(View view) {
        if (view != null && bottomBar_animation_state != ScrollEventMsg.RUNNING && bottomBar_visible_state != ScrollEventMsg.SHOW) {
            bottomBar_visible_state = ScrollEventMsg.SHOW;
            // Both branches give 0, and a single-value ofFloat starts from the current
            // translationY, so this slides the view back to its resting place.
            mShowAnimator = ObjectAnimator.ofFloat(view, "translationY", isTop() ? 0 : 0);
            mShowAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    bottomBar_animation_state = ScrollEventMsg.RUNNING;
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    bottomBar_visible_state = ScrollEventMsg.SHOW;
                    bottomBar_animation_state = ScrollEventMsg.END;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            mShowAnimator.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollEvent(ScrollEventMsg msg) {
        if (msg.isHide()) {
            startHideAnimation(getFullScreenView());
        } else {
            startShowAnimation(getFullScreenView());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mHideAnimator != null) {
            // end() jumps to the final value and fires onAnimationEnd, which leaves the state
            // fields at END before the animator is released.
            if(mHideAnimator.isRunning()){
                mHideAnimator.end();
            }
            mHideAnimator = null;
        }
        if (mShowAnimator != null) {
            if(mShowAnimator.isRunning()){
                mShowAnimator.end();
            }
            mShowAnimator = null;
        }
    }
}
