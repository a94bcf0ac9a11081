/*
 * Shows the user's collect folders as a two-column grid inside a home tab, with CollectVM doing
 * the loading and playback work. onCreateView must run first: it builds the bindings, the title
 * bar, the VM and an adapter with no items. onLazyInitView then requests the folders, registers
 * the VM's media callback and wires pull-to-refresh and item clicks, and onDestroyView unregisters
 * that callback. handleCollectFolderData fills the adapter or shows an empty view, shouCount
 * writes a count into the title, and EventBus handlers refresh the playing marker or reload the
 * list. Opening or playing a folder needs SplashActivity.isGrantExternalRW to pass; otherwise a
 * dialog points to the app's system settings.
 */
package com.melrarex.business.module.mine

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentCollectBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.dialog.Popup_CollectFolderOperating
import com.melrarex.business.dialog.Popup_CreateCollectFolder
import com.melrarex.business.message.CollectOperateMessage
import com.melrarex.business.message.PlayTypeMsg
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.mine.vm.CollectVM
import com.melrarex.business.module.splash.SplashActivity
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.common.ApiConfig
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.DownloadUtil
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.JvmStatic

class CollectFragment : BaseHomeTabFragment() {
    /**
     * Created in onCreateView and used by onLazyInitView, onDestroyView and the click handlers, so
     * all of them depend on onCreateView having run first.
     */
    private lateinit var collectVM: CollectVM
    private var folderOprate: Popup_CollectFolderOperating? = null
    private var creat_folder_pop: Popup_CreateCollectFolder? = null
    private lateinit var collectAdapter: CollectAdapter
    private lateinit var mBinding: FragmentCollectBinding
    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun newInstance(): CollectFragment {
            return CollectFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Removes the same callback object that onLazyInitView registered; the ?. call skips this
        // when getMediaController returns null.
        collectVM.getMediaController()?.unregisterCallback(collectVM.getMCallback())
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate<FragmentCollectBinding>(inflater, R.layout.fragment_collect, container, false)
        mBinding.fragment = this
        // Inflated with no parent because handleCollectFolderData later hands its root to the
        // adapter as the emptyView.
        mEmptyBinding=DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding.fragment=this
        mDisplay= TitleBarDisplay()
        mBinding.titleBar?.let { binding->
            binding.display =mDisplay
            binding.tvSave?.tag = false
            binding.display?.title="收藏"
            binding.display?.showTvTitle=true
            binding.display?.showPlayBack=true
            binding.display?.hideLine = true
            initTitleBarListener(binding)
      }

       mBinding.rvList.setNestedScrollingEnabled(false)
        // The VM receives the fragment itself.
        collectVM = CollectVM(this)
        //***获取歌单总数 ***//
        val user: LoginUserBean? = UserInfoUtil.getUser()
        // The song total is requested only for a logged-in user whose link_type is "new"; a null
        // user or a null link_type skips the request.
        if (null != user) {
            if (null != user.link_type) {
                if (user.link_type == "new") {
                    Log.d("host", "HOST==========" + ApiConfig.HOST)
                    collectVM.getUserCollectionSongTotal()
                }
            }
        }

        //收藏歌单列表适配器
        collectAdapter=CollectAdapter(
            R.layout.item_collect_layout,
            mutableListOf<CollectFolderBean>()
        )
        // The adapter starts with an empty mutable list; folders arrive later through
        // handleCollectFolderData.
        return  mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        //获取网络收藏歌单数据
        collectVM.requestCollectProgram(true)
        // Two columns per row, so folders are laid out as a grid rather than a single list.
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        val mediaController = collectVM.getMediaController()
        // The callback is registered only when a media controller exists, matching the null check
        // in onDestroyView.
        if (null != mediaController) {
            mediaController.registerCallback(collectVM.getMCallback())
        }
        // Load-more is turned off here and again before each pull-to-refresh.
        collectAdapter.setEnableLoadMore(false)
        //下拉刷新网络收藏歌单
        mBinding.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // Without a network, the spinner stops at once, a toast is shown and no request is
                // sent.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    mBinding.swipeLayout.setRefreshing(false)
                    return
                }
                collectAdapter.setEnableLoadMore(false)
                collectVM.requestCollectProgram(true)
                // The spinner is stopped right after the request is made, not when the data
                // arrives.
                mBinding.swipeLayout.setRefreshing(false)
            }
        })

        //设置item点击监听器
        collectAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if(SplashActivity.isGrantExternalRW(activity)){
                EventBus.getDefault().post(
                    StartBrotherEvent(
                        CollectDetailFragment.newInstance(
                            adapter.data[position] as CollectFolderBean
                        )
                    )
                )
            }else{
                onNeverAskAgain()
            }
        }
        //设置item子控件点击监听器
        collectAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            try {
                when (view.id) {
                    R.id.action_oprate -> {  //歌单操作
                        showOpratePop(collectAdapter.data.get(position))
                    }
                    R.id.action_play_iv ->{
                        // The play icon's tag is read as a Boolean; when it is true, the click
                        // does nothing.
                        if(view?.tag as Boolean){

                            return@OnItemChildClickListener
                        }
                        // A folder whose program_id is null or empty is rejected with a warning
                        // toast before the permission check is reached.
                        if((collectAdapter.data.get(position) as CollectFolderBean).program_id==null||(collectAdapter.data.get(position) as CollectFolderBean).program_id.isEmpty()){
                            ToastUtils.getInstance().showShortToast("操作失败，此收藏夹没有歌单", ToastType.Warn)
                            return@OnItemChildClickListener
                        }
                        if(!SplashActivity.isGrantExternalRW(activity)){
                            onNeverAskAgain()
                            return@OnItemChildClickListener
                        }
                        // Playback of the whole folder is handed to the VM.
                        collectVM.onPlayCollectEvent((collectAdapter.data.get(position)) as CollectFolderBean)
                    }


                }

            } catch (e: Exception){
                ExceptionUtil.printExceptionStackTrace(e)
            }

        }

        mBinding.rvList.adapter = collectAdapter
    }

    /**
     * Builds a dialog that cannot be cancelled by the user; the negative button only closes it,
     * and the positive button opens this app's details page in system settings, found by package
     * name.
     */
    fun onNeverAskAgain() {
        LogUtils.d("不在提醒")
        LavaDialog.getInstance()
            .setActivity(activity)
            .setTitle("提醒")
            .setMessage("当前无法继续使用，请尝试一下解决方案:\n" +
                    "1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。\n" +
                    "2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
            .setCancelText("取消")
            .setOkText("设置权限")
            .setNotCancel()
            .setNegativeButton(DialogInterface.OnClickListener { _, _ ->

            })

            .setPositiveButton(DialogInterface.OnClickListener { dialogInterface, i ->
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity?.packageName, null)
                startActivity(intent)
            }).show()
    }
    private fun showOpratePop(collectFolderBean: CollectFolderBean?) {
        // This needs a non-null bean. The ids are spread as varargs into the download check,
        // which needs a non-null program_id.
        val programIds = collectFolderBean!!.program_id?.toTypedArray()
        val user: LoginUserBean = UserInfoUtil.getUser()
        // When set_content is 1, the operations popup always opens. For any other value, it opens
        // only when DownloadUtil.isCompleteDown returns false for this MID and the folder's
        // program ids; otherwise a toast says there is nothing to download.
        if(user.set_content==1){
            folderOprate = Popup_CollectFolderOperating(_mActivity as Activity,collectFolderBean)
            folderOprate?.showAsDropDown()
        }else{
            if (DownloadUtil.isCompleteDown(UserInfoUtil.getMID(),DownProgramType.UserDown.getType(),*programIds!!)) {
                ToastUtils.getInstance().showShortToast("没有需要下载的歌单", ToastType.Warn)
            } else {
                folderOprate = Popup_CollectFolderOperating(_mActivity as Activity,collectFolderBean)
                folderOprate?.showAsDropDown()
            }
        }


    }

    fun handleCollectFolderData(beans: ArrayList<CollectFolderBean>?) {
        // Elvis binds tighter than ==, so this is (size ?: 0) == 0: a null list and an empty list
        // both take this branch and clear the adapter.
        if(beans?.size?:0==0){
            collectAdapter?.setNewData(ArrayList<CollectFolderBean>())

            // When offline, the view shows the no-network icon and text and makes tv_refresh
            // visible, whose click in onClick retries the request.
            if(!NetWorkUtils.isConnected()){
                mEmptyBinding.ivIcon.background= ResUtils.getDrawable(R.drawable.ic_no_net)
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility=View.VISIBLE
                collectAdapter.emptyView = mEmptyBinding?.root

                return
            }
            // When online, an empty result means there are no folders, so the refresh button is
            // hidden.
            mEmptyBinding.ivIcon.background= ResUtils.getDrawable(R.drawable.popup_icon_nofolder)
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_collect_data_str)
            mEmptyBinding.tvRefresh.visibility=View.GONE
            collectAdapter.emptyView = mEmptyBinding?.root
            return
        }
        // A non-empty list replaces the adapter's data.
        collectAdapter?.setNewData(beans)
        collectAdapter?.notifyDataSetChanged()
    }

    fun shouCount(value: String?) {
        // The value goes between full-width parentheses, so "5" gives 收藏（5）, and a null value
        // shows as "null".
        mBinding.titleBar?.display?.title="收藏（$value）"
    }

    fun updateCollectAdapter() {
        val mediaController = collectVM.getMediaController()
        if (null != collectAdapter && null != mediaController) {
            // The "args_b_collect_id" string from the controller's extras tells the adapter which
            // folder to mark as playing.
            collectAdapter?.notifyCollectPlay(mediaController.extras.getString("args_b_collect_id"))
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // A Collect or Search_Industry play type refreshes the playing marker from the controller;
        // any other type tells the adapter to clear its playing state.
        if(msg.type == PlayType.Collect.name || msg.type == PlayType.Search_Industry.name ){
            if (null!=collectAdapter) {
                updateCollectAdapter()
            }
        }else{
            if (null != collectAdapter) {
                collectAdapter?.updateCollectStopAdapter()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(collectOperateMessage: CollectOperateMessage) {
        collectOperateMessage.data
        // Every CollectOperateMessage reloads the folder list with the same true argument used for
        // the first load.
        collectVM.requestCollectProgram(true)
    }
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // ll_create opens the create-folder popup; tv_refresh, shown only in the offline empty
            // view, retries the load after checking the network again.
            R.id.ll_create -> {
                showCollectFolderPop()
            }
            R.id.tv_refresh->{
                if(!NetWorkUtils.isConnected()){
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                collectVM.requestCollectProgram(true)
            }
            else -> {
            }
        }
    }
    /**
     * A new popup is built on every call, replacing any earlier one held in creat_folder_pop.
     */
    private fun createPopCollectFolder() {
        creat_folder_pop = Popup_CreateCollectFolder(_mActivity as Activity)
    }

    private fun showCollectFolderPop() {
        // Building and showing the popup are wrapped together, so a failure in either is logged
        // instead of thrown.
        try {
            createPopCollectFolder()
            creat_folder_pop?.showAsDropDown()
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

}
