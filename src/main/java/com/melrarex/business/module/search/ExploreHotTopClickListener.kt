/*
 * Scrolls the fragment's nested scroll view back to the top when the return-to-top button is
 * clicked.
 */
package com.melrarex.business.module.search

import android.view.View

internal class ExploreHotTopClickListener(val fragment: ExploreHotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The work runs in a posted task. When the view can no longer scroll up, it is skipped.
        // fling(0) comes before smoothScrollTo so a running fling is replaced with zero velocity.
        fragment.mBinding.ntsv.post {
            if (fragment.mBinding.ntsv.canScrollVertically(-1)) {
                fragment.mBinding.ntsv.fling(0)
                fragment.mBinding.ntsv.smoothScrollTo(0, 0)
            }
        }
    }
}
