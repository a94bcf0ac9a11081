/*
 * Handles pull-to-refresh on the brand detail screen. Without a connection it shows a
 * network-failure toast and stops the spinner. Otherwise it restarts loading from page 1 and
 * passes the same four result callbacks the load-more listener uses.
 */
package com.melrarex.business.module.search

import android.support.v4.widget.SwipeRefreshLayout
import com.melrarex.business.R
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

/**
 * Reloads the brand detail from the first page, or stops refreshing when offline.
 */
class BrandDetailRefreshListener(private val fragment: BrandDetailFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            // This branch starts no request, so nothing else here ends the spinner the swipe
            // turned on.
            fragment.mBinding.swrlLayout.isRefreshing = false
        } else {
            // Stops the load-more listener from advancing page while page 1 reloads; nothing in
            // this listener turns it back on.
            fragment.mMineProgramsAdapter.setEnableLoadMore(false)
            fragment.showProgreessDialog()
            // Resets the counter so the request fetches the first page again; page 4 after three
            // load-mores becomes 1.
            fragment.mBrandDetailViewModel.page = 1
            fragment.mBrandDetailViewModel.loadBrandDetail(fragment.getMainId(),
                    onLoadSucShowDetail = { fragment.loadSusShowDetail(it) },
                    onLoadErrorDetail = { fragment.loadErrorShowDetail() },
                    onLoadSucList = { fragment.loadSusShowList(it) },
                    onLoadErrorList = { fragment.loadErrorList() })

        }

    }

}
