/*
 * Shows one tab of paged play records, choosing its play source from the index put in the
 * arguments by newInstance. onCreateView builds the binding and view model. onLazyInitView, which
 * must run after it, builds the adapter with swipe refresh and load-more, then uploads the local
 * play log. Page 1 is reloaded on refresh, on the upload-complete event, on a record-time change
 * while visible, and from loadData. The view model's page and the adapter's data are the shared
 * state: onResultNewData, onResultLoadMore and onResultError write the adapter's list, footer,
 * load-more state and empty view.
 */
package com.melrarex.business.module.mine

import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentRecordBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.RecordChangeTimeMsg
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.mine.vm.RecordTabViewModel
import com.melrarex.business.module.mine.vm.RecordViewModel
import com.melrarex.business.module.search.OpenSongListDetailFragment
import com.melrarex.business.widget.CustomLoadMoreView
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.LavaLinearLayoutManager
import com.ralnozo.core.bean.RecordBean
import com.ralnozo.core.bean.msg.UploadPlayLogActionOkMsg
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.NewPlayLogUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecordFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: FragmentRecordBinding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    lateinit var mRecordAdapter: RecordAdapter
    private lateinit var mRecordViewModel: RecordViewModel

    companion object {
        const val ARGS_INDEX = "args_index"
        /**
         * Page size: a page shorter than this means no further pages. For example, 13 rows call
         * loadMoreEnd, while 20 rows leave load-more open.
         */
        val SIZE = 20
        @JvmStatic
        fun newInstance(index: Int): RecordFragment {
            val fragment = RecordFragment()
            val bundle = Bundle()
            bundle.putInt(ARGS_INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_record, container, false)
        // The parent is passed only for layout params (attach is false), so the empty view stays
        // detached until it is handed to the adapter.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, mBinding.swipeLayout, false)
        mEmptyView.fragment = this
        // Nested scrolling is turned off on the list.
        mBinding.rvList.isNestedScrollingEnabled = false
        mRecordViewModel = RecordViewModel(this)
        val args = arguments
        var index = 0
        if (args != null) {
            // With no arguments, or no index in them, the play source falls back to 0.
            index = args.getInt(ARGS_INDEX, 0)
        }
        mRecordViewModel.setPlaySource(index)
        mBinding.vm = mRecordViewModel
        return mBinding.root
    }

    /**
     * 开始时，懒加载
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The adapter is created only here, so the result methods below must not run before lazy
        // init.
        mRecordAdapter = RecordAdapter(R.layout.item_record_layout,null)
        mRecordAdapter.setEnableLoadMore(false)
        mBinding.rvList.layoutManager = LavaLinearLayoutManager(context)
        mRecordAdapter.setLoadMoreView(CustomLoadMoreView())
        mRecordAdapter.enableLoadMoreEndClick(true)
        mRecordAdapter.setOnItemClickListener { _, _, position ->
            startBrother(
                OpenSongListDetailFragment.newInstance(
                    (mRecordAdapter.data.get(position) as RecordBean).programId!!, false
                )
            )
        }
        mRecordAdapter.setOnLoadMoreListener({
            LogUtils.d("开始分页")
            // Requests the page after the one the view model last loaded, while refresh always
            // requests page 1.
            mRecordViewModel.onLoadData(mRecordViewModel.page + 1)
        }, mBinding.rvList)
        mBinding.swipeLayout.setOnRefreshListener {

            showProgreessDialog()
            // Load-more is switched off during a refresh so a page request cannot overlap the page
            // 1 reload.
            mRecordAdapter.setEnableLoadMore(false)
            mRecordViewModel.onLoadData(1)
        }
        mBinding.rvList.adapter = mRecordAdapter
        showProgreessDialog()
        // Only the progress dialog is shown here; the first page is requested by the
        // UploadPlayLogActionOkMsg handler once this upload reports success.
        NewPlayLogUtil.uploadPlayLogList()
    }

    // 播放记录上传完成后重新加载第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: UploadPlayLogActionOkMsg) {
        mRecordViewModel.onLoadData(1)
    }

    fun onNeverAskAgain() {
        LogUtils.d("不在提醒")
        LavaDialog.getInstance().setActivity(activity)
            .setTitle("提醒")
            .setMessage(
                "当前无法继续使用，请尝试一下解决方案:\n" +
                        "1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。\n" +
                        "2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。"
            )
            .setCancelText("取消").setOkText("设置权限")
            .setNotCancel()
            .setNegativeButton(DialogInterface.OnClickListener { _, _ ->
            })
            .setPositiveButton(DialogInterface.OnClickListener { _, _ ->
                val intent = Intent()
                // Opens the system screen for this app's details, using a package URI built from
                // the activity's package name.
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data =
                    Uri.fromParts(
                        "package",
                        activity?.packageName, null
                    )
                startActivity(intent)
            })
            .show()
    }

    /**
     * Keeps the bottom player shown while this tab is visible.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    /**
     * 设置是否显示悬浮球继续播放
     */
    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    fun onResultNewData(list: ArrayList<RecordBean>?) {
        try {
            mBinding.swipeLayout.setRefreshing(false)
            if (list != null && !list.isEmpty()) {
                // The footer is set again each time a non-empty first page arrives, inflated with
                // no parent.
                mRecordAdapter.setFooterView(
                    View.inflate(
                        LavaApplication.getContext(),
                        R.layout.item_empty_layout,
                        null
                    )
                )
                mRecordAdapter.setNewData(list)
                // A first page shorter than SIZE already ends paging, so no load-more request
                // follows it.
                if (list.size < SIZE) {
                    mRecordAdapter.loadMoreEnd();
                }
                mRecordAdapter.notifyDataSetChanged();
                // Scrolls back to the top so the reloaded first page is shown from its start.
                mBinding.rvList.smoothScrollToPosition(0)
            } else {
                // The records of the day shown before go, so the empty view shows.
                mRecordAdapter.setNewData(null)
                mRecordAdapter.removeAllFooterView()
                // With no network the empty view offers the refresh button; otherwise it shows the
                // no-records state with the button hidden.
                if (!NetWorkUtils.isConnected()) {
                    mEmptyView.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.emptyView = mEmptyView.root
                } else {
                    mEmptyView.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_record_data)
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.emptyView = mEmptyView.root
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onResultLoadMore(list: ArrayList<RecordBean>?) {
        // A null list marks a failed page and lets the user retry through the load-more footer. An
        // empty list is still added, and its size 0 is below SIZE, so paging ends.
        if (list == null) {
            mRecordAdapter.loadMoreFail();
            mRecordAdapter.notifyDataSetChanged();
            return
        } else {
            mRecordAdapter.addData(list)
        }
        if (list.size < SIZE) {
            mRecordAdapter.loadMoreEnd();
        } else {
            mRecordAdapter.loadMoreComplete();
        }
        mRecordAdapter.notifyDataSetChanged()
    }

    /**
     * When flag is true only paging is ended and the rows already shown stay. When it is false the
     * rows are cleared and the empty view is set up by network state.
     */
    fun onResultError(flag: Boolean) {
        try {
            mBinding.swipeLayout.setRefreshing(false)
            if (flag) {
                mRecordAdapter.loadMoreEnd()
            } else {
                // The list is cleared in place and the footer is kept, unlike onResultNewData,
                // which removes it.
                mRecordAdapter.data.clear()
                if (!NetWorkUtils.isConnected()) {
                    mEmptyView.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                    mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                    mEmptyView.tvRefresh.visibility = View.VISIBLE
                    mRecordAdapter.emptyView = mEmptyView.root
                    mRecordAdapter.notifyDataSetChanged()
                } else {
                    mEmptyView.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_record_data)
                    mEmptyView.tvEmptyTitle.setText(R.string.no_recode_data_str)
                    mEmptyView.tvRefresh.visibility = View.GONE
                    mRecordAdapter.emptyView = mEmptyView.root
                    mRecordAdapter.notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Handles the refresh button of the no-network empty view: without a network it only
            // shows a toast and does not reload.
            R.id.tv_refresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur
                    )
                } else if (mRecordViewModel != null) {
                    mRecordViewModel.onLoadData(1)
                }
            }
        }
    }

    // 记录时间切换后，可见时重新加载第一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: RecordChangeTimeMsg) {
        if (isSupportVisible) {
            // Runs only while this tab is visible; a hidden tab picks up the change later through
            // loadData.
            LogUtils.d("playsource=" + mRecordViewModel.mPlaySource)
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }


    fun loadData() {
        // Reloads only when the time last loaded by the view model differs from the shared tab
        // time. For example, if the time was switched while this tab was hidden, the two values
        // differ and page 1 is fetched.
        if (mRecordViewModel.mLastTime != RecordTabViewModel.mTime) {
            showProgreessDialog()
            mRecordViewModel.onLoadData(1)
        }
    }
}
