/*
 * Shows brands in a two-column grid under a title bar and loads them through a view model when the
 * view is created, on pull-to-refresh and from the empty view's refresh control; tapping a brand
 * posts an event carrying its detail screen. The view model is built with this fragment and
 * returns results through handleBrandListData, which either fills the adapter or sets up one
 * shared empty view. onCreate must prepare the title display before onCreateView applies it.
 */
package com.melrarex.business.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrarex.business.R
import com.melrarex.business.databinding.FragmentProgramListBinding
import com.melrarex.business.databinding.IncludeTitleBarBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.mine.vm.BrandsViewModelV2
import com.melrarex.business.module.search.BrandAdapter
import com.melrarex.business.module.search.BrandDetailFragment
import com.melrarex.business.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

class IndustryBrandListFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentProgramListBinding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private var mTitleDisplay: TitleBarDisplay? = null
    private var mBrandsAdapter: BrandAdapter? = null

    /**
     * Bundle key under which onCreate looks for a saved title bar display.
     */
    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"
    /**
     * Created with this fragment at construction, before onCreate runs.
     */
    private var mViewModel: BrandsViewModelV2? = BrandsViewModelV2(this)

    companion object{
        fun newInstance(): IndustryBrandListFragment{
            return IndustryBrandListFragment()
        }
    }
    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY)
        }
        // With nothing saved, a new display is created so initTitleDisplay always has an object to
        // configure.
        if (mTitleDisplay == null) {
            mTitleDisplay = TitleBarDisplay()
        }
        initTitleDisplay()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_program_list, container, false)
        // Inflated with no parent because it is handed to the adapter as its empty view rather
        // than attached here.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        initView()
        // Requested only after initView, because handleBrandListData reads the lateinit empty view
        // and the adapter, and would throw if the empty view were not yet inflated.
        mViewModel?.reqBrandListData()
        return mBinding.root
    }

    /**
     * Sets the empty view to a notice with both the refresh control and the icon hidden, so no
     * retry is offered.
     */
    fun loadSuserView(){
        mEmptyView.tvEmptyTitle.setText(ResUtils.getStringFromRes(R.string.suer_no_industry_notice))
        mEmptyView.tvRefresh.visibility = View.INVISIBLE
        mEmptyView.ivIcon.visibility = View.INVISIBLE
        mBrandsAdapter?.setEmptyView(mEmptyView.root)
        mBrandsAdapter?.notifyDataSetChanged()
    }

    private fun initView() {

        mBinding.titleBar.setDisplay(mTitleDisplay)

        initTitleBarListener(mBinding.titleBar)

        mEmptyView.setFragment(this)

        // The adapter starts empty; rows arrive later through setNewData.
        var mBrandList = ArrayList<BrandBean>()
        mBrandsAdapter =  BrandAdapter(R.layout.item_brands, mBrandList)
        mBrandsAdapter?.setLoadMoreView(CustomLoadMoreView())
        mBrandsAdapter?.enableLoadMoreEndClick(true)

        // The tapped row is cast to BrandBean and its detail fragment is posted on the default
        // EventBus, so opening it depends on a subscriber to StartBrotherEvent.
        mBrandsAdapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data[position] as BrandBean)))
        }


        // Offline, only a toast is shown and no request is made; in both cases the spinner is
        // cleared at once rather than when data returns.
        mBinding.swipeLayout.setOnRefreshListener {
            if(NetWorkUtils.isConnected()){
                mBrandsAdapter?.setEnableLoadMore(false)
                mViewModel?.reqBrandListData()
            }else{
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            }
            mBinding.swipeLayout.isRefreshing = false
        }
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvList.adapter = mBrandsAdapter
        mBinding.swipeLayout.isRefreshing = false

    }

    /**
     * Runs on every onCreate, so these values replace the matching fields of a restored display.
     */
    private fun initTitleDisplay() {
        mTitleDisplay?.isShowPlayBack = true
        mTitleDisplay?.isHideLine = true
        mTitleDisplay?.isShowTvTitle = true
        mTitleDisplay?.title = "推荐品牌"
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
        barBinding?.tvTitle?.setTextColor(ResUtils.getColor(R.color.app_black))
    }

    /**
     * A null or empty list while offline shows the no-network view with refresh visible and
     * returns early, leaving the adapter's current rows in place. The same list while online shows
     * the no-brands view, then falls through so the adapter receives that empty list.
     */
    fun handleBrandListData(listData: ArrayList<BrandBean>?) {
        if (ListUtils.isEmpty(listData)) {
            if (!NetWorkUtils.isConnected()) {
                mEmptyView?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyView?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyView?.tvRefresh?.visibility = View.VISIBLE
                mBrandsAdapter?.setEmptyView(mEmptyView.root)
                mBrandsAdapter?.notifyDataSetChanged()
                return
            }
            mEmptyView?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyView?.tvEmptyTitle?.setText(R.string.no_brand_data_str)
            mBrandsAdapter?.setEmptyView(mEmptyView.root)
        }
        mBrandsAdapter?.setNewData(listData)
        mBrandsAdapter?.notifyDataSetChanged()
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.getId()) {
            // Reloads without checking connectivity, unlike the swipe refresh.
            R.id.tv_refresh -> {
                this.mViewModel?.reqBrandListData()
            }
        }
    }
}
