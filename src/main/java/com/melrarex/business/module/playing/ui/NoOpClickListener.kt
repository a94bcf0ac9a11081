package com.melrarex.business.module.playing.ui

import android.content.DialogInterface

/**
 * Negative button of the clear dialog; tapping it runs nothing.
 */
internal object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

    }
}
