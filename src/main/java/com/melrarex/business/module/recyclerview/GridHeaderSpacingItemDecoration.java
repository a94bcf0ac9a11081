package com.melrarex.business.module.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a grid whose adapter puts full-width rows (header, footer, empty view) among
 * the cells: those rows get no offsets, and the cells are spaced by their index among the cells,
 * not by their adapter position. spanCount must match the GridLayoutManager's. With includeEdge
 * the outer edges and the top of the first row get spacing too; without it only the gaps between
 * cells do.
 */
public class GridHeaderSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridHeaderSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() >= spanCount) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int cellIndex = position - fullRowsBefore(parent, position);
        int column = cellIndex % spanCount;
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (cellIndex < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (cellIndex >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    /**
     * How many rows before position span the whole grid (for BRVAH adapters: the header rows).
     */
    private int fullRowsBefore(RecyclerView parent, int position) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return 0;
        }
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        int count = 0;
        for (int i = 0; i < position; i++) {
            if (lookup.getSpanSize(i) >= spanCount) {
                count++;
            }
        }
        return count;
    }
}
