/*
 * Shows a horizontal row of radio entries in a list header above a two-column grid of scene
 * channels, and opens a channel's detail page when one is tapped. onCreateView builds the
 * adapters, header, footer and empty view, and onLazyInitView wires the layout managers and
 * listeners and then starts loadData. Loading is chained: loadRadioList feeds onResultBrandsSuc,
 * which picks the selected radio, stores its id on the view model and then calls loadChannelList,
 * whose result lands in onResultChannelSuc. A failure at either step goes to loadErrorList, and
 * tapping a different radio reloads only the channel grid.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.BrandsV4ScrollTop
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.recyclerview.GridHeaderSpacingItemDecoration
import com.melrarex.business.module.search.vm.ExploreScenceListViewModel
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_explore_scene_list.*
import org.greenrobot.eventbus.EventBus

/**
 * description ：场景界面
 */
class ExploreSceneFragment : BaseHomeTabFragment() {
    private var mRadioAdapter: RadioAdapter? = null
    private var mSceneChannelAdapter: SceneChannelListAdapter? = null
    private var mHeadView: View? = null
    /**
     * Inflated once and reused by loadErrorList as the adapter's empty view, with its icon and
     * text switched between the offline and no-content looks.
     */
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null
    /**
     * Its id holds the selected radio and is shared by the radio click handler, loadData and
     * onResultBrandsSuc.
     */
    var mExploreSenceListViewModel: ExploreScenceListViewModel? = null

    companion object {
        @JvmStatic
        fun newInstance() =
            ExploreSceneFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_explore_scene_list, container, false)
        // Inflated with no parent so it can be attached later through setEmptyView.
        mEmptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home, null, false
        )
        mEmptyBinding?.setFragment(this)


        mExploreSenceListViewModel = ExploreScenceListViewModel(this)

        val radioList = ArrayList<RadioBean>()
        mRadioAdapter = RadioAdapter(R.layout.item_radio, radioList)
        // The header carries rv_radio, which gets its layout manager and adapter in
        // onLazyInitView, and it occupies grid position 0 ahead of the channels.
        mHeadView = inflater.inflate(R.layout.layout_head_explore_scene, container, false)
        val mFootView = inflater.inflate(R.layout.layout_space_seventy, container, false)
        val sceneChannelList = arrayListOf<SceneChannelBean>()
        mSceneChannelAdapter = SceneChannelListAdapter(sceneChannelList)
        mSceneChannelAdapter?.addHeaderView(mHeadView)
        mSceneChannelAdapter?.addFooterView(mFootView)

        return view
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The check runs in a post so it sees the list after pending layout, and the scroll-top
        // event is posted only when the list can still scroll up.
        iv_return_top.setOnClickListener {
            rv_list.post {
                if (rv_list.canScrollVertically(-1)) {
                    rv_list.smoothScrollToPosition(0)
                    EventBus.getDefault().post(BrandsV4ScrollTop())
                }
            }
        }
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The button stays hidden while the header or the first item is still at the top.
                // The cast relies on the GridLayoutManager set in onLazyInitView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = rv_list.layoutManager as GridLayoutManager
                    if (layoutManager.findFirstVisibleItemPosition() < 2) {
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
        // Offline, the pull only shows a toast and stops the spinner; otherwise the spinner is
        // cleared right after the request starts, and the result handlers clear it again.
        swipeLayout.setOnRefreshListener { //刷新
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance()
                    .showShortToast(
                        ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur
                    )
                swipeLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            loadData()
            swipeLayout.isRefreshing = false
        }
        // Dismissed by onResultChannelSuc or loadErrorList; onResultBrandsSuc dismisses it and
        // shows it again for the channel request.
        showProgreessDialog()

        //RadioList
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_radio).layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_radio).adapter = mRadioAdapter
        //SceneList
        rv_list.layoutManager = GridLayoutManager(activity, 2)
        rv_list.addItemDecoration(
            GridHeaderSpacingItemDecoration(
                2, ResUtils.getDimensionPixelSize(
                    R.dimen.dp_25
                ), true
            )
        )
        rv_list.adapter = mSceneChannelAdapter

        //点击item
        mRadioAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance()
                    .showShortToast(
                        ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur
                    )
                return@setOnItemClickListener
            }
            // Tapping the radio that is already selected returns early, so the same channel list
            // is not fetched again.
            if (mRadioAdapter!!.data[position].isSelect) {//单选
                return@setOnItemClickListener
            }
            if(mRadioAdapter!=null){
                mRadioAdapter?.notifySelect(mRadioAdapter?.data!![position].radio_id)
            }

            showProgreessDialog()
            // Stored before the reload so that a later loadData finds this id in onResultBrandsSuc
            // and keeps the same radio selected.
            mExploreSenceListViewModel?.id = mRadioAdapter?.data!![position].radio_id
            //重新刷新数据
            mExploreSenceListViewModel?.loadChannelList(
                {
                    onResultChannelSuc(it)
                },
                {
                    loadErrorList()
                }
            )
        }
        //点击item
        mSceneChannelAdapter?.setOnItemClickListener { adapter, view, position ->
            EventBus.getDefault()
                .post(
                    StartBrotherEvent(
                        BrandDetailFragment.newInstance(
                            adapter.data[position] as SceneChannelBean
                        )
                    )
                )
        }

        // Starts the radio request, which in turn triggers the channel request.
        loadData()
    }

    private fun loadData() {
        //重新刷新数据
        mExploreSenceListViewModel?.loadRadioList(
            {
                onResultBrandsSuc(it)
            },
            {
                loadErrorList()
            }
        )
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    /***
     * 成功请求数据
     * @param radioList
     */
    private fun onResultBrandsSuc(radioList: ArrayList<RadioBean>) {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false

        // An empty id means no radio has been chosen yet, so the first one is selected; for
        // example, with id "" and radios [A, B], A is marked and the id becomes A. With a
        // non-empty id, only a radio whose id matches is marked, and if none matches, none is
        // selected. Both paths read radioList[0], so the list must hold at least one entry.
        if (mExploreSenceListViewModel?.id!!.isEmpty()) {
            radioList[0].isSelect = true
            mExploreSenceListViewModel?.id = radioList[0].radio_id
        } else {
            radioList.forEachIndexed { index, radioBean ->
                if (radioBean.radio_id == mExploreSenceListViewModel?.id) {
                    radioList[index].isSelect = true
                }
            }
        }
        //设置id
        mRadioAdapter?.isFirstId = radioList[0].radio_id
        mRadioAdapter?.setNewData(radioList)
        mRadioAdapter?.notifyDataSetChanged()

        // The channel request follows the radio selection, so the grid always reflects the radio
        // id set just above.
        showProgreessDialog()
        //重新刷新数据
        mExploreSenceListViewModel?.loadChannelList(
            {
                onResultChannelSuc(it)
            },
            {
                loadErrorList()
            }
        )
    }

    internal fun onResultChannelSuc(channelList: ArrayList<SceneChannelBean>) {
        dismissProgressDialog()
        //每次刷新sceneChannel列表时，检查其playing状态
        mediaController?.apply {
            // Channels are marked only when the media controller's extras report a Search_Scene
            // play type. Each channel is first reset to not playing, and then set to playing if
            // its channel_id equals ARGS_B_SCENE_ID. For example, with scene id "7", only the
            // channel whose channel_id is "7" ends up playing.
            if (extras != null && extras.containsKey("args_play_type")
                && extras.getString("args_play_type") == PlayType.Search_Scene.name
            ) {
                channelList.apply {
                    forEachIndexed { index, sceneChannelBean ->
                        this[index].isPlaying = false
                        if (sceneChannelBean.channel_id == extras?.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID)) {
                            this[index].isPlaying = true
                        }
                    }
                }
            }
        }
        mSceneChannelAdapter?.setNewData(channelList)
        mSceneChannelAdapter?.notifyDataSetChanged()

        // Posted so that the scroll runs after the new data has been laid out.
        rv_list?.post {
            rv_list.betterSmoothScrollToPosition(0)
        }
    }

    internal fun loadErrorList() {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // The offline case shows the refresh button; when online, an empty result shows a
        // no-scenes message with the button hidden.
        if (!NetWorkUtils.isConnected()) {
            mEmptyBinding?.ivIcon?.background = ResUtils.getDrawable(R.drawable.ic_no_net)
            mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
            mEmptyBinding?.tvRefresh?.visibility = View.VISIBLE //无网络
        } else {
            mEmptyBinding?.ivIcon?.background = ResUtils.getDrawable(R.drawable.icon_brand_list_null)
            mEmptyBinding?.tvEmptyTitle?.text = "暂无场景"
            mEmptyBinding?.tvRefresh?.visibility = View.GONE
        }
        // The adapter shows this view when it has no data items.
        mSceneChannelAdapter?.setEmptyView(mEmptyBinding?.root)
        mSceneChannelAdapter?.notifyDataSetChanged()
    }

    /**
     * Smooth-scrolls to targetItem without animating across long distances. If the first visible
     * item is more than 10 items from the target, it first jumps to 10 items away and then
     * smooth-scrolls the rest. For example, with item 40 first and target 0, it jumps to 10 and
     * then animates to 0, while with item 5 first it animates directly. GridLayoutManager extends
     * LinearLayoutManager, so the grid takes the jump path.
     */
    fun RecyclerView.betterSmoothScrollToPosition(targetItem: Int) {
        layoutManager?.apply {
            if (this is LinearLayoutManager) {
                var firstItem = findFirstVisibleItemPosition()
                val skipItem = firstItem - targetItem
                val maxSkipItem = 10
                if (skipItem > maxSkipItem) {
                    firstItem = targetItem + maxSkipItem
                } else if (skipItem < -maxSkipItem) {
                    firstItem = targetItem - maxSkipItem
                }
                if (firstItem != findFirstVisibleItemPosition()) {
                    scrollToPosition(firstItem)
                }
                // Posted so that the smooth scroll starts after the jump's layout pass.
                post { smoothScrollToPosition(targetItem) }
            } else {
                smoothScrollToPosition(targetItem)
            }
        }
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.btnrefresh -> {
                // 网络加载失败重试点击事件
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance()
                        .showShortToast(
                            ResUtils.getStringFromRes(R.string.network_disconnect),
                            ToastType.NetFailur
                        )
                } else {
                    loadData()
                }
            }
        }
    }
}
