package com.melrarex.business.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.melrarex.business.message.ScrollEventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * A RecyclerView that asks for full screen while the list is dragged or flung towards its end and
 * for the bars back when it moves towards its start: it posts ScrollEventMsg(true / false), which
 * FullScreenFragment and MainActivity turn into hiding or showing their bars. Each direction is
 * posted once per gesture, after more than a touch slop of movement.
 */
public class FullScreenRecyclerView extends RecyclerView {
    private final int mTouchSlop;
    private int mDistance;
    private Boolean mPostedHide;

    public FullScreenRecyclerView(Context context) {
        this(context, null);
    }

    public FullScreenRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            mPostedHide = null;
            mDistance = 0;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy == 0) {
            return;
        }
        if ((dy > 0) != (mDistance > 0)) {
            mDistance = 0;
        }
        mDistance += dy;
        if (Math.abs(mDistance) > mTouchSlop) {
            boolean hide = mDistance > 0;
            if (mPostedHide == null || mPostedHide != hide) {
                mPostedHide = hide;
                EventBus.getDefault().post(new ScrollEventMsg(hide));
            }
        }
    }
}
