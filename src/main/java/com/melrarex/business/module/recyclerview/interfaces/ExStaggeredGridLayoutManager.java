/*
 * Lets a staggered grid take a GridLayoutManager-style span lookup. Before each measure pass,
 * every item whose lookup span is above one has its view fetched from the recycler and marked
 * full-span, and then normal staggered measuring runs. The lookup must be set before the first
 * measure, because onMeasure calls it without a null check.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.ralnozo.core.utils.ExceptionUtil;

public class ExStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
  private final String TAG = this.getClass().getSimpleName();

  public ExStaggeredGridLayoutManager(int spanCount, int orientation) {
    super(spanCount, orientation);
  }

  GridLayoutManager.SpanSizeLookup mSpanSizeLookup;

  public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
    return mSpanSizeLookup;
  }

  public void setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
    this.mSpanSizeLookup = spanSizeLookup;
  }

  @Override
  public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec,
                        int heightSpec) {
    for (int i = 0; i < getItemCount(); ++i) {
      if (mSpanSizeLookup.getSpanSize(i) > 1) {
        try {
          // Fetching the view is what gives access to its staggered layout params, where the
          // full-span flag lives.
          View view = recycler.getViewForPosition(i);
          if (view != null) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            params.setFullSpan(true);
          }
        }catch (Exception e){
          ExceptionUtil.printExceptionStackTrace(e);
        }
      }
    }
    super.onMeasure(recycler, state, widthSpec, heightSpec);
  }
}
