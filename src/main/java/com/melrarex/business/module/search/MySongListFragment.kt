/*
 * Shows the user's song lists: a header with the cover and song count of the first like_list
 * entry, then the user's own song lists in a RecyclerView. MySongListViewModel.getMySongList loads
 * the data when the view is first lazily initialised, on pull-to-refresh, on a tap of the
 * title_bar_iv_back view and on each MeNewSongListOperateMessage. Success goes to loadSusShowList
 * and failure to loadErrorList. onCreateView has to run before any load, because it creates the
 * view model, bindings and empty view that those callbacks use. Whichever callback runs first
 * creates the adapter, and later loads reuse it.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melrarex.business.R
import com.melrarex.business.adapter.mine.MySongListPageAdapter
import com.melrarex.business.databinding.FragmentBrandDetailBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.databinding.MySonglistHeaderBinding
import com.melrarex.business.dialog.Popup_CreateSongList
import com.melrarex.business.message.MeNewSongListOperateMessage
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.search.vm.MySongListViewModel
import com.melrarex.business.widget.CustomLoadMoreView
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.ShowAddProgramBean
import com.ralnozo.core.bean.program.ShowAddSongListBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

class MySongListFragment : BaseHomeTabFragment() {

    /**
     * Set to the first like_list entry's program_id on each successful load and passed to the
     * detail screen when the header's like layout is tapped; it stays 0 until a load succeeds.
     */
    private var likeProgram_id:Int = 0

    private var type:Int = 0

    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private lateinit var mySongListHeaderBinding: MySonglistHeaderBinding
    /**
     * Created lazily by loadSusShowList or loadErrorList, both guarded by isInitialized, so the
     * header is added only once.
     */
    internal lateinit var mySongListAdapter: MySongListPageAdapter
    private lateinit var mySongListViewModel: MySongListViewModel

    companion object {
        /**
         * Computed once from the screen width; loadErrorList subtracts it from the screen height
         * to size the empty footer.
         */
        private val size: Int = ScreenUtils.getScreenWidth(BaseApplication.getContext())
        @JvmStatic
        fun newInstance(): MySongListFragment {
            return MySongListFragment()
        }
    }

    private  lateinit var mBinding : FragmentBrandDetailBinding

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Runs after onCreateView, so mySongListViewModel is already set when getData uses it.
        getData()
    }

    /**
     * Every load opens the progress dialog; both callbacks dismiss it first, whether the load
     * succeeds or fails.
     */
    fun getData() {
        showProgreessDialog()
        mySongListViewModel.getMySongList({
            loadSusShowList(it)
        }, {
            loadErrorList()
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_detail, container, false)
        // Inflated without a parent because the adapter attaches it later, either as its empty
        // view or as a footer.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        mEmptyView.fragment = this
        // The header stays detached until the adapter adds it; its clicks go to this fragment's
        // onClick.
        mySongListHeaderBinding = DataBindingUtil.inflate(inflater, R.layout.my_songlist_header, null, false)
        mySongListHeaderBinding.likeLayout.setOnClickListener(this)
        mySongListHeaderBinding.newSonglist.setOnClickListener(this)

        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.run {
            setDisplay(mDisplay)
            tvSave?.tag = false
            display?.title = "我的歌单"
            display?.isShowTvTitle= true
            display?.isShowPlayBack = true
            display?.isHideLine = true
            llBg?.alpha = 1.0f
            initTitleBarListener(mBinding.titleBar)
        }


        mBinding.recyclerview.layoutManager = LinearLayoutManager(activity)
        // When offline, shows a toast and stops the spinner without sending a request.
        mBinding.swrlLayout.setOnRefreshListener {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur)
                mBinding.swrlLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            getData()
        }
        mBinding.recyclerview.isNestedScrollingEnabled = false
        // Created last in onCreateView; any getData call before this line would hit an
        // uninitialised lateinit.
        mySongListViewModel = MySongListViewModel(this)
        return mBinding.root
    }


    private fun loadSusShowList(bean: ShowAddSongListBean?) {
        dismissProgressDialog()
        // A null result only stops the spinner, so the header and list keep their previous
        // content.
        if (bean == null) {
            mBinding.swrlLayout.isRefreshing = false
            return
        }
        // Asks for a square image one screen width wide, e.g. on a 1080 px-wide screen picsrc +
        // "!d1080x1080".
        val picSrc = (bean.like_list[0].picsrc) + "!d" + ScreenUtils.getScreenWidth(BaseApplication.getContext()) + "x" + ScreenUtils.getScreenWidth(BaseApplication.getContext())
        ImageLoader.loadImageWithView(activity, picSrc, mySongListHeaderBinding.cover,
                R.drawable.default_card_bg_color, R.drawable.default_card_bg_color)
        mySongListHeaderBinding.count.setText(bean.like_list[0].song_num.toString() + "首单曲")
        likeProgram_id = bean.like_list[0].program_id
        var data = bean.self_build_list
        // The first successful load builds the adapter with no data, the custom load-more view and
        // the header, then attaches it to the RecyclerView.
        if (!::mySongListAdapter.isInitialized) {
            mySongListAdapter = MySongListPageAdapter(null)
            mySongListAdapter.setLoadMoreView(CustomLoadMoreView())
            mySongListAdapter!!.enableLoadMoreEndClick(true)
            mySongListAdapter!!.addHeaderView(mySongListHeaderBinding.root)

            mBinding!!.recyclerview.adapter = mySongListAdapter
        }
        // Set again on each load; a visitor user gets a ToLoginMsg instead of the detail screen
        // for the tapped item.
        mySongListAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
                return@setOnItemChildClickListener
            }
            (adapter.getItem(i) as ShowAddProgramBean).run {
                startBrother(OpenSongListDetailFragment.newInstance(this.program_id.toString(), true))
            }
        }

        // Clears any error footer added earlier by loadErrorList, so it does not stay under new
        // data.
        mySongListAdapter.removeAllFooterView()
        mBinding!!.swrlLayout.isRefreshing = false
        mySongListAdapter!!.setEnableLoadMore(true)
        if (ListUtils.isEmpty(data)) {
            // Placeholder entry with program_id -1 when the user has no own song lists
            data = ArrayList()
            var bean = ShowAddProgramBean()
                bean.program_id = -1
            data.add(bean)
        }
        mBinding!!.swrlLayout.isRefreshing = false
        // setNewData replaces the whole list; loadMoreEnd(false) then marks that no further page
        // exists.
        mySongListAdapter!!.setNewData(data)
        mySongListAdapter!!.loadMoreComplete()
        mySongListAdapter!!.loadMoreEnd(false)
        mySongListAdapter!!.notifyDataSetChanged()
    }

      private fun loadErrorList() {
        dismissProgressDialog()
        // The same first-time adapter setup as in loadSusShowList, so an error view can show even
        // before any load has succeeded.
        if (!::mySongListAdapter.isInitialized) {
            mySongListAdapter = MySongListPageAdapter(null)
            mySongListAdapter.setLoadMoreView(CustomLoadMoreView())
            mySongListAdapter!!.enableLoadMoreEndClick(true)
            mySongListAdapter!!.addHeaderView(mySongListHeaderBinding.root)
            mBinding!!.recyclerview.adapter = mySongListAdapter
        }
        // Sets the title bar's back image to the return icon on a failed load.
        mBinding!!.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return)
        mBinding!!.swrlLayout.isRefreshing = false
        // Offline: the empty view becomes the adapter's empty view at full screen height, with the
        // refresh prompt visible.
        if (!NetWorkUtils.isConnected()) {
            mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(
                    BaseApplication.getContext())
            mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
            mEmptyView.tvRefresh.visibility = View.VISIBLE
            mySongListAdapter.removeAllFooterView()
            mySongListAdapter.emptyView = mEmptyView.root
            mySongListAdapter.notifyDataSetChanged()
            return
        }
        // Online failure: the empty view goes in as a footer below the header, e.g. 1920 − 1080 =
        // 840 px tall on a 1080×1920 screen.
        mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext()) - size
        mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
        mEmptyView.tvEmptyTitle.setText(R.string.no_play_list_data_str)
        mEmptyView.tvRefresh.visibility = View.GONE
        mySongListAdapter.removeAllFooterView()
        mySongListAdapter.addFooterView(mEmptyView.root)
        mySongListAdapter.notifyDataSetChanged()
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        when(view?.id){
            // Reloads when connected; when offline it only shows the network-failure toast.
            R.id.title_bar_iv_back->{
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络")
                    return
                }
                getData()
            }
            R.id.new_songlist ->{
                Popup_CreateSongList(activity,"0","").showAsDropDown()
            }

            R.id.like_layout ->{
                // Opens the liked list by likeProgram_id, which is still 0 if no load has
                // succeeded.
                startBrother(OpenSongListDetailFragment.newInstance("0", true,likeProgram_id.toString()))
            }
        }
    }


    /**
     * Handled on the main thread, so getData can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun meNewSongListOperateMessage(msg: MeNewSongListOperateMessage) {
        getData()
    }

    /**
     * Both overrides return true unconditionally for this screen.
     */
    override fun ifShowBottomPlayer(): Boolean{
        return  true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
