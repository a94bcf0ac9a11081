package com.melrarex.business.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ralnozo.core.utils.LogUtils;

/**
 * A LinearLayoutManager that survives the adapter's data changing under a running layout
 * ("Inconsistency detected" IndexOutOfBoundsException): that layout pass is dropped and the next
 * one draws the new data.
 */
public class LavaLinearLayoutManager extends LinearLayoutManager {

    /**
     * Vertical, top to bottom.
     */
    public LavaLinearLayoutManager(Context context) {
        super(context);
    }

    public LavaLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtils.e("LavaLinearLayoutManager", "layout skipped: " + e.getMessage());
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
