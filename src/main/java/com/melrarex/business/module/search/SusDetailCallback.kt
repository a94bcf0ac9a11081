/*
 * A one-argument callback that passes a loaded BrandDetailBean straight to the fragment's
 * loadSusShowDetail.
 */
package com.melrarex.business.module.search

import com.ralnozo.core.bean.search.BrandDetailBean

private class SusDetailCallback(private val loader: LazyInitLoader) : Function1<BrandDetailBean, Unit> {
    override fun invoke(it: BrandDetailBean) {
        loader.fragment.loadSusShowDetail(it)
    }
}
