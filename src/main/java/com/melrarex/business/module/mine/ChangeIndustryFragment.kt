/*
 * Shows a list of industry groups fetched from the server, with the user's current industry pinned
 * as the first group, and lets the user bind a different one. Control runs from onLazyInitView to
 * loadData, which fills the adapter or, when offline, fills an empty view whose refresh button
 * retries through onClick. Picking an item opens a confirm dialog, and confirming calls
 * bindIndustry. On success, bindIndustry first deletes the stored program entries of the old
 * industry. It then reloads the user, saves it, broadcasts the new industry over EventBus and pops
 * this fragment. The adapter and both bindings are created in onCreateView and used by every later
 * step.
 */
package com.melrarex.business.module.mine

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentChangedIndustryListBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.SwitchIndustryMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.widget.LavaDialog
import com.ralnozo.core.bean.app.IndustryBean
import com.ralnozo.core.bean.db.DownProgramInfo
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.DownProgramInfoDaoUtil
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

/**
 * Receives item child clicks from its adapter through onBindIndustry.
 */
class ChangeIndustryFragment : BaseHomeTabFragment(), ChangeIndustryAdapter.OnItemChildClickListener {
    private lateinit var mBinding: FragmentChangedIndustryListBinding
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding
    private lateinit var mChangeIndustryAdapter: ChangeIndustryAdapter
    private lateinit var mDisplay: TitleBarDisplay

    companion object {
        @JvmStatic
        fun newInstance(): ChangeIndustryFragment {
            val fragment = ChangeIndustryFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_changed_industry_list, container, false)
        // The empty view is inflated with no parent because the adapter attaches it later through
        // setEmptyView, and its layout is given this fragment as a binding variable.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_empty_home, null, false)
        mEmptyBinding.fragment = this
        mDisplay = TitleBarDisplay()
        // The title bar binding is nullable, so it is configured only when present, and the title,
        // back button and hidden divider are set on the shared display object before listeners are
        // attached.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "更换行业"
            mBinding.titleBar?.display?.isShowTvTitle = true
            mBinding.titleBar?.display?.isShowPlayBack = true
            mBinding.titleBar?.display?.isHideLine = true
            initTitleBarListener(mBinding.titleBar)
        }
        mBinding.rvList.isNestedScrollingEnabled = false
        mBinding.rvList.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no data, and rows arrive only after loadData succeeds and
        // onLoadDataResultSuc calls setNewData.
        mChangeIndustryAdapter = ChangeIndustryAdapter(R.layout.item_change_industry_list, null)
        mChangeIndustryAdapter.mOnItemChildClickListener = this
        mBinding.rvList.isNestedScrollingEnabled = false
        mBinding.rvList.adapter = mChangeIndustryAdapter
        return mBinding.root
    }


    /**
     * The first load runs from the lazy-init hook instead of from onCreateView.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        showProgreessDialog()
        loadData()

    }

    fun loadData() {
        showProgreessDialog()
        // Both callbacks close the progress dialog before updating the list or the error view.
        val apiSubscribe = object : ApiSubscribe<ArrayList<IndustryBean>>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/AchieveContent/getIndustry2", false)
                dismissProgressDialog()
                showErrorUI()
            }

            override fun onNext(industryBeanList: ArrayList<IndustryBean>) {
                super.onNext(industryBeanList)
                dismissProgressDialog()
                onLoadDataResultSuc(industryBeanList)
            }
        }
        UserAccess.getIndustry("").subscribe(apiSubscribe)
    }

    /**
     * 展示网络错误UI
     */
    private fun showErrorUI() {
        // Only a missing connection changes the UI: the empty view gets the no-network icon, the
        // text and a visible refresh button, while a failed request made with a connection leaves
        // the list as it was.
        val netAvailable = NetWorkUtils.isConnected()
        if (!netAvailable) {
            mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
            mEmptyBinding.tvRefresh.visibility = View.VISIBLE

            mChangeIndustryAdapter.setEmptyView(mEmptyBinding.getRoot())
            mChangeIndustryAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Prepends a synthetic group to the server list in place. For example, three groups returned
     * give four rows, and the first is titled as the user's own industry with one child that holds
     * only the logged-in user's industry_name and no id.
     */
    private fun onLoadDataResultSuc(industryBeanList: ArrayList<IndustryBean>) {
        var myIndustry = IndustryBean().apply {
            industry_name = "我的行业"
        }
        var industry = IndustryBean()
        val userBean = UserInfoUtil.getUser()
        industry.industry_name = userBean.industry_name
        myIndustry.children = arrayListOf(industry)
        industryBeanList.add(0, myIndustry)
        mChangeIndustryAdapter.setNewData(industryBeanList)
        mChangeIndustryAdapter.notifyDataSetChanged()
    }

    /**
     * Asks for confirmation first: the industry name fills the %1$s placeholder, cancel does
     * nothing, and only OK calls bindIndustry with the item's id.
     */
    override fun onBindIndustry(bean: IndustryBean) {
        LavaDialog.getInstance()
                .setActivity(_mActivity)
                .setTitle("更换行业")
                .setMessage(String.format("确定要将%1\$s设置为我的行业吗？", bean.industry_name))
                .setCancelText("取消")
                .setOkText("确定")
                .setNegativeButton(DialogInterface.OnClickListener { dialog, which -> })
                .setPositiveButton(DialogInterface.OnClickListener { dialog, which -> bindIndustry(bean.id) })
                .show()
    }

    fun bindIndustry(mIndustryId: String) {
        // An empty id sends no request at all.
        if (TextUtils.isEmpty(mIndustryId)) return
        val subscriber = object : ApiSubscribe<String>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/client/Industry/bindIndustry", true)
            }

            override fun onNext(industryModel: String) {
                super.onNext(industryModel)
                ToastUtils.getInstance().showShortToast("设置成功", ToastType.Success)
                // clearUserIndustryData must run before reNewUserInfo, because it reads the
                // industry of the stored user, which reNewUserInfo later replaces with the newly
                // bound one.
                clearUserIndustryData()

                reNewUserInfo()
            }
        }
        UserAccess.bindIndustry(mIndustryId).subscribe(subscriber)
    }

    /**
     *  修改行业后，删掉用户上一个行业的节目单信息
     */
    private fun clearUserIndustryData() {
        val userBean = UserInfoUtil.getUser()
        var mID = userBean!!.industry
        // Deletes, one record at a time, every download record of the industry type saved under
        // the old industry id, and an empty query result deletes nothing.
        var infoList: List<DownProgramInfo> = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(mID, DownProgramType.Industry.type)!!
        infoList.forEach {
            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(mID, it.program_id, DownProgramType.Industry.type)
        }
    }

    /**
     *  重新获取用户信息
     */
    fun reNewUserInfo() {
        // Without a stored token the refresh is skipped, so the fragment is not popped and no
        // message is posted.
        if (TextUtils.isEmpty(UserInfoUtil.getUserToken())) return
        val subscriber = object : ApiSubscribe<LoginUserBean>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/web/Security/getUserInfo", false)
            }

            override fun onNext(loginModel: LoginUserBean) {
                super.onNext(loginModel)
                //新类型用户切换到新的接口服务
                if (loginModel.link_type.equals("new")) {
                    ApiFactory.getInstance().updateNewApiService()
                }
                // The user is saved before the message is posted, so a receiver that reads
                // UserInfoUtil already finds the new industry, and pop closes this screen only
                // after a successful refresh while an error leaves it open.
                UserInfoUtil.setUser(loginModel)
                //发消息
                EventBus.getDefault().post(SwitchIndustryMsg().putData(loginModel.industry))
                pop()

            }
        }
        //刷新用户信息
        UserAccess.getUserInfo().subscribe(subscriber)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_refresh -> {
                // Retry is refused with a toast while offline, so loadData runs only with a
                // connection.
                val netAvailable = NetWorkUtils.isConnected()
                if (!netAvailable) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                    return
                }
                loadData()
            }
        }
    }
}
