/*
 * Callback for a click on a whole item, with its holder, data and position.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import com.melrarex.business.module.recyclerview.ViewHolder;

public interface OnItemClickListener<T> {

  void onItemClick(ViewHolder holder, T data, int position);

}
