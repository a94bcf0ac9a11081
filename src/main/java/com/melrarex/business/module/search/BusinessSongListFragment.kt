/*
 * Shows a two-column grid of programs for one id, optionally filtered by a horizontal row of tags,
 * and loads it page by page through BrandDetailViewModel. newInstance puts the arguments in a
 * Bundle, onCreate reads them, onCreateView builds the views and adapters, and onLazyInitView
 * creates the view model, wires refresh and load-more, and starts the first load. The first load,
 * a tag switch, pull-to-refresh, load-more and retry all call loadLibraryOrCollect with the same
 * four callbacks. The view model's shared page counter decides whether loadSusShowList replaces or
 * appends rows, and whether loadErrorList shows an empty view or a load-more state. EventBus
 * messages keep the playing marker and row state in step with playback, collection and download
 * changes.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.BrandsV4ScrollTop
import com.melrarex.business.message.CollectFolderChangeMessage
import com.melrarex.business.message.PlayTypeMsg
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.search.vm.BrandDetailViewModel
import com.melrarex.business.adapter.mine.MineProgramsSongListAdapter
import com.melrarex.business.widget.CustomLoadMoreView
import com.melrarex.business.widget.LibraryGridItemDecoration
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.user.Brand_program_tag
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BusinessSongListFragment : BaseHomeTabFragment() {
    /**
     * Sent with every load call as the first key; it stays as read from the arguments.
     */
    private var id = ""
    /**
     * Current tag filter, passed with every load; a tag click overwrites it, so later refreshes
     * and load-more pages use the newly chosen tag.
     */
    var tagId = ""
    /**
     * True only when the fragment came from the three-argument newInstance, which stores the "tag"
     * flag; it is passed straight through to loadLibraryOrCollect.
     */
    var isTag = false
    /**
     * Parsed from the "tags" JSON argument and shared with RadioTagAdapter, so setting isSelect
     * here is what the tag row draws as selected.
     */
    var brand_program_tag_list: MutableList<Brand_program_tag> = mutableListOf()

    companion object {
        // Screen width in pixels, read once; loadErrorList subtracts it from the screen height to
        // size the empty footer.
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())
        @JvmStatic
        fun newInstance(id: String): BusinessSongListFragment {
            val fragment = BusinessSongListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(id: String, tagId: String, tags: String): BusinessSongListFragment {
            val fragment = BusinessSongListFragment()
            val bundle = Bundle()
            bundle.putString("id", id)
            bundle.putString("tagId", tagId)
            bundle.putBoolean("tag", true)
            bundle.putString("tags", tags)
            fragment.arguments = bundle
            return fragment
        }
    }

    internal lateinit var mBrandDetailViewModel: BrandDetailViewModel
    internal lateinit var mMineProgramsAdapter: MineProgramsSongListAdapter
    internal lateinit var mRadioAdapter: RadioTagAdapter
    internal lateinit var recyclerview: RecyclerView
    internal lateinit var swrlLayout: SwipeRefreshLayout
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private lateinit var ivReturnTop: ImageView
    private var mHeadView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments?.getString("id", "")!!
        tagId = arguments?.getString("tagId", "")!!
        brand_program_tag_list =
                JsonUtil.fromListJson(arguments?.getString("tags", "{}")!!, Brand_program_tag::class.java)
        // When there are tags, the first starts selected, so the first load and the highlighted
        // chip refer to the same tag.
        if (!ListUtils.isEmpty(brand_program_tag_list)) {
            brand_program_tag_list[0].isSelect = true
        }
        isTag = arguments?.getBoolean("tag")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_b_songlist, container, false)
        recyclerview = view.findViewById(R.id.recyclerview)
        swrlLayout = view.findViewById(R.id.swrl_layout)
        ivReturnTop = view.findViewById(R.id.iv_return_top)
        mHeadView = view.findViewById(R.id.tag)
        mEmptyView = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyView.fragment = this
        val manager = GridLayoutManager(activity, 2)
        recyclerview.addItemDecoration(LibraryGridItemDecoration())
        recyclerview.layoutManager = manager
        // A fragment instance can outlive its view, so a recreated view reuses the existing
        // adapter and its loaded rows instead of starting empty.
        if (!::mMineProgramsAdapter.isInitialized) {
            mMineProgramsAdapter = MineProgramsSongListAdapter(null)
            mMineProgramsAdapter.setLoadMoreView(CustomLoadMoreView())
            mMineProgramsAdapter.enableLoadMoreEndClick(true)
        }
        recyclerview.adapter = mMineProgramsAdapter
        // The tag adapter is rebuilt with each view, but it works on the same
        // brand_program_tag_list, so selection marks carry over.
        mRadioAdapter = RadioTagAdapter(R.layout.item_radio_tag, brand_program_tag_list).apply {
            if (!ListUtils.isEmpty(brand_program_tag_list)) {
                this.isFirstId = brand_program_tag_list[0].tag_id
            }
            onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        return
                    }
                    // Tapping the tag that is already selected does nothing, so it does not reload
                    // the same data.
                    if (mRadioAdapter.data[i].isSelect) {
                        return
                    }
                    mRadioAdapter.notifySelect(mRadioAdapter.data[i].tag_id)
                    // A new tag starts again from page 1, so loadSusShowList replaces the grid
                    // instead of appending to the old tag's rows.
                    mBrandDetailViewModel.page = 1
                    tagId = "${mRadioAdapter.data[i].tag_id}"
                    showProgreessDialog()
                    mBrandDetailViewModel.loadLibraryOrCollect(id + "", tagId + "", isTag, { brandDetailBean -> loadSusShowDetail(brandDetailBean) }, { loadErrorShowDetail() }, { collectProgramBeans -> loadSusShowList(collectProgramBeans) }, { loadErrorList() })
                }
            }
        }

        mHeadView!!.findViewById<RecyclerView>(R.id.rv_radio).layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_radio).adapter = mRadioAdapter
        // Visitor accounts are sent to login through an EventBus message; other users open the
        // detail page of the tapped program's program_id.
        mMineProgramsAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
                return@setOnItemChildClickListener
            }
            val collectProgramBean = baseQuickAdapter.data[position] as CollectProgramBean
            startBrother(
                    OpenSongListDetailFragment.newInstance("" + collectProgramBean.program_id, false)
            )
        }
        return view
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The view model is created here and not in onCreateView, so the page counter and loader
        // used by every listener come from this instance.
        mBrandDetailViewModel = BrandDetailViewModel(this)

        // Each load-more bumps the page before loading; for example, after page 1 the next request
        // asks for page 2, and loadSusShowList then appends.
        mMineProgramsAdapter.setOnLoadMoreListener {
            mBrandDetailViewModel.page++
            mBrandDetailViewModel.loadLibraryOrCollect(
                    id + "",
                    tagId + "",
                    isTag,
                    { brandDetailBean -> loadSusShowDetail(brandDetailBean) },
                    { loadErrorShowDetail() },
                    { collectProgramBeans -> loadSusShowList(collectProgramBeans) },
                    { loadErrorList() }
            )
        }
        swrlLayout.setOnRefreshListener {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                swrlLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            // Load-more is turned off while a refresh resets the page, and loadSusShowList turns
            // it back on when a list arrives.
            mMineProgramsAdapter.isEnableLoadMore = false
            showProgreessDialog()
            mBrandDetailViewModel.page = 1
            mBrandDetailViewModel.loadLibraryOrCollect(id + "", tagId + "", isTag, { brandDetailBean -> loadSusShowDetail(brandDetailBean) }, { loadErrorShowDetail() }, { collectProgramBeans -> loadSusShowList(collectProgramBeans) }, { loadErrorList() })
        }
        showProgreessDialog()
        mBrandDetailViewModel.loadLibraryOrCollect(id + "",
                tagId + "",
                isTag,
                { brandDetailBean -> loadSusShowDetail(brandDetailBean) },
                { loadErrorShowDetail() },
                { collectProgramBeans -> loadSusShowList(collectProgramBeans) },
                { loadErrorList() }
        )
        ivReturnTop.setOnClickListener { v ->
            recyclerview.post(object : Runnable {
                override fun run() {
                    if (recyclerview.canScrollVertically(-1)) {
                        recyclerview.smoothScrollToPosition(0)
                        EventBus.getDefault().post(BrandsV4ScrollTop())
                    }
                }
            })
        }

        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerview.layoutManager
                    // GridLayoutManager extends LinearLayoutManager, so this cast holds for the
                    // grid set in onCreateView.
                    val firstPosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // With two columns, positions 0 and 1 form the first row; the button hides
                    // while that row is visible, and a first visible position of 4 shows it.
                    if (firstPosition < 2) {
                        ivReturnTop.visibility = View.GONE
                    } else {
                        ivReturnTop.visibility = View.VISIBLE
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
                super.onScrolled(recyclerView, x, y)
            }
        })

    }

    /**
     * Detail results only stop the progress dialog and the refresh spinner; the grid is filled by
     * loadSusShowList.
     */
    fun loadSusShowDetail(brandDetailBean: BrandDetailBean) {
        dismissProgressDialog()
        swrlLayout.isRefreshing = false
    }

    fun loadErrorShowDetail() {
        dismissProgressDialog()
        swrlLayout.isRefreshing = false
    }

    fun loadSusShowList(list: ArrayList<CollectProgramBean>) {
        dismissProgressDialog()
        mMineProgramsAdapter.removeAllFooterView()
        swrlLayout.isRefreshing = false
        mMineProgramsAdapter.isEnableLoadMore = true
        // Reads the fragment's mediaController; rows are marked only when the current playback
        // type is a playlist.
        val mediaController = mediaController
        // Mark the program that is currently playing as a playlist
        if (mediaController != null && mediaController.extras != null && mediaController.extras.containsKey("args_play_type") && mediaController.extras.getString("args_play_type") == PlayType.PlayList.name) {
            // Every row is cleared first, so at most the rows whose program_id equals the playing
            // id end up marked.
            for (i in 0 until list.size) {
                list[i].isPlaying = false
                if (list[i].program_id == mediaController.extras.getString("args_program_id")) {
                    list[i].isPlaying = true
                }
            }
        }
        // Page 1 replaces all rows (first load, refresh, tag switch or retry); later pages append
        // and end the load-more spinner.
        if (mBrandDetailViewModel.page == 1) {
            swrlLayout.isRefreshing = false
            mMineProgramsAdapter.setNewData(list)
        } else {
            mMineProgramsAdapter.addData(list)
            mMineProgramsAdapter.loadMoreComplete()
        }
        // A short page means the server has no more data: a page of 12 rows, below 20, ends
        // load-more, while a page of 20 leaves it open.
        if (list.size < 20) {
            mMineProgramsAdapter.loadMoreEnd(false)
        }
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    fun loadErrorList() {
        dismissProgressDialog()
        swrlLayout.isRefreshing = false
        // On page 1 the empty view reflects the cause; on later pages the rows already shown are
        // kept.
        if (mBrandDetailViewModel.page == 1) {
            if (!NetWorkUtils.isConnected()) {
                // With no network the empty view fills the screen height and offers a retry button
                // whose click reaches onClick as tv_refresh.
                mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
                mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyView.tvRefresh.visibility = View.VISIBLE
                mEmptyView.tvRefresh.setOnClickListener(this@BusinessSongListFragment)
                mMineProgramsAdapter.removeAllFooterView()
                mMineProgramsAdapter.setEmptyView(mEmptyView.root)
                mMineProgramsAdapter.notifyDataSetChanged()

                return
            }
            // Without a network problem the empty layout is added as a footer below the tag row,
            // sized to screen height minus screen width; for example 1920 minus 1080 gives 840
            // pixels.
            mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext()) - size
            mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyView.tvEmptyTitle.setText(R.string.no_play_list_data_str)
            mEmptyView.tvRefresh.visibility = View.GONE
            mMineProgramsAdapter.removeAllFooterView()
            mMineProgramsAdapter.addFooterView(mEmptyView.root)
            mMineProgramsAdapter.notifyDataSetChanged()
        } else {
            mMineProgramsAdapter.removeAllFooterView()
            // On a failed later page, an adapter with no rows shows the load-more failure state;
            // one that still has rows ends load-more instead.
            if (ListUtils.isEmpty(mMineProgramsAdapter.data)) {
                mMineProgramsAdapter.loadMoreFail()
            } else {
                mMineProgramsAdapter.loadMoreEnd()
            }
            mMineProgramsAdapter.notifyDataSetChanged()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // The event can arrive before onCreateView has created the adapter, so it is skipped then.
        if (!::mMineProgramsAdapter.isInitialized) {
            return
        }
        val activity: FragmentActivity = _mActivity
        val mediaController: MediaControllerCompat? = PlayingUtil.getMediaControllerCompat(activity)
        // Playlist playback marks the row whose id is in the controller extras; any other play
        // type clears the playing marks.
        if (msg.type == PlayType.PlayList.name) {
            if (mediaController != null && mediaController.extras != null) {
                mMineProgramsAdapter.notifyPlay(mediaController.extras
                        .getString("args_program_id"))
            }
        } else {
            mMineProgramsAdapter.notifyStop()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectFolderChangeMessage) {
        // Redraws rows so collection changes show; this handler has no initialization guard,
        // unlike the other two.
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Reached from the retry button that loadErrorList sets on the empty view; with no
            // network it only shows a network-failure toast.
            R.id.tv_refresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络")
                    return
                }
                //重新加载
                mBrandDetailViewModel.page = 1
                // Unlike the refresh and tag paths, this retry does not show the progress dialog
                // before loading.
                mBrandDetailViewModel.loadLibraryOrCollect(id + "", tagId + "", isTag, { brandDetailBean -> loadSusShowDetail(brandDetailBean) }, { loadErrorShowDetail() }, { collectProgramBeans -> loadSusShowList(collectProgramBeans) }, { loadErrorList() })

            }
            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        // Redraws rows after a download message, once the adapter exists.
        if (::mMineProgramsAdapter.isInitialized) {
            mMineProgramsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Tells the base fragment not to show the bottom player on this page, while the plan
     * pop-window player is allowed.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
