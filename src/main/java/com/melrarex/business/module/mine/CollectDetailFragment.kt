/*
 * Shows the programs saved in one collect folder as a list and lets the user open a program, play
 * the whole folder, or open a per-program operation popup. The folder bean comes in through the
 * arguments Bundle written by newInstance. onCreateView sets up the title bar, the view model and
 * pull-to-refresh; onLazyInitView creates the adapter, wires the click handlers and starts the
 * first load with the folder id. loadDataResult turns a loaded CollectDetailBean into list rows or
 * an empty view. EventBus subscribers on the main thread reload the folder or redraw rows when
 * collect, play or download events arrive. favorites_folder_id and mCollectDetailAdapter are
 * lateinit and set only in onLazyInitView, so code that reads them directly needs that method to
 * have run first.
 */
package com.melrarex.business.module.mine

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentCollectDetailBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.dialog.Popup_CollectFolderOperating
import com.melrarex.business.dialog.Popup_DeleteProgram
import com.melrarex.business.message.CollectOperateMessage
import com.melrarex.business.message.DownProgramTaskMessage
import com.melrarex.business.message.PlayTypeMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.mine.vm.CollectDetailVM
import com.melrarex.business.module.search.OpenSongListDetailFragment
import com.ralnozo.core.bean.program.CollectDetailBean
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc : 收藏详情
 */
class CollectDetailFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: FragmentCollectDetailBinding
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding
    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mCollectDetailVM: CollectDetailVM
    internal lateinit var mCollectDetailAdapter: CollectDetailAdapter
    private var collectDetailBean: CollectDetailBean? = null
    private var collectFolderBean: CollectFolderBean? = null
    /**
     * Set once in onLazyInitView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var favorites_folder_id: String
    /**
     * An instance property rather than a constant, so newInstance reads the key through the fresh
     * fragment; the same key is used for writing and for every later read of the arguments.
     */
    val ARGS_BEAN = "bean"

    companion object {

        @JvmStatic
        fun newInstance(bean: CollectFolderBean): CollectDetailFragment {
            val fragment = CollectDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(fragment.ARGS_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var popDelProgram: Popup_DeleteProgram? = null
    private var popOperatingProgram: Popup_CollectFolderOperating? = null

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_collect_detail, container, false)
        // Stays null when the fragment was created without arguments or without a bean under
        // ARGS_BEAN.
        collectFolderBean = arguments?.getParcelable(ARGS_BEAN)
        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.apply {
            setDisplay(mDisplay)
            val toggleSubscribe = tvSave
            toggleSubscribe?.tag = false
            // With no arguments the title is "", but with arguments that lack the bean it ends up
            // null.
            display?.title = if (arguments == null) {
                ""
            } else {
                arguments?.getParcelable<CollectFolderBean>(ARGS_BEAN)?.favorites_folder_name
            }
            display?.isShowTvTitle = true
            display?.isShowPlayBack = true
            display?.isHideLine = true
        }?.also {
            // Runs only when titleBar is non-null, because ?.apply yields null otherwise.
            initTitleBarListener(it)
        }

        mCollectDetailVM = CollectDetailVM(this)
        val swipeRefreshLayout = mBinding.swipeLayout

        // The spinner is cleared right after the load starts, without waiting for its result. A
        // pull before onLazyInitView would throw, since the adapter and folder id are still
        // uninitialized.
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            mCollectDetailAdapter.setEnableLoadMore(false)
            mCollectDetailVM.onLoadData(favorites_folder_id)
            mBinding.swipeLayout.isRefreshing = false
        })

        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Inflated once and reused by loadDataResult for both the no-network and the empty-folder
        // states; the binding gets this fragment, and the refresh tap is handled in onClick under
        // R.id.tv_refresh.
        mEmptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home,
            null,
            false
        )
        mEmptyBinding.fragment = this

        // Any?.toString() turns a missing bean or id into the text "null", so only a fragment with
        // no arguments at all gets "".
        favorites_folder_id = if (arguments == null) ""
        else arguments?.getParcelable<CollectFolderBean>(ARGS_BEAN)?.favorites_folder_id.toString()

        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        mCollectDetailAdapter =
                CollectDetailAdapter(R.layout.item_collect_program_layout, ArrayList())
        mCollectDetailAdapter.bindToRecyclerView(mBinding.rvList)

        mCollectDetailAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as CollectProgramBean
            // The program id is passed as a String by concatenating it with "".
            startBrother(OpenSongListDetailFragment.newInstance("" + bean.program_id, false))
        }

        mCollectDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            try {
                val bean = adapter.data[position] as CollectProgramBean
                val id = view.id
                // The !! calls throw when the folder bean or its program_id is null; the catch
                // below swallows that, so no popup appears.
                if (id == R.id.tv_program_operating) {
                    val programIds = collectFolderBean!!.program_id!!.toTypedArray()
                    // Users who are not super users always get the popup. Super users get it only
                    // when there is no local UserDown record for this MID and program, or when the
                    // record's state is anything other than "completed"; a completed download
                    // shows a warning toast instead.
                    if (!UserInfoUtil.isSuser()) { // 不是超级用户
                        showProgramOperatePop(bean, favorites_folder_id)
                    } else {
                        val endSongEntity = DownProgramInfoDaoUtil
                                .getInstance()
                                .q_mid_pid_type(
                                        UserInfoUtil.getMID(),
                                        bean.program_id,
                                        DownProgramType.UserDown.type
                                )
                        if (endSongEntity == null) {
                            showProgramOperatePop(bean, favorites_folder_id)
                        } else if (TextUtils.equals(
                                        endSongEntity.downState,
                                        "completed"
                                )
                        ) {
                            ToastUtils.getInstance()
                                    .showShortToast("此歌单已经完成下载", ToastType.Warn)
                        } else {
                            showProgramOperatePop(bean, favorites_folder_id)
                        }
                    }

                }
            } catch (e: Exception) {
                // Any failure in this handler, such as a bad cast of the row data, is only logged,
                // so the tap has no effect.
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }
        mBinding.rvList.adapter = mCollectDetailAdapter

        // 加载数据
        mCollectDetailVM.onLoadData(favorites_folder_id)

        // 列表[播放全部]
        mBinding.playAllLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Nothing happens when the folder bean is null. The return inside run leaves
                // onClick itself, because run is inline.
                collectFolderBean?.run {
                    if (!this@CollectDetailFragment::mCollectDetailAdapter.isInitialized || mCollectDetailAdapter.data.isEmpty()) {
                        ToastUtils.getInstance().showShortToast("操作失败，此收藏夹没有歌单", ToastType.Warn)
                        return
                    }

                    // Program ids are collected in the adapter's current row order, so playback
                    // follows the list as displayed.
                    val list: MutableList<String> = ArrayList()
                    for (mediaItem in mCollectDetailAdapter.data) {
                        val item = mediaItem as CollectProgramBean
                        list.add(item.program_id)
                    }
                    val args = this@CollectDetailFragment.arguments
                    // Without arguments the play request is skipped; with arguments but no bean,
                    // the folder id and name are both sent as "".
                    if (args != null) {
                        val folderBean = args.getParcelable<CollectFolderBean>(ARGS_BEAN)
                        mCollectDetailVM.onPlayCollectEvent(
                            list,
                            if (folderBean == null) "" else folderBean.favorites_folder_id.toString(),
                            if (folderBean != null) folderBean.favorites_folder_name.toString() else ""
                        )
                    }
                }
            }
        })
    }


    // [删除]弹窗
    private fun showDeleteProgramPop(bean: CollectProgramBean?) {
        popDelProgram =
                Popup_DeleteProgram(_mActivity as Activity, bean, favorites_folder_id)
        popDelProgram?.showAsDropDown()
    }

    // 列表操作弹窗
    private fun showProgramOperatePop(bean: CollectProgramBean, collectFolderId: String) {
        // Each call builds a new popup and replaces the earlier reference.
        popOperatingProgram = Popup_CollectFolderOperating(
                _mActivity as Activity, bean, collectFolderId
        )
        popOperatingProgram?.showAsDropDown()
    }

    // 数据处理
    fun loadDataResult(collectDetailBean: CollectDetailBean?) {
        this.collectDetailBean = collectDetailBean
        // A null bean or a null list counts as size 0 through ?: 0, so both fall into the empty
        // branch.
        if (collectDetailBean?.list?.size ?: 0 == 0) {
            mBinding.playAllLayout.visibility = View.GONE
            mCollectDetailAdapter.setNewData(ArrayList())
            // Connectivity decides which empty view is shown: offline shows the no-network icon
            // with the refresh button visible, online shows the empty-folder icon with the button
            // hidden.
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.VISIBLE
                mCollectDetailAdapter.emptyView = mEmptyBinding.root
            } else {
                mEmptyBinding.ivIcon.setBackgroundDrawable(
                        ResUtils.getDrawable(R.drawable.popup_icon_nofolder))
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_collect_data_str)
                mEmptyBinding.tvRefresh.visibility = View.GONE
                mCollectDetailAdapter.emptyView = mEmptyBinding.root
            }
            return
        }
        mBinding.playAllLayout.visibility = View.VISIBLE
        // In the non-empty case the old rows are cleared before the new list is set, and the
        // play-all bar becomes visible again.
        mCollectDetailAdapter.data.clear()
        mCollectDetailAdapter.setNewData(collectDetailBean?.list)
        mCollectDetailAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.tv_refresh -> {
                // When offline, the tap only shows a toast and no reload is attempted.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                            ResUtils.getStringFromRes(R.string.no_net_err),
                            ToastType.NetFailur
                    )
                    return
                }
                // The reload is skipped until onLazyInitView has created the adapter, and the
                // folder id is read again from the arguments.
                if (this::mCollectDetailAdapter.isInitialized) {
                    val collectFolderId = if (arguments == null) ""
                    else arguments?.getParcelable<CollectFolderBean>(ARGS_BEAN)?.favorites_folder_id.toString()
                    mCollectDetailVM.onLoadData(collectFolderId)
                }
            }
        }
    }

    /**
     * 添加收藏或取消收藏刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        // The whole folder is reloaded whichever collect id the message carries; the cast throws
        // if the data is not a String.
        val collectId = msg.getData() as String
        // 加载数据
        val collectFolderId =
                (if (arguments == null) ""
                else arguments?.getParcelable<CollectFolderBean>(ARGS_BEAN)?.favorites_folder_id.toString())
        mCollectDetailVM.onLoadData(collectFolderId)
    }

    /**
     * 列表播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // For a PlayList event, the row whose id is stored under "args_program_id" in the
        // controller extras is marked as playing; any other play type clears the playing mark on
        // all rows.
        val mediaController = mediaController
        if (msg.type == PlayType.PlayList.name) {
            if (this::mCollectDetailAdapter.isInitialized && mediaController != null && mediaController.extras != null) {
                val programId = mediaController.extras.getString("args_program_id")
                mCollectDetailAdapter.notifyPlay(programId)
            }
        } else {
            if (this::mCollectDetailAdapter.isInitialized) {
                mCollectDetailAdapter.notifyStop()
            }
        }
    }

    /**
     * Every user download message redraws all rows, once the adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        if (this::mCollectDetailAdapter.isInitialized) {
            mCollectDetailAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 用户下载事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserDownMessage(event: DownProgramTaskMessage) {
        // 删除下载时刷新列表
        if (TextUtils.equals("delete", event.messageId)) {
            // Only the "delete" message id redraws the rows; other download task messages are
            // ignored.
            if (this::mCollectDetailAdapter.isInitialized) {
                mCollectDetailAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }
}
