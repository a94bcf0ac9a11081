/*
 * Shows a paged list of genre channels under a header holding a horizontal strip of hot genres,
 * with both loaded through ExploreGenreListViewModel and pushed into two BaseQuickAdapter
 * instances from its callbacks. onCreateView builds the adapters, the header, the empty-state
 * binding and the view model. onLazyInitView must run after it, since it dereferences mHeadView
 * with !!, wires the lists, clicks, scrolling and pull-to-refresh, then calls loadData. The view
 * model's page value is shared state: load-more increments it, loadData resets it to 1, and both
 * result callbacks check page == 1 to choose between replacing data and appending.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.BrandsV4ScrollTop
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.search.vm.ExploreGenreListViewModel
import com.melrarex.business.widget.CustomLoadMoreView
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import kotlinx.android.synthetic.main.fragment_explore_genre_list.*
import org.greenrobot.eventbus.EventBus

/**
 * 发现流派列表
 */
class ExploreGenreFragment : BaseHomeTabFragment() {
    internal var mGenreAdapter: GenreAdapter? = null
    private var mHeadView: View? = null
    private var mHotGenreAdapter: HotGenreAdapter? = null
    internal var mExploreGenreListViewModel: ExploreGenreListViewModel? = null
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_explore_genre_list, container, false)
        // Inflated once with the application context and no parent, then reused by loadErrorList
        // for both the no-network and the no-genres empty states; the binding gets this fragment,
        // and onClick handles its tv_refresh.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.context), R.layout.layout_empty_home, null, false)
        mEmptyBinding?.fragment = this
        mExploreGenreListViewModel = ExploreGenreListViewModel(this)
        mHotGenreAdapter = HotGenreAdapter(R.layout.item_hot_genre, ArrayList())
        mGenreAdapter = GenreAdapter(R.layout.item_genre_list, ArrayList())
        mGenreAdapter?.setLoadMoreView(CustomLoadMoreView(true))
        mGenreAdapter?.enableLoadMoreEndClick(true)
        mGenreAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // The page is advanced before the request, and a null page counts as 0, so from page 1
            // the next request asks for page 2.
            mExploreGenreListViewModel?.page = (mExploreGenreListViewModel?.page
                    ?: 0) + 1
            loadPageGeneList()
        })
        mHeadView = inflater.inflate(R.layout.layout_head_explore_genre, container, false)
        mGenreAdapter?.addHeaderView(mHeadView)
        return view
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        iv_return_top.setOnClickListener {
            // Posting defers the check until pending layout is done; the scroll and the
            // BrandsV4ScrollTop event happen only when the list can still scroll upward, so a tap
            // at the top does nothing.
            rv_list.post {
                if (rv_list.canScrollVertically(-1)) {
                    rv_list.smoothScrollToPosition(0)
                    EventBus.getDefault().post(BrandsV4ScrollTop())
                }
            }
        }
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility changes only once scrolling settles. Position 0 is the header, so the
                // button stays hidden while the header or first row leads (position 1 gives GONE,
                // position 2 gives VISIBLE).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItem = (rv_list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (firstVisibleItem < 2) {
                        iv_return_top.visibility = View.GONE
                    } else {
                        iv_return_top.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Dismissed by onResultPageGeneListSuc or loadErrorList; the hot-genre result does not
        // dismiss it.
        showProgreessDialog()
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_hot_genre).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_hot_genre).adapter = mHotGenreAdapter
        loadData()
        // Position 0 of the hot strip is the is_all entry that onResultBrandsSuc prepends and it
        // opens the full genre list; every other entry opens that genre's detail page.
        mHotGenreAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            if (mHotGenreAdapter?.data!![position].is_all) {
                EventBus.getDefault().post(StartBrotherEvent(GenreAllListFragment.newInstance()))
            } else {
                EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data[position] as GenreChannelBean)))
            }
        }
        rv_list.layoutManager = LinearLayoutManager(activity)
        // The card tap checks in order: visitor users are sent to login, no connection gives a
        // toast, and an isSuser account whose set_content is not 1 gets an info dialog; only past
        // all three does playback start.
        mGenreAdapter?.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter1, view, position ->
            when (view.id) {
                R.id.cv_layout -> {
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(ToLoginMsg())
                        return@OnItemChildClickListener
                    }
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                        return@OnItemChildClickListener
                    }
                    val userBean = UserInfoUtil.getUser()
                    if (UserInfoUtil.isSuser() && userBean != null && userBean.set_content != 1) {
                        LavaDialog.getInstance().setActivity(_mActivity as Activity)
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                .setOkText("我知道了")
                                .setPositiveButton(DialogInterface.OnClickListener { _, _ -> })
                                .show()
                        return@OnItemChildClickListener
                    }
                    // The first lambda asks the view model for the channel by channel_id and
                    // passes its non-null result, with the row's channel name and id, to
                    // PlayingUtil.isCanPlayOnlineGenre; the trailing lambda is empty.
                    StopPlanDialog.create(_mActivity as Activity, { mExploreGenreListViewModel?.onPlayBrandEvent(mGenreAdapter?.data!![position].channel_id!!) {
                        PlayingUtil.isCanPlayOnlineGenre(it!!, _mActivity as Activity, mGenreAdapter?.data!![position].channel_name!!,
                                mGenreAdapter?.data!![position].channel_id!!)
                    } }){

                    }
                }
                R.id.ll_more -> EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter1.data[position] as GenreChannelBean)))
                R.id.cv_one_layout -> {
                    // Opens the first program of the row, which assumes the row's list holds at
                    // least one entry; the branch below needs at least two.
                    startBrother(OpenSongListDetailFragment.newInstance(mGenreAdapter?.data!![position].list!![0].program_id, false))
                }
                R.id.cv_two_layout -> {
                    startBrother(OpenSongListDetailFragment.newInstance(mGenreAdapter?.data!![position].list!![1].program_id, false))
                }
            }
        })
        rv_list.adapter = mGenreAdapter
        // Offline, the spinner is stopped with a toast and nothing reloads; online, loadData
        // restarts from page 1 and the spinner is cleared right away instead of waiting for the
        // results.
        swipeLayout.setOnRefreshListener {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                swipeLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            loadData()
            swipeLayout.isRefreshing = false
        }
    }

    private fun loadData() {
        // The hot strip and page 1 are requested together; page is set to 1 before
        // loadPageGeneList so its callbacks treat the result as a first page.
        mExploreGenreListViewModel?.loadHotGenreList { list -> onResultBrandsSuc(list) }
        mExploreGenreListViewModel?.page = 1
        loadPageGeneList()
    }

    private fun loadPageGeneList() {
        mExploreGenreListViewModel?.loadGenreList({
            list -> onResultPageGeneListSuc(list)
        }) {
            loadErrorList()
        }
    }

    private fun onResultPageGeneListSuc(list: ArrayList<GenreChannelBean>) {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // Load-more is re-enabled first, then page 1 replaces the rows while later pages append
        // and close the loading footer. A page under 20 items ends paging: page 3 returning 13
        // items is appended, then loadMoreEnd(false) stops further requests.
        mGenreAdapter?.setEnableLoadMore(true)
        if (mExploreGenreListViewModel?.page == 1) {
            mGenreAdapter?.setNewData(list)
        } else {
            mGenreAdapter?.addData(list)
            mGenreAdapter?.loadMoreComplete()
        }
        if (list.size < 20) {
            mGenreAdapter?.loadMoreEnd(false)
        }
        mGenreAdapter?.notifyDataSetChanged()
    }

    private fun onResultBrandsSuc(list : ArrayList<GenreChannelBean>){
        // An empty GenreChannelBean flagged is_all is put at index 0 of the received list, so the
        // strip always begins with the entry that opens the full list.
        val genreChannelBean= GenreChannelBean()
        genreChannelBean.is_all = true
        list.add(0,genreChannelBean)
        swipeLayout.isRefreshing = false
        mHotGenreAdapter?.setNewData(list)
        mHotGenreAdapter?.notifyDataSetChanged()
    }

    private fun loadErrorList() {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // On page 1 the empty view is shown: offline gives the no-network icon, text and a refresh
        // button; online with an error gives the no-genres state with the button hidden. Later
        // pages only mark the load-more footer as failed.
        if (mExploreGenreListViewModel?.page == 1) {
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyBinding?.tvRefresh?.visibility = View.VISIBLE
                mGenreAdapter?.setEmptyView(mEmptyBinding?.root)
                mGenreAdapter?.notifyDataSetChanged()
                return
            }
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding?.tvEmptyTitle?.text = "暂无流派"
            mEmptyBinding?.tvRefresh?.visibility = View.GONE
            mGenreAdapter?.setEmptyView(mEmptyBinding?.root)
        } else {
            mGenreAdapter?.loadMoreFail()
        }
        mGenreAdapter?.notifyDataSetChanged()
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        if (view?.id == R.id.tv_refresh) {
            // Uses NetWorkUtils.isNetworkAvailable, unlike the isConnected checks elsewhere; the
            // page reset repeats what loadData does.
            if (!NetWorkUtils.isNetworkAvailable()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                return
            }
            mExploreGenreListViewModel?.page = 1
            loadData()
        }
    }

    override fun isShowPlanPopWindowPlayer(): Boolean = true

    companion object {
        /**
         * Lets Java callers write ExploreGenreFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): ExploreGenreFragment {
            return ExploreGenreFragment()
        }
    }
}
