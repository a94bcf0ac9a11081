/*
 * Callback for a swipe menu action, given by actionID, on an item's holder and data.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import com.melrarex.business.module.recyclerview.ViewHolder;

public interface OnSwipeMenuClickListener<T> {
  void onSwipMenuClick(ViewHolder holder,T data,int actionID);
}
