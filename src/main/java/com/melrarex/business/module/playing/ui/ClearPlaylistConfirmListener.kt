package com.melrarex.business.module.playing.ui

import android.content.DialogInterface

/**
 * Reads the shared holder when tapped, not when the dialog opened.
 */
internal class ClearPlaylistConfirmListener(private val outer: ClearPlaylistClickListener) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        outer.fragment.clearPlayList(outer.playList)
    }
}
