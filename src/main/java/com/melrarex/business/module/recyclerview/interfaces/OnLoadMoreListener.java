/*
 * Callback to load more items, with a flag marking a reload.
 */
package com.melrarex.business.module.recyclerview.interfaces;

public interface OnLoadMoreListener {
   void onLoadMore(boolean isReLoad);
}
