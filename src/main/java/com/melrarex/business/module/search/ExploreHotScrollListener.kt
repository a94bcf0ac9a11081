/*
 * Reacts to each scroll of the fragment's nested scroll view in three steps. It shows the
 * return-to-top button from scrollY 300 upward and hides it below. It sets canLoadMore once 70% of
 * the scrollable range is passed. At the exact bottom, if the fragment's hasMore is true, it
 * requests the next hot-program page through the same callbacks the load-more listener uses.
 */
package com.melrarex.business.module.search

import android.support.v4.widget.NestedScrollView
import android.view.View
import com.melrarex.business.R
import com.melrarex.business.view.FullScreenNestedScrollView
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

internal class ExploreHotScrollListener(val fragment: ExploreHotFragment) : FullScreenNestedScrollView.FullScreenOnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Visibility is written only when it differs, so repeated events on the same side of 300
        // leave the view alone; scrollY exactly 300 shows the button.
        if (scrollY < 300) {
            if (fragment.mBinding.ivReturnTop.visibility == View.VISIBLE) {
                fragment.mBinding.ivReturnTop.visibility = View.GONE
            }
        } else {
            if (fragment.mBinding.ivReturnTop.visibility == View.GONE) {
                fragment.mBinding.ivReturnTop.visibility = View.VISIBLE
            }
        }
        // 滚动到七成时允许加载更多，滚动到底部且还有数据时请求下一页
        val scrollViewMeasuredHeight = v!!.getChildAt(0)!!.measuredHeight - v.measuredHeight
        // The scrollable range is content height minus viewport height, e.g. 2000 - 800 = 1200, so
        // scrollY 840 gives 0.7 and sets canLoadMore.
        val fraction = scrollY / scrollViewMeasuredHeight.toFloat()
        if (fraction >= 0.7f) {
            fragment.canLoadMore = true
        }
        // The bottom counts only when scrollY equals that range exactly, e.g. 1200 in the example
        // above, and the fragment's hasMore is true.
        if (scrollY == v.getChildAt(0)!!.measuredHeight - v.measuredHeight && fragment.hasMore) {
            // Offline, a toast is shown and load-more is marked failed, returning before
            // canLoadMore is set or a request is made.
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                fragment.mProgramListAdapter.loadMoreFail()
                return
            }
            fragment.canLoadMore = true
            fragment.mExploreHotViewModel.requestHotProgram(
                { fragment.onResultHotProgram(it, false) },
                { fragment.loadProgramListError(it) },
                { fragment.dismissProgressDialog() },
                false
            )
        }
    }
}
