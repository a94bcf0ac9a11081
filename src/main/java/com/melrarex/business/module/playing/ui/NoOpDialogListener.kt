package com.melrarex.business.module.playing.ui

import android.content.DialogInterface

/**
 * Negative button of the delete dialog; tapping it runs nothing.
 */
internal object NoOpDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

    }
}
