/*
 * Dialog click listener with an empty body, so pressing its button triggers no extra work beyond
 * the dialog's own handling.
 */
package com.melrarex.business.module.search

import android.content.DialogInterface

internal object StartProgramNoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }
}
