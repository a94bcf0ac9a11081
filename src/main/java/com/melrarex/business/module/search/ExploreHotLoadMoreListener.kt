/*
 * Answers the program list adapter's load-more request by asking the fragment's view model for the
 * next hot-program page, after first checking connectivity.
 */
package com.melrarex.business.module.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

internal class ExploreHotLoadMoreListener(val fragment: ExploreHotFragment) : BaseQuickAdapter.RequestLoadMoreListener {

    override fun onLoadMoreRequested() {
        // Offline, it shows a toast, marks the adapter's load-more as failed and returns without
        // contacting the view model.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            fragment.mProgramListAdapter.loadMoreFail()
            return
        }
        // Results go to onResultHotProgram with false, errors to loadProgramListError, and the
        // third callback dismisses the progress dialog.
        fragment.mExploreHotViewModel.requestHotProgram(
            { fragment.onResultHotProgram(it, false) },
            { fragment.loadProgramListError(it) },
            { fragment.dismissProgressDialog() },
            false
        )
    }
}
