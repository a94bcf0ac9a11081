/*
 * Shows the detail page of a song list: a header with cover, name, genre, designer, song count,
 * collect, download and play-all controls, above a list of its songs. Arguments from newInstance
 * are read in onCreate, the views and listeners are built in onCreateView, and onLazyInitView
 * attaches the adapter and starts loadData. The view model reports results through four callbacks:
 * loadSusShowDetail, loadErrorShowDetail, loadSusShowList and loadErrorList. EventBus messages and
 * the media controller callback keep the download label and play state current while the page is
 * shown, and onDestroyView removes that callback.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.adapter.mine.SongListAdapter
import com.melrarex.business.databinding.FragmentBrandDetailBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.databinding.LayoutSonglistDetailContentBinding
import com.melrarex.business.dialog.Popup_CollectProgramToFolder
import com.melrarex.business.dialog.Popup_CreateSongList
import com.melrarex.business.dialog.Popup_DeleteProgram
import com.melrarex.business.dialog.Popup_LikesongToList
import com.melrarex.business.dialog.Popup_songlist_deital_menu
import com.melrarex.business.message.DeleteSongMessage
import com.melrarex.business.message.DownProgramTaskMessage
import com.melrarex.business.message.LikeAction
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.search.vm.OpenSongListDetialVm
import com.melrarex.business.widget.CustomLoadMoreView
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.dialog.PlayTrafficDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.program.SongBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.download.UserTaskDownload
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OpenSongListDetailFragment : BaseHomeTabFragment() {

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    /**
     * 功能描述:是否为自己的歌单,用来区分加载的接口以及是否显示菜单按钮
     */
    var isMeSonglist = false
    /**
     * Holds the last collect popup built by showCollectProgramPop; a new one is created on each
     * tap.
     */
    private var popCollectToFolder: Popup_CollectProgramToFolder? = null
    var updateDialog: Popup_CreateSongList? = null
    var menuDialog: Popup_songlist_deital_menu? = null
    var popupLikesongtolist: Popup_LikesongToList? = null
    /**
     * Stays null until loadSusShowDetail runs, so the collect popup refuses to open before the
     * detail has loaded.
     */
    var openSongListBean: ProgramDetailBean? = null
    lateinit var mBinding: FragmentBrandDetailBinding
    lateinit var program_id: String
    private lateinit var mDisplay: TitleBarDisplay
    lateinit var songListAdapter: SongListAdapter
    /**
     * One empty layout is shared by the empty-list and load-error states; each state rewrites its
     * icon, text, refresh button and minimum height before it is shown.
     */
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    lateinit var openSongListDetialVm: OpenSongListDetialVm
    lateinit var layoutSonglistDetailContentBinding: LayoutSonglistDetailContentBinding
    /**
     * Read from the arguments; the two-argument newInstance does not put it, so it falls back to
     * "".
     */
    var likeId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getString with a default gives "" when the key is absent, but the !! still throws if the
        // fragment was created without any arguments bundle.
        program_id = arguments?.getString("program_id", "")!!
        isMeSonglist = arguments?.getBoolean("isMeSonglist", false)!!
        likeId = arguments?.getString("likeId", "")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brand_detail, container, false)
        // Inflated with no parent because the adapter, not this layout, decides where the empty
        // view and the header view go.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        mEmptyView.fragment = this
        layoutSonglistDetailContentBinding = DataBindingUtil.inflate(inflater, R.layout.layout_songlist_detail_content, null, false)
        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.display = mDisplay
        mBinding.titleBar?.display?.isHideLine = true
        mBinding.titleBar?.display?.isShowPlayBack = true
        mBinding.titleBar?.display?.isShowTvTitle = true
        //若为自己创建的歌单则显示菜单按钮icon
        val showShareIcon = isMeSonglist && program_id != "0"
        mBinding.titleBar?.display?.isShowIvShare = showShareIcon
        // The view model is rebuilt on every view creation, and onLazyInitView registers its
        // callback, so each view instance has one registration to undo in onDestroyView.
        openSongListDetialVm = OpenSongListDetialVm(this)
        mBinding.titleBar?.display?.title = "歌单详情"
        initTitleBarListener(mBinding.titleBar)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(activity)
        mBinding.recyclerview.isNestedScrollingEnabled = false
        //设置标题栏初始化状态
        mBinding.titleBar?.tvTitle?.setTextColor(Color.BLACK)
        // The title starts fully transparent; the scroll listener below fades it in together with
        // the title bar background.
        mBinding.titleBar?.tvTitle?.alpha = 0f
        //设置分享按钮
        if (showShareIcon) {
            mBinding.titleBar.ivShare.setImageResource(R.drawable.songlist_more)
            mBinding.titleBar?.ivShare?.setOnClickListener(SongListMenuClickListener(this))
        }
        // Selected goes with the transparent bar; the scroll listener clears it once the bar is
        // opaque and sets it again when the bar goes transparent.
        mBinding.statusBar.isSelected = true
        // An empty listener makes the title bar consume taps so they do not fall through to the
        // list underneath.
        mBinding.titleBar?.root?.setOnClickListener(View.OnClickListener { })
        //滑动时设置标题栏样式
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Starts at size, the screen width from the companion, and gathers every dy, so the
            // fade band of 1.5 to 2 screen widths covers the header's scroll depth.
            var move = size
            var actionBarSize = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (actionBarSize == 0) {
                    // Read on the first scroll event, after layout, and cached as twice the title
                    // bar height; it is the width of the fade band used by the formula below.
                    actionBarSize = mBinding.titleBar?.llTitlebar?.height!! * 2
                }
                move += dy
                // Example: size 1080 and a 150 px title bar give actionBarSize 300; the band is
                // 1620 < move < 2160 and alpha = (move - 1860) / 300, so move 2010 gives alpha 0.5
                // and move 2160 gives 1.
                if (move < size * 2 && move > size * 1.5) {
                    //在渐变区间内根据滑动距离计算透明度
                    val alpha = (move - (size * 2 - actionBarSize)) / (actionBarSize * 100f / 100f)
                    mBinding.titleBar?.llBg?.alpha = alpha
                    mBinding.titleBar?.tvTitle?.alpha = alpha
                } else {
                    // Past the band the bar is set opaque once; the alpha check avoids swapping
                    // the back icon again on every later scroll event. A move exactly on 2 or 1.5
                    // screen widths falls into neither case and changes nothing.
                    if (move > size * 2 && mBinding.titleBar?.llBg?.alpha != 1f) {
                        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return)
                        mBinding.titleBar?.llBg?.alpha = 1f
                        mBinding.titleBar?.tvTitle?.alpha = 1f
                        mBinding.statusBar.isSelected = false
                        return
                    }
                    // Above the band (scrolled back up) the bar goes transparent and the masked
                    // back icon is restored; when alpha is already 0 it returns early.
                    if (move < size * 1.5) {
                        if (mBinding.titleBar?.llBg?.alpha == 0f) {
                            return
                        }
                        mBinding.titleBar?.llBg?.alpha = 0f
                        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return_mask)
                        mBinding.titleBar?.tvTitle?.alpha = 0f
                        mBinding.statusBar.isSelected = true
                    }
                }
            }
        })

        //初始化列表
        if (!this::songListAdapter.isInitialized) {
            // The isInitialized check keeps the same adapter and its data when the view is
            // recreated; it starts with no data until loadSusShowList fills it.
            songListAdapter = SongListAdapter(null).apply {
                this.loadMoreView = CustomLoadMoreView()
                this.enableLoadMoreEndClick(false)
            }
        }
        // The adapter can outlive the view, so its header is set to this view's content binding.
        songListAdapter.setHeaderView(layoutSonglistDetailContentBinding.root)
        //列表项子view的点击事件
        songListAdapter.setOnItemChildClickListener(SongListItemChildClickListener(this))
        //收藏
        layoutSonglistDetailContentBinding.flCollect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showCollectProgramPop()
            }
        })
        val tmpUser = UserInfoUtil.getUser()
        // A program_id of "0" also hides the collect entry, but isClickable and isEnabled follow
        // isSuser alone: for a user where isSuser() is false on program "0" the children are
        // hidden yet the frame still accepts taps.
        if ((UserInfoUtil.isSuser() && tmpUser != null && tmpUser.set_content == 0) || program_id == "0") {
            //隐藏收藏入口
            layoutSonglistDetailContentBinding.flCollect.getChildAt(0).visibility = View.GONE
            layoutSonglistDetailContentBinding.flCollect.getChildAt(1).visibility = View.GONE
            layoutSonglistDetailContentBinding.flCollect.isClickable = !UserInfoUtil.isSuser()
            layoutSonglistDetailContentBinding.flCollect.isEnabled = !UserInfoUtil.isSuser()
        }

        return mBinding.root
    }

    /**
     * The order of checks decides the label: a completed user-download record, or else any
     * completed download of this program, gives the already-downloaded state; a record that is not
     * completed gives the downloading label; no record gives the plain download state.
     */
    fun getDownLoadStatus() {
        val state = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), program_id, DownProgramType.UserDown.type)
        if (state != null && TextUtils.equals(state.downState, "completed")) {
            layoutSonglistDetailContentBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.already_down)
            layoutSonglistDetailContentBinding.flDownload.isSelected = true
        } else if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(program_id)) {
            handleDownStatu(true)
        } else if (state != null) {
            // Only the text changes here; flDownload keeps whatever selected state it had before.
            layoutSonglistDetailContentBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.downing)
        } else {
            handleDownStatu(false)
        }

    }

    /**
     * Sets label and selection together; the flDownload click handler picks its action by
     * comparing this label text, so the label stands for the download state.
     */
    fun handleDownStatu(isDownProgramInfo: Boolean) {
        if (isDownProgramInfo) {
            layoutSonglistDetailContentBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.already_down)
            layoutSonglistDetailContentBinding.flDownload.isSelected = true
        } else {
            layoutSonglistDetailContentBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.down)
            layoutSonglistDetailContentBinding.flDownload.isSelected = false
        }

    }

    private fun showCollectProgramPop() {
        try {
            // Tapping collect before the detail has arrived shows a warning toast instead of
            // opening the popup.
            if (openSongListBean == null) {
                ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)
                return
            }
            popCollectToFolder = Popup_CollectProgramToFolder(_mActivity, openSongListBean)
            popCollectToFolder?.showAsDropDown()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Registered here and removed in onDestroyView; both use the view model's controller and
        // callback.
        openSongListDetialVm.mediaController?.registerCallback(openSongListDetialVm.mCallback)
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(_mActivity)
        // The play-all button shows as playing only when the controller's current program id
        // matches this page and playback was not interrupted.
        val playingProgramId: String? = mediaControllerCompat?.extras?.getString("args_program_id")
        if (program_id == playingProgramId) {
            if (Constants.isPlayInterrupt) {
                layoutSonglistDetailContentBinding.playBtn.isSelected = false
            } else {
                layoutSonglistDetailContentBinding.playBtn.isSelected = true
            }
        } else {
            layoutSonglistDetailContentBinding.playBtn.isSelected = false
        }
        //播放全部按钮的点击事件
        layoutSonglistDetailContentBinding.playBtn.setOnClickListener(PlayListClickListener(this))
        // The adapter is attached here, so the list stays empty until the lazy init runs.
        mBinding.recyclerview.adapter = songListAdapter
        mBinding.swrlLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Offline refreshes stop the spinner at once and keep the data already shown.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    mBinding.swrlLayout.isRefreshing = false
                    return
                }
                loadData()
            }
        })
        loadData()
    }

    /**
     * Every load shows the progress dialog; each of the four callbacks dismisses it. isMeSonglist
     * picks which view model method loads the detail and the song list.
     */
    private fun loadData() {
        showProgreessDialog()
        if (openSongListDetialVm == null) {
            openSongListDetialVm = OpenSongListDetialVm(this)
        }
        if (!isMeSonglist) {
            openSongListDetialVm.loadOpenSongListDetial(program_id,
                    { loadSusShowDetail(it) },
                    { loadErrorShowDetail() },
                    { loadSusShowList(it) },
                    { loadErrorList() }
            )
        } else {
            openSongListDetialVm.loadMeNewSongListDetial(program_id,
                    { loadSusShowDetail(it) },
                    { loadErrorShowDetail() },
                    { loadSusShowList(it) },
                    { loadErrorList() }
            )
        }
    }

    /**
     * The network is checked here before the traffic dialog opens; the download itself starts only
     * from the dialog's confirm callback, startDownloadCheckNetwork.
     */
    private fun startUserTaskDownload() {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        activity?.let {
            PlayTrafficDialog.create(it, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_DOWNLOAD, { startDownloadCheckNetwork() }, UserTaskDownloadCancelAction, UserTaskDownloadRefuseAction)
        }
    }

    /**
     * An existing user-download record for this member and program is treated as a duplicate, so a
     * second tap only shows a toast.
     */
    private fun startDownloadCheckNetwork() {
        val state = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), program_id, DownProgramType.UserDown.type)
        if (state != null) {
            ToastUtils.getInstance().showShortToast("音乐已加入下载列表", ToastType.Warn)
            return
        }

        // Network is checked again because the user may have lost it while the traffic dialog was
        // open.
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
            return
        }

        // The program is first added to the user's list on the server; only on success does the
        // local download start and the label switch to downloading, which makes later taps show a
        // toast instead of downloading again.
        ProgramAccess.addProgramsToList(program_id).subscribe(object : ApiSubscribe<Any>() {
            override fun onNext(o: Any) {
                super.onNext(o)
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_success), ToastType.Success)
                UserTaskDownload.getInstance().statDownload(program_id)
                layoutSonglistDetailContentBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.downing)
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/client/Program/addProgramsToList", false)
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_failure), ToastType.Warn)
            }
        })


    }

    /**
     * Stores the bean for the collect popup, fills the header and sets up the download button;
     * empty genre or designer fields hide their views instead of showing blanks.
     */
    private fun loadSusShowDetail(openSongListBean: ProgramDetailBean) {
        this.openSongListBean = openSongListBean
        dismissProgressDialog()
        if (StringUtils.isEmpty(openSongListBean.genre)) {
            layoutSonglistDetailContentBinding.songlistType.visibility = View.GONE
        } else {
            layoutSonglistDetailContentBinding.songlistType.text = openSongListBean.genre
        }
        if (StringUtils.isEmpty(openSongListBean.dj_name)) {
            layoutSonglistDetailContentBinding.author.visibility = View.GONE
        } else {
            layoutSonglistDetailContentBinding.author.text = "音乐设计师：" + openSongListBean.dj_name
        }
        layoutSonglistDetailContentBinding.count.text = openSongListBean.song_num.toString() + " 首单曲"
        layoutSonglistDetailContentBinding.playCount.text = "播放全部"
        mBinding.swrlLayout.isRefreshing = false
        // The cover URL gets a suffix built from the screen width; a width of 1080 gives picsrc +
        // "!d1080x1080".
        ImageLoader.loadImageWithView(activity,
                openSongListBean.picsrc + "!d" + size + "x" + size,
                layoutSonglistDetailContentBinding.ivProgramCover,
                R.drawable.default_card_bg_color,
                R.drawable.default_card_bg_color
        )
        layoutSonglistDetailContentBinding.tvIndustryName.text = openSongListBean.program_name
        mediaController?.extras?.let {
            if (it.containsKey("args_play_type") && it.getString("args_play_type") == PlayType.PlayList.name) {
                if (program_id == it.getString("args_program_id")) {
                }
            }
        }

        val tmpUser = UserInfoUtil.getUser()
        // The divider is hidden only for a user with set_content 0 viewing an empty self-built
        // list; in every other case it is shown.
        if (tmpUser != null && tmpUser.set_content == 0 && ListUtils.isEmpty(openSongListBean.list) && openSongListBean.getIs_self_build() == 1) {
            layoutSonglistDetailContentBinding.line.visibility = View.GONE
        } else {
            layoutSonglistDetailContentBinding.line.visibility = View.VISIBLE
        }
        // Self-built lists have no download button; other lists read their current state first and
        // then get a click handler.
        if (openSongListBean.getIs_self_build() == 1) {
            layoutSonglistDetailContentBinding.flDownload.visibility = View.GONE
        } else {
            layoutSonglistDetailContentBinding.flDownload.visibility = View.VISIBLE
            getDownLoadStatus()
            layoutSonglistDetailContentBinding.flDownload.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The label text selects the action: already downloaded offers deletion,
                    // downloading only shows a toast, anything else starts a download.
                    if (TextUtils.equals(layoutSonglistDetailContentBinding.tvDownload.text, ResUtils.getStringFromRes(R.string.already_down))) {
                        //素材是节目计划的一部分,不能单独删除
                        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDoneInPlan(program_id)) {
                            LavaDialog.getInstance().setActivity(_mActivity)
                                    .setTitle(ResUtils.getStringFromRes(R.string.notice))
                                    .setMessage(ResUtils.getStringFromRes(R.string.program_not_delete))
                                    .setOkText(ResUtils.getStringFromRes(R.string.iknow))
                                    .setPositiveButton(NoOpDialogClickListener)
                                    .show()
                        } else {
                            // Deletion uses the user-download record; if only a download from
                            // another source marked the program done, there is no record and the
                            // tap does nothing.
                            val state = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), program_id, DownProgramType.UserDown.type)
                            if (state != null) {
                                Popup_DeleteProgram(_mActivity, state).showAsDropDown()
                            }
                        }
                    } else if (TextUtils.equals(layoutSonglistDetailContentBinding.tvDownload.text, ResUtils.getStringFromRes(R.string.downing))) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.add_program_tolist_success), ToastType.Warn)
                    } else {
                        startUserTaskDownload()
                    }
                }
            })
        }
    }

    private fun loadErrorShowDetail() {
        dismissProgressDialog()
        mBinding.swrlLayout.isRefreshing = false
    }

    /**
     * Takes the complete list in one call: load-more is turned off, and a list of fewer than 20
     * songs (e.g. 12) also marks the end, while 20 or more only completes loading.
     */
    private fun loadSusShowList(list: List<SongBean>) {
        dismissProgressDialog()
        songListAdapter.removeAllFooterView()
        mBinding.swrlLayout.isRefreshing = false
        songListAdapter.setEnableLoadMore(false)
        mediaController?.extras?.let {
            // Playing flags are reset and set only when the controller is playing a play list;
            // each song whose song_id equals the current music's tsid is marked playing.
            if (it.containsKey("args_play_type") && it.getString("args_play_type") == PlayType.PlayList.name) {
                val size = list.size
                for (i in 0 until size) {
                    list[i].isPlaying = false
                    val tsid = list[i].song_id
                    // The current music is looked up once per song, and activity!! requires the
                    // fragment to be attached when the list arrives.
                    val currentMusic = PlayingUtil.getCurrentMusic(activity!!)
                    if (tsid == currentMusic?.tsid) {
                        list[i].isPlaying = true
                    }
                }
            }
        }
        mBinding.swrlLayout.isRefreshing = false
        songListAdapter.setNewData(list)
        songListAdapter.loadMoreComplete()
        if (list.size < 20) {
            songListAdapter.loadMoreEnd(false)
        }
        songListAdapter.notifyDataSetChanged()


        // An empty list shows the no-data empty view sized to the screen height minus size, and
        // hides and disables the play-all controls; INVISIBLE keeps their space in the header.
        if (ListUtils.isEmpty(list)) {
            mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext()) - size
            mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))//设置空布局提示图标
            mEmptyView.tvEmptyTitle.setText(R.string.no_play_list_data_str)
            mEmptyView.tvRefresh.visibility = View.GONE
            songListAdapter.removeAllFooterView()
            songListAdapter.setEmptyView(mEmptyView.root)
            songListAdapter.notifyDataSetChanged()
            layoutSonglistDetailContentBinding.playLayout.getChildAt(0).visibility = View.INVISIBLE
            layoutSonglistDetailContentBinding.playLayout.getChildAt(1).visibility = View.INVISIBLE
            layoutSonglistDetailContentBinding.playLayout.getChildAt(0).isClickable = false
            layoutSonglistDetailContentBinding.playLayout.getChildAt(0).isEnabled = false
        } else {
            layoutSonglistDetailContentBinding.playLayout.getChildAt(0).visibility = View.VISIBLE
            layoutSonglistDetailContentBinding.playLayout.getChildAt(1).visibility = View.VISIBLE
            layoutSonglistDetailContentBinding.playLayout.getChildAt(0).isClickable = true
            layoutSonglistDetailContentBinding.playLayout.getChildAt(0).isEnabled = true
        }
    }

    /**
     * Called when playback changes; the adapter marks the current track by its tsid, and the
     * play-all button follows the same rule as in onLazyInitView. activity!! means it must only
     * run while the fragment is attached.
     */
    fun updatePlayList() {
        if (openSongListDetialVm.mediaController != null) {
            if (this::songListAdapter.isInitialized && activity != null) {
                songListAdapter.notifyPlay(PlayingUtil.getCurrentMusic(activity!!)?.tsid)
            }
        }
        //在这里根据当前播放节目的id来确定当前界面的播放按钮
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity!!)
        val playingProgramId: String? = mediaControllerCompat?.extras?.getString("args_program_id")
        if (program_id == playingProgramId && !Constants.isPlayInterrupt) {
            layoutSonglistDetailContentBinding.playBtn.isSelected = true
        } else {
            layoutSonglistDetailContentBinding.playBtn.isSelected = false
        }
    }

    fun pauseStatus() {
        layoutSonglistDetailContentBinding.playBtn.isSelected = false
    }

    /**
     * Offline failures show a full-screen empty view with a refresh button; other failures show
     * the no-data view without it, with the same height rule as an empty list.
     */
    private fun loadErrorList() {
        dismissProgressDialog()
        // The opaque-bar back icon is set here, whatever the scroll position.
        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return)
        mBinding.swrlLayout.isRefreshing = false
        if (!NetWorkUtils.isConnected()) {
            mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
            mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))//设置空布局提示图标
            mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
            mEmptyView.tvRefresh.visibility = View.VISIBLE//显示刷新按钮
            songListAdapter.removeAllFooterView()
            songListAdapter.setEmptyView(mEmptyView.root)
            songListAdapter.notifyDataSetChanged()
        } else {
            mEmptyView.root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext()) - size
            mEmptyView.ivIcon.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))//设置空布局提示图标
            mEmptyView.tvEmptyTitle.setText(R.string.no_play_list_data_str)
            mEmptyView.tvRefresh.visibility = View.GONE
            songListAdapter.removeAllFooterView()
            songListAdapter.setEmptyView(mEmptyView.root)
            songListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only a "delete" message resets the button to the download state; other message ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserDownMessage(event: DownProgramTaskMessage) {
        //当下载任务被删除时把按钮状态置为下载
        if (TextUtils.equals("delete", event.messageId)) {
            handleDownStatu(false)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        try {
            // The message data is cast to a String; a payload of another type throws, and the
            // catch logs it without changing the button.
            val tmpId = msg.data as String
            if (tmpId == program_id) {
                layoutSonglistDetailContentBinding.tvDownload.text = ResUtils.getStringFromRes(R.string.already_down)
                layoutSonglistDetailContentBinding.flDownload.isSelected = true
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * Deleting a song reloads both the detail and the list, then reads the download state again,
     * because a loaded detail can replace the download button's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteSongMessageEvent(msg: DeleteSongMessage) {
        loadData()
        getDownLoadStatus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeEvent(msg: LikeAction) {
        // Like events reload only the page opened with program_id "0"; other song lists ignore
        // them.
        if (program_id == "0") {
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in onLazyInitView so the view model's callback does not
        // keep updating a destroyed view.
        val mediaController = openSongListDetialVm.mediaController
        if (mediaController != null) {
            if (openSongListDetialVm.mCallback != null) {
                mediaController.unregisterCallback(openSongListDetialVm.mCallback!!)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The right title button reloads the page only when online; offline it shows a
            // network-failure toast.
            R.id.iv_title_right -> if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络")
                return
            } else {
                loadData()
            }
        }

    }

    companion object {
        /**
         * Computed once, when the companion is first used, from the application context's screen
         * width; the scroll band, cover URL and empty-view heights all derive from it.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())

        @JvmStatic
        fun newInstance(id: String, isMeSonglist: Boolean): OpenSongListDetailFragment {
            val fragment = OpenSongListDetailFragment()
            val bundle = Bundle()
            bundle.putString("program_id", id)
            bundle.putBoolean("isMeSonglist", isMeSonglist)
            fragment.arguments = bundle
            return fragment
        }

        @JvmStatic
        fun newInstance(id: String, isMeSonglist: Boolean, likeId: String): OpenSongListDetailFragment {
            val fragment = OpenSongListDetailFragment()
            val bundle = Bundle()
            bundle.putString("program_id", id)
            bundle.putString("likeId", likeId)
            bundle.putBoolean("isMeSonglist", isMeSonglist)
            fragment.arguments = bundle
            return fragment
        }
    }

}
