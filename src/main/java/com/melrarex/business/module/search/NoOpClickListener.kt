/*
 * View click listener that does nothing, even when the view is null.
 */
package com.melrarex.business.module.search

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
