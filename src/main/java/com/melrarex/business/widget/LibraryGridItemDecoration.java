package com.melrarex.business.widget;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrarex.business.R;
import com.ralnozo.core.utils.ResUtils;

/**
 * Spacing of the library-tab program grid, whose list has no header of its own: the column
 * spacing of {@link RecyclerGridItemDecoration}, plus dp_20 above the first row so the covers do
 * not touch the tag row above the list. Full-width rows (empty view, footer) get no spacing.
 */
public class LibraryGridItemDecoration extends RecyclerView.ItemDecoration {

    private final RecyclerGridItemDecoration columns = new RecyclerGridItemDecoration();

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        columns.getItemOffsets(outRect, view, parent, state);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        if (params.getSpanSize() < spanCount && position >= 0 && position < spanCount) {
            outRect.top = ResUtils.getDimensionPixelSize(R.dimen.dp_20);
        }
    }
}
