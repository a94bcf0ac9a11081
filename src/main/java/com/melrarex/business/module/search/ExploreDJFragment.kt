/*
 * Shows a two-column grid of DJ entries fetched page by page through ExploreDJListViewModel, with
 * a header spacer and a load-more footer. The view model's page field is the shared state: it is
 * set to 1 before a fresh load and incremented for load-more, and both result callbacks read it to
 * choose between replacing and appending, or between the empty view and a failed footer. The first
 * request fires in onLazyInitView, and swipe refresh and the empty view's refresh button repeat
 * it. An EventBus subscriber keeps each item's subscribe flag in step with focus events.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.FocusEventStateMsg
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.search.vm.ExploreDJListViewModel
import com.melrarex.business.view.FullScreenRecyclerView
import com.melrarex.business.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExploreDJFragment : BaseHomeTabFragment() {
    /**
     * Inflated once and kept detached, then handed to the adapter as its empty view only when the
     * first page fails.
     */
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null
    private var mDJAdapter: DJAdapter? = null
    private var mExploreDJListViewModel: ExploreDJListViewModel? = null
    companion object {
        @JvmStatic
        fun newInstance(): ExploreDJFragment {
            return ExploreDJFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View? {
        val mView = inflater.inflate(R.layout.fragment_explore_dj_list, parent, false)
        // The parent is null and attachToParent is false, so the layout sits outside the view
        // hierarchy until the adapter takes it as its empty view.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()),
                R.layout.layout_empty_home, null, false)
        mEmptyBinding?.setFragment(this)
        mExploreDJListViewModel = ExploreDJListViewModel(this)
        mDJAdapter = DJAdapter(R.layout.item_dj, ArrayList())
        mDJAdapter?.setLoadMoreView(CustomLoadMoreView(true))
        val headView = inflater.inflate(R.layout.layout_space_seventy, parent, false)
        mDJAdapter?.setHeaderView(headView)
        mDJAdapter?.enableLoadMoreEndClick(true)
        mDJAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // This advances the page before the request, for example from 1 to 2, and a null
                // page counts as 0, so it becomes 1.
                mExploreDJListViewModel?.page = if (mExploreDJListViewModel != null) (mExploreDJListViewModel?.page
                        ?: 0) + 1 else 0
                loadData()
            }

        })
        return mView
    }

    /**
     * The first load is started before the layout manager and adapter are attached to rv_list, but
     * the callbacks only touch the adapter, which already exists from onCreateView.
     */
    override fun onLazyInitView(state: Bundle?) {
        super.onLazyInitView(state)
        view!!.findViewById<ImageView>(R.id.iv_return_top).setOnClickListener {
            // post waits for any pending layout, and canScrollVertically(-1) is true only when the
            // list is not already at the top.
            view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list).post {
                if (view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list).canScrollVertically(-1)) {
                    view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list).smoothScrollToPosition(0)
                }
            }
        }
        view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility is recomputed only when scrolling stops, not on every onScrolled
                // call.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val recyclerView = view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list)
                    val manager = recyclerView.layoutManager as GridLayoutManager
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    // Adapter position 0 is the header spacer, so a first visible position of 0 or
                    // 1 counts as near the top and hides the button.
                    if(firstVisibleItemPosition<2){
                        view!!.findViewById<ImageView>(R.id.iv_return_top).visibility = View.GONE}
                    else{
                        view!!.findViewById<ImageView>(R.id.iv_return_top).visibility = View.VISIBLE}

                }
            }

        })
        // Page 1 tells onResultBrandsSuc to replace the data instead of appending it.
        mExploreDJListViewModel?.page = 1
        showProgreessDialog()
        loadData()
        val manager = GridLayoutManager(context, 2)
        view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list).layoutManager = manager
        view!!.findViewById<FullScreenRecyclerView>(R.id.rv_list).adapter = mDJAdapter

        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
                    return
                }
                // Load-more is turned off so a next-page request cannot start while page 1 is
                // reloading, and the success callback turns it back on.
                mDJAdapter?.setEnableLoadMore(false)
                mExploreDJListViewModel?.page = 1
                showProgreessDialog()
                loadData()
                // The swipe spinner is cleared at once, and the progress dialog stands in for it
                // until a callback dismisses it.
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            }

        })
    }

    private fun loadData() {
        // The current page must be set before calling, because both callbacks branch on it.
        mExploreDJListViewModel?.loadHotDJ({ onResultBrandsSuc(it) }, { loadErrorList() })
    }

    private fun onResultBrandsSuc(list: ArrayList<DJBean>) {
        dismissProgressDialog()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        mDJAdapter?.setEnableLoadMore(true)
        // Page 1 replaces the whole list; any later page is appended and its footer loading state
        // is closed.
        if (mExploreDJListViewModel?.page == 1) {
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
            mDJAdapter?.setNewData(list)
        } else {
            mDJAdapter?.addData(list)
            mDJAdapter?.loadMoreComplete()
        }
        // A response with fewer than 20 items counts as the last page. For example, 12 items call
        // loadMoreEnd(false), so the footer shows its end state and stops requesting more.
        if (list.size < 20) {
            mDJAdapter?.loadMoreEnd(false)
        }
        mDJAdapter?.notifyDataSetChanged()
    }

    private fun loadErrorList() {
        dismissProgressDialog()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing = false
        // Only a failed first page swaps in the empty view; a failed later page just puts the
        // footer into its failed state.
        if (mExploreDJListViewModel?.page == 1) {
            //NetWork
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyBinding?.tvRefresh?.visibility = View.VISIBLE
                mDJAdapter?.emptyView = mEmptyBinding?.root
                mDJAdapter?.notifyDataSetChanged()
                return
            }
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_dj_data_str)
            mEmptyBinding?.tvRefresh?.visibility = View.GONE
            mDJAdapter?.emptyView = mEmptyBinding?.root
        } else {
            mDJAdapter?.loadMoreFail()
        }
        mDJAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // This resets to page 1 and reloads without showing the progress dialog, and it does
        // nothing when the network check fails.
        if (v?.id == R.id.tv_refresh) {
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                return
            }
            mExploreDJListViewModel?.page = 1
            loadData()
        }
    }

    /**
     * Runs on the main thread so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusMessage(msg: FocusEventStateMsg) {
        // A null or empty adapter list is skipped.
        if (mDJAdapter != null && !ListUtils.isEmpty(mDJAdapter?.data)) {
            // Each item whose uid matches has its b_subscribe flag flipped, and the whole list is
            // redrawn once for each match.
            mDJAdapter?.data?.forEachIndexed { index, djBean ->
                if (djBean.uid == msg.uid) {
                    mDJAdapter!!.data[index].b_subscribe = !mDJAdapter!!.data[index].b_subscribe
                    mDJAdapter?.notifyDataSetChanged()

                }
            }

        }
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
