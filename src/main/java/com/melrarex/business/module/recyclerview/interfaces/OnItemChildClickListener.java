/*
 * Callback for a click on a child view inside an item, with holder, data and position.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import com.melrarex.business.module.recyclerview.ViewHolder;

public interface OnItemChildClickListener<T> {
   void onItemChildClick(ViewHolder holder,T data,int position);
}
