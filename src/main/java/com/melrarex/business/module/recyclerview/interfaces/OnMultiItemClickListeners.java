/*
 * Item click callback that also passes the view type, for lists mixing several layouts.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import com.melrarex.business.module.recyclerview.ViewHolder;

public interface OnMultiItemClickListeners<T> {
  void onItemClick(ViewHolder holder, T data, int position,int viewType);
}
