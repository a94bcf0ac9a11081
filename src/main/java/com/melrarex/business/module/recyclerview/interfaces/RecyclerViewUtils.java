/*
 * Static helpers that act only when the RecyclerView's adapter is a
 * HeaderAndFooterRecyclerViewAdapter. With any other adapter, or none, the view methods do nothing
 * and the position methods return the holder's raw position. The set methods add a header or
 * footer only when none is there yet, so repeated calls keep a single one, and the remove methods
 * take out the current one only if there is one. The position methods subtract the header count so
 * that callers get indexes into their own data.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

  public static void setHeaderView(RecyclerView recyclerView, View header) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      // Checking the count first means a second header is silently ignored rather than stacked.
      if (mAdapter.getHeaderViewsCount() == 0) {
        mAdapter.addHeaderView(header);
      }
    }
  }

  public static void setFooterView(RecyclerView recyclerView, View footer) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      if (mAdapter.getFooterViewsCount() == 0) {
        mAdapter.addFooterView(footer);
      }
    }
  }

  public static void removeFooterView(RecyclerView recyclerView) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      if (mAdapter.getFooterViewsCount() > 0) {
        // Looks up the footer first because removal needs the view instance itself.
        View footer = mAdapter.getFooterView();
        mAdapter.removeFooterView(footer);
      }
    }
  }

  public static void removeHeaderView(RecyclerView recyclerView) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      if (mAdapter.getHeaderViewsCount() > 0) {
        View header = mAdapter.getHeaderView();
        mAdapter.removeHeaderView(header);
      }
    }
  }

  /**
   * 添加头部view之后默认的position会偏移头部数量,这里减去头部数量得到有效item的position
   */
  public static int getLayoutPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    int position = -1;
    if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      // Only the header count is subtracted; footers come after the data and don't shift its
      // indexes.
      int headerView = mAdapter.getHeaderViewsCount();
      if (headerView > 0) {
        // With one header, a holder at layout position 3 maps to data index 2, and the header
        // itself maps to -1.
        position = holder.getLayoutPosition() - headerView;
      } else {
        position = holder.getLayoutPosition();
      }
    } else {
      position = holder.getLayoutPosition();
    }

    return position;
  }
  /**
   * Same offset rule as getLayoutPosition, but it uses the adapter position, which already counts
   * adapter changes not yet laid out.
   */
  public static int getAdapterPosition(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    int position = -1;
    if (adapter != null && adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
      HeaderAndFooterRecyclerViewAdapter mAdapter = (HeaderAndFooterRecyclerViewAdapter) adapter;
      int headerView = mAdapter.getHeaderViewsCount();
      if (headerView > 0) {
        // With two headers, adapter position 5 gives data index 3.
        position = holder.getAdapterPosition() - headerView;
      } else {
        position = holder.getAdapterPosition();
      }
    } else {
      position = holder.getAdapterPosition();
    }

    return position;
  }
}
