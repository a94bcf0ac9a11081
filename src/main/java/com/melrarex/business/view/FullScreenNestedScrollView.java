/*
 * Sums vertical scroll changes into a running distance that restarts whenever the direction
 * changes. Once it passes the touch slop, it posts ScrollEventMsg with hide set when the content
 * moves up (scrollY rising). mPostedHide remembers the last direction posted, so the same
 * direction is not posted twice until a new touch down clears it. Every scroll change also goes to
 * the listener, whether or not an event was posted.
 */
package com.melrarex.business.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.melrarex.business.message.ScrollEventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * A NestedScrollView that, like FullScreenRecyclerView, posts ScrollEventMsg(true) while its
 * content moves up and ScrollEventMsg(false) while it moves down (once per direction and gesture,
 * past a touch slop), and passes every scroll change to its FullScreenOnScrollChangeListener.
 */
public class FullScreenNestedScrollView extends NestedScrollView {
    private final int mTouchSlop;
    private int mDistance;
    /**
     * Null means nothing has been posted since the last touch down. It is a Boolean object so that
     * this case differs from both true and false.
     */
    private Boolean mPostedHide;
    private FullScreenOnScrollChangeListener mListener;

    public FullScreenNestedScrollView(Context context) {
        this(context, null);
    }

    public FullScreenNestedScrollView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenNestedScrollView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setFullScreenOnScrollChangeListener(FullScreenOnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Reset only on touch down, so a fling that goes on after the finger lifts counts as
            // part of the same gesture.
            mPostedHide = null;
            mDistance = 0;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int dy = t - oldt;
        if (dy != 0) {
            // A change of direction restarts the sum: mDistance 30 followed by dy -5 becomes 0,
            // then -5. A zero sum counts as not positive, so a first negative dy is simply added.
            if ((dy > 0) != (mDistance > 0)) {
                mDistance = 0;
            }
            mDistance += dy;
            if (Math.abs(mDistance) > mTouchSlop) {
                boolean hide = mDistance > 0;
                // Posts only when the direction differs from the last post, so down, up, down
                // within one gesture posts three times, but a long scroll one way posts once.
                if (mPostedHide == null || mPostedHide != hide) {
                    mPostedHide = hide;
                    EventBus.getDefault().post(new ScrollEventMsg(hide));
                }
            }
        }
        if (mListener != null) {
            // Called for every scroll change, including those below the slop and those posting
            // nothing.
            mListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }

    public interface FullScreenOnScrollChangeListener {
        void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
