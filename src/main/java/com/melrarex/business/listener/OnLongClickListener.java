/*
 * A long-click callback that takes an item position and returns a boolean to its caller.
 */
package com.melrarex.business.listener;

public interface OnLongClickListener {
    boolean onLongClick(int position);
}
