/*
 * Dialog button listener whose onClick ignores both the dialog and the button index, kept as one
 * shared object.
 */
package com.melrarex.business.module.search

import android.content.DialogInterface

/** 空的点击监听器 */
internal object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
