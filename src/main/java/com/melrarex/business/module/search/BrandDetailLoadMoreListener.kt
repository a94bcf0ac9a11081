/*
 * Fetches the next page when the adapter asks for more items, advancing the view model's page
 * counter and routing detail and list results to the fragment's four handlers.
 */
package com.melrarex.business.module.search

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Loads the next page of the brand detail list.
 */
class BrandDetailLoadMoreListener(private val fragment: BrandDetailFragment) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        // Incremented before the request so the call asks for the following page; after a refresh
        // sets page to 1, the first load-more requests page 2.
        fragment.mBrandDetailViewModel.page++
        fragment.mBrandDetailViewModel.loadBrandDetail(fragment.getMainId(),
                onLoadSucShowDetail = { fragment.loadSusShowDetail(it) },
                onLoadErrorDetail = { fragment.loadErrorShowDetail() },
                onLoadSucList = { fragment.loadSusShowList(it) },
                onLoadErrorList = { fragment.loadErrorList() })
    }

}
