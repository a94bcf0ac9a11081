/*
 * Callback asking the listener to load the next page, given a view.
 */
package com.melrarex.business.module.recyclerview.interfaces;

import android.view.View;

public interface OnListLoadNextPageListener {
  void onLoadNextPage(View view);
}
