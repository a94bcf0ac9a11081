/*
 * A single shared click listener whose onClick ignores the tap.
 */
package com.melrarex.business.module.search

import android.view.View

internal object TitleBarNoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
