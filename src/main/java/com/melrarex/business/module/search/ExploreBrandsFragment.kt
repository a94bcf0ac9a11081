/*
 * Shows a paged two-column grid of brands, fetched through ExploreBrandsListViewModel, and opens a
 * brand's detail page when one is tapped. The view model's page field is the shared state. The
 * first load, pull-to-refresh and the empty view's retry set it to 1, and the adapter's load-more
 * callback raises it before calling loadData. loadData sends results to onResultBrandsSuc, which
 * replaces the list on page 1 and appends on later pages, or to loadErrorList. onLazyInitView
 * relies on onCreateView having already built the adapter and view model.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.search.vm.ExploreBrandsListViewModel
import com.melrarex.business.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import kotlinx.android.synthetic.main.fragment_explore_brands_list.*

import org.greenrobot.eventbus.EventBus

class ExploreBrandsFragment : BaseHomeTabFragment() {


    private var mExploreBrandsListViewModel: ExploreBrandsListViewModel? = null
    private var mBrandsAdapter: BrandAdapter? = null

    /**
     * Empty-state layout shared by the no-network and no-data cases; loadErrorList rewrites its
     * icon, title and refresh button before attaching it as the adapter's empty view.
     */
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_explore_brands_list, container, false)
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        // Binding the fragment into the layout lets the layout send its refresh button's clicks to
        // onClick, which reacts to R.id.tv_refresh.
        mEmptyBinding?.fragment = this
        mExploreBrandsListViewModel = ExploreBrandsListViewModel(this)
        mBrandsAdapter = BrandAdapter(R.layout.item_brands, mutableListOf())
        mBrandsAdapter?.setHeaderView(inflater.inflate(R.layout.layout_space_seventy, container, false))
        mBrandsAdapter?.setLoadMoreView(CustomLoadMoreView(true))
        mBrandsAdapter?.enableLoadMoreEndClick(true)
        // The tapped row's data item is cast to BrandBean and posted as a StartBrotherEvent
        // carrying a new BrandDetailFragment.
        mBrandsAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data[position] as BrandBean)))
        }
        // Raises the page before loading, e.g. page 1 becomes 2, so onResultBrandsSuc appends
        // instead of replacing; a null page is treated as 0 and becomes 1.
        mBrandsAdapter?.setOnLoadMoreListener {
            mExploreBrandsListViewModel?.page = (mExploreBrandsListViewModel?.page
                    ?: 0) + 1
            loadData()
        }
        return view
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        iv_return_top.setOnClickListener {
            // Posting waits for the list's pending layout, and the canScrollVertically(-1) check
            // skips the scroll when the list is already at the top.
            rv_list.post {
                if (rv_list.canScrollVertically(-1)) {
                    rv_list.smoothScrollToPosition(0)
                }
            }
        }
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val mScroller: GridLayoutManager = rv_list.layoutManager as GridLayoutManager
                    // Hides the return-to-top button while one of the first two adapter positions
                    // is visible; position 0 is the spacer header, so only the first brand row
                    // also counts as the top.
                    if (mScroller.findFirstVisibleItemPosition() < 2) {
                        iv_return_top.visibility = View.GONE
                    } else {
                        iv_return_top.visibility = View.VISIBLE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        // Resets paging before the first request so the result replaces the adapter's data rather
        // than being appended.
        mExploreBrandsListViewModel?.page = 1
        showProgreessDialog()
        loadData()
        rv_list.layoutManager = GridLayoutManager(context, 2)
        rv_list.adapter = mBrandsAdapter
        swipeLayout.setOnRefreshListener {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur)
                swipeLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            // Load-more stays off until onResultBrandsSuc turns it back on, so a page increment
            // cannot run while page 1 is being reloaded.
            mBrandsAdapter?.setEnableLoadMore(false)
            mExploreBrandsListViewModel?.page = 1
            loadData()
            swipeLayout.isRefreshing = false
        }

    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    private fun loadData() {
        mExploreBrandsListViewModel?.loadHotBrands(onLoadSuc = {
            onResultBrandsSuc(it)
        }, onLoadError = {
            loadErrorList()
        })
    }

    private fun onResultBrandsSuc(list: ArrayList<BrandBean>) {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // Load-more is enabled again here because pull-to-refresh switches it off before
        // reloading.
        mBrandsAdapter?.setEnableLoadMore(true)
        if (mExploreBrandsListViewModel?.page == 1) {
            swipeLayout.isRefreshing = false
            mBrandsAdapter?.setNewData(list)
        } else {
            mBrandsAdapter?.addData(list)
            mBrandsAdapter?.loadMoreComplete()
        }
        // A page shorter than 20 items ends paging, e.g. 15 brands calls loadMoreEnd and no
        // further page is requested.
        if (list.size < 20) {
            mBrandsAdapter?.loadMoreEnd(false)
        }
        mBrandsAdapter?.notifyDataSetChanged()
    }

    private fun loadErrorList() {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // An error on page 1 leaves nothing to show, so the shared empty view is configured; on
        // later pages the loaded rows stay and only the load-more footer reports failure.
        if (mExploreBrandsListViewModel?.page == 1) {
            if (!NetWorkUtils.isConnected()) {
                //显示没网的界面,
                mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyBinding?.tvRefresh?.visibility = View.VISIBLE
                mBrandsAdapter?.emptyView = mEmptyBinding?.root
                mBrandsAdapter?.notifyDataSetChanged()
                return
            }
            // Reached when the network is connected but the first page still failed, so it shows
            // the no-brand-data state without a refresh button.
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_brand_data_str)
            mEmptyBinding?.tvRefresh?.visibility = View.GONE
            mBrandsAdapter?.emptyView = mEmptyBinding?.root
        } else {
            mBrandsAdapter?.loadMoreFail()
        }
        mBrandsAdapter?.notifyDataSetChanged()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Retry from the empty view's refresh button, which is visible only in the no-network
        // state, restarts from page 1.
        if (view?.id == R.id.tv_refresh) {
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect),
                        ToastType.NetFailur)
                return
            } else {
                mExploreBrandsListViewModel?.page = 1
                loadData()
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = ExploreBrandsFragment()
    }
}
