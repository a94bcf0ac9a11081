/*
 * Shows a two-column, paged list of programs for the DJ passed in the fragment arguments, and lets
 * the user open one program or play all of the DJ's programs. onLazyInitView sets mProgramPage to
 * 1 and calls loadData, which asks DJDetailViewModel for that page. The adapter's load-more
 * listener raises the page before each request, and an empty or failed page other than 1 lowers it
 * again so the same page is asked for next time. Results go to loadSusShowList, which replaces the
 * list on page 1 and appends on later pages; failures go to loadErrorList. EventBus handlers keep
 * the playing mark, download state and collect changes in step, each checking a lateinit field
 * first so a message that arrives before setup is ignored.
 */
package com.melrarex.business.module.search

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.adapter.mine.MineProgramsListAdapter
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentDjProgramListBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.CollectOperateMessage
import com.melrarex.business.message.PlayTypeMsg
import com.melrarex.business.message.user.ToLoginMsg
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.search.vm.DJDetailViewModel
import com.melrarex.business.widget.CustomLoadMoreView
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DJProgramListFragment : BaseHomeTabFragment() {

    private lateinit var mDJDetailViewModel: DJDetailViewModel
    internal lateinit var mBinding: FragmentDjProgramListBinding
    internal lateinit var mMineProgramsAdapter: MineProgramsListAdapter
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding

    /**
     * Read from the arguments in onCreate; when it is missing, every request built from it falls
     * back to an empty uid and the player gets an empty name.
     */
    private var bean: DJBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean = arguments?.getParcelable(ARGS_BEAN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dj_program_list, container, false)
        // Inflated once with the application context and no parent, then reused by loadErrorList
        // for both the no-network and the no-data empty states.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding.fragment = this
        mDJDetailViewModel = DJDetailViewModel()
        mMineProgramsAdapter = MineProgramsListAdapter(null)
        mMineProgramsAdapter.setLoadMoreView(CustomLoadMoreView())
        mMineProgramsAdapter.enableLoadMoreEndClick(true)
        // Visitor users are sent to login instead; other users open the detail of the tapped
        // program, whose program_id is turned into a string by concatenation.
        mMineProgramsAdapter.setOnItemChildClickListener { adapter, view, i ->
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
                return@setOnItemChildClickListener
            }
            val bean = adapter.data[i] as CollectProgramBean
            startBrother(OpenSongListDetailFragment.newInstance("" + bean.program_id, false))
        }
        // The page is raised before the request; loadData lowers it again if that page comes back
        // empty or fails.
        mMineProgramsAdapter.setOnLoadMoreListener({
            mDJDetailViewModel.mProgramPage++
            loadData()
        })
        // The checks run in order (network, visitor, the isSuser case with an info dialog), and
        // only a user who passes all three sees StopPlanDialog. Its first callback starts
        // onPlayBrandEvent and its second does nothing.
        mBinding.playAllLayout.setOnClickListener {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                return@setOnClickListener
            }
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
                return@setOnClickListener
            }

            if (UserInfoUtil.isSuser()) {
                LavaDialog.getInstance()
                    .setActivity(_mActivity as Activity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton(DialogInterface.OnClickListener { dialog, which -> })
                    .show()
                return@setOnClickListener
            }

            StopPlanDialog.create(_mActivity, { onPlayBrandEvent() }, {})
        }
        return mBinding.root
    }

    /**
     * Fetches a list of strings for the DJ's uid. A non-empty list is passed to PlayingUtil with
     * the DJ's name and uid. An empty list and a request error both show the same failure toast.
     */
    internal fun onPlayBrandEvent() {
        ExploreAccess.djPlay(bean?.uid ?: "")
            .subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Industry/djPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t != null && !t.isEmpty()) {
                    PlayingUtil.isCanPlayOnlineDJ(t, _mActivity as Activity, bean?.uname ?: "", bean?.uid?: "")
                } else {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                }
            }
        })
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mDJDetailViewModel.mProgramPage = 1
        loadData()
        // Two items per row.
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvList.adapter = mMineProgramsAdapter
    }

    /**
     * Page bookkeeping: in the error callback the list is handled first and the page is lowered
     * after. For example, if page 3 fails, loadErrorList still sees 3 and marks load-more failed,
     * then the page drops to 2, so the next load-more asks for 3 again. Page 1 is never lowered.
     */
    private fun loadData() {
        mDJDetailViewModel.loadDJDetail(bean?.uid ?: "", {
            if (ListUtils.isEmpty(it.list)) {
                if (mDJDetailViewModel.mProgramPage != 1) {
                    mDJDetailViewModel.mProgramPage--
                }
                loadErrorList()
            } else {
                loadSusShowList(it.list!!)
            }
        }, {
            loadErrorList()
            if (mDJDetailViewModel.mProgramPage != 1) {
                mDJDetailViewModel.mProgramPage--
            }
        })
    }


    /**
     * Shows play-all and re-enables load-more whenever a non-empty page arrives.
     */
    private fun loadSusShowList(list: ArrayList<CollectProgramBean>) {
        mBinding.playAllLayout.visibility = View.VISIBLE
        dismissProgressDialog()
        mMineProgramsAdapter.setEnableLoadMore(true)
        val mediaController = mediaController
        // Mark the program that is currently playing from a play list
        if (mediaController != null && mediaController.extras != null) {
            // Only when the current playback is of type PlayList. Each item is then cleared and
            // re-marked, so at most the items whose program_id equals args_program_id stay
            // playing. For other play types, the flags from the server are left as they came.
            if (mediaController.extras.containsKey("args_play_type") && mediaController.extras.getString("args_play_type") == PlayType.PlayList.name) {
                for (i in 0 until list.size) {
                    list[i].isPlaying = false
                    if (list[i].program_id == mediaController.extras.getString("args_program_id")) {
                        list[i].isPlaying = true
                    }
                }
            }
        }
        if (mDJDetailViewModel.mProgramPage == 1) {
            mMineProgramsAdapter.setNewData(list)
        } else {
            mMineProgramsAdapter.addData(list)
            mMineProgramsAdapter.loadMoreComplete()
        }

        // A page shorter than 20 items is taken as the last one. For example, 12 items end
        // load-more, while exactly 20 keep it open for one more request.
        if (list.size < 20) {
            mMineProgramsAdapter.loadMoreEnd(false)
        }
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    /**
     * Runs for both empty results and request errors.
     */
    private fun loadErrorList() {
        dismissProgressDialog()
        // Only the first page swaps the whole list for the empty view. It hides play-all, and the
        // network state picks the icon and the title. The refresh view is hidden only in the
        // no-network case.
        if (mDJDetailViewModel.mProgramPage == 1) {
            mBinding.playAllLayout.visibility = View.GONE
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.GONE
            } else {
                mEmptyBinding.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_date)
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_dj_play_list_data_str)
            }
            mMineProgramsAdapter.setEmptyView(mEmptyBinding.root)
        } else {
            // On later pages, the items already shown stay, and the footer switches to the failed
            // load-more state.
            mMineProgramsAdapter.removeAllFooterView()
            mMineProgramsAdapter.loadMoreFail()
        }
        mMineProgramsAdapter.notifyDataSetChanged()

    }

    /**
     * A PlayList message marks the program whose id is in the media controller's extras. Any other
     * play type clears the mark through notifyStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        if (!this::mBinding.isInitialized) {
            return
        }
        if (!this::mMineProgramsAdapter.isInitialized) {
            return
        }
        if (msg.type == PlayType.PlayList.name) {
            val mediaController = mediaController
            if (mediaController != null && mediaController.extras != null) {
                mMineProgramsAdapter.notifyPlay(mediaController.extras.getString("args_program_id"))
            }
        } else {
            mMineProgramsAdapter.notifyStop()
        }

    }

    /**
     * Rows are redrawn on any download message, so they can show the new download state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        if (this::mMineProgramsAdapter.isInitialized) {
            mMineProgramsAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only the view model is checked here, while the result path still uses mBinding and the
     * adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        if (!this::mDJDetailViewModel.isInitialized) {
            return
        }
        // Reloads from page 1 so the result replaces the list, handling the result the same way
        // loadData does.
        mDJDetailViewModel.mProgramPage = 1
        mDJDetailViewModel.loadDJDetail(bean?.uid ?: "", {
            if (ListUtils.isEmpty(it.list)) {
                if (mDJDetailViewModel.mProgramPage != 1) {
                    mDJDetailViewModel.mProgramPage--
                }
                loadErrorList()
            } else {
                loadSusShowList(it.list!!)
            }
        }, {
            loadErrorList()
            if (mDJDetailViewModel.mProgramPage != 1) {
                mDJDetailViewModel.mProgramPage--
            }
        })
    }

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    companion object {
        /**
         * The key under which newInstance stores the bean and onCreate reads it back.
         */
        private var ARGS_BEAN = "bean"
        @JvmStatic
        fun newInstance(bean: DJBean): DJProgramListFragment {
            val fragment = DJProgramListFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
