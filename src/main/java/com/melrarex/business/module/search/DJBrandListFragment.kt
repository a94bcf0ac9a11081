/*
 * Shows a two-column, paged grid of the brands for the id passed in the arguments, and opens a
 * brand's detail by posting an event. The id is read in onCreate, the adapter and view model are
 * built in onCreateView, and the first page is requested in onLazyInitView. Load-more raises the
 * view model's page counter before it reloads. The success and error callbacks read that same
 * counter: page 1 replaces the data or shows an empty view, and later pages append items or mark
 * load-more as failed.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentDjBrandsListBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.search.vm.DJDetailViewModel
import com.melrarex.business.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import org.greenrobot.eventbus.EventBus

/**
 * 品牌列表
 *
 */
class DJBrandListFragment : BaseHomeTabFragment() {

    companion object {

        private var ARGS_ID = "id"

        @JvmStatic
        fun newInstance(id: String): DJBrandListFragment {
            val fragment = DJBrandListFragment()
            val bundle = Bundle()
            bundle.putString(ARGS_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentDjBrandsListBinding
    private lateinit var mBrandsAdapter: BrandAdapter
    private lateinit var mDJDetailViewModel: DJDetailViewModel
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding

    private var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // If the arguments or the key are missing, id stays an empty string and is still passed to
        // the request.
        id = args?.getString(ARGS_ID) ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dj_brands_list, container, false)
        // This empty-state view is inflated with the application context and no parent. It is only
        // attached to the adapter from loadErrorList.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding.let {
            it.fragment = this
        }
        mDJDetailViewModel = DJDetailViewModel()


        mBrandsAdapter = BrandAdapter(R.layout.item_brands, arrayListOf())
        mBrandsAdapter.let {
            it.loadMoreView = CustomLoadMoreView(false)
            //点击加载更多内容
            it.enableLoadMoreEndClick(true)
            // The clicked row's data is cast to BrandBean and wrapped in a BrandDetailFragment
            // inside a StartBrotherEvent. Whichever subscriber receives the event does the
            // navigation.
            it.setOnItemClickListener { adapter, _, i ->
                val data = adapter.data[i] as BrandBean
                EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(data)))
            }

            it.setOnLoadMoreListener {
                // The counter is raised before loadData so the request asks for the next page, and
                // the callbacks then see a page other than 1 and append.
                mDJDetailViewModel.mBrandPage++
                loadData()
            }
        }

        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // The counter is reset to 1 so the first response replaces the adapter data instead of
        // appending to it.
        mDJDetailViewModel.mBrandPage = 1
        loadData()

        mBinding.rvList.let {
            it.layoutManager = GridLayoutManager(context, 2)
            it.adapter = mBrandsAdapter
        }
    }

    private fun loadData() {
        mDJDetailViewModel.loadBrandDetail(id,
                { onResultBrandsSuc(it) },
                { loadErrorList() })
    }

    private fun onResultBrandsSuc(list: ArrayList<BrandBean>) {
        dismissProgressDialog()

        // Load-more is switched back on after every successful response, so a page after a failure
        // or an end can be requested again.
        mBrandsAdapter.isEnableLoadMore = true
        if (mDJDetailViewModel.mBrandPage == 1) {
            mBrandsAdapter.setNewData(list)
        } else {
            mBrandsAdapter.addData(list)
            mBrandsAdapter.loadMoreComplete()
        }

        // A page with fewer than 20 items is treated as the last one. For example, 13 items end
        // loading, while exactly 20 items keep load-more open even if the next page turns out
        // empty.
        if (list.size < 20) {
            mBrandsAdapter.loadMoreEnd(false)
        }
        mBrandsAdapter.notifyDataSetChanged()
    }


    private fun loadErrorList() {
        dismissProgressDialog()

        // Only a first-page failure replaces the list with the empty view. On a later page, the
        // items already loaded stay and only the load-more footer shows a failure.
        if (mDJDetailViewModel.mBrandPage == 1) {
            if (!NetWorkUtils.isConnected()) {
                //展示无网络
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.GONE
                mBrandsAdapter.setEmptyView(mEmptyBinding.root)
                mBrandsAdapter.notifyDataSetChanged()
                // Returning here skips the brand-empty setup and the final notify.
                return
            }

            // This path does not restore tvRefresh, so once an offline failure has hidden it, it
            // stays hidden.
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_dj_brand_data_str)
            mBrandsAdapter.setEmptyView(mEmptyBinding.root)
        } else {
            mBrandsAdapter.loadMoreFail()
        }

        mBrandsAdapter.notifyDataSetChanged()
    }


    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
