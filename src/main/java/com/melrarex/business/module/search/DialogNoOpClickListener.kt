/*
 * Click listener for dialog buttons whose onClick ignores both the dialog and the button index.
 */
package com.melrarex.business.module.search

import android.content.DialogInterface

internal object DialogNoOpClickListener : android.content.DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {}
}
