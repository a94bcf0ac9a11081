/*
 * Runs a two-level industry picker shown after login or registration, letting the user bind one
 * industry to their account. Flat top-level industries from the server are split into pages of six
 * for a horizontal list. Tapping a cell grows a circle from that cell until it covers the screen,
 * then shows the chosen industry's children in a two-column grid; the close button shrinks the
 * circle and restores the first level. Confirming a child sends the choice to the server, updates
 * the cached user, reloads user info and restarts into MainActivity with a cleared task.
 */
package com.melrarex.business.module.register_login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Rect
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentSelectIndustryNewBinding
import com.melrarex.business.module.main.activity.MainActivity
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.widget.LavaDialog
import com.melrarex.business.widget.LavaLinearLayoutManager
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.CmIndustryBean
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.net.factory.ApiFactory
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import de.hdodenhof.circleimageview.CircleImageView

import me.yokeyword.fragmentation.helper.internal.ResultRecord

/**
 * 新的cm行业选择
 *
 */
class CmIndustrySelectFragment : BaseHomeTabFragment() {

    /**
     * Page adapter for the first level; each item in its data is a sub-list of up to six
     * industries.
     */
    private var mAdapter: CmIndustryNewAdapter? = null

    /**
     * Status bar height, subtracted from a cell's on-screen top so the circle lines up with it
     * inside this layout.
     */
    private var mStatusHeight = 0

    /**
     * Screen height sets how far the circle is scaled up to cover the screen.
     */
    private var mScreenHeight: Int = 0
    /**
     * Screen width is used to skip clicks on cells whose left edge is too close to the right edge
     * to fit the minimum circle.
     */
    private var mScreenWidth: Int = 0

    /**
     * Holds the whole flat top-level list from the last successful load; pages are built from it.
     */
    private var list: MutableList<CmIndustryBean>? = null

    /**
     * Adapter for the children grid; null when the chosen industry has no children, so no item
     * click listener is set.
     */
    private var mChildAdapter: CmIndustryChildAdapter? = null

    /**
     * Read from the "TAG_RESULTRECORD" argument when present; otherwise stays null.
     */
    var resultRecord: ResultRecord? = null

    /**
     * Name of the fragment that opened this one, read from the FROM argument; it picks which
     * registration step is logged.
     */
    var from_page = ""

    /**
     * Screen sizes are read once here from the application context, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatusHeight = ScreenUtils.getStatusBarHeight(BaseApplication.getContext())
        mScreenHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
        mScreenWidth = ScreenUtils.getScreenWidth(BaseApplication.getContext())
    }

    /**
     * The layout is inflated through data binding, but views are later looked up by id rather than
     * through the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_select_industry_new, container, false)
        if(arguments != null && arguments!!.containsKey(Constants.TAG_RESULTRECORD)) {
            resultRecord = arguments!!.getParcelable<ResultRecord>(Constants.TAG_RESULTRECORD)
        }
        return (dataBinding as FragmentSelectIndustryNewBinding).root
    }

    /**
     * Runs once the fragment first becomes visible; it wires the list, starts loading and hooks
     * the paging animation.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // Horizontal, so each page of six industries fills one screen-wide cell.
        requireView().findViewById<RecyclerView>(R.id.rv_select_list).layoutManager = LavaLinearLayoutManager(LavaApplication.getContext(), LinearLayoutManager.HORIZONTAL, false)

        // Logout stops any media playing through the activity's MediaControllerCompat, clears
        // stored user data, sends result code 100, finishes the host and opens login.
        requireView().findViewById<TextView>(R.id.logout).setOnClickListener {
            var mediaController = activity?.let { it1 -> MediaControllerCompat.getMediaController(it1) }
            mediaController?.transportControls?.stop()
            //清除数据
            UserInfoUtil.clearUserData()
            setFragmentResult(100, null)
            activity?.finish()
            startActivity(Intent(activity, LoginActivity::class.java))
        }

        loadData()

        // While the list scrolls the adapter runs its animation; once scrolling goes idle it stops
        // it.
        requireView().findViewById<RecyclerView>(R.id.rv_select_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("选择行业---开始动画")
                    if(mAdapter != null) {
                        mAdapter!!.startAnima()
                    }
                } else {
                    LogUtils.d("选择行业---结束动画")
                    if(mAdapter != null) {
                        mAdapter!!.endAnima()
                    }
                }

            }
        })
    }

    /**
     * With no network it shows a toast and returns, so no dialog or request starts.
     */
    fun loadData() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(getString(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        // Arguments are read on every load, so from_page follows whatever the fragment was last
        // given.
        if(arguments != null) {
            if (arguments != null && arguments!!.containsKey(FROM)) {
                from_page = arguments!![FROM] as String
            }
        }else{
            from_page = ""
        }
        // Coming from registration step two, a "register" action with parameter "3" is logged; the
        // reply is ignored.
        if(TextUtils.equals(from_page,RegisterStepTwoFragment::class.java.simpleName)){
            var options = hashMapOf<String, String>()
            options[AppAccess.ACTION] = "register"
            options[AppAccess.PARAMETER1] = "3"
            AppAccess.uploadActionLog(options)
                    .subscribe(object:ApiSubscribe<String>(){

                    })
        }

        // The progress dialog is dismissed in both onNext and onError of the tree request.
        showProgreessDialog()

        // The error path logs under the given path and shows the server's message for
        // ApiException, otherwise the exception message.
        UserAccess.getIndustryTree()
                .subscribe(object : ApiSubscribe<ArrayList<CmIndustryBean>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e,  "/AchieveContent/getIndustry2", true)
                        dismissProgressDialog()
                        if(e is ApiException){
                            ToastUtils.getInstance().showNetFailure(e.errorMessage)
                        }else {
                            ToastUtils.getInstance().showNetFailure(e.message)
                        }
                    }

                    override fun onNext(industryBeanList: ArrayList<CmIndustryBean>) {
                        super.onNext(industryBeanList)
                        dismissProgressDialog()
                        onLoadDataResultSuc(industryBeanList)
                    }
                })

    }

    /**
     * 数据加载成功
     */
    private fun onLoadDataResultSuc(industryBeanList: ArrayList<CmIndustryBean>) {
        // Pages are built with ceiling division by six, each page a subList of the input list.
        list = industryBeanList
        var commonList = mutableListOf<MutableList<CmIndustryBean>>()
        // Example: 14 items give (14+5)/6 = 3 pages: indices 0 to 6, 6 to 12, and 12 to 14, where
        // finalIndex is capped at the size. An empty list gives the range 1..0, so no pages.
        for (i in 1..(industryBeanList.size+5)/6) {
            var finalIndex= if(i*6 >= industryBeanList.size) industryBeanList.size else i * 6
            commonList.addAll(listOf(industryBeanList.subList((i-1)*6, finalIndex)))
        }

        // A new adapter is made on every load, replacing any earlier one on the list.
        mAdapter = CmIndustryNewAdapter(R.layout.item_industry_select_new_layout, commonList)
        requireView().findViewById<RecyclerView>(R.id.rv_select_list).adapter = mAdapter

        // Child clicks come from the six cells inside a page; i is the page index, not the
        // industry index.
        mAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            var logout = requireView().findViewById<TextView>(R.id.logout)
            // Logout is hidden before the animation starts and is shown again only when the close
            // animation ends.
            logout.visibility = View.GONE
            startClickAnimation(view, i)
        }
    }

    /**
     * 开始选择的动画
     */
    private fun startClickAnimation(view: View, i: Int) {
        // Stays null if the clicked view is none of the six cells.
        var bean: CmIndustryBean? = null
        //获取位置
        var rect = Rect()
        // Global coordinates are taken so the circle can be placed on the same spot in this
        // fragment's layout.
        view.getGlobalVisibleRect(rect)
        // Example: a 1080 px wide screen with a minimum circle of 200 px ignores clicks on cells
        // whose left edge is past x = 880.
        if (mScreenWidth - rect.left < mAdapter!!.getMinCircleSize()) {
            return
        }

        //根据id找到点击的选项
        when (view.id) {
            // fl_one to fl_six map to positions 0 to 5 of the page; a page shorter than six would
            // throw if a missing slot were clicked.
            R.id.fl_one -> {
                bean =  (mAdapter!!.data[i] as MutableList<CmIndustryBean>)[0]
            }
            R.id.fl_two ->{
                bean = (mAdapter!!.data[i] as MutableList<CmIndustryBean>)[1]
            }
            R.id.fl_three ->{
                bean = (mAdapter!!.data[i] as MutableList<CmIndustryBean>)[2]
            }
            R.id.fl_four -> {
                bean = (mAdapter!!.data[i] as MutableList<CmIndustryBean>)[3]
            }
            R.id.fl_five -> {
                bean = (mAdapter!!.data[i] as MutableList<CmIndustryBean>)[4]
            }
            R.id.fl_six -> {
                bean = (mAdapter!!.data[i] as MutableList<CmIndustryBean>)[5]
            }
        }

        //布局，填充位置，大小不小于mAdapter!!.getMinCircleSize()
        var circleImageView: CircleImageView = requireView().findViewById<CircleImageView>(R.id.civ_hint)
        // The circle takes the cell's size, but never less than the adapter's minimum circle size
        // in either dimension.
        var params = circleImageView.layoutParams as RelativeLayout.LayoutParams
        if (view.width < mAdapter!!.getMinCircleSize()) {
            params.width = mAdapter!!.getMinCircleSize()
        } else {
            params.width = view.width
        }

        if (view.height < mAdapter!!.getMinCircleSize()) {
            params.height = mAdapter!!.getMinCircleSize()
        } else {
            params.height = view.height
        }

        // Subtracting the status bar height turns the screen top into an offset in this layout.
        params.leftMargin = rect.left
        params.topMargin = rect.top - mStatusHeight

        circleImageView = requireView().findViewById<CircleImageView>(R.id.civ_hint)
        // New layout params must be assigned back for the size and margins to take effect.
        circleImageView.layoutParams = params

        circleImageView = requireView().findViewById<CircleImageView>(R.id.civ_hint)
        // The circle is shown, the subtitle hidden and the title turned white so it stays visible
        // on the growing circle.
        circleImageView.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_subtitle).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.white))

        //放大动画
        var scaleX = mScreenHeight * 2 / (view.width * 100f / 100)
        // The scale is twice the screen height over the cell width; e.g. a 1920 px screen and a
        // 240 px cell give 16. Both axes use the same factor, so the circle stays round.
        var scaleXViewAnim = ObjectAnimator.ofFloat(circleImageView, "scaleX", scaleX)
        var scaleYViewAnim = ObjectAnimator.ofFloat(circleImageView, "scaleY", scaleX)
        var set = AnimatorSet()
        set.playTogether(scaleXViewAnim, scaleYViewAnim)
        set.addListener(object : Animator.AnimatorListener {
            // The first-level list is hidden as soon as the circle begins to grow.
            override fun onAnimationStart(animation: Animator?) {
                //动画刚开始，隐藏选择列表
                var recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_select_list)
                recyclerView.visibility = View.GONE
            }

            // The second level is shown only after the circle has fully grown; this needs the bean
            // picked above.
            override fun onAnimationEnd(animation: Animator?) {
                //动画结束，显示二级列表
                showChildIndustry(bean!!)
            }

            // Cancel and repeat are left empty, so a cancelled grow never shows the children.
            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })

        set.start()
    }

    /**
     * 显示二级列表
     */
    private fun showChildIndustry(bean: CmIndustryBean) {
        // The circle stays on screen, scaled up, as the background of this level.
        requireView().findViewById<TextView>(R.id.tv_name).text = bean.name

        //绑定数据
        var recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_child_list)
        // The children grid has two columns; a new layout manager is set each time an industry is
        // opened.
        recyclerView.layoutManager = GridLayoutManager(context, 2)

        // With no children, the list's adapter is cleared.
        if (!ListUtils.isEmpty(bean.children)) {
            // The grid shows the bean's own children list.
            mChildAdapter = CmIndustryChildAdapter(R.layout.item_layout_cmindustry_child, bean.children)
            var recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_child_list)
            recyclerView.adapter = mChildAdapter
        } else {
            mChildAdapter = null
            recyclerView.adapter = null
        }

        //显示二级列表
        var line = requireView().findViewById<View>(R.id.view_line)
        // The divider line and the child panel are shown; the first-level list is hidden again.
        line.visibility = View.VISIBLE
        var rl_child = requireView().findViewById<RelativeLayout>(R.id.rl_child)
        rl_child.visibility = View.VISIBLE
        recyclerView = requireView().findViewById<RecyclerView>(R.id.rv_select_list)
        recyclerView.visibility = View.GONE

        // Setting the listener replaces any earlier one, so only the current bean's close action
        // applies.
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //缩小动画
                var scaleX = 1f
                // Scales the circle back to 1, its size when laid out over the tapped cell.
                var scaleXViewAnim = ObjectAnimator.ofFloat(requireView().findViewById<CircleImageView>(R.id.civ_hint), "scaleX", scaleX)
                var scaleYViewAnim = ObjectAnimator.ofFloat(requireView().findViewById<CircleImageView>(R.id.civ_hint), "scaleY", scaleX)
                var set = AnimatorSet()
                set.playTogether(scaleXViewAnim, scaleYViewAnim)
                set.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationRepeat(p0: Animator?) {
                    }

                    override fun onAnimationEnd(p0: Animator?) {
                        // After shrinking, every view changed by the open step is put back:
                        // logout, the first-level list, subtitle and black title; the circle,
                        // child panel and line are hidden.
                        requireView().findViewById<TextView>(R.id.logout).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.rv_select_list).visibility = View.VISIBLE
                        requireView().findViewById<CircleImageView>(R.id.civ_hint).visibility = View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.rl_child).visibility = View.GONE
                        requireView().findViewById<View>(R.id.view_line).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.tv_subtitle).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.app_black))
                    }

                    override fun onAnimationCancel(p0: Animator?) {
                    }

                    override fun onAnimationStart(p0: Animator?) {
                    }
                })

                set.start()

            }
        })

        // With no children there is no adapter, so nothing here can be chosen.
        if(mChildAdapter != null)
            mChildAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener{
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                    // A confirmation dialog names the child; only the positive button sends the
                    // request, and cancel does nothing.
                    LavaDialog.getInstance().setActivity(_mActivity as Activity)
                            .setTitle("设置行业")
                            .setMessage("确定选择【" + bean.children[i].name + "】的音乐内容绑定到账户吗？")
                            .setCancelText("取消").setOkText("确定")
                            .setNegativeButton ({ dialog, witch ->
                            })
                            .setPositiveButton ({dialog, which -> requestSelectIndustry(mChildAdapter?.getItem(i)!!) })
                            .show()
                }
            })

    }

    /**
     * 选择行业
     */
    fun requestSelectIndustry(item: CmIndustryBean) {
        // Same network check as loadData: a toast and no request.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }

        showProgreessDialog()

        // The server is asked to bind the account to this child industry's id.
        UserAccess.setCMUserIndustry(item.id)
                .subscribe(object : ApiSubscribe<String>() {
                    override fun onNext(o: String) {
                        super.onNext(o)
                        // On success the dialog closes and a success toast is shown before the
                        // cached user is updated.
                        dismissProgressDialog()
                        ToastUtils.getInstance().showShortToast("选择行业成功", ToastType.Success)

                        // If no user is cached, nothing more happens after the toast and the
                        // screen stays open.
                        var user = UserInfoUtil.getUser()
                        if (user != null) {
                            // The visitor user is cleared, and the industry fields of the cached
                            // user are set to the chosen child's id and name before it is saved.
                            UserInfoUtil.visitorUser = null
                            user?.industry = item.id
                            user?.industry_name = item.name
                            user?.default_industry = item.id
                            user?.default_industry_english = item.name
                            UserInfoUtil.setUser(user)

                            // Coming from the shop info step of registration, a "register" action
                            // with parameter "4" is logged; the reply is ignored.
                            if(TextUtils.equals(from_page, RegisteShopInfoFragment::class.java.simpleName)){
                                var options = hashMapOf<String, String>()
                                options[AppAccess.ACTION] = "register"
                                options[AppAccess.PARAMETER1] = "4"
                                AppAccess.uploadActionLog(options)
                                        .subscribe(object:ApiSubscribe<String>(){

                                        })
                            }
                            // User info is reloaded so the stored user matches the server; failing
                            // that, a toast asks the user to sign in again and login opens.
                            UserAccess.getUserInfo().subscribe(object : ApiSubscribe<LoginUserBean>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e, "/web/Security/getUserInfo", false)
                                    ToastUtils.showShortToast("用户信息过期，请重新登录 0x04")
                                    login()
                                }

                                override fun onNext(loginModel: LoginUserBean?) {
                                    super.onNext(loginModel)
                                    // A link_type of "new" switches the API factory to its newer
                                    // service before the user is saved.
                                    if (loginModel != null && loginModel.getLink_type().equals("new")) {
                                        ApiFactory.getInstance().updateNewApiService()
                                    }
                                    UserInfoUtil.setUser(loginModel)
                                    // Navigation to the main screen happens only after the
                                    // refreshed user is saved.
                                    startPlayingActivity()
                                }
                            })
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e, "/client/Industry/bindIndustry", true)
                        // Error code 6000 takes the same reload-and-continue path as success, then
                        // returns before the failure toast.
                        if (e is ApiException && "6000".equals("" + e.getErrcode())) {
                            UserAccess.getUserInfo().subscribe(object : ApiSubscribe<LoginUserBean>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e, "/web/Security/getUserInfo", false)
                                    ToastUtils.showShortToast("用户信息过期，请重新登录 0x04")
                                    login()
                                }

                                override fun onNext(loginModel: LoginUserBean?) {
                                    super.onNext(loginModel)
                                    if (loginModel != null && loginModel.getLink_type().equals("new")) {
                                        ApiFactory.getInstance().updateNewApiService()
                                    }
                                    UserInfoUtil.setUser(loginModel)
                                    startPlayingActivity()
                                }
                            })
                            return
                        }
                        // Any other error closes the dialog and shows a warning toast; the child
                        // panel stays open for another try.
                        dismissProgressDialog()
                        ToastUtils.getInstance().showShortToast("选择行业失败",ToastType.Warn)
                    }
                })
    }

    /**
     * 跳转到主页面
     */
    fun startPlayingActivity() {
        // Does nothing if the fragment is not attached.
        activity?.let{
            var intent = Intent(it, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes every earlier activity, so the main screen becomes
            // the only one in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    /**
     * 跳转到登录页面
     */
    fun login() {
        // Login is started before the host activity is finished, and only when an activity is
        // attached.
        activity?.let{
            startActivity(Intent(activity, LoginActivity::class.java))
            it.finish()
        }
    }

    /**
     * Returning true consumes back presses, so this screen can be left only by choosing an
     * industry or logging out.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    /**
     * Lets the page adapter release whatever its animation uses.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAdapter?.onDestroy()
    }

    companion object {

        /**
         * Argument key for the name of the opening fragment, read in loadData.
         */
        var FROM: String = "from"

        /**
         * Creates the fragment with no arguments; callers that need FROM or the result record set
         * them themselves.
         */
        @JvmStatic
        fun newInstance(): CmIndustrySelectFragment {
            return CmIndustrySelectFragment()
        }
    }
}
