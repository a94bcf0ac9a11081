package com.melrarex.business.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrarex.business.R;
import com.ralnozo.core.utils.ResUtils;

/**
 * Spacing of the two-column program grid (brand detail): dp_20 at both screen edges and dp_20
 * between the columns, so each cover is (screen width - dp_60) / 2 wide, the size the program
 * adapters load their covers at, with dp_20 under each row. Rows that span the whole grid (the
 * adapter's header, footer and empty view) get no spacing.
 */
public class RecyclerGridItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.getSpanSize() >= spanCount) {
            return;
        }
        int space = ResUtils.getDimensionPixelSize(R.dimen.dp_20);
        // With 2 columns: left column dp_20 | dp_10, right column dp_10 | dp_20.
        outRect.left = space - params.getSpanIndex() * space / spanCount;
        outRect.right = (params.getSpanIndex() + 1) * space / spanCount;
        outRect.bottom = space;
    }
}
