/*
 * A callback that receives the position of the clicked item.
 */
package com.melrarex.business.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
