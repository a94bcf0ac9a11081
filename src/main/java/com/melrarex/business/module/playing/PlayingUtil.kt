/*
 * Starts playback of industry programs ("brands"), plans, online brands, scenes, genres, DJs,
 * collections, playlists and interrupts by sending custom actions with Bundle arguments through
 * the activity's MediaControllerCompat transport controls. Most public entry points first show
 * PlayTrafficDialog. Its first callback continues the request, and its third callback continues
 * only when songs with download status "completed" are cached. Most requests then pass through
 * SwitchPlayActionDialog before a private play method builds the Bundle, posts EventBus messages
 * such as PausePlayPlanEventStateMsg and a sticky DelayedPlayPlanMsg, sends the action and sets
 * MainActivity.isClockClose to false. The object keeps no state of its own;
 * Constants.later_play_name, Constants.isPlayInterrupt, MainActivity.mCurrentPlanItem and the
 * KEY_SWITCH_PLAY_ACTION preference decide which branch runs.
 */
package com.melrarex.business.module.playing

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log

import com.PlayType
import com.melrarex.business.R
import com.melrarex.business.message.DelayedPlayPlanMsg
import com.melrarex.business.message.MyIndustryPlayFailMsg
import com.melrarex.business.message.PausePlayPlanEventStateMsg
import com.melrarex.business.message.StopInterruptMsg
import com.melrarex.business.message.home.StartBrotherEvent
import com.melrarex.business.module.main.activity.MainActivity
import com.melrarex.business.module.playing.ui.PlayingFragment
import com.melrarex.business.widget.dialog.PlayTrafficDialog
import com.melrarex.business.widget.dialog.StopPlanDialog
import com.melrarex.business.widget.dialog.SwitchPlayActionDialog
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant
import com.ralnozo.core.bean.db.InterruptInfoDB
import com.ralnozo.core.bean.db.PlanInfoDB
import com.ralnozo.core.bean.music.Music
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.CheckDatautils
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.download.RefreshMode
import com.ralnozo.core.download.SongTaskDownload
import com.ralnozo.core.message.DownWhatMessage
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

object PlayingUtil {

    /**
     * True only when the session's "args_program_type" extra equals DownProgramType.Plan.type. A
     * session without that extra yields -1 from getProgramType and is compared as such.
     */
    @JvmStatic
    fun isStartPlayingPlan(mediaControllerCompat: MediaControllerCompat) = getProgramType(mediaControllerCompat) == DownProgramType.Plan.type

    /**
     * Reads the program type the media session published in its extras. It returns -1 for a null
     * controller, null extras or an absent key, so callers get a plain number in every case.
     */
    @JvmStatic
    fun getProgramType(mediaControllerCompat: MediaControllerCompat?): Int {
        if (mediaControllerCompat == null) return -1
        val extras = mediaControllerCompat.extras
        return if (extras?.containsKey("args_program_type") == true) extras.getInt("args_program_type") else -1
    }

    /**
     * Shared Runnable that playPlayList posts with a 1000 ms delay. Constants.isPlayInterrupt is
     * read when the Runnable runs, not when it is posted, so an interrupt that starts during the
     * delay stops the PlayingFragment from being pushed.
     */
    val startPlayingFragment = Runnable {
        if (!Constants.isPlayInterrupt) {
            EventBus.getDefault().post(StartBrotherEvent(PlayingFragment.newInstance()))
        }
    }

    /**
     * Returns the session's "args_play_type" extra, or an empty string when the controller is null
     * or the key is absent.
     */
    @JvmStatic
    fun getPlayType(mediaControllerCompat: MediaControllerCompat?): String {
        if (mediaControllerCompat == null) return ""
        val extras = mediaControllerCompat.extras
        var type = ""
        if (null != extras && extras.containsKey("args_play_type")) {
            type = extras.getString("args_play_type")
        }
        return type
    }

    /**
     * Does nothing for users for whom UserInfoUtil.isNormalSuser() is true. Every other user goes
     * through the download and traffic check in isCanPlayBrands.
     */
    @JvmStatic
    fun startPlayBrands(activity: Activity, isPlayingPlan: Boolean, isFirst: Boolean = false, isChangeIndustry: Boolean = false) {
        if (!UserInfoUtil.isNormalSuser()) {
            isCanPlayBrands(activity, isPlayingPlan, isFirst, isChangeIndustry)
        }
    }

    /**
     * Public wrapper so callers can start a plan through the download check in isCanPlayPlan with
     * isFirst defaulting to false.
     */
    @JvmStatic
    fun startPlayPlan(activity: Activity, planItem: PlanInfoDB, isFirst: Boolean = false) {
        isCanPlayPlan(activity, planItem, isFirst)
    }

    /**
     * The first dialog callback starts online industry playback directly. The third callback walks
     * program_list in order and starts at most once, at the first program id that has completed
     * songs in the local database. With an empty list or nothing cached, nothing happens and no
     * toast is shown.
     */
    @JvmStatic
    fun isCanPlayIndustry(program_list: ArrayList<String>, activity: Activity, industry_id: String, name: String) {
        PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
            onStartOnlineIndustry(activity, program_list, industry_id, name)
        }, {
        }, {
            // The break after the first cached match keeps a second SwitchPlayActionDialog from
            // opening for later matching programs.
            for (id in program_list) {
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(id, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlineIndustry(activity, program_list, industry_id, name)
                    break
                }
            }
        })
    }

    /**
     * Same flow as isCanPlayIndustry, ending in onStartOnlineBrand. The third callback starts only
     * if at least one program in program_list has completed songs.
     */
    @JvmStatic
    fun isCanPlayOnlineBrand(program_list: ArrayList<String>, activity: Activity, name: String, brand_id: String) {
        PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
            onStartOnlineBrand(activity, program_list, name, brand_id)
        }, {
        }, {
            for (id in program_list) {
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(id, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlineBrand(activity, program_list, name, brand_id)
                    break
                }
            }
        })
    }

    /**
     * Same flow as isCanPlayIndustry for scenes. The brand_id parameter is passed on as the scene
     * id to onStartOnlineScene.
     */
    @JvmStatic
    fun isCanPlayOnlineScene(program_list: ArrayList<String>, activity: Activity, name: String, brand_id: String) {
        PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
            onStartOnlineScene(activity, program_list, name, brand_id)
        }, {
        }, {
            for (id in program_list) {
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(id, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlineScene(activity, program_list, name, brand_id)
                    break
                }
            }
        })
    }

    /**
     * Same flow as isCanPlayIndustry for genres, ending in onStartOnlineGenre with genre_id.
     */
    @JvmStatic
    fun isCanPlayOnlineGenre(program_list: ArrayList<String>, activity: Activity, name: String, genre_id: String) {
        PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
            onStartOnlineGenre(activity, program_list, name, genre_id)
        }, {
        }, {
            for (id in program_list) {
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(id, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlineGenre(activity, program_list, name, genre_id)
                    break
                }
            }
        })
    }

    /**
     * Same flow as isCanPlayIndustry for DJs. The brand_id parameter is passed on as the DJ id to
     * onStartOnlineDJ.
     */
    @JvmStatic
    fun isCanPlayOnlineDJ(program_list: ArrayList<String>, activity: Activity, name: String, brand_id: String) {
        PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
            onStartOnlineDJ(activity, program_list, name, brand_id)
        }, {
        }, {
            for (id in program_list) {
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(id, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlineDJ(activity, program_list, name, brand_id)
                    break
                }
            }
        })
    }

    /**
     * Collection variant of the pattern in isCanPlayIndustry. toList holds program ids and id is
     * the collection id sent later as "args_b_collect_id".
     */
    @JvmStatic
    fun isCanPlayPlayCollect(toList: List<String>, activity: Activity, id: String, name: String) {
        PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
            onStartOnlinePlayCollect(activity, toList, id, name)
        }, {
        }, {
            // The offline toast is checked after the loop, so with no network and no cached
            // program it shows once.
            var started = false
            for (programID in toList) {
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(programID, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlinePlayCollect(activity, toList, id, name)
                    started = true
                    break
                }
            }
            if (!started && !NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            }
        })
    }

    /**
     * Skips the traffic dialog entirely when CheckDatautils.isNeedDownProgram(id) reports nothing
     * to download. Only otherwise does it ask, and its fallback checks cached songs for this
     * single program id.
     */
    @JvmStatic
    fun isCanPlayPlayPlayList(id: String, activity: Activity, name: String, playType: String, parentId: String) {
        if (!CheckDatautils.isNeedDownProgram(id)) {
            onStartOnlinePlayPlayList(activity, id, name, playType, parentId)
        } else {
            PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
                onStartOnlinePlayPlayList(activity, id, name, playType, parentId)
            }, {

            }, {
                // Checks only the one program id. Example: with 0 completed songs and the network
                // up, neither playback nor a toast follows.
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().querySongDBListByMainIDAndProgramIdAndDownloadStatus(id, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    onStartOnlinePlayPlayList(activity, id, name, playType, parentId)
                } else if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                }
            })
        }
    }

    /**
     * Both SwitchPlayActionDialog callbacks run the same playLocalPlayList, so the choice made in
     * the dialog does not change what is sent here. No traffic check is made for a local playlist.
     */
    @JvmStatic
    fun isCanPlayLocalPlayList(id: String, activity: Activity, name: String) {
        SwitchPlayActionDialog.create(activity, false, {
            playLocalPlayList(activity, id, name)
        }, {
            playLocalPlayList(activity, id, name)
        })
    }

    /**
     * Posts the plan-pause event before the new action so plan listeners see the switch first. It
     * pushes PlayingFragment at once, not through the delayed Runnable. The sticky
     * DelayedPlayPlanMsg carries the playlist name to subscribers that register afterwards. All
     * steps are skipped when no controller is attached to the activity.
     */
    @JvmStatic
    private fun playLocalPlayList(activity: Activity?, id: String, name: String) {
        if (activity == null) return
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            // With the switch-play action preference at 1, Constants.later_play_name is cleared.
            // Any other stored value leaves it unchanged.
            if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
                Constants.later_play_name = null
            }
            EventBus.getDefault().post(StartBrotherEvent(PlayingFragment.newInstance()))
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString("args_program_id", id + "")
            it.transportControls.sendCustomAction("action_play_local_playlist", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    /**
     * A null user only clears Constants.later_play_name. If the user's industry needs downloading,
     * the first dialog callback starts an Auto download of the industry before playing. The third
     * plays from cache when completed industry songs exist. Otherwise it clears later_play_name,
     * shows a disconnect or stop hint toast depending on connectivity, and posts
     * MyIndustryPlayFailMsg so listeners learn the start failed.
     */
    @JvmStatic
    private fun isCanPlayBrands(activity: Activity, isPlayingPlan: Boolean, isFirst: Boolean, isChangeIndustry: Boolean) {
        val user = UserInfoUtil.getUser()
        if (user != null) {
            if (CheckDatautils.isNeedDownMusic(UserInfoUtil.getUser()?.industry, DownProgramType.Industry)) {
                PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
                    // The user is read again when the callback runs, since the dialog answer
                    // arrives after isCanPlayBrands has returned.
                    UserInfoUtil.getUser()?.let<LoginUserBean, Unit> { SongTaskDownload.getInstance().statDownload(it.industry, RefreshMode.Auto, DownProgramType.Industry.type) }
                    onStartPlayBrands(activity, isPlayingPlan, isFirst, isChangeIndustry)
                }, {

                }, {
                    // A null industry is replaced by an empty string for the cache query. Results
                    // are filtered by the Industry program type and "completed" status.
                    val querySongDBList = SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(UserInfoUtil.getUser()?.industry
                            ?: "", DownProgramType.Industry.type, "completed")
                    if (querySongDBList != null && !querySongDBList.isEmpty()) {
                        ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_play_cache))
                        onStartPlayBrands(activity, isPlayingPlan, isFirst, isChangeIndustry)
                    } else {
                        Constants.later_play_name = null
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showNetFailure(activity.getString(R.string.network_disconnect))
                        } else {
                            ToastUtils.getInstance().showNetFailure(activity.getString(R.string.play_plan_stop_hint))
                        }
                        EventBus.getDefault().post(MyIndustryPlayFailMsg())
                    }
                })
            } else {
                // With no download needed, offline playback still goes ahead, and the cache toast
                // tells the user the cached copy is used.
                if (!NetWorkUtils.isConnected()) {//离线
                    ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_play_cache))
                }
                onStartPlayBrands(activity, isPlayingPlan, isFirst, isChangeIndustry)
            }
        } else {
            //如果用户为空 播放品牌的时候 要把品牌计划的后续播放置空
            Constants.later_play_name = null
        }
    }

    /**
     * Mirrors isCanPlayBrands for one plan, keyed by planItem.plan_id and DownProgramType.Plan.
     * When the cache fallback finds no completed songs, MainActivity.mCurrentPlanItem is cleared
     * so it does not point at a plan that never started.
     */
    @JvmStatic
    private fun isCanPlayPlan(activity: Activity, planItem: PlanInfoDB, isFirst: Boolean) {
        Log.d("djisCanPlayPlankff", "判断     " + planItem.toString() + "  =====    boolean = " + CheckDatautils.isNeedDownMusic(planItem.plan_id, DownProgramType.Plan))
        if (CheckDatautils.isNeedDownMusic(planItem.plan_id, DownProgramType.Plan)) {
            //需要下载


            PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, {
                Log.d("djisCanPlayPlankff", "判断 开始下载    ")

                // The download is requested before onStartPlayPlan, so playback starts while the
                // Auto download runs.
                SongTaskDownload.getInstance().statDownload(planItem.plan_id, RefreshMode.Auto, DownProgramType.Plan.type)
                onStartPlayPlan(activity, planItem, isFirst)
            }, {

            }, {
                Log.d("djisCanPlayPlankff", " 小强宝宝    ")
                val querySongDBList = SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(planItem.plan_id, DownProgramType.Plan.type, "completed")
                if (querySongDBList != null && !querySongDBList.isEmpty()) {
                    ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_play_cache))
                    onStartPlayPlan(activity, planItem, isFirst)
                } else {
                    if (MainActivity.mCurrentPlanItem != null) {
                        MainActivity.mCurrentPlanItem = null
                    }
                }
            })
        } else {
            if (!NetWorkUtils.isConnected()) {//离线
                ToastUtils.getInstance().showSuccess(activity.getString(R.string.dialog_play_cache))
            }
            onStartPlayPlan(activity, planItem, isFirst)
        }
    }

    /**
     * When isChangeIndustry is true, the session is paused only if its state is STATE_PLAYING,
     * before the playlist is replaced. isFirst true plays at once. Otherwise
     * SwitchPlayActionDialog is shown with !isChangeIndustry as its flag, and both of its
     * callbacks run playBrands.
     */
    @JvmStatic
    private fun onStartPlayBrands(activity: Activity, isPlayingPlan: Boolean, isFirst: Boolean, isChangeIndustry: Boolean) {
        //如果是切换产业替换播放列表 必须要把当前的播放停止掉
        if (isChangeIndustry) {
            val mediaControllerCompat = getMediaControllerCompat(activity)
            // The null check on playbackState comes first, because a controller can exist before
            // any playback state has been published.
            if (mediaControllerCompat?.playbackState != null && mediaControllerCompat.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                getMediaControllerCompat(activity)?.transportControls?.pause()
            }
        }
        if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
            Constants.later_play_name = null
        }
        if (isFirst) {
            if (!isFirst && SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 2 && !isChangeIndustry) {
                ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
            }
            playBrands(activity, isPlayingPlan)
        } else {
            SwitchPlayActionDialog.create(activity, !isChangeIndustry, {
                playBrands(activity, isPlayingPlan)
            }, {
                playBrands(activity, isPlayingPlan)
            })
        }
    }

    /**
     * The industry is taken from the current user; callers reach this only through
     * isCanPlayBrands, which checks the user first. The pause event depends on the caller's
     * isPlayingPlan flag, not on the session extras. Unlike the other play methods, it is posted
     * after the action, and no checkDownLoad follows.
     */
    @JvmStatic
    private fun playBrands(activity: Activity, isPlayingPlan: Boolean) {
        val bundle = Bundle()
        bundle.putString("args_main_id", UserInfoUtil.getUser()!!.industry)
        bundle.putInt("args_program_type", DownProgramType.Industry.type)
        getMediaControllerCompat(activity)?.let {
            it.transportControls.sendCustomAction("ACTION_PLAY_BRANDS", bundle)
            MainActivity.isClockClose = (false)
        }
        if (isPlayingPlan) {
            EventBus.getDefault().post(PausePlayPlanEventStateMsg())
        }
    }

    /**
     * Constants.isPlayInterrupt is checked when playback actually starts, inside the dialog
     * callbacks as well. An interrupt that begins while the dialog is open therefore drops the
     * plan and clears MainActivity.mCurrentPlanItem.
     */
    @JvmStatic
    private fun onStartPlayPlan(activity: Activity, planItem: PlanInfoDB, isFirst: Boolean) {
        if (isFirst) {
            if (!isFirst && SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 2) {
                ToastUtils.getInstance().showSuccess(activity.getString(R.string.AddSongListSucceed))
            }
            if (!Constants.isPlayInterrupt) {
                playPlan(activity, planItem)
            } else {
                MainActivity.mCurrentPlanItem = null
            }
        } else {
            SwitchPlayActionDialog.create(activity, true, {
                if (!Constants.isPlayInterrupt) {
                    playPlan(activity, planItem)
                } else {
                    MainActivity.mCurrentPlanItem = null
                }
            }, {
                if (!Constants.isPlayInterrupt) {
                    playPlan(activity, planItem)
                } else {
                    MainActivity.mCurrentPlanItem = null
                }
            })
        }
    }

    /**
     * The pause event is posted only when the session is already in plan mode, a current plan item
     * exists and its plan_id differs. Example: current "A", new "B" posts the event and then plays
     * B; new "A" only re-sends the action. The whole plan travels as JSON under
     * "args_play_planbean".
     */
    @JvmStatic
    fun playPlan(activity: Activity, planItem: PlanInfoDB) {
        val mediaControllerCompat = getMediaControllerCompat(activity)
        if (mediaControllerCompat != null) {
            if (isStartPlayingPlan(mediaControllerCompat) && MainActivity.mCurrentPlanItem != null && planItem.plan_id != MainActivity.mCurrentPlanItem?.plan_id) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            val bundle = Bundle()
            bundle.putInt("args_program_type", DownProgramType.Plan.type)
            bundle.putString("args_play_planbean", JsonUtil.toJson(planItem))
            mediaControllerCompat.transportControls?.sendCustomAction("action_play_plan", bundle)
            MainActivity.isClockClose = (false)
        }
    }

    /**
     * Each onStartOnline method passes true to SwitchPlayActionDialog and runs the same play
     * method from both callbacks.
     */
    @JvmStatic
    private fun onStartOnlineIndustry(activity: Activity, program_list: ArrayList<String>, industry_id: String?, name: String) {
        SwitchPlayActionDialog.create(activity, true, {
            playOnlineIndustry(activity, program_list, industry_id, name)
        }, {
            playOnlineIndustry(activity, program_list, industry_id, name)
        })
    }

    @JvmStatic
    private fun onStartOnlineBrand(activity: Activity, program_list: ArrayList<String>, name: String, brand_id: String) {
        SwitchPlayActionDialog.create(activity, true, {
            playOnlineBrand(activity, program_list, name, brand_id)
        }, {
            playOnlineBrand(activity, program_list, name, brand_id)
        })
    }

    @JvmStatic
    private fun onStartOnlineScene(activity: Activity, program_list: ArrayList<String>, name: String, scene_id: String) {
        SwitchPlayActionDialog.create(activity, true, {
            playOnlineScene(activity, program_list, name, scene_id)
        }, {
            playOnlineScene(activity, program_list, name, scene_id)
        })
    }

    @JvmStatic
    private fun onStartOnlineGenre(activity: Activity, program_list: ArrayList<String>, name: String, genre_id: String) {
        SwitchPlayActionDialog.create(activity, true, {
            playOnlineGenre(activity, program_list, name, genre_id)
        }, {
            playOnlineGenre(activity, program_list, name, genre_id)
        })
    }

    @JvmStatic
    private fun onStartOnlineDJ(activity: Activity, program_list: ArrayList<String>, name: String, dj_id: String) {
        SwitchPlayActionDialog.create(activity, true, {
            playOnlineDJ(activity, program_list, name, dj_id)
        }, {
            playOnlineDJ(activity, program_list, name, dj_id)
        })
    }

    /**
     * The online play methods share one sequence: pause the plan if the session is in plan mode,
     * post the sticky name, send the source id with the program id list, offer the download dialog
     * and set isClockClose to false. Nothing runs without a controller.
     */
    @JvmStatic
    private fun playOnlineIndustry(activity: Activity, program_list: ArrayList<String>, industry_id: String?, name: String) {
        getMediaControllerCompat(activity)?.let {
            // Checked before the new action is sent, so the result reflects what was playing
            // before this request.
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            // industry_id is nullable; concatenating it with "" turns null into the string "null"
            // instead of failing.
            bundle.putString("args_b_industry_id", industry_id + "")
            bundle.putStringArrayList("args_b_program_id_list", program_list)
            it.transportControls.sendCustomAction("action_b_play_search_industry", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    @JvmStatic
    private fun playOnlineBrand(activity: Activity, program_list: ArrayList<String>, name: String, brand_id: String) {
        // Brand variant of playOnlineIndustry; the id goes under "args_b_brand_id" with action
        // "action_b_play_search_brand".
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString("args_b_brand_id", brand_id + "")
            bundle.putStringArrayList("args_b_program_id_list", program_list)
            it.transportControls.sendCustomAction("action_b_play_search_brand", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    @JvmStatic
    private fun playOnlineScene(activity: Activity, program_list: ArrayList<String>, name: String, scene_id: String) {
        // Scene variant; the id key comes from MusicPlayerLibConstant.ARGS_B_SCENE_ID rather than
        // a literal.
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString(MusicPlayerLibConstant.ARGS_B_SCENE_ID, scene_id + "")
            bundle.putStringArrayList("args_b_program_id_list", program_list)
            it.transportControls.sendCustomAction("action_b_search_scene", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    @JvmStatic
    private fun playOnlineGenre(activity: Activity, program_list: ArrayList<String>, name: String, genre_id: String) {
        // Genre variant, keyed by MusicPlayerLibConstant.ARGS_B_GENRE_ID with action
        // "action_b_search_genre".
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString(MusicPlayerLibConstant.ARGS_B_GENRE_ID, genre_id + "")
            bundle.putStringArrayList("args_b_program_id_list", program_list)
            it.transportControls.sendCustomAction("action_b_search_genre", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    @JvmStatic
    private fun playOnlineDJ(activity: Activity, program_list: ArrayList<String>, name: String, dj_id: String) {
        // DJ variant, keyed by MusicPlayerLibConstant.ARGS_B_DJ_ID with action
        // "action_b_search_dj".
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString(MusicPlayerLibConstant.ARGS_B_DJ_ID, dj_id + "")
            bundle.putStringArrayList("args_b_program_id_list", program_list)
            it.transportControls.sendCustomAction("action_b_search_dj", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    /**
     * Offers the download dialog only when NetWorkUtils.checkNetWorkIsMobile() is false. Only its
     * first callback acts, by posting DownWhatMessage, and the other two do nothing. It is called
     * after the local, online, collection and playlist actions, not after brands, plans or
     * interrupts.
     */
    @JvmStatic
    fun checkDownLoad(activity: Activity) {
        if (!NetWorkUtils.checkNetWorkIsMobile()) {//wifi
            PlayTrafficDialog.create(activity, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_DOWNLOAD, {
                EventBus.getDefault().post(DownWhatMessage())
            }, {

            }, {

            })
        }
    }

    @JvmStatic
    private fun onStartOnlinePlayCollect(activity: Activity, toList: List<String>, id: String, name: String) {
        SwitchPlayActionDialog.create(activity, true, {
            playCollect(activity, toList, id, name)
        }, {
            playCollect(activity, toList, id, name)
        })
    }

    /**
     * putStringArrayList takes an ArrayList, so the List parameter is cast before it goes into the
     * Bundle under "args_b_program_id_list".
     */
    @JvmStatic
    private fun playCollect(activity: Activity, toList: List<String>, id: String, name: String) {
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(name))
            val bundle = Bundle()
            bundle.putString("args_b_collect_id", id + "")
            bundle.putStringArrayList("args_b_program_id_list", toList as ArrayList<String>)
            it.transportControls.sendCustomAction("action_b_play_collect", bundle)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    /**
     * Applies only when playType is not "recently" and the stored KEY_PLAY_TYPE equals
     * PlayType.PlayList.name. During an interrupt it updates the interrupt log and then either
     * posts StopInterruptMsg(true) or shows a toast, depending on the user's set_intercut. In
     * every case SwitchPlayActionDialog is shown afterwards with false as its flag.
     */
    @JvmStatic
    private fun onStartOnlinePlayPlayList(activity: Activity, id: String, name: String, playType: String, parentId: String) {
        if (playType != PlayType.recently.name && SharedPreferencesUtils.getInstance().getString(SharedPreferencesUtils.KEY_PLAY_TYPE, "") == PlayType.PlayList.name) {
            //如果是插播暂停中
            if (Constants.isPlayInterrupt) {
                StopPlanDialog.updateInterruptLog()
                if (UserInfoUtil.getUser()?.set_intercut == 1) {
                    //可跳过
                    EventBus.getDefault().post(StopInterruptMsg(true))
                } else {
                    //不可跳过
                    ToastUtils.showLongToast("插播不能跳过哦亲～")
                }
            } else {
                getMediaControllerCompat(activity)?.let { it ->
                    it.extras?.let { bundle ->
                        val nowId = bundle.getString("args_program_id")
                    }
                }
            }
        }
        SwitchPlayActionDialog.create(activity, false, {
            playPlayList(activity, id, name, playType, parentId)
        }, {
            playPlayList(activity, id, name, playType, parentId)
        })
    }

    /**
     * Stores the play type and the parent id in preferences before sending the action. For
     * "recently" the stored parent id is empty and parentId goes into the Bundle as "args_b_tsid".
     * Example: recently with parentId "p1" stores "" and sends tsid "p1"; any other type stores
     * "p1" and sends no tsid.
     */
    @JvmStatic
    private fun playPlayList(activity: Activity, id: String, bName: String, playType: String, parentId: String) {
        getMediaControllerCompat(activity)?.let {
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            EventBus.getDefault().postSticky(DelayedPlayPlanMsg(bName))
            SharedPreferencesUtils.getInstance().setString("key_program_play_type", playType)
            if (playType == PlayType.recently.name) {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID, "")
            } else {
                SharedPreferencesUtils.getInstance().setString(SharedPreferencesUtils.KEY_PROGRAM_PLAY_PARENT_ID, parentId)
            }
            val bundle = Bundle()
            bundle.putString("args_program_id", id + "")
            if (playType == PlayType.recently.name) {
                bundle.putString("args_b_tsid", parentId + "")
            }
            it.transportControls.sendCustomAction("action_b_play_playlist", bundle)
            // Cleared only after the action is sent, and only when the switch-play action
            // preference is 1.
            if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
                Constants.later_play_name = null
            }
            // Handler() binds to the calling thread's Looper, so this must run on a Looper thread
            // such as the main thread where dialog callbacks arrive. After 1000 ms PlayingFragment
            // is pushed unless an interrupt has started by then.
            Handler().postDelayed(startPlayingFragment, 1000)
            checkDownLoad(activity)
            MainActivity.isClockClose = (false)
        }
    }

    /**
     * Returns the controller attached to this activity, or null when none is attached. Every play
     * method in the object then does nothing.
     */
    @JvmStatic
    fun getMediaControllerCompat(activity: Activity): MediaControllerCompat? {
        return MediaControllerCompat.getMediaController(activity)
    }

    /**
     * queueTitle is parsed as an integer index into the session queue, and that item's description
     * extras hold the song as JSON under ARGS_SONG_BEAN. Example: title "3" reads queue[3]. A
     * non-numeric title, an index out of range or a JSON error is caught, and null is returned.
     */
    @JvmStatic
    fun getCurrentMusic(activity: Activity): Music? {
        try {
            val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
            if (mediaControllerCompat != null && mediaControllerCompat.queue != null) {
                return JsonUtil.fromJson((mediaControllerCompat.queue.get(Integer.parseInt(mediaControllerCompat.queueTitle.toString())).description.extras?.getString(MusicPlayerLibConstant.ARGS_SONG_BEAN)), Music::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike the other play methods, the plan-pause check here runs after the interrupt action is
     * sent. The action log upload overrides only onError, passing the endpoint path and false on
     * to ApiSubscribe.
     */
    @JvmStatic
    fun startPlayInterrupt(interruptInfoDB: InterruptInfoDB, activity: Activity) {
        // Set before the controller lookup, so the id is recorded even when no controller is
        // attached and no action is sent.
        Constants.playingInterruptId = interruptInfoDB.plan_id
        getMediaControllerCompat(activity)?.let {
            val bundle = Bundle()
            //传bean
            bundle.putString("args_interrupt_bean", JsonUtil.toJson(interruptInfoDB))
            it.transportControls.sendCustomAction("action_play_interrupt", bundle)
            if (isStartPlayingPlan(it)) {
                EventBus.getDefault().post(PausePlayPlanEventStateMsg())
            }
            MainActivity.isClockClose = (false)
            // The upload is made only when a controller exists, and carries the interrupt's
            // plan_id under the "startInsertionInsert" action name.
            AppAccess.uploadActionLog("", "startInsertionInsert", interruptInfoDB.plan_id, "", "").subscribe(object : ApiSubscribe<String>() {
                public override fun onError(e: Throwable) {
                    super.onError(e, "/common/Common/uploadActionLog", false)
                }
            })
        }
    }
}
