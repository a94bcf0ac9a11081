/*
 * Makes header and footer rows take the given span count while every other row takes one span. For
 * example, with spanSize 3 a header at position 0 gets 3 and an item at position 1 gets 1.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import android.support.v7.widget.GridLayoutManager;

public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  private HeaderAndFooterRecyclerViewAdapter adapter;
  private int mSpanSize=1;

  public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter,int spanSize) {
    this.adapter = adapter;
    this.mSpanSize=spanSize;
  }

  @Override public int getSpanSize(int position) {
    boolean isHeaderOrFooter = adapter.isHeader(position) || adapter.isFooter(position);
    return isHeaderOrFooter ? mSpanSize : 1;
  }
}
