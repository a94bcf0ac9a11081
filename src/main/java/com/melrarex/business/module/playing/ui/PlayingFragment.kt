/*
 * Drives a now-playing screen from the media-session controller held by PlayingViewModel. It
 * decodes the current program from the controller's "args_program_detail" extra and each queue
 * item's song JSON, and uses them to fill the cover, titles, play list and collect or like state.
 * onCreateView builds the binding and view model. onLazyInitView then registers the controller
 * callback and picks either the stopped layout or the full setup, and onDestroyView undoes the
 * registration. isHDL switches the whole screen between per-song likes backed by a fetched id list
 * and per-program collecting backed by Constants.program_to_folder. A Handler ticks the plan-time
 * label every second, and EventBus main-thread handlers react to plan, sleep-timer, like and
 * collect messages.
 */
package com.melrarex.business.module.playing.ui

import android.animation.ObjectAnimator
import android.app.Activity
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.melrarex.business.R
import com.melrarex.business.application.LavaApplication
import com.melrarex.business.databinding.FragmentPlayingBinding
import com.melrarex.business.dialog.PopupClockClose
import com.melrarex.business.dialog.Popup_CollectProgramToFolder
import com.melrarex.business.dialog.Popup_DeleteProgramFromFolder
import com.melrarex.business.dialog.Popup_LikesongToList
import com.melrarex.business.dialog.Popup_ShareProgramOperating
import com.melrarex.business.message.CollectFolderChangeMessage
import com.melrarex.business.message.CollectOperateMessage
import com.melrarex.business.message.FinishClockCloseMsg
import com.melrarex.business.message.LikeAction
import com.melrarex.business.message.LikeSongMessage
import com.melrarex.business.message.PausePlayPlanEventStateMsg
import com.melrarex.business.message.StartInterruptMsg
import com.melrarex.business.message.StopClockCloseMsg
import com.melrarex.business.message.StopPlayPlanEventStateMsg
import com.melrarex.business.message.TickClockCloseMsg
import com.melrarex.business.module.main.activity.MainActivity
import com.melrarex.business.module.main.fragment.BaseHomeTabFragment
import com.melrarex.business.module.playing.PlayingUtil
import com.melrarex.business.module.playing.adapter.PlayingAdapter
import com.melrarex.business.module.playing.vm.PlayingViewModel
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.db.PlanInfoDB
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.program.PlanBean
import com.ralnozo.core.bean.program.ProgramDetailBean
import com.ralnozo.core.bean.program.SongBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.CollectAccess
import com.ralnozo.core.net.access.api.PlanAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.glide.GlideUrlSize

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator
import me.yokeyword.fragmentation.anim.FragmentAnimator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayingFragment : BaseHomeTabFragment() {
    /**
     * Read once in onCreateView. When true, the screen works with song likes: the DJ row is
     * hidden, the add-to-list button shows and the clear button appears in the list header. When
     * false, it uses program collecting, and collectProgramEvent returns at once.
     */
    internal var isHDL = false
    internal lateinit var mBinding: FragmentPlayingBinding
    internal lateinit var mPlayingViewModel: PlayingViewModel
    /**
     * Rebuilt on every setPlayList call and absent until a queue has been shown, so updatePlayList
     * and setStopUI check isInitialized before touching it.
     */
    internal lateinit var mPlayingAdapter: PlayingAdapter
    private var popShareProgram: Popup_ShareProgramOperating? = null
    /**
     * Used only for the one-second plan-time tick. Every cancel here uses
     * removeCallbacksAndMessages(null), which drops everything queued on this handler, not just
     * that runnable.
     */
    private val mHandler = Handler()

    private var popupLikesongtolist: Popup_LikesongToList? = null
    private var popCollectToFolder: Popup_CollectProgramToFolder? = null
    private var popDeleteCollectToFolder: Popup_DeleteProgramFromFolder?=null

    /**
     * Stays null until getLikeList succeeds. setLikeStatus treats null as "not liked", and a null
     * server result keeps the previous list.
     */
    private var likeIds: ArrayList<String>? = null
    companion object {
        @JvmStatic
        fun newInstance(): PlayingFragment {
            val fragment = PlayingFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_playing, container, false)
        // Both the open-list and close-list buttons go through the same toggle, so the current
        // visibility of listLayout alone decides the direction.
        mBinding.songList.setOnClickListener { switchUI() }
        mBinding.closeList.setOnClickListener { switchUI() }
        // Must be set before onLazyInitView runs, because every later setup path branches on it.
        isHDL = UserInfoUtil.isHDL()
        mBinding.statusBar.isSelected = true
        mBinding.fragment = this
        // Created here so that onLazyInitView, onResume and every handler can read mediaController
        // and mCallback through it.
        mPlayingViewModel = PlayingViewModel(this)
        mBinding.vm = mPlayingViewModel
        return mBinding.root
    }

    /**
     * Any visibility other than VISIBLE (INVISIBLE or GONE) counts as "cover showing", so the
     * first tap always opens the list.
     */
    private fun switchUI() {
        if (mBinding.listLayout.visibility != View.VISIBLE) {
            showPlayerListUI()
        } else {
            showCoverUI()
        }
    }

    /**
     * Keeps exactly one of the two cover views listening to its sensor manager: the one left
     * visible. Registering the hidden view as well would keep both listening.
     */
    private fun showCoverUI() {
        mBinding.coverImg.visibility = View.VISIBLE
        mBinding.coverBlurImg.visibility = View.INVISIBLE
        mBinding.listLayout.visibility = View.INVISIBLE
        mBinding.programLayout.visibility = View.VISIBLE
        mBinding.coverImg.registerSensorManager()
        mBinding.coverBlurImg.unregisterSensorManager()
    }

    private fun showPlayerListUI() {
        mBinding.coverImg.visibility = View.INVISIBLE
        mBinding.coverBlurImg.visibility = View.VISIBLE
        mBinding.listLayout.visibility = View.VISIBLE
        mBinding.programLayout.visibility = View.INVISIBLE

        mBinding.coverImg.unregisterSensorManager()
        mBinding.coverBlurImg.registerSensorManager()
    }

    /**
     * Re-registers only the cover that is visible, matching onPause, which unregisters both. The
     * collect state is refreshed because the static folder map may change while the screen is
     * away.
     */
    override fun onResume() {
        super.onResume()
        if (::mBinding.isInitialized) {
            if (mBinding.coverImg.visibility == View.VISIBLE) {
                mBinding.coverImg.registerSensorManager()
            }
            if (mBinding.coverBlurImg.visibility == View.VISIBLE) {
                mBinding.coverBlurImg.registerSensorManager()
            }
        }
        collectProgramEvent(null)
    }

    override fun onPause() {
        super.onPause()
        mBinding.coverImg.unregisterSensorManager()
        mBinding.coverBlurImg.unregisterSensorManager()
    }

    /**
     * Cancels the pending plan tick before the view is torn down, so planUpdateTimeRunnable cannot
     * write to a dead binding. It also unregisters the callback that onLazyInitView registered.
     */
    override fun onDestroyView() {
        mHandler.removeCallbacksAndMessages(null)
        mPlayingViewModel.mediaController?.unregisterCallback(mPlayingViewModel.mCallback)
        super.onDestroyView()
    }

    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return DefaultVerticalAnimator()
    }

    /**
     * A missing controller skips everything except the sleep-timer label. STOPPED or ERROR clears
     * the screen. Any other state fills the program (which also builds the list), shows the cover,
     * sets the play button and title, requests plan updates and, in HDL mode, fetches likes.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val mediaController = mPlayingViewModel.mediaController
        if (mediaController != null) {
            mediaController.registerCallback(mPlayingViewModel.mCallback)
            if (mediaController.playbackState.state == PlaybackStateCompat.STATE_STOPPED || mediaController.playbackState.state == PlaybackStateCompat.STATE_ERROR) {
                setStopUI()
            } else {
                setProgramUI()
                showCoverUI()
                initPlayerUI()
                initPlayerPlanUI()
                if(isHDL){
                    getLikeList()
                }
            }
        }
        initClockClose()
    }

    fun getLikeList() {
        // On success the fetched ids replace likeIds and llCollect is re-evaluated against the
        // current song. Errors go to the base handler with the endpoint path and false.
        CollectAccess.getLikeList().subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/client/program/getMyLikeSongList", false)
            }

            override fun onNext(ids: ArrayList<String>?) {
                super.onNext(ids)
                if (ids != null) {
                    likeIds = ids
                    setLikeStatus()
                }
            }
        })
    }


    /**
     * MainActivity.typeClockClose equal to -1 leaves the label as the layout sets it. Any other
     * value renders the remaining clockCloseTime right away, before the first tick message
     * arrives.
     */
    private fun initClockClose() {
        if (MainActivity.typeClockClose != -1) {
            setClockCloseTime(MainActivity.clockCloseTime)
        }
    }

    /**
     * Decodes the program JSON again on every call. A null bean blanks the labels and shows the
     * placeholder DJ name. The try block means a failure part-way leaves earlier fields updated
     * and skips setPlayList.
     */
    fun setProgramUI() {
        try {
            updatePlanToastTv()
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null && mediaController.extras != null) {
                val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                if(isHDL){
                    mBinding.djLayout.visibility= View.GONE
                }else{
                    mBinding.djLayout.visibility= View.VISIBLE
                }

                if (bean == null) {
                    mBinding.programNameTv.text = ""
                    mBinding.genreTv.visibility = View.INVISIBLE
                    mBinding.countTv.text = ""

                    mBinding.djName.text = "DJ名字"
                } else {
                    mBinding.programNameTv.text = bean.program_name

                    if (TextUtils.isEmpty(bean.genre)) {
                        mBinding.genreTv.visibility = View.INVISIBLE
                    } else {
                        mBinding.genreTv.visibility = View.VISIBLE
                    }
                    mBinding.genreTv.text = bean.genre
                    // countTv receives the program name as well, the same value as programNameTv.
                    mBinding.countTv.text = bean.program_name
                    mBinding.djName.text= bean.uname

                    // Both covers request a square image of screen width divided by 0.78,
                    // truncated. For example, 1080 px gives 1384.6, which becomes a 1384 × 1384
                    // request.
                    ImageLoader.loadImageWithView(context, GlideUrlSize(bean.picsrc, (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(), (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()), mBinding.coverImg)
                    ImageLoader.setBlurImageWithUrl(mBinding.coverBlurImg, GlideUrlSize(bean.picsrc, (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt(), (ScreenUtils.getScreenWidth(BaseApplication.getContext()) / 0.78).toInt()))
                    if(isHDL){
                        // A program counts as collected when Constants.program_to_folder has a
                        // non-empty value for its program_id. In HDL mode this selection is later
                        // overwritten by setLikeStatus, which setPlayList calls.
                        if (!TextUtils.isEmpty(Constants.program_to_folder[bean.program_id])) {
                            mBinding.llCollect.isSelected = true
                            mBinding.collectIv.setImageResource(R.drawable.player_like_select)
                        } else {
                            mBinding.llCollect.isSelected = false
                            mBinding.collectIv.setImageResource(R.drawable.player_like)
                        }
                    }else{
                        if (!TextUtils.isEmpty(Constants.program_to_folder[bean.program_id])) {
                            mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.program_collected)
                            mBinding.llCollect.isSelected = true
                            mBinding.collectIv.setImageResource(R.drawable.ic_play_collect)
                        } else {
                            mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.collect_program)
                            mBinding.llCollect.isSelected = false
                            mBinding.collectIv.setImageResource(R.drawable.ic_play_uncollect)
                        }

                        // The DJ avatar URL gets "!d" plus the dp_24 pixel size twice appended.
                        // Both listener methods return true, which tells Glide the result was
                        // handled, so the view is set directly here and the submitted future
                        // target receives nothing more.
                        Glide.with(mBinding.djCoverIv).asBitmap().load(bean.dj_picsrs + "!d" + BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_24) + "x" + BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_24))
                                .listener(object : RequestListener<Bitmap> {
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                                        mBinding.djCoverIv.setImageResource(R.drawable.player_icon_dj_default)
                                        return true
                                    }

                                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        mBinding.djCoverIv.setImageBitmap(resource)
                                        return true
                                    }
                                }).submit()

                    }
                }
                // Runs last so that, in HDL mode, the like status computed from the rebuilt list
                // wins over the program-level selection set above.
                setPlayList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Plan mode applies when a plan is playing, no later plan name is pending and
     * MainActivity.mCurrentPlanItem exists. It shows llPlan, writes the time, starts the tick and
     * slides the toast in. Otherwise it stops the tick, shows the text line, announces a pending
     * later plan, or slides the toast out.
     */
    fun updatePlanToastTv() {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null && PlayingUtil.isStartPlayingPlan(mediaController) && TextUtils.isEmpty(Constants.later_play_name) && MainActivity.mCurrentPlanItem != null) {
                // Toast already shown (alpha not 0) with llPlan visible means the tick is running.
                // Returning here avoids queuing a second tick and restarting the animation.
                if (mBinding.planToastLayout.alpha != 0f && mBinding.llPlan.visibility == View.VISIBLE) {
                    return
                }
                if (mBinding.planToastTv.visibility != View.GONE) {
                    mBinding.planToastTv.visibility = View.GONE
                }
                if (mBinding.llPlan.visibility != View.VISIBLE) {
                    mBinding.llPlan.visibility = View.VISIBLE
                }
                mBinding.tvPlanTime.text = mPlayingViewModel.makePlanTimeString()
                mHandler.postDelayed(runnable, 1000L)
                setPlanToastVisible() //切到播放页就显示了
            } else {
                mHandler.removeCallbacksAndMessages(null)
                mBinding.planToastTv.visibility = View.VISIBLE
                mBinding.llPlan.visibility = View.GONE
                if (!TextUtils.isEmpty(Constants.later_play_name)) {
                    mBinding.planToastTv.text = "即将播放：" + Constants.later_play_name
                    // The exact 0f check means a toast caught mid-fade (alpha such as 0.4) is
                    // neither shown nor hidden by this call.
                    if (mBinding.planToastLayout.alpha == 0f) {
                        setPlanToastVisible() //切到播放页就显示了
                        if (MainActivity.mCurrentPlanItem != null) {
                            if (MainActivity.mCurrentPlanItem.day_end - System.currentTimeMillis() < 1) {
                            }
                        }
                    }
                } else {
                    // Hides only when fully shown. A partly faded toast is left to finish its
                    // running animation.
                    if (mBinding.planToastLayout.alpha == 1f) {
                        setPlanToastInVisible()
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * Each run reschedules itself through planUpdateTimeRunnable. The tick stops only through
     * removeCallbacksAndMessages in updatePlanToastTv's else branch, setPlanToastInVisible or
     * onDestroyView.
     */
    val runnable = object : Runnable {
        override fun run() {
            planUpdateTimeRunnable()
        }
    }

    /**
     * Clearing the queue before posting keeps at most one tick pending, even when
     * updatePlanToastTv has just posted one. The tick keeps rescheduling when no plan item exists;
     * it just skips the label update.
     */
    private fun planUpdateTimeRunnable() {
        if (MainActivity.mCurrentPlanItem != null) {
            mBinding.tvPlanTime.text = mPlayingViewModel.makePlanTimeString()
        }
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(runnable, 1000L)
    }

    /**
     * With a single target value, ObjectAnimator starts from the property's current value, so a
     * call during a fade-out reverses smoothly. The fade runs for 1000 ms and moves the layout up
     * by dp_94.
     */
    fun setPlanToastVisible() {
        ObjectAnimator.ofFloat(mBinding.planToastLayout, "alpha", 1f).apply {
            duration = 1000
        }.start()
        val offset = -BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_94).toFloat()
        ObjectAnimator.ofFloat(mBinding.planToastLayout, "translationY", offset).apply {
            duration = 1000
        }.start()
    }

    fun setPlanToastInVisible() {
        mHandler.removeCallbacksAndMessages(null)
        ObjectAnimator.ofFloat(mBinding.planToastLayout, "alpha", 0f).apply {
            duration = 1000
        }.start()

        // Hidden sits at +dp_94, not 0, so the two states are 2 × dp_94 apart. If dp_94 resolves
        // to 282 px, the layout moves between -282 and 282.
        val offset = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_94).toFloat()
        ObjectAnimator.ofFloat(mBinding.planToastLayout, "translationY", offset).apply {
            duration = 1000
        }.start()
    }

    /**
     * A null controller, missing extras and an undecodable program all give the same warning. The
     * popup is kept in a field so it stays referenced while shown.
     */
    private fun showCollectProgramPop() {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null) {
                if (mediaController.extras != null) {
                    val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                    if (bean == null) {
                        ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)
                    } else {
                        popCollectToFolder = Popup_CollectProgramToFolder(_mActivity as Activity, bean)
                        popCollectToFolder?.showAsDropDown()
                    }
                } else {
                    ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)
                }
            } else {
                ToastUtils.getInstance().showShortToast("没有节目信息", ToastType.Warn)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showShareProgramPop() {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null) {
                if (mediaController.extras != null) {
                    val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                    // getCurrentMusic needs a non-null activity, so a detached fragment is
                    // reported as a share failure. A missing current song still opens the popup,
                    // just without a song id.
                    if (bean == null || activity == null) {
                        ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn)
                    } else {
                        val music = PlayingUtil.getCurrentMusic(activity!!)
                        popShareProgram = Popup_ShareProgramOperating(_mActivity as Activity, bean)
                        if (music != null) {
                            popShareProgram?.setMusicTsid(music)
                        }
                        popShareProgram?.showAsDropDown()
                    }
                } else {
                    ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn)
                }
            } else {
                ToastUtils.getInstance().showShortToast("分享失败", ToastType.Warn)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works like showCollectProgramPop but opens the removal popup and, when program info is
     * missing, shows a please-wait warning instead.
     */
    private fun showDeleteCollectProgramPop() {
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null) {
                if (mediaController.extras != null) {
                    val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                    if (bean == null) {
                        ToastUtils.getInstance().showShortToast("请稍等",ToastType.Warn)
                    } else {
                        popDeleteCollectToFolder = Popup_DeleteProgramFromFolder(_mActivity as Activity, bean)
                        popDeleteCollectToFolder?.showAsDropDown()
                    }
                } else {
                    ToastUtils.getInstance().showShortToast("请稍等",ToastType.Warn)
                }
            } else {
                ToastUtils.getInstance().showShortToast("请稍等",ToastType.Warn)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initPlayerUI() {
        val mediaController = mPlayingViewModel.mediaController
        if (mediaController != null) {
            // Every state except PLAYING gets the play icon, and the "action_pause_get_progress"
            // custom action is sent to the session when transport controls exist.
            if (mediaController.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                setPlayingUI()
            } else {
                setPauseUI()
                if (mediaController.transportControls != null) {
                    mediaController.transportControls.sendCustomAction("action_pause_get_progress", null)
                }
            }
            setMusicName()
            setPlayList()
        }
        // The add-to-my-list button exists only in HDL mode, matching the clear button added in
        // setPlayList.
        if(isHDL){
            mBinding.llAddMylist.visibility=View.VISIBLE
        }else{
            mBinding.llAddMylist.visibility=View.GONE
        }
    }

    /**
     * llCollect is selected only when the like list has loaded and contains the current song's
     * tsid. In every other case, including an empty queue, it is cleared.
     */
    private fun setLikeStatus() {
        var flag = false
        if (likeIds != null) {
            val music = PlayingUtil.getCurrentMusic(activity!!)
            if (music != null) {
                flag = likeIds!!.contains(music.tsid)
            }
        }
        mBinding.llCollect.isSelected = flag
    }

    /**
     * An empty list does nothing, and so does a null controller. Clearing is allowed only while
     * PLAYING or PAUSED, so buffering or connecting states get a try-later toast. After the clear
     * action is sent, the fragment pops itself.
     */
    internal fun clearPlayList(playList: List<Music>) {
        if (playList.size == 0) {
            return
        }
        val controller = mPlayingViewModel.mediaController
        if (controller != null) {
            Log.d("controller.playbackS", "controller.playbackState.state=" + controller.playbackState.state)
            if (controller.playbackState.state != PlaybackStateCompat.STATE_PLAYING && controller.playbackState.state != PlaybackStateCompat.STATE_PAUSED) {
                ToastUtils.getInstance().showShortToast("歌曲准备中，请稍后再试",ToastType.Warn)
                return
            }
            if (controller.transportControls != null) {
                controller.transportControls.sendCustomAction("event_clear_playing_list", null)
            }
            pop()
        }
    }

    /**
     * mPlayingAdapter 获取播放列表。
     */
    private fun setPlayList() {
        val mediaController = mPlayingViewModel.mediaController
        // queueTitle holds the index of the current queue item as decimal text and is parsed once
        // per item.
        if (mediaController != null && mediaController.queue != null && mediaController.queueTitle != null) {
            val playList = ArrayList<Music>()
            var index = 0
            for (item in mediaController.queue) {
                item.description.extras?.let {
                    val music = JsonUtil.fromJson(it.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music::class.java)
                    if (music != null) {
                        // index counts every queue item, including ones skipped for missing extras
                        // or failed decoding. With queue [A (no extras), B, C] and title "1", the
                        // list shows B and C, and B is marked playing.
                        music.isPlaying = index == Integer.parseInt(mediaController.queueTitle!!.toString())
                        playList.add(music)
                    }
                }
                index++
            }
            mPlayingAdapter = PlayingAdapter(R.layout.item_player_list_layout, playList)
            // The header count reads, for 3 songs, "（共3首）". The clear button and the item-child
            // listener both capture this call's playList, so each rebuild binds fresh snapshots.
            if (mPlayingAdapter.headerLayoutCount == 0) {
                val head = mBinding.head?.findViewById<TextView>(R.id.count)
                head!!.text = "（共" + playList.size + "首）"
                if(isHDL){
                    mBinding.head?.findViewById<View>(R.id.clear)!!.visibility=View.VISIBLE
                    mBinding.head?.findViewById<View>(R.id.clear)!!.setOnClickListener(ClearPlaylistClickListener(this@PlayingFragment, playList))
                }else{
                    mBinding.head?.findViewById<View>(R.id.clear)!!.visibility=View.GONE
                }
                mPlayingAdapter.setOnItemChildClickListener(PlaylistItemChildClickListener(this@PlayingFragment, playList))
            }
            mBinding.list.layoutManager = LinearLayoutManager(context)
            mBinding.list.adapter = mPlayingAdapter
            // Re-applies the like highlight for the current song each time the list is rebuilt in
            // HDL mode.
            if (isHDL) {
                setLikeStatus()
            }
        }
    }

    fun setPlayingUI() {
        mBinding.actionPlayerIb.setImageResource(R.drawable.player_view_icon_stop_default)
    }

    fun setPauseUI() {
        mBinding.actionPlayerIb.setImageResource(R.drawable.player_view_icon_play_default)
    }

    fun setMusicName() {
        try {
            updatePlanToastTv()
            if (activity != null) {
                val music = PlayingUtil.getCurrentMusic(activity!!)
                if (music != null) {
                    if (!TextUtils.isEmpty(music.artistName)) {
                        mBinding.programNameTv.text = music.title + "-" + music.artistName
                    } else {
                        mBinding.programNameTv.text = music.title
                    }
                } else {
                    mBinding.programNameTv.text = ""
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * The bar is written only when the integer part changes. 41.2 to 41.8 is skipped, while 41.8
     * to 42.1 is applied. The time text is written on every call.
     */
    fun setProgress(time: String, progress: Float) {
        if (mBinding.progressBar.progress.toInt() != progress.toInt()) {
            mBinding.progressBar.progress = progress
        }
        mBinding.timeTv.text = "${time}"
    }

    /**
     * Needs an adapter already built by setPlayList. It passes the current song's tsid (null when
     * nothing is playing) and whether the program type equals DownProgramType.Industry.
     */
    fun updatePlayList() {
        if (mPlayingViewModel.mediaController != null && ::mPlayingAdapter.isInitialized && activity != null) {
            val music = PlayingUtil.getCurrentMusic(activity!!)
            val id = if (music != null) music.tsid else null
            mPlayingAdapter.notifyPlayList(id, PlayingUtil.getProgramType(mPlayingViewModel.mediaController) == DownProgramType.Industry.type)
        }
    }


    private fun initPlayerPlanUI() {
        PlanAccess.update_plan().subscribe(object : ApiSubscribe<PlanInfoDB>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
            }

            override fun onNext(planItem: PlanInfoDB?) {
                super.onNext(planItem)
                // A null plan item is ignored. plan_json is decoded before the branch, although
                // only the later-play branch reads it.
                if (planItem == null) return
                val planBean = JsonUtil.fromJson(planItem.plan_json, PlanBean::class.java)
                if (planItem.isImmediatelyPlay) { //立即播放的计划
                    if (MainActivity.mCurrentPlanItem != null) {
                        // Refreshes the stored current plan only when the update has the same
                        // plan_id, so an immediate plan never replaces a different running plan
                        // here.
                        if (MainActivity.mCurrentPlanItem.plan_id == planItem.plan_id) {
                            MainActivity.mCurrentPlanItem = planItem
                        }
                    }
                } else if (planItem.isPlayLatter) { //稍后播放计划
                    // A non-empty later_play_name moves updatePlanToastTv into its announcement
                    // branch and stops the plan-time tick.
                    Constants.later_play_name = planBean.name
                    updatePlanToastTv()
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStopPlayPlanEvent(msg: StopPlayPlanEventStateMsg) {
        setPlanToastInVisible()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPausePlayPlanEvent(msg: PausePlayPlanEventStateMsg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun collectProgramEvent(msg: CollectFolderChangeMessage?) {
        if(isHDL)return
        try {
            val mediaController = mPlayingViewModel.mediaController
            if (mediaController != null && mediaController.extras != null) {
                val bean = JsonUtil.fromJson(mediaController.extras.getString("args_program_detail"), ProgramDetailBean::class.java)
                if (bean != null) {
                    if (!TextUtils.isEmpty(Constants.program_to_folder[bean.program_id])) {
                        mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.program_collected)
                        mBinding.llCollect.isSelected = true
                        mBinding.collectIv.setImageResource(R.drawable.ic_play_collect)
                    } else {
                        mBinding.tvCollectProgram.text = ResUtils.getStringFromRes(R.string.collect_program)
                        mBinding.llCollect.isSelected = false
                        mBinding.collectIv.setImageResource(R.drawable.ic_play_uncollect)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Closes the progress dialog opened in onClick, re-enables llCollect and sets its selection at
     * once. In HDL mode, the refetched like list then re-applies the selection through
     * setLikeStatus.
     */
    fun likeSuccess(enable: Boolean) {
        dismissProgressDialog()
        mBinding.llCollect.isClickable = true
        mBinding.llCollect.isSelected = enable
        if (isHDL) {
            getLikeList()
        }
        EventBus.getDefault().post(LikeAction())
        if (enable) {
            ToastUtils.getInstance().showSuccess("已添加到喜欢的音乐")
        } else {
            ToastUtils.getInstance().showSuccess("已取消喜欢")
        }
    }

    /**
     * Restores clickability without changing the selection, so the button keeps its state from
     * before the tap.
     */
    fun likeError() {
        dismissProgressDialog()
        mBinding.llCollect.isClickable = true
        EventBus.getDefault().post(LikeAction())
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The sleep timer is handled before the network check, so it works offline. It is refused
        // only when extras exist and the program detail is empty; a null controller or null extras
        // still opens the popup.
        if (v != null && v.id == R.id.ll_clock_close) {
            val musicController = mPlayingViewModel.mediaController
            if (musicController != null && musicController.extras != null && StringUtils.isEmpty(musicController.extras.getString("args_program_detail"))) {
                ToastUtils.getInstance().showWarn("当前没有播放内容")
                return
            }
            onClockCloseEvent()
        }else if(!NetWorkUtils.isConnected()){
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err),ToastType.NetFailur)
            return
        }else if (v?.id == R.id.ll_collect) { //收藏音乐
            if(isHDL){
                val music = PlayingUtil.getCurrentMusic(activity!!)
                if(music==null){
                    ToastUtils.getInstance().showWarn("当前没有播放内容")
                    return
                }
                // Disabled until likeSuccess or likeError re-enables it, which blocks double
                // submissions. The current selection decides the call: selected removes the like,
                // unselected adds it with 0 and the song's tsid.
                v.isClickable=false
                showProgreessDialog()
                if (v.isSelected) {
                    mPlayingViewModel.deleteSongToLike("", music.tsid)
                } else {
                    mPlayingViewModel.addToMyLikeList(0, music.tsid)
                }
            }else{
                showCollectProgramPop()
            }
        } else if (v?.id == R.id.ll_share) { //分享
            val musicController = mPlayingViewModel.mediaController
            if (musicController != null && musicController.extras != null && StringUtils.isEmpty(musicController.extras.getString("args_program_detail"))) {
                ToastUtils.getInstance().showWarn("当前没有播放内容")
                return
            }
            showShareProgramPop()
        } else if (v?.id == R.id.ll_add_mylist) {
            // Builds a SongBean from the current song's duration, name and tsid and opens the
            // add-to-list popup with the program id. Nothing happens when the controller, extras,
            // program bean or current song is missing.
            val musicController = mPlayingViewModel.mediaController
            if (musicController != null && musicController.extras != null) {
                val programDetail = musicController.extras.getString("args_program_detail")
                if (StringUtils.isEmpty(programDetail)) {
                    ToastUtils.getInstance().showWarn("当前没有播放内容")
                    return
                }
                val bean = JsonUtil.fromJson(programDetail, ProgramDetailBean::class.java)
                if (bean != null) {
                    bean.list
                    val music = PlayingUtil.getCurrentMusic(activity!!)
                    if (music != null) {
                        val bean1 = SongBean()
                        bean1.duration = music.duration
                        bean1.song_name = music.name
                        bean1.song_id = music.tsid
                        popupLikesongtolist = Popup_LikesongToList(activity as Activity, bean1, bean.program_id,false)
                        popupLikesongtolist!!.setTsIdFlag(true)
                        popupLikesongtolist?.showAsDropDown()
                    }
                }
            }
        }
    }

    private fun onClockCloseEvent() {
        PopupClockClose(_mActivity).show()
    }

    /**
     * Closes any share popup left open whenever this screen becomes visible again.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        popShareProgram?.closePopupWindow()
    }


    /**
     * Returns early when detached. The adapter's data is cleared in place so the RecyclerView
     * empties without building a new adapter. The plan toast is hidden only when it is fully
     * shown.
     */
    fun setStopUI() {
        try {
            if (activity == null) {
                return
            }
            mBinding.programNameTv.text = ""
            mBinding.genreTv.visibility = View.INVISIBLE
            mBinding.countTv.text = ""

            if (::mPlayingAdapter.isInitialized) {
                mPlayingAdapter.data.clear()
                mPlayingAdapter.notifyDataSetChanged()
            }
            mBinding.coverImg.setImageResource(R.drawable.default_bg_color)
            mBinding.coverBlurImg.setImageResource(R.drawable.default_bg_color)
            mBinding.progressBar.progress = 0f
            mBinding.timeTv.text = "00:00"

            if (mBinding.planToastLayout.alpha == 1f) {
                setPlanToastInVisible()
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTickClockClose(event: TickClockCloseMsg) {
        setClockCloseTime(event.time)
    }

    /**
     * Minutes are not wrapped at 60 and hours are always passed as 0. For example, 125000 ms gives
     * 2 minutes and 5 seconds, and 3700000 ms gives 61 minutes and 40 seconds.
     */
    fun setClockCloseTime(time: Long) {
        val minute = TimeUnit.MILLISECONDS.toMinutes(time)
        val second = TimeUnit.MILLISECONDS.toSeconds(time) % TimeUnit.MINUTES.toSeconds(1)
        val durationFormatShort: String = LavaApplication.getContext().getResources().getString(R.string.durationformatshort)
        val text = String.format(durationFormatShort, 0, minute, second)
        mBinding.tvClockClose.text = text
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishClockClose(event: FinishClockCloseMsg) {
        // A finished timer and a cancelled timer, handled below, both reset the label to the same
        // literal text.
        mBinding.tvClockClose.text = "定时"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stopClockClose(event: StopClockCloseMsg) {
        mBinding.tvClockClose.text = "定时"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startInterruptEvent(event: StartInterruptMsg) {
        // An interrupt closes this screen the same way clearPlayList does after clearing.
        pop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addLikeEvent(event: LikeSongMessage) {
        // Reacts only when the liked id equals the current song's tsid. It then runs the same
        // success path as a local tap, including the toast and the HDL like refetch.
        val music = PlayingUtil.getCurrentMusic(activity!!)
        if (music != null) {
            if (event.id == music.tsid) {
                likeSuccess(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage?) {
        collectProgramEvent(null)
    }
}
