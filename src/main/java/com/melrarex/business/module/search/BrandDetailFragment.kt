/*
 * Shows a detail page for one channel, which is a brand, a scene or a genre, chosen by an int type
 * stored in the fragment arguments. The page has a header with cover, name, description, follow
 * and play buttons, and a two-column grid of programs that BrandDetailViewModel loads page by
 * page. onCreate reads the arguments, onCreateView builds the bindings, adapter and title-bar
 * scroll fade, and onLazyInitView wires the listeners and starts the first load. The load reports
 * back through four callbacks: loadSusShowDetail, loadErrorShowDetail, loadSusShowList and
 * loadErrorList. EventBus subscribers keep the play button and the list's playing marks in step
 * with the media controller extras.
 */
package com.melrarex.business.module.search

import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.adapter.mine.MineProgramsListAdapter
import com.melrarex.business.databinding.FragmentBrandDetailBinding
import com.melrarex.business.databinding.LayoutBrandDetailContentBinding
import com.melrarex.business.databinding.LayoutEmptyHomeBinding
import com.melrarex.business.message.AttentionEventStateMsg
import com.melrarex.business.message.CollectFolderChangeMessage
import com.melrarex.business.message.PlayTypeMsg
import com.melrarex.business.module.common.bean.TitleBarDisplay
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.search.vm.BrandDetailViewModel
import com.melrarex.business.widget.CustomLoadMoreView
import com.melrarex.business.widget.LavaDescDialog
import com.melrarex.business.widget.RecyclerGridItemDecoration
import com.telredor.radio.playerlib.ClearPlayListMsg
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.TextViewUtil
import com.ralnozo.core.utils.ToastUtils
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Des 详情
 **/
class BrandDetailFragment : BaseHomeTabFragment() {
    /**
     * Only one of these three beans is set in onCreate, the one matching type; the other two stay
     * null for the fragment's life.
     */
    private var bean: BrandBean? = null
    private var sceneChannelBean: SceneChannelBean? = null
    private var genreChannelBean: GenreChannelBean? = null
    /**
     * Assigned in onCreateView and bound to the title bar, whose title starts as getName() and is
     * replaced by the server name in loadSusShowDetail.
     */
    private lateinit var mDisplay: TitleBarDisplay


    /**
     * Holds ARGS_SCENCE, ARGS_GENRE or ARGS_BRANDS; any other value makes every type-based getter
     * below return an empty string.
     */
    var type: Int = 0
    /**
     * Reads channel_name from whichever bean matches type; a null bean or an unknown type gives
     * "".
     */
    fun getName(): String {
        if (type == ARGS_BRANDS) {
            return bean?.channel_name ?: ""
        } else if (type == ARGS_SCENCE) {
            return sceneChannelBean?.channel_name ?: ""
        } else if (type == ARGS_GENRE) {
            return genreChannelBean?.channel_name ?: ""
        } else {
            return ""
        }
    }

    /**
     * Supplies the id passed to the view model and compared with the media controller's brand,
     * scene and genre id extras; "" when no bean is present.
     */
    fun getMainId(): String {
        if (type == ARGS_BRANDS) {
            return bean?.channel_id ?: ""
        } else if (type == ARGS_SCENCE) {
            return sceneChannelBean?.channel_id ?: ""
        } else if (type == ARGS_GENRE) {
            return genreChannelBean?.channel_id ?: ""
        } else {
            return ""
        }
    }

    /**
     * Same type dispatch as getName, reading picsrc instead.
     */
    private fun getPicSrc(): String {
        if (type == ARGS_BRANDS) {
            return bean?.picsrc ?: ""
        } else if (type == ARGS_SCENCE) {
            return sceneChannelBean?.picsrc ?: ""
        } else if (type == ARGS_GENRE) {
            return genreChannelBean?.picsrc ?: ""
        } else {
            return ""
        }
    }

    /**
     * Maps type to a FollowType string, which focusUI sends in AttentionEventStateMsg.
     */
    fun getFollowType(): String {
        return if (type == ARGS_BRANDS) {
            FollowType.Brands.getType()
        } else if (type == ARGS_SCENCE) {
            FollowType.SENCE.getType()
        } else if (type == ARGS_GENRE) {
            FollowType.GENRE.getType()
        } else {
            ""
        }
    }

    /**
     * Used before the detail loads; for scene and genre the name comes from the argument bean, and
     * a Kotlin string template writes a null name as the text null.
     */
    private fun getHeadName(): String {
        if (type == ARGS_BRANDS) {
            return "品牌歌单"
        } else if (type == ARGS_SCENCE) {
            return "${sceneChannelBean?.channel_name}歌单"
        } else if (type == ARGS_GENRE) {
            return "${genreChannelBean?.channel_name}歌单"
        } else {
            return ""
        }
    }

    /**
     * Same as the overload above, but it takes the name from the loaded detail, so the header
     * follows the server's channel_name; brands always keep the fixed label.
     */
    private fun getHeadName(brandDetailBean: BrandDetailBean?): String {
        if (type == ARGS_BRANDS) {
            return "品牌歌单"
        } else if (type == ARGS_SCENCE) {
            return "${brandDetailBean?.channel_name}歌单"
        } else if (type == ARGS_GENRE) {
            return "${brandDetailBean?.channel_name}歌单"
        } else {
            return ""
        }
    }

    /**
     * Declared as Any but returns a String in every branch; the result is placed into the "no
     * name" and "no description" placeholder texts.
     */
    fun getTypeName(): Any {
        if (type == ARGS_BRANDS) {
            return "品牌"
        } else if (type == ARGS_SCENCE) {
            return "场景"
        } else if (type == ARGS_GENRE) {
            return "流派"
        } else {
            return ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the fragment has no arguments, so instances must come from a
        // newInstance overload, which always puts both keys.
        type = arguments!!.getInt(ARGS_KEY_TYPE)
        if (type == ARGS_BRANDS) {
            // The parcel is read as the class matching type, which holds because each newInstance
            // overload pairs its bean class with one type constant.
            bean = arguments?.getParcelable<BrandBean>(ARGS_BEAN)
        } else if (type == ARGS_SCENCE) {
            sceneChannelBean = arguments?.getParcelable<SceneChannelBean>(ARGS_BEAN)
        } else if (type == ARGS_GENRE) {
            genreChannelBean = arguments?.getParcelable<GenreChannelBean>(ARGS_BEAN)
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    lateinit var mBinding: FragmentBrandDetailBinding

    /**
     * Inflated with no parent because loadErrorList attaches it to the adapter, as the empty view
     * when offline or as a footer otherwise.
     */
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    lateinit var mContentBinding: LayoutBrandDetailContentBinding
    lateinit var mBrandDetailViewModel: BrandDetailViewModel

    /**
     * Second header holding tv_name; since the adapter is reused, this view keeps the reference
     * from the first view creation.
     */
    private lateinit var mHeadHintView: View
    lateinit var mMineProgramsAdapter: MineProgramsListAdapter

    /**
     * The three newInstance overloads choose the type from the parameter's class, so callers never
     * pass a type constant themselves.
     */
    companion object {
        private val ARGS_BEAN: String = "bean"
        internal val ARGS_SCENCE = 1
        internal val ARGS_GENRE = 2
        internal val ARGS_BRANDS = 3
        private val ARGS_KEY_TYPE = "key_type"

        @JvmStatic
        fun newInstance(bean: GenreChannelBean): BrandDetailFragment {
            var brandDetailFragment = BrandDetailFragment()
            var argsBean = Bundle()
            argsBean.putInt(ARGS_KEY_TYPE, ARGS_GENRE)
            argsBean.putParcelable(ARGS_BEAN, bean)
            brandDetailFragment.arguments = argsBean

            return brandDetailFragment
        }

        @JvmStatic
        fun newInstance(bean: BrandBean): BrandDetailFragment {
            var brandDetailFragment = BrandDetailFragment()
            var argsBean = Bundle()
            argsBean.putInt(ARGS_KEY_TYPE, ARGS_BRANDS)
            argsBean.putParcelable(ARGS_BEAN, bean)
            brandDetailFragment.arguments = argsBean

            return brandDetailFragment
        }

        @JvmStatic
        fun newInstance(bean: SceneChannelBean): BrandDetailFragment {
            var brandDetailFragment = BrandDetailFragment()
            var argsBean = Bundle()
            argsBean.putInt(ARGS_KEY_TYPE, ARGS_SCENCE)
            argsBean.putParcelable(ARGS_BEAN, bean)
            brandDetailFragment.arguments = argsBean
            return brandDetailFragment
        }
        /**
         * Computed once when the companion is first used, from ScreenUtils.getScreenWidth with the
         * application context. It is the base for the scroll fade thresholds, the cover size
         * suffix and the empty footer's height offset.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext());
    }

    /**
     * Set only by loadSusShowDetail; focusUI checks isInitialized so it does nothing before a
     * detail has loaded.
     */
    lateinit var mBrandDetailBean: BrandDetailBean
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root binding is inflated against the container without attaching; the content layout
        // gets no parent because it becomes an adapter header.
        mBinding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_brand_detail, container, false)
        mEmptyView = DataBindingUtil.inflate<LayoutEmptyHomeBinding>(
            inflater,
            R.layout.layout_empty_home, null, false
        )
        mEmptyView.fragment = this
        mContentBinding = DataBindingUtil
            .inflate(inflater, R.layout.layout_brand_detail_content, null, false)

        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.display = mDisplay
        mBinding.titleBar?.display?.isHideLine = true
        mBinding.titleBar?.display?.isShowPlayBack = true
        mBinding.titleBar?.display?.isShowTvTitle = true
        // The title starts from the argument bean and is overwritten once the detail loads.
        mBinding.titleBar?.display?.title = getName()
        initTitleBarListener(mBinding.titleBar)
        // Two-column grid; nested scrolling is off, so the list's own onScrolled values drive the
        // title fade below.
        val manager = GridLayoutManager(activity, 2)
        mBinding.recyclerview.addItemDecoration(RecyclerGridItemDecoration())
        mBinding.recyclerview.layoutManager = manager
        mBinding.recyclerview.isNestedScrollingEnabled = false

        // Starting state for the top of the page: title text invisible, status bar selected and
        // the light return icon. The scroll listener restores the same state when the offset drops
        // below 1.5 × size.
        mBinding.titleBar?.tvTitle?.setTextColor(Color.BLACK)
        mBinding.titleBar?.tvTitle?.setAlpha(0f)
        mBinding.statusBar.setSelected(true)
        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return_mask) //白色
        mBinding.titleBar?.root?.setOnClickListener(TitleBarNoOpClickListener)

        // move tracks the accumulated vertical scroll, offset so that the top of the list equals
        // size. Below 1.5 × size the bar is transparent, above 2 × size it is opaque, and in
        // between the bar background and title alpha follow the offset.
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var actionBarSize = 0
            var move = size
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Measured on the first scroll rather than at creation, since the view height is 0
                // before layout; the !! throws if the title bar binding or its llTitlebar is null.
                if (actionBarSize == 0) {
                    actionBarSize = mBinding.titleBar?.llTitlebar?.getHeight()!! * 2
                }
                // dy is positive when scrolling down and negative when scrolling up, so adding it
                // keeps move in step with the content position.
                move += dy  //这里不用去区分大于还是小于0了，因为有正负啊  正好规划了滚动方向
                if (move < size * 2 && move > size * 1.5) {
                    // Example: size 1080 and a 150 px bar give actionBarSize 300, so f = (move −
                    // 1860) / 300. At move 2010, f is 0.5; at move 2160, f reaches 1.
                    var f = (move - (size * 2 - actionBarSize)) / (actionBarSize * 100f / 100)
                    /*黑色透明度渐变*/
                    mBinding.titleBar?.llBg?.alpha = f
                    mBinding.titleBar?.tvTitle?.setAlpha(f)

                } else if (move > size * 2 && mBinding.titleBar?.llBg?.alpha != 1f) {
                    // Past 2 × size the bar is fully opaque with the dark return icon; the alpha
                    // check stops the icon and alpha from being set again on every scroll event.
                    mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return) //黑色
                    mBinding.titleBar?.llBg?.setAlpha(1f)
                    mBinding.titleBar?.tvTitle?.setAlpha(1f)
                    mBinding.statusBar.setSelected(false)
                } else if (move < size * 1.5 && mBinding.titleBar?.llBg?.alpha != 0f) {
                    // Below 1.5 × size the top-of-page state is restored, again only when the
                    // alpha is not already 0.
                    mBinding.titleBar?.llBg?.setAlpha(0f)
                    mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return_mask) //白色
                    mBinding.titleBar?.tvTitle?.setAlpha(0f)
                    mBinding.statusBar.setSelected(true)
                }

            }
        })
        // The adapter is a fragment field and can outlive the view, so when it already exists its
        // first header is replaced with the new content binding rather than added twice.
        // mHeadHintView is assigned only here.
        if (!::mMineProgramsAdapter.isInitialized) {
            // Created with no data; the content binding becomes header 0 and the hint view header
            // 1, which is the order setHeaderView relies on when the view is recreated.
            mMineProgramsAdapter = MineProgramsListAdapter(null)
            mMineProgramsAdapter.setLoadMoreView(CustomLoadMoreView())
            mMineProgramsAdapter.enableLoadMoreEndClick(true)
            mMineProgramsAdapter.addHeaderView(mContentBinding.root)
            mHeadHintView = inflater.inflate(R.layout.layout_brands_detail_header, null)
            mMineProgramsAdapter.addHeaderView(mHeadHintView)
        } else {
            mMineProgramsAdapter.setHeaderView(mContentBinding.root)
        }


        // Casts each item to CollectProgramBean and opens its song list using program_id as a
        // string with false as the second argument.
        mMineProgramsAdapter.setOnItemChildClickListener({ adapter, view, i ->
            var item = adapter.data.get(i) as CollectProgramBean
            startBrother(
                OpenSongListDetailFragment.newInstance(
                    item.program_id.toString(), false
                )
            )
        })
        // Follow clicks go to BrandDetailFollowClickListener, which receives this fragment.
        mContentBinding.flForce.setOnClickListener(
            BrandDetailFollowClickListener(this)
        )
        return mBinding.root
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)


        // The play button's tag holds a Boolean, true only while this channel is the one playing;
        // onStartPlayCollectEvent and onClearPlayListMsg write the same tag.
        mContentBinding.btnSerarchIndustryPlay.tag = false
        val tv_name = mHeadHintView.findViewById<TextView>(R.id.tv_name)
        tv_name.text = getHeadName()
        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(_mActivity)
        // Checks whether the player's extras carry any of the brand, scene or genre id keys before
        // comparing them with this page's id.
        if (mediaControllerCompat != null && mediaControllerCompat.extras != null && (mediaControllerCompat.extras.containsKey(
                "args_b_brand_id"
            )
                    || mediaControllerCompat.extras.containsKey(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                    || mediaControllerCompat.extras.containsKey(MusicPlayerLibConstant.ARGS_B_GENRE_ID))
        ) {

            // TextUtils.equals treats two nulls as equal but null and "" as unequal, so a missing
            // extra never matches even when getMainId() is "".
            if (TextUtils.equals(
                    mediaControllerCompat.extras.getString("args_b_brand_id"),
                    getMainId()
                ) || TextUtils.equals(
                    mediaControllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID),
                    getMainId()
                ) || TextUtils.equals(
                    mediaControllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID),
                    getMainId()
                )
            ) {
                mContentBinding.btnSerarchIndustryPlay.setBackgroundDrawable(
                    ResUtils.getDrawable(
                        R.drawable.home_banner_icon_play_select
                    )
                )
                mContentBinding.btnSerarchIndustryPlay.tag = true
            }


        }


        // Loading starts only when the bean for the current type is present; otherwise the
        // recycler gets no adapter and no request is made.
        if (type == ARGS_BRANDS && this@BrandDetailFragment.bean != null || type == ARGS_SCENCE && sceneChannelBean != null || type == ARGS_GENRE && genreChannelBean != null) {
            mContentBinding.btnSerarchIndustryPlay
                .setOnClickListener(
                    BrandDetailPlayClickListener(this)
                )
            mContentBinding.tvIndustryName.text = getName()
            // A new view model is created on each lazy init and receives this fragment; its page
            // counter decides replace-or-append in the list callbacks.
            mBrandDetailViewModel = BrandDetailViewModel(this)

            mBinding.recyclerview.adapter = mMineProgramsAdapter
            mMineProgramsAdapter.setOnLoadMoreListener(BrandDetailLoadMoreListener(this))

            mBinding.swrlLayout.setOnRefreshListener(
                BrandDetailRefreshListener(this)
            )

            // All four callbacks below dismiss this dialog, so it closes whichever way the detail
            // and list requests end.
            showProgreessDialog()
            // The four lambdas are, in order: detail success, detail failure, list success and
            // list failure.
            mBrandDetailViewModel.loadBrandDetail(getMainId(),
                { loadSusShowDetail(it) },
                { loadErrorShowDetail() },
                { loadSusShowList(it) },
                { loadErrorList() })
        }
    }

    /**
     * 成功后拿到歌单里面概括信息
     */
    fun loadSusShowDetail(brandDetailBean: BrandDetailBean) {
        // Storing the bean enables focusUI and the description dialog, which read its bsubscribe,
        // name, desc and picsrc.
        this.mBrandDetailBean = brandDetailBean

        val tv_name = mHeadHintView.findViewById<TextView>(R.id.tv_name)
        tv_name.text = getHeadName(brandDetailBean)
        dismissProgressDialog()

        // Follow state comes from bsubscribe: selected background and the followed label when
        // true.
        mContentBinding.flForce.isSelected = mBrandDetailBean.bsubscribe
        mContentBinding.tvForce.text =
            if (mBrandDetailBean.bsubscribe) "已关注" else "关注"
        mBinding.swrlLayout.isRefreshing = false


        // The blank check is on channel_name; when it passes, the description view gets the "no
        // name" placeholder instead of channel_desc and no click dialog is attached.
        if (mBrandDetailBean.channel_name.isBlank()) {
            mContentBinding.tvIndustryDesc.text = "暂无${getTypeName()}名称"
        } else {
            mContentBinding.tvIndustryDesc.text = mBrandDetailBean.channel_desc

            TextViewUtil.getTextMaxEms(mContentBinding.tvIndustryDesc,
                mBrandDetailBean.channel_desc, mBrandDetailBean.channel_desc)

            mContentBinding.tvIndustryDesc.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val tag = view?.tag
                    // A tag that is explicitly false blocks the dialog; a null or true tag lets it
                    // open.
                    if (tag != null && !(tag as Boolean)) {
                        return
                    }

                    LavaDescDialog.getInstance().setActivity(activity)
                        .setTitle(mBrandDetailBean.channel_name)
                        .setMessage(mBrandDetailBean.channel_desc)
                        .setImageCover(mBrandDetailBean.picsrc).show()
                }
            })

        }
        // The cover URL gets a "!d{size}x{size}" suffix, for example "!d1080x1080" when size is
        // 1080.
        ImageLoader.loadImageWithView(
            activity, brandDetailBean.picsrc + "!d${size}x${size}",
            mContentBinding.ivProgramCover,
            R.drawable.default_card_bg_color, R.drawable.default_card_bg_color
        )
        // The server name replaces the argument name in both the header and the title bar.
        mContentBinding.tvIndustryName.text = brandDetailBean.channel_name
        mBinding.titleBar?.display?.title = brandDetailBean.channel_name

    }

    /**
     * Leaves the name, cover and follow state as they were and only puts the "no description"
     * placeholder in place.
     */
    fun loadErrorShowDetail() {
        dismissProgressDialog()

        mBinding.swrlLayout.isRefreshing = false

        mContentBinding.tvIndustryDesc.text = "暂无${getTypeName()}介绍"


    }


    /**
     * Handles any page of the list; it clears footers first so an earlier empty footer or error
     * footer does not stay under the new data.
     */
    fun loadSusShowList(list: ArrayList<CollectProgramBean> ) {
        mHeadHintView.setVisibility(View.VISIBLE)
        dismissProgressDialog()
        mMineProgramsAdapter.removeAllFooterView()

        mBinding.swrlLayout.isRefreshing = false
        mMineProgramsAdapter.setEnableLoadMore(true);

        // Playing marks are set only when the player reports a PlayList play type. Each item is
        // cleared first and then marked if its program_id matches the playing program id, so at
        // most the matching entries stay marked.
        val mediaControllerCompat = getMediaController()
        if (mediaControllerCompat != null && mediaControllerCompat.extras != null && mediaControllerCompat.extras.containsKey(
                "args_play_type"
            ) &&
            mediaControllerCompat.extras.getString("args_play_type") ==
            PlayType.PlayList.name
        ) {

            for (i in 0 until (list.size)) {
                list[i].setPlaying(false)
                if (list[i].program_id == mediaControllerCompat.extras.getString("args_program_id")
                ) {
                    list[i].setPlaying(true)
                }
            }


        }


        // Page 1, which is the first load or a refresh, replaces the data; later pages are
        // appended and the load-more spinner is completed.
        if (mBrandDetailViewModel.page == 1) {
            mBinding.swrlLayout.isRefreshing = false
            mMineProgramsAdapter.setNewData(list)
        } else {
            mMineProgramsAdapter.addData(list)
            mMineProgramsAdapter.loadMoreComplete()
        }

        // A page with fewer than 20 items ends load-more. For example, 15 items stop paging, while
        // exactly 20 leaves it open and another request follows.
        if (list.size < 20) {
            mMineProgramsAdapter.loadMoreEnd(false)
        }
        mMineProgramsAdapter?.notifyDataSetChanged()

    }

    fun loadErrorList() {
        dismissProgressDialog()

        // Switches to the dark return icon on any list error, whatever the scroll position.
        mBinding.titleBar?.ivPlayBack?.setImageResource(R.drawable.nav_icon_return) //黑色
        mBinding.swrlLayout.isRefreshing = false

        // On the first page the hint header is hidden. Offline, the empty view gets full screen
        // height and a visible refresh button; online, it becomes a footer one size shorter with
        // refresh hidden.
        if (mBrandDetailViewModel.page == 1) {
            mHeadHintView.setVisibility(View.GONE)
            if (!NetWorkUtils.isConnected()) {
                val root = mEmptyView.root
                root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
                mEmptyView.ivIcon.setImageDrawable(
                    ResUtils.getDrawable(
                        R.drawable.ic_no_net
                    )
                )
                mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyView.tvRefresh.visibility = View.VISIBLE

                mMineProgramsAdapter.removeAllFooterView()
                mMineProgramsAdapter.setEmptyView(mEmptyView.root)
                mMineProgramsAdapter.notifyDataSetChanged()
            } else {
                // Online with no data, the footer height is screen height minus size, so together
                // with the header it roughly fills the screen.
                val root = mEmptyView.root
                root.minimumHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext()) - size
                mEmptyView.ivIcon.setImageDrawable(
                    ResUtils.getDrawable(
                        R.drawable.icon_brand_list_null
                    )
                )
                mEmptyView.tvEmptyTitle.setText(R.string.no_play_list_data_str)
                mEmptyView.tvRefresh.visibility = View.GONE
                mMineProgramsAdapter.removeAllFooterView()
                mMineProgramsAdapter.addFooterView(mEmptyView.root)
                mMineProgramsAdapter.notifyDataSetChanged()
            }
        } else {
            // A failed later page keeps the loaded items and shows the adapter's load-more failure
            // state.
            mMineProgramsAdapter.removeAllFooterView()
            mMineProgramsAdapter.loadMoreFail()
            mMineProgramsAdapter.notifyDataSetChanged()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        // Events can arrive before the view exists, so each binding is checked before use.
        if (!::mBinding.isInitialized) {
            return
        }
        if (!::mContentBinding.isInitialized) {
            return
        }
        // The button is reset to not-playing first; the code below sets it back to selected only
        // on a match.
        mContentBinding.btnSerarchIndustryPlay.setTag(false)
        mContentBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.player_icon_play_default_v2)

        val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(_mActivity)
        // Only search brand, scene or genre play types can select this page's button, and only
        // when the player extras carry one of the three id keys.
        if ((msg.type.equals(PlayType.Search_Brand.name) || msg.type.equals(
                PlayType.Search_Scene.name
            ) || msg.type.equals(PlayType.Search_Genre.name)) && mediaControllerCompat != null
            && mediaControllerCompat.extras != null
            && (mediaControllerCompat.extras.containsKey("args_b_brand_id") || mediaControllerCompat.extras.containsKey(
                MusicPlayerLibConstant.ARGS_B_SCENE_ID
            ) || mediaControllerCompat.extras.containsKey(
                MusicPlayerLibConstant.ARGS_B_GENRE_ID
            ))
        ) {

            if (TextUtils.equals(
                    this.getMainId(),
                    mediaControllerCompat.extras.getString("args_b_brand_id")
                ) || TextUtils.equals(
                    this.getMainId(),
                    mediaControllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                ) || TextUtils.equals(
                    this.getMainId(),
                    mediaControllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID)
                )
            ) {
                mContentBinding.btnSerarchIndustryPlay.setTag(true)
                mContentBinding.btnSerarchIndustryPlay.setBackgroundResource(R.drawable.home_banner_icon_play_select)
            }
        }
        // Checked separately because the adapter is created in onCreateView and may not exist even
        // when the bindings do.
        if (!::mMineProgramsAdapter.isInitialized) return
        // A PlayList play marks the current program in the list; any other play type clears the
        // marks through notifyStop.
        if (msg.type == PlayType.PlayList.name) {  //播放歌单
            if (mediaControllerCompat != null && mediaControllerCompat.extras != null) {
                mMineProgramsAdapter.notifyPlay(mediaControllerCompat.extras.getString("args_program_id"))
            }
        } else {

            mMineProgramsAdapter.notifyStop()
        }



    }

    /**
     * 专辑操作回调刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectFolderChangeMessage) {
        if (!::mMineProgramsAdapter.isInitialized) {
            return
        }
        mMineProgramsAdapter.notifyDataSetChanged()
    }

    /**
     * 关注成功更新UI
     */
    fun focusUI(b: Boolean) {
        // Needs onCreateView to have run so mContentBinding is set, and needs a loaded detail.
        // Without a detail, nothing changes and no event is posted.
        if (mContentBinding != null && ::mBrandDetailBean.isInitialized) {
            mBrandDetailBean.bsubscribe = b
            mContentBinding.flForce.isSelected = b
            mContentBinding.tvForce.text =
                ResUtils.getStringFromRes(if (b) R.string.attention_tv_yes else R.string.attention_tv_no)

            // Broadcasts the id, follow type and new state so other screens showing this channel
            // can update their follow state.
            EventBus.getDefault().post(
                AttentionEventStateMsg(
                    this@BrandDetailFragment?.getMainId(),
                    this@BrandDetailFragment?.getFollowType(),
                    b
                )
            )
        }
    }


    override fun onClick(view: View?) {
        super.onClick(view)

        when (view?.id) {
            // Refresh from the empty view: offline it shows a toast and does nothing else;
            // otherwise it resets to page 1 and reloads both detail and list, without showing the
            // progress dialog.
            R.id.tv_refresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showNetFailure("网络异常，请检查手机网络")
                } else {
                    // Requires onLazyInitView to have created the view model, which happens only
                    // when the argument bean was present.
                    mBrandDetailViewModel.page = 1

                    mBrandDetailViewModel.loadBrandDetail(getMainId(),
                        { loadSusShowDetail(it) },
                        { loadErrorShowDetail() },
                        { loadSusShowList(it) },
                        { loadErrorList() })
                }


            }


        }
    }

    /**
     * 文件下载回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        // Download changes may alter item display, so the whole list is rebound.
        if (!::mMineProgramsAdapter.isInitialized) {
            return
        }
        mMineProgramsAdapter.notifyDataSetChanged()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClearPlayListMsg(msg: ClearPlayListMsg) {
        if (!::mContentBinding.isInitialized) {
            return
        }
        // Clearing the play list returns the button to its default icon and not-playing tag,
        // whichever channel was playing.
        mContentBinding.btnSerarchIndustryPlay.setBackgroundDrawable(
            ResUtils.getDrawable(
                R.drawable.player_icon_play_default_v2
            )
        )
        mContentBinding.btnSerarchIndustryPlay.setTag(false)
    }

}
