/*
 * Hosts the app's main screen and drives background music playback from it. It binds to
 * MusicService through a MediaBrowserCompat, and once the session connects (connectToSession) it
 * starts the server sync, the scheduled-plan logic and the interruption logic. A SafeHandler
 * dispatches every message through handleMessage; it runs the repeating loops (server sync every
 * 30 minutes, plan check every 5, energy every 10) and delayed jobs such as deferred plan starts,
 * ad popups and the review prompt. Session events from the player reach mCallback and are turned
 * into EventBus messages and bottom-bar changes, while the EventBus subscribers here react to
 * plan, interruption, sleep-timer, network and scroll messages. Static fields such as
 * mCurrentPlanItem and isClockClose, together with Constants flags like isPlayInterrupt, isRM and
 * later_play_name, are shared state that decides whether update_plan, stopPlayPlan and resumePlay
 * may start playback.
 */
package com.melrarex.business.module.main.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.PlayType;
import com.melrarex.business.R;
import com.melrarex.business.application.LavaApplication;
import com.melrarex.business.application.LavaBaseActivity;
import com.melrarex.business.databinding.ActivityMainBinding;
import com.melrarex.business.databinding.LayoutDialogDownloadMusicBinding;
import com.melrarex.business.message.AgreementMsg;
import com.melrarex.business.message.CloseInterruptMsg;
import com.melrarex.business.message.CollectFolderChangeMessage;
import com.melrarex.business.message.DelayedPlayPlanMsg;
import com.melrarex.business.message.FinishClockCloseMsg;
import com.melrarex.business.message.HasNewEnergyMsg;
import com.melrarex.business.message.HasNewFollowMsg;
import com.melrarex.business.message.HasNewLavaMsg;
import com.melrarex.business.message.HasNewScoreMsg;
import com.melrarex.business.message.MoblinkMsg;
import com.melrarex.business.message.PausePlayEventStateMsg;
import com.melrarex.business.message.PausePlayPlanEventStateMsg;
import com.melrarex.business.message.PlayTypeMsg;
import com.melrarex.business.message.ResumePlayMsg;
import com.melrarex.business.message.ResumePlayPlanEventStateMsg;
import com.melrarex.business.message.ScrollEventMsg;
import com.melrarex.business.message.StartClockCloseMsg;
import com.melrarex.business.message.StartInterruptMsg;
import com.melrarex.business.message.StartPlayEventStateMsg;
import com.melrarex.business.message.StartPlayPlanEventStateMsg;
import com.melrarex.business.message.StopClockCloseMsg;
import com.melrarex.business.message.StopInterruptMsg;
import com.melrarex.business.message.StopPlayPlanEventStateMsg;
import com.melrarex.business.message.StopVideoWebViewMsg;
import com.melrarex.business.message.SwitchIndustryMsg;
import com.melrarex.business.message.TickClockCloseMsg;
import com.melrarex.business.message.home.BottomEvent;
import com.melrarex.business.message.home.PlanPopWindowEvent;
import com.melrarex.business.message.home.StartBrotherEvent;
import com.melrarex.business.message.user.LoginSuccessMsg;
import com.melrarex.business.module.app.TimeConsumingViewModel;
import com.melrarex.business.module.main.activity.prestener.MainActivityPresenter;
import com.melrarex.business.module.main.fragment.MainFragment;
import com.melrarex.business.module.mine.FeedbackFragment;
import com.melrarex.business.module.playing.PlayingUtil;
import com.melrarex.business.module.playing.ui.PlayingFragment;
import com.melrarex.business.module.register_login.IndustrySelectActivity;
import com.melrarex.business.module.register_login.WebJsFragment;
import com.melrarex.business.module.splash.SplashActivity;
import com.melrarex.business.module.update.DownProgramOnSubscribe;
import com.melrarex.business.widget.LavaBottomPlayer;
import com.melrarex.business.widget.LavaDialog;
import com.melrarex.business.widget.FirstRunLavaDialog;
import com.melrarex.business.widget.dialog.PlayTrafficDialog;
import com.melrarex.business.widget.dialog.StopPlanDialog;
import com.melrarex.business.widget.dialog.SwitchPlayActionDialog;
import com.telredor.radio.playerlib.MusicService;
import com.telredor.radio.playerlib.StopInterrupeMsg;
import com.telredor.radio.playerlib.StopPlanMsg;
import com.telredor.radio.playerlib.utils.MusicPlayerLibConstant;
import com.mob.moblink.Scene;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.app.CheckLavaMsgBean;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.user.CheckCommentBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.bean.user.ScoreBean;
import com.ralnozo.core.bean.user.UserFollowUpnumBean;
import com.ralnozo.core.bean.user.UserInfoExtendBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.PlanUpdateType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.download.InterruptionDownload;
import com.ralnozo.core.download.RefreshMode;
import com.ralnozo.core.download.SongTaskDownload;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.GetTimeMsg;
import com.ralnozo.core.message.PlanChangedMsg;
import com.ralnozo.core.message.SelectIndustryMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SafeHandler;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.ViewUtils;
import com.ralnozo.core.utils.status.SinglerClickUntils;
import com.ralnozo.core.utils.status.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements Constrants.IView so that MainActivityPresenter can call back into showAdAlert,
 * showAdAlertNow and showAgreement. It implements SafeHandler.IHandlerHost so that delayed
 * messages posted to mSafeHandler come back through handleMessage on the main thread.
 */
public class MainActivity extends LavaBaseActivity implements Constrants.IView, SafeHandler.IHandlerHost {


    /**
     * Bundle key that carries the ad id inside delayed DELAY_ALERT_AD and DELAY_ALERT_AD_LOOPER
     * messages, so that showAdAlertNow can log the same id when the popup finally appears.
     */
    public static final String AD_ID = "AD_ID";
    /**
     * Handler "what" code for a deferred plan start. It is also written as the literal 3 in
     * initStartPlanOrBrand, so both must keep the same value.
     */
    public static final int START_PLAY_PLAN = 3;
    /**
     * The "what" codes 1 to 8 (the constants here and UPDATE_PLAN_DB_FROM_SERVER / UPDATE_PLAN_DB
     * below) share one handler, so each value must stay distinct or handleMessage would run the
     * wrong branch. This code fires showMarketDialog.
     */
    private static final int CHECKCOMMENTBOXBYAPP = 5;
    /**
     * Queued by showAdAlert; when it fires, handleMessage shows the ad only if its image is
     * already cached, otherwise it hands the item back to the presenter.
     */
    private static final int DELAY_ALERT_AD = 6;
    /**
     * Re-queued after an interval-type ad dialog is dismissed; handleMessage re-shows the ad only
     * while the ad's end time lies in the future.
     */
    private static final int DELAY_ALERT_AD_LOOPER = 7;
    /**
     * The energy polling loop: handleMessage calls parseLooperEnergy and re-queues this code every
     * LOOPER_ENERGY_TIME.
     */
    private static final int LOOPER_ENERGY = 8;
    /**
     * The plan that was last started by this activity. update_plan and stopPlayPlan compare its
     * plan id and program with a fresh query to decide whether to restart playback, and
     * onResumePlayPlanEvent restarts it. It is cleared when a plan stops, when the plan query
     * fails and in onDestroy.
     */
    public static PlanInfoDB mCurrentPlanItem;

    /**
     * Fires stopPlayPlan at the current plan's day_end; it is queued only when that end lies less
     * than five minutes ahead.
     */
    public static final int UPDATE_LISTEN_PLAY_PLAY = 4;
    /**
     * Subscription for the once-per-minute interruption query in update_interruption.
     */
    Subscription subscribe;
    Subscription update_planSubscribe;
    Subscription getUserInfoExtendSubscription;
    Subscription checkCommentBoxByAppSubscribe;
    Subscription getIsNewMessageSubscribe;
    Subscription getSubscribeUpdateSubscribe;
    Subscription checkContentSyncSubscribe;
    Subscription getTokenSubscription;
    Handler handler;
    /**
     * Created lazily in update_interruption to start an interruption one second after the query
     * returns.
     */
    Handler insertHandler;
    /**
     * Set when the sleep timer finishes. While true, update_plan, stopPlayPlan and resumePlay do
     * not start a plan; onResume and the "是" button of the sleep-timer dialog clear it.
     */
    public static boolean isClockClose;
    /**
     * Read by the bottom-player click: while true, the playing page does not open. Every non-empty
     * session event sets it back to false.
     */
    public static boolean isStop;
    /**
     * Milliseconds left on the sleep timer, updated on each one-second tick and reset to 0 when
     * the timer stops or finishes.
     */
    public static long clockCloseTime;
    /**
     * Sleep-timer length in minutes, with -1 meaning none. startClockClose multiplies it by
     * 60,000, so 30 gives a countdown of 1,800,000 ms.
     */
    public static int typeClockClose=-1;
    /**
     * Set when the interruption found at start-up (initStartPlay) begins playing. The next
     * automatic resumePlay clears it and calls initStartPlanOrBrand instead of resuming the
     * previous source.
     */
    private boolean isFirstInterrupt;
    /**
     * Guards the end-of-plan message so that only one UPDATE_LISTEN_PLAY_PLAY is queued at a time.
     * It is reset only when a plan starts with no current plan.
     */
    private boolean isListenPlanPlay;
    private CountDownTimer countDownTimer;
    /**
     * 60,000 ms, so the three periods below come to 1,800,000, 300,000 and 600,000 ms.
     */
    private final long ONE_MINITE = 1 * 60 * 1000;
    private final long UPDATE_FROM_SERVER_TIME = 30 * ONE_MINITE;//半小时向服务端同步数据
    private final long UPDATE_DB_TIME = 5 * ONE_MINITE;//5分钟检测数据库数据
    private final long LOOPER_ENERGY_TIME = 10 * ONE_MINITE;//10分钟轮询能量
    /**
     * Handler code for the 30-minute loop that runs update_data_from_server; connectToSession
     * sends the first one immediately.
     */
    private final int UPDATE_PLAN_DB_FROM_SERVER = 1;
    /**
     * Handler code for the 5-minute loop that runs update_plan(false); connectToSession sends the
     * first one after a full period.
     */
    private final int UPDATE_PLAN_DB = 2;
    /**
     * At most one sleep timer runs; onStopClockClose cancels and clears it before a new one is
     * created or when the activity is destroyed.
     */
    private CountDownTimer mClockCLoseCountDownTimer;
    private ObjectAnimator mShowAnimator;
    private ObjectAnimator mHideAnimator;
    /**
     * The mobile-data prompt, created lazily by createDownloadNoticDialog and reused afterwards.
     * It stays null when the preferences allow mobile use and the traffic alert is off.
     */
    private LavaDialog downLoadDialog;
    /**
     * Holds ScrollEventMsg.RUNNING while a pop-layout animation runs, which blocks any new show or
     * hide until onAnimationEnd sets END.
     */
    private int bottomBar_animation_state;
    /**
     * Last requested visibility of the pop layout (ScrollEventMsg.HIDE or SHOW). It is set before
     * the animation starts, so a repeated request is dropped at once.
     */
    private int bottomBar_visible_state;
    /**
     * Stays null when onCreate redirects to SplashActivity, which is why several subscribers check
     * it before use.
     */
    private ActivityMainBinding mBinding;
    /**
     * 首页页面
     */
    private MainFragment mainFragment;
    private TimeConsumingViewModel mTimeConsumingViewModel;
    /**
     * The binding whose progress bar and percent text the download listener updates;
     * createProgressDialog fills it in.
     */
    private LayoutDialogDownloadMusicBinding mProgressBinding;
    AlertDialog mProgressDialog;
    /**
     * 0 means the progress dialog may still be opened for the current wait; the first progress
     * callback raises it to 1, so the dialog opens once per download. It is reset on completion
     * and when the listener is registered.
     */
    private static volatile int progressDialogNum = 0;
    /**
     * Set by the "event_play_wait" session event while the service waits for a song to download.
     * Only while it is true do progress callbacks show the dialog and does completion send
     * "action_play_wait_end" with mPlayWaitType.
     */
    private boolean mIsPlayWait = false;
    private int mPlayWaitType;
    private Constrants.IPresenter mIPrestener;
    /**
     * Set to null in onDestroy so that late callbacks skip their handler posts; connectToSession
     * creates a new one when it is missing.
     */
    private SafeHandler mSafeHandler = new SafeHandler(this);
    /**
     * The first PlanChangedMsg after the player connects runs initStartPlay (interruption first,
     * then plan or brand music); later messages go to update_plan.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the splash check so that other code sees the main screen as running;
        // onDestroy clears it.
        LavaApplication.isMainActivityRunning = true;
        try {
            // A launch that did not pass through SplashActivity is handed there and this instance
            // ends. The flag is set first, so the next MainActivity creation goes on normally.
            if (!LavaApplication.isSplashStartApp) {
                LogUtils.d("moblink==oncreate");
                LavaApplication.isSplashStartApp = true;
                startActivity(new Intent(this, SplashActivity.class));
                finish();
                return;
            }
            AppAccess.getOnOff();
            // Visitors get no media browser here; loginSuccess creates and connects one once the
            // user logs in.
            if (!UserInfoUtil.isVisitUser()) {
                if (mMediaBrowser == null) {
                    initMediaBrowser();
                }
            }
            mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
            mBinding.planPlayingStateLayout.setOnClickListener(this);
            mBinding.planPauseStateLayout.setOnClickListener(this);
            // On a re-creation with saved state, the activity finishes and starts a fresh instance
            // instead of restoring fragments. The rest of onCreate still runs for this instance
            // because there is no return.
            if (savedInstanceState == null) {
                loadRootFragment(mBinding.flContainer.getId(), MainFragment.newInstance());
            } else {
                this.finish();
                startActivity(new Intent(this, MainActivity.class));
            }
            mIPrestener = new MainActivityPresenter(this);
            mIPrestener.setIView(this);
            // A tap on the bottom player opens PlayingFragment only when the controller has a
            // non-empty queue, isStop is false and the state is PLAYING or PAUSED. Otherwise it
            // shows the permission dialog when storage access is missing, or a "no play list"
            // toast.
            mBinding.player.setOnLavaBottomPlayerListener(new LavaBottomPlayer.OnLavaBottomPlayerListener() {
                @Override
                public void onLavaBottomPlayerClick() {
                    MediaControllerCompat mediaControllerCompat = PlayingUtil.getMediaControllerCompat(MainActivity.this);
                    if (mediaControllerCompat == null || mediaControllerCompat.getQueue() == null || mediaControllerCompat.getQueue().size() == 0) {
                        ToastUtils.getInstance().showShortToast(getResources().getString(R.string.no_play_songlist), ToastType.Warn);
                        return;
                    }
                    if (!isStop && mediaControllerCompat != null && mediaControllerCompat.getPlaybackState() != null && (mediaControllerCompat.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING || mediaControllerCompat.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED)) {
                        EventBus.getDefault().post(new StartBrotherEvent(PlayingFragment.newInstance()));
                    } else {
                        if (!SplashActivity.isGrantExternalRW(MainActivity.this)) {
                            onNeverAskAgain();
                        } else {
                            ToastUtils.getInstance().showShortToast(getResources().getString(R.string.no_play_songlist), ToastType.Warn);
                        }
                    }
                }
            });

            // JPush tags, the time/date receiver and the presenter's ad set-up run after the
            // presenter exists, because showAd may call back into showAdAlert, which uses
            // mSafeHandler.
            initJpush();
            initBroadcast();
            mIPrestener.initAd();
            mIPrestener.showAd();
            Log.d("devloggettime", "gettime==0====" + Constants.RE_TRY_GET_SERVER_TIME);
            AppAccess.getServiceTime();
            // The visitor token is requested only while the retry flag is set; handleGetTokenMsg
            // repeats the request on each later GetTimeMsg until it succeeds.
            if (Constants.RE_TRY_GET_SERVER_Token && UserInfoUtil.isVisitUser()) {
                getVisitorToken();
            }
            DongDongSpUtils.getInstance().putInt("APPVERSION", AppUtils.getVersionCode(this));
            // One-time notice for version code 20500 or above. If the version, flag or agreement
            // check fails, the flag is set to 1 anyway and the notice never appears. If all three
            // pass but no user is logged in yet, the flag stays 0 so V20050FirstRunShow can show
            // it after log-in.
            if (AppUtils.getVersionCode(this) >= 20500 && DongDongSpUtils.getInstance().getInt("20050firstStart") == 0 && DongDongSpUtils.getInstance().getBoolean("AGREEMENT", false)) {
                if (UserInfoUtil.getUser() != null) {
                    DongDongSpUtils.getInstance().putInt("20050firstStart", 1);
                    LavaDialog.getInstance().setActivity(this).setTitle("提示").setMessage(getResources().getString(R.string.ka_firstrun_dialog))
                            .setPositiveButton("好的", (dialogInterface, i) -> {
                            }).show();
                }
            } else {
                DongDongSpUtils.getInstance().putInt("20050firstStart", 1);
            }

        } catch (Exception e) {
            // Any exception here is only logged, so the activity can be left partly set up, for
            // example without the receiver registered.
            ExceptionUtil.printExceptionStackTrace(e);

        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetTokenMsg(GetTimeMsg msg) {
        if (Constants.RE_TRY_GET_SERVER_Token && UserInfoUtil.isVisitUser()) {
            getVisitorToken();
        }
    }

    public void getVisitorToken() {
        // On success the visitor user is stored in UserInfoUtil.visitorUser and the retry flag is
        // cleared. On error the flag stays set, so the next GetTimeMsg tries again.
        // connectToSession skips all syncing while visitorUser is non-null.
        getTokenSubscription = UserAccess.getToken().subscribe(new ApiSubscribe<LoginUserBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/getToken", false);
                if (getTokenSubscription != null && getTokenSubscription.isUnsubscribed()) {
                    getTokenSubscription.unsubscribe();
                }
            }

            @Override
            public void onNext(LoginUserBean visitorUser) {
                super.onNext(visitorUser);
                if (getTokenSubscription != null && getTokenSubscription.isUnsubscribed()) {
                    getTokenSubscription.unsubscribe();
                }
                if (visitorUser != null) {
                    UserInfoUtil.visitorUser = visitorUser;
                    Constants.RE_TRY_GET_SERVER_Token = false;
                    Log.d("devlogvisitor", "visitor token received--------");
                }
            }
        });
    }

    private void showGetTokenErrorDialog() {
        // Retry sends an empty message with what 2 to handler, when handler is set, and then
        // requests the visitor token again.
        LavaDialog.getInstance().setActivity(this).setTitle("提示").setMessage("游客授权错误").setPositiveButton("重试", (dialogInterface, i) -> {
            if (handler != null) {
                try {
                    handler.removeMessages(2);
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {

                }
            }
            getVisitorToken();

        }).show();



    }

    private void showScoreDialog() {
        // The score dialog appears at most once: the preference is switched off before the dialog
        // is built, and only before a fixed cutoff timestamp. Its submit button opens
        // Constants.LAVA_SCORE in a WebJsFragment with cache_mode 2.
        if (!SharedPreferencesUtils.getInstance().getBoolean("key_is_show_score_dialog", true)) {
            return;
        }
        if (System.currentTimeMillis() < 1548950400000L) {
            SharedPreferencesUtils.getInstance().setBoolean("key_is_show_score_dialog", false);
            new SYDialog.Builder(this)
                    .setDialogView(R.layout.layout_dialog_score).
                    setWindowBackgroundP(0.5f)
                    .setCancelable(true)
                    .setCancelableOutSide(false)
                    .setBuildChildListener((dialog, contentView, builder1) -> {
                        contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
                            dialog.dismiss();
                        });

                        contentView.findViewById(R.id.iv_submit).setOnClickListener(v -> {
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", Constants.LAVA_SCORE);
                            bundle.putString("title", "积分兑换");
                            bundle.putInt("cache_mode", 2);
                            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
                        });


                    }).setGravity(Gravity.CENTER).show();

        }


    }


    private void isCommentByApp() {
        // When the server answers ispopup "1", isCommentPop is set and the review prompt is queued
        // for 15 s later. onResume re-queues it with 5 s and onPause removes it, so the prompt
        // only fires while the screen is in front.
        checkCommentBoxByAppSubscribe = UserAccess.checkCommentBoxByApp().subscribe(new ApiSubscribe<CheckCommentBean>() {
            @Override
            public void onNext(CheckCommentBean checkCommentBean) {
                super.onNext(checkCommentBean);
                if (checkCommentBoxByAppSubscribe != null && checkCommentBoxByAppSubscribe.isUnsubscribed()) {
                    checkCommentBoxByAppSubscribe.unsubscribe();
                }
                if (!TextUtils.equals(checkCommentBean.getIspopup(), "1")) {
                    return;
                }
                isCommentPop = true;
                if (mSafeHandler != null) mSafeHandler.sendEmptyMessageDelayed(CHECKCOMMENTBOXBYAPP, 15 * 1000);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (checkCommentBoxByAppSubscribe != null && checkCommentBoxByAppSubscribe.isUnsubscribed()) {
                    checkCommentBoxByAppSubscribe.unsubscribe();
                }
            }
        });
    }

    /**
     * The prompt is dropped when the activity is in the background. Clearing isCommentPop stops
     * onResume from queuing it again. Each button reports its choice through timingCommentBox: "1"
     * like (open market), "2" dislike (feedback, only for logged-in non-visitors), "3" close.
     */
    private void showMarketDialog() {
        try {
            if (!isForeground) {
                return;
            }
            isCommentPop = false;
            new SYDialog.Builder(this)
                    .setDialogView(R.layout.layout_for_score).
                    setWindowBackgroundP(0.5f)
                    .setCancelable(true)
                    .setCancelableOutSide(false)
                    .setBuildChildListener((dialog, contentView, builder1) -> {
                        contentView.findViewById(R.id.close).setOnClickListener(v -> {
                            dialog.dismiss();
                            UserAccess.timingCommentBox("3").subscribe(new ApiSubscribe());
                        });
                        contentView.findViewById(R.id.tv_like).setOnClickListener(v -> {
                            dialog.dismiss();
                            goToMarket();
                            UserAccess.timingCommentBox("1").subscribe(new ApiSubscribe());
                        });
                        contentView.findViewById(R.id.tv_unlike).setOnClickListener(v -> {
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(UserInfoUtil.getUserToken()) && !UserInfoUtil.isVisitUser()) {
                                EventBus.getDefault().post(new StartBrotherEvent(FeedbackFragment.newInstance()));
                                UserAccess.timingCommentBox("2").subscribe(new ApiSubscribe());
                            }
                        });
                    }).setScreenWidthP(0.8f)
                    .setGravity(Gravity.CENTER).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void goToMarket() {
        try {
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(goToMarket);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
            ToastUtils.getInstance().showShortToast("您的手机没有安装Android应用市场", ToastType.Warn);
        }
    }

    private void initScore() {
        try {
            // Caches the score fields as ScoreBean JSON under "key_score", posts HasNewScoreMsg
            // and HasNewEnergyMsg (with true, unlike the false of the polling loop) and starts the
            // energy loop after 10 minutes. handleMessage keeps that loop going.
            UserAccess.getUserInfoExtend().subscribe(new ApiSubscribe<UserInfoExtendBean>() {
                @Override
                public void onNext(UserInfoExtendBean userInfoExtendBean) {
                    if (getUserInfoExtendSubscription != null && getUserInfoExtendSubscription.isUnsubscribed()) {
                        getUserInfoExtendSubscription.unsubscribe();
                    }
                    super.onNext(userInfoExtendBean);
                    ScoreBean scoreBean = new ScoreBean();
                    scoreBean.setHour(userInfoExtendBean.getScore_hour());
                    scoreBean.setMinute(userInfoExtendBean.getScore_minute());
                    scoreBean.setScore(userInfoExtendBean.getScore());
                    SharedPreferencesUtils.getInstance().setString("key_score", JsonUtil.toJson(scoreBean));
                    EventBus.getDefault().post(new HasNewScoreMsg());
                    EventBus.getDefault().post(new HasNewEnergyMsg(userInfoExtendBean.getEnergy(), true));
                    if (mSafeHandler != null) mSafeHandler.sendEmptyMessageDelayed(LOOPER_ENERGY, LOOPER_ENERGY_TIME);
                }

                @Override
                public void onError(Throwable e) {
                    if (getUserInfoExtendSubscription != null && getUserInfoExtendSubscription.isUnsubscribed()) {
                        getUserInfoExtendSubscription.unsubscribe();
                    }
                    super.onError(e, "/web/Security/getUserInfoExtend", false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showDowningProgressDialog() {
        // The dialog is built on first use and reused; it is not shown while the activity is
        // finishing.
        if (mProgressDialog == null) {
            createProgressDialog();
        }
        if (!isFinishing()) {
            if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }

    }

    public void createProgressDialog() {
        // Inflated without a parent and set as the dialog's whole view, so the download listener
        // can update the bar through mProgressBinding after it is shown.
        mProgressBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_dialog_download_music, null, false);
        mProgressDialog = new AlertDialog.Builder(this).create();
        mProgressDialog.setCanceledOnTouchOutside(true);
        mProgressDialog.setCancelable(true);
        mProgressDialog.setView(mProgressBinding.getRoot());
    }


    private void initMediaBrowser() {
        // Builds the browser for MusicService with mConnectionCallback and leaves it unconnected;
        // onStart and loginSuccess connect it, and the callback then runs connectToSession.
        mMediaBrowser = new MediaBrowserCompat(this, new ComponentName(this, MusicService.class),
                mConnectionCallback, null);
        mMediaBrowser.disconnect();
    }

    @Override
    protected void onStart() {
        super.onStart();

        //<editor-fold desc="------------添加首页Fragment------------">
        mainFragment = findFragment(MainFragment.class);
        if (mainFragment == null) {
            loadRootFragment(R.id.content, MainFragment.newInstance());
            mainFragment = findFragment(MainFragment.class);
            if (mainFragment == null) {
                //如果添加首页Fragment失败，则直接restart。
                Intent intentRestartMain = new Intent(this, SplashActivity.class);
                startActivity(intentRestartMain);
                finish();
                return;
            }
        }
        //</editor-fold>

        if (!UserInfoUtil.isVisitUser()) {
            if (mMediaBrowser == null) {
                initMediaBrowser();
            }
            try {
                if (!mMediaBrowser.isConnected()) {
                    mMediaBrowser.connect();
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);

            }
        }


    }


    /*
     * 权限未开启时，提示用户去设置中手动开启
     * */
    void onNeverAskAgain() {
        // The dialog cannot be dismissed by tapping outside; its positive button opens the system
        // app-details settings page for this package so the user can grant the permissions.
        LogUtils.d("不在提醒");
        LavaDialog.getInstance().setActivity(this).setTitle("提醒")
                .setMessage("当前无法继续使用，请尝试一下解决方案:\n" +
                        "1.未开启识别权限:在设置应用权限中，允许使用电话权限、读取电话状态和移动网络信息权限。\n" +
                        "2.未开启存储权限:在设置应用权限中,允许使用读取、写入或删除存储空间权限。")
                .setCancelText("取消")
                .setOkText("设置权限")
                .setNotCancel()
                .setNegativeButton((dialogInterface, i) -> {
                }).setPositiveButton((dialogInterface, i) -> {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }).show();

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (!SplashActivity.isGrantExternalRW(this)) {
            onNeverAskAgain();
            return;
        }
        switch (v.getId()) {
            case R.id.plan_pause_state_layout:
                // During an interruption, only a user whose set_intercut is 1 may end it. After
                // confirmation resumePlay(true) ends it without resuming anything itself, and the
                // ResumePlayPlanEventStateMsg then makes onResumePlayPlanEvent restart
                // mCurrentPlanItem.
                if (Constants.isPlayInterrupt) {
                    LoginUserBean loginUserBean = UserInfoUtil.getUser();
                    if (loginUserBean != null && loginUserBean.getSet_intercut() == 1) {
                        LavaDialog.getInstance().setActivity(this).setTitle("提示").setMessage("确定终止此语音插播吗？")
                                .setOkText("确定").setCancelText("取消").setNegativeButton((dialogInterface, i) -> {

                        }).setPositiveButton((dialogInterface, i) -> {
                            resumePlay(true);
                            mBinding.planPlayingStateLayout.setVisibility(View.VISIBLE);
                            mBinding.planPauseStateLayout.setVisibility(View.GONE);
                            start(PlayingFragment.newInstance());
                            EventBus.getDefault().post(new ResumePlayPlanEventStateMsg());
                        }).show();
                    } else {
                        ToastUtils.showLongToast("插播不能跳过哦亲～");
                    }
                } else {
                    // Outside an interruption the pause layout means the scheduled plan was set
                    // aside. Confirming shows the playing layout, opens the player page and
                    // restarts the current plan through onResumePlayPlanEvent.
                    LavaDialog.getInstance().setActivity(this).setTitle("恢复定时播放")
                            .setMessage("您当前操作将恢复定时播放，请确定是否执行此操作？")
                            .setOkText("确定").setCancelText("取消").setNegativeButton((dialogInterface, i) -> {

                    }).setPositiveButton((dialogInterface, i) -> {
                        mBinding.planPlayingStateLayout.setVisibility(View.VISIBLE);
                        mBinding.planPauseStateLayout.setVisibility(View.GONE);
                        start(PlayingFragment.newInstance());
                        EventBus.getDefault().post(new ResumePlayPlanEventStateMsg());
                    }).show();
                }

                break;

            case R.id.plan_playing_state_layout:
                start(PlayingFragment.newInstance());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPlayPlanEvent(StopPlayPlanEventStateMsg eventState) {
        mBinding.planPlayingStateLayout.setVisibility(View.GONE);
        mBinding.planPauseStateLayout.setVisibility(View.GONE);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPausePlayPlanEvent(PausePlayPlanEventStateMsg pausePlayPlanEventStateMsg) {
        mBinding.planPlayingStateLayout.setVisibility(View.GONE);
        mBinding.planPauseStateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the "plan playing" layout and false the "plan paused" layout. Callers for
     * non-plan sources pass false only when one of the two layouts is already visible, so an idle
     * bar stays hidden.
     */
    private void switchPlanPlanDialog(boolean visibility) {
        if (visibility) {
            mBinding.planPlayingStateLayout.setVisibility(View.VISIBLE);
            mBinding.planPauseStateLayout.setVisibility(View.GONE);
        } else {
            mBinding.planPlayingStateLayout.setVisibility(View.GONE);
            mBinding.planPauseStateLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * A push opened while the app runs comes here with its extras. So does, with neither extras nor
     * action, the end of a log-in started over this single-task activity (a visitor's, from a push):
     * the tabs then take the logged-in state as after a log-in from a tab. A custom message's
     * notification (action MAIN) only brings the app up.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getExtras() == null && intent.getAction() == null && !UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(new LoginSuccessMsg());
        }
        // Every new intent, including the log-in case above, is also passed to the presenter.
        if (mIPrestener != null) {
            mIPrestener.onNewIntent(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        LavaApplication.isMainActivityRunning = false;
        try {
            // The receiver is unregistered only when initBroadcast ran, since unregistering one
            // that was never registered throws.
            if (homePressReceiver != null && isBrodcastRegister) {
                unregisterReceiver(homePressReceiver);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        try {


            if (mMediaBrowser != null) {
                if (mMediaBrowser.isConnected()) {
                    mMediaBrowser.disconnect();
                }
            }
            // Removing all pending messages stops the sync, plan, energy, ad and prompt loops; the
            // null field then makes late network callbacks skip their posts.
            if (mSafeHandler != null) {
                mSafeHandler.removeCallbacksAndMessages(null);
                mSafeHandler = null;
            }
            if (mCurrentPlanItem != null) {
                mCurrentPlanItem = null;
            }
            if (mBinding != null) {
                mBinding.player.endPlayingAnimation();
            }
            // The static sleep-timer and plan state outlives the activity, so it is reset here for
            // the next instance.
            onStopClockClose();
            isClockClose = false;
            typeClockClose=-1;

            // When no activity of the app remains, the process is ended outright.
            if (LavaApplication.instance.activities.size() == 0) {
                System.exit(0);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Installs the controller for this activity and registers mCallback, then marks the player as
     * connected, which lets PlanChangedMsg and the per-minute interruption check act. Only when no
     * visitor user is set does it start the plan, interruption and folder sync, the score and
     * review checks, the 30-minute server loop (at once), the 5-minute plan loop (after 5 minutes)
     * and the download listener.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        MediaControllerCompat.setMediaController(this, mediaController);
        mediaController = MediaControllerCompat.getMediaController(this);
        mediaController.registerCallback(mCallback);
        if (mainFragment != null) {
            mainFragment.onConnected();
        }
        isConnectionPlayCore = true;

        if (UserInfoUtil.visitorUser == null) {
            update_plan_spot();
            initScore();
            showScoreDialog();
            isCommentByApp();
            if (mSafeHandler == null) {
                mSafeHandler = new SafeHandler(this);
            }
            mSafeHandler.sendEmptyMessage(UPDATE_PLAN_DB_FROM_SERVER);
            initStartDownloadListener();
            mSafeHandler.sendEmptyMessageDelayed(UPDATE_PLAN_DB, UPDATE_DB_TIME);
        }


    }

    /**
     * Pulls plans, interruption spots and collection folders from the server in one go.
     */
    private void update_plan_spot() {
        syncPlanPlay();
        update_interruption_from_server();
        getCollectFolderInfo();
    }

    private void initPlayAction() {
        // Passes two callbacks that both return null to SwitchPlayActionDialog.
        SwitchPlayActionDialog.INSTANCE.create(this, false, () -> null, () -> null);
    }

    /**
     * 跟新插播后直接播放
     */
    private void initStartPlay() {
        LogUtils.d("执行：initStartPlay");
        // If an interruption is due, it plays first and isFirstInterrupt makes the later automatic
        // resumePlay call initStartPlanOrBrand. With no interruption the plan or brand music
        // starts straight away.
        PlanAccess.update_interruption().subscribe(new ApiSubscribe<InterruptInfoDB>() {
            @Override
            public void onNext(InterruptInfoDB interruptInfoDB) {
                super.onNext(interruptInfoDB);
                if (interruptInfoDB == null) {
                    initStartPlanOrBrand();
                } else {
                    isFirstInterrupt = true;
                    PlayingUtil.startPlayInterrupt(interruptInfoDB, MainActivity.this);
                    interruptInfoDB.getPlan_id();
                }
            }
        });
    }

    /**
     * 跟新方案之后直接播放
     */
    private void initStartPlanOrBrand() {
        // An immediate plan is started and remembered, and an end-of-plan message is queued if
        // day_end is less than five minutes away. For example, with 180,000 ms left, stopPlayPlan
        // runs in 3 minutes; with 10 minutes left, no message is queued and a later update_plan
        // arms it. A later plan is queued instead, and its plan downloads are refreshed.
        PlanAccess.update_plan().subscribe(new ApiSubscribe<PlanInfoDB>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCurrentPlanItem = null;
                LogUtils.e("xxx", "播放：onError播放品牌音乐");
            }

            @Override
            public void onNext(PlanInfoDB planItem) {
                super.onNext(planItem);
                if (planItem == null) {
                    return;
                }
                if (!planItem.isImmediatelyPlay()) {
                    planItem.isPlayLatter();
                }
                LogUtils.e("xxx", "播放：on立马执行播放品牌音乐" + planItem.getPlan_id() + "   " + planItem.isImmediatelyPlay());
                if (planItem.isImmediatelyPlay()) {
                    mCurrentPlanItem = planItem;
                    initPlayAction();
                    PlayingUtil.startPlayPlan(MainActivity.this, planItem, true);
                    if (mSafeHandler != null && !isListenPlanPlay && planItem.getDay_end() - System.currentTimeMillis() < 5 * 60 * 1000) {//关闭定时播放，若有下一条播放方案，执行下一条方案
                        isListenPlanPlay = true;
                        mSafeHandler.sendEmptyMessageDelayed(UPDATE_LISTEN_PLAY_PLAY, planItem.getDay_end() - System.currentTimeMillis());
                    }
                } else {
                    LogUtils.e("xxx", "播放：on5分钟之后播放品牌音乐" + planItem.getPlan_id() + "   " + planItem.isPlayLatter());
                    if (planItem.isPlayLatter()) {
                        Message message = new Message();
                        // 3 equals START_PLAY_PLAN, so handleMessage treats this as a deferred
                        // plan start.
                        message.what = 3;
                        message.obj = planItem;
                        // The absolute value makes a negative lag count the same as a positive
                        // one: -120,000 gives a delay of 120,000 ms.
                        if (mSafeHandler != null) mSafeHandler.sendMessageDelayed(message, Math.abs(planItem.getStart_time_jet_lag()));
                        SongTaskDownload.getInstance().refreshPlanDown();
                        if (isEventBusRegister()) {
                            EventBus.getDefault().post(new DelayedPlayPlanMsg(JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName()));
                        }
                    }
                }
            }
        });
    }

    private void closeDownDialog() {
        if (mProgressBinding != null) {
            // The bar is reset before dismissing so that the next wait starts from 0%.
            mProgressBinding.pbLoading.setProgress(0);
            mProgressBinding.tvLoadingProgress.setText("0%");
        }
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    /**
     * Runs on the player's reload event. With no plan, the current program (args_main_id /
     * args_program_type from the controller extras) downloads at once. A plan due later blocks the
     * reload, and a current plan goes through the mobile-traffic dialog first.
     */
    public void onPlayStartRefreshingTSIDDownload(RefreshMode mode) {
        PlanAccess.update_plan().subscribe(new ApiSubscribe<PlanInfoDB>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(PlanInfoDB planItem) {
                super.onNext(planItem);
                if (planItem == null) {
                    SongTaskDownload.getInstance().statDownload(PlayingUtil.getMediaControllerCompat(MainActivity.this).getExtras().getString("args_main_id"), mode, PlayingUtil.getMediaControllerCompat(MainActivity.this).getExtras().getInt("args_program_type"));
                    return;
                }
                if (planItem.isPlayLatter()) {
                    return;
                }
                startRefreshingDownload(mode);
            }
        });


    }

    private RefreshMode mReloadingMode = RefreshMode.Auto;

    /**
     * The download starts only inside the first callback passed to PlayTrafficDialog.create; the
     * other two callbacks do nothing.
     */
    private void startRefreshingDownload(RefreshMode mode) {
        mReloadingMode = mode;
        PlayTrafficDialog.INSTANCE.create(this, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_DOWNLOAD, () -> {
            SongTaskDownload.getInstance().statDownload(PlayingUtil.getMediaControllerCompat(MainActivity.this).getExtras().getString("args_main_id"), mode, PlayingUtil.getMediaControllerCompat(MainActivity.this).getExtras().getInt("args_program_type"));
            return null;
        }, () -> null, () -> null);

    }

    private final MediaControllerCompat.Callback mCallback = new MediaControllerCompat.Callback() {
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            // Without storage permission the bottom player is not touched.
            if (!SplashActivity.isGrantExternalRW(MainActivity.this)) {
                return;
            }
            mBinding.player.setMusicName(MediaControllerCompat.getMediaController(MainActivity.this));
        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            // playType is read only when the controller, its extras and a non-empty
            // "args_play_type" are all present; otherwise the messages carry "".
            String playType = "";
            MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(MainActivity.this);
            if (!(mediaControllerCompat == null || mediaControllerCompat.getExtras() == null || TextUtils.isEmpty(mediaControllerCompat.getExtras().getString("args_play_type", "")))) {
                playType = MediaControllerCompat.getMediaController(MainActivity.this).getExtras().getString("args_play_type");
            }
            // Only STATE_PLAYING counts as playing; every other state, and a null state, pauses
            // the animation and posts PausePlayEventStateMsg.
            if (state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                if (mBinding != null) {
                    mBinding.player.startPlayingAnimation();
                }
                EventBus.getDefault().post(new StartPlayEventStateMsg(playType));
            } else {
                if (mBinding != null) {
                    mBinding.player.pausePlayingAnimation();
                }
                EventBus.getDefault().post(new PausePlayEventStateMsg(playType));
            }
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
            // The events form a chain of string checks, each ending with return. Any non-empty
            // event first clears isStop.
            if (TextUtils.isEmpty(event)) {
                return;
            }
            isStop = false;
            try {
                // Without storage permission this event falls through the remaining checks, none
                // of which match it.
                if (event.equals("event_changed_program") && SplashActivity.isGrantExternalRW(MainActivity.this)) {
                    mBinding.player.onChangedProgram(MediaControllerCompat.getMediaController(MainActivity.this));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (event.equals(MusicPlayerLibConstant.EVENT_RELOADING)) {
                onPlayStartRefreshingTSIDDownload(RefreshMode.Reloading);
                return;
            }

            // The download listener uses the flag and type stored here: it shows the progress
            // dialog and, on completion, sends "action_play_wait_end" with this type.
            if (event.equals("event_play_wait")) {
                mPlayWaitType = extras.getInt("args_play_wait_type");
                mIsPlayWait = true;
                return;
            }
            if (event.equals("event_start_play")) {
                PlayingUtil.getMediaControllerCompat(MainActivity.this).getTransportControls().sendCustomAction("action_start_play_next", null);
                return;
            }
            // Each source event below posts its PlayType name and, if a plan layout is showing,
            // switches the bar to the paused-plan layout, so a non-plan source never shows the
            // playing-plan layout.
            if (event.equals("event_play_collect")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.Collect.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                return;
            }
            if (event.equals("event_play_brands")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.Brands.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                PlayingUtil.checkDownLoad(MainActivity.this);
                return;
            }
            // Only the plan source shows the playing-plan layout; it and the brand source also ask
            // PlayingUtil to check their downloads.
            if (event.equals("event_play_plan")) {
                switchPlanPlanDialog(true);
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.Plan.name()));
                }
                PlayingUtil.checkDownLoad(MainActivity.this);
                return;
            }
            if (event.equals("event_play_playlist")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.PlayList.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                return;
            }
            // Clears the current plan and asks for the next one only while this activity is
            // registered on EventBus.
            if (event.equals(MusicPlayerLibConstant.EVENT_PLAY_PLAN_STOP)) {
                if (isEventBusRegister()) {
                    mCurrentPlanItem = null;
                    update_plan(false);
                }
                return;
            }

            if (event.equals("event_play_local_playlist")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.LocalPlayList.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                return;
            }
            if (event.equals("event_play_online_brand")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.Search_Brand.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                return;
            }
            if (event.equals("event_play_online_scene")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.Search_Scene.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                return;
            }
            if (event.equals("event_play_online_genre")) {
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new PlayTypeMsg(com.PlayType.Search_Genre.name()));
                }
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                return;
            }
            // Sets the shared interruption flag and id first, because update_plan, stopPlayPlan
            // and update_interruption read them. The bottom player changes only with storage
            // permission, while the home fragment and the StartInterruptMsg subscribers are
            // updated in every case.
            if (event.equals("event_interrupt_play")) {
                if (mBinding.planPauseStateLayout.getVisibility() != View.GONE || mBinding.planPlayingStateLayout.getVisibility() != View.GONE) {
                    switchPlanPlanDialog(false);
                }
                Constants.isPlayInterrupt = true;
                Constants.playingInterruptId = extras.getString("args_interrupt_id");
                try {
                    if (SplashActivity.isGrantExternalRW(MainActivity.this)) {
                        mBinding.player.showInterruptUI();
                        EventBus.getDefault().post(new StopInterrupeMsg());
                        mBinding.player.updateInterruptContent(extras);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mainFragment != null) {
                    mainFragment.showInterruptUI(extras);
                }
                EventBus.getDefault().post(new StartInterruptMsg());
                return;
            }
            if (event.equals("event_play_interrupt_count")) {
                if (extras != null) {
                    // The interruption arrives as JSON under "args_interrupt_bean" and is started
                    // again through PlayingUtil.
                    InterruptInfoDB interruptInfoDB = JsonUtil.fromJson(extras.getString("args_interrupt_bean"), InterruptInfoDB.class);
                    PlayingUtil.startPlayInterrupt(interruptInfoDB, MainActivity.this);
                }
                return;
            }

            if (event.equals("event_current_position")) {
                if (extras == null) {
                    return;
                }
                // Position updates matter only during an interruption; they feed both the bottom
                // player and the home fragment's countdown.
                if (Constants.isPlayInterrupt) {
                    int positionIns = extras.getInt("args_current_position");
                    int durationIns = extras.getInt("args_current_duration");
                    if (mBinding.player.isInterruptViewVisible() && SplashActivity.isGrantExternalRW(MainActivity.this)) {
                        mBinding.player.updateInterruptTime(positionIns, durationIns);
                    }
                    if (mainFragment != null) {
                        mainFragment.updateInterruptTime(positionIns, durationIns);
                    }

                }
                return;
            }

            if (event.equals("event_close_interrupt")) {

                if (extras == null) {
                    return;
                }
                // Logs "endInsertion" with the interruption id before resumePlay clears the
                // interruption state; resumePlay(false) then takes the automatic resume path.
                AppAccess.uploadActionLog("", "endInsertion", Constants.playingInterruptId, "", "").subscribe(new ApiSubscribe<String>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
                resumePlay(false);

                return;
            }

            if (event.equals("event_online_4g_alert_dialog")) {
                // On confirm, the service is told through "action_online_4g_alert_dialog_end", but
                // only if a controller still exists.
                PlayTrafficDialog.INSTANCE.create(MainActivity.this, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY, () -> {
                    MediaControllerCompat mediaControllerCompat=PlayingUtil.getMediaControllerCompat(MainActivity.this);
                    if(mediaControllerCompat!=null){
                        mediaControllerCompat.getTransportControls().sendCustomAction("action_online_4g_alert_dialog_end", null);
                    }

                    return null;
                }, () -> null, () -> null);
            }

        }
    };

    private void initStartDownloadListener() {
        // Registers with SongTaskDownload. progress() opens the dialog only while mIsPlayWait is
        // set and only on the first callback that passes the single-click guard while
        // progressDialogNum is 0; later calls only update the bar, so 37 shows "37%". completed()
        // closes the dialog and tells the service that the wait is over.
        progressDialogNum = 0;
        SongTaskDownload.getInstance().registerMusicTaskListener(new MusicTaskListener() {
            @Override
            public void progress(final int progress, SongBelongedDB song) {
                Log.d("8888888888", "progress: " + progressDialogNum);
                if (isFinishing()) {
                    return;
                }
                if (!mIsPlayWait) {
                    return;
                }
                if (progressDialogNum == 0 && SinglerClickUntils.singleClick()) {
                    Log.d("88888888", "progress:--------- ");
                    if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                        showDowningProgressDialog();
                    }
                    progressDialogNum++;
                }
                if (mProgressBinding != null) {
                    mProgressBinding.pbLoading.setProgress(progress);
                    mProgressBinding.tvLoadingProgress.setText(progress + "%");
                }
            }

            @Override
            public void completed(SongBelongedDB song) {

                Log.d("8888888888", "completed: ");

                progressDialogNum = 0;
                closeDownDialog();
                // A null song still closes the dialog but leaves mIsPlayWait set, so the next
                // download's progress reopens it.
                if (song == null) {
                    return;
                }
                if (mIsPlayWait) {
                    MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(MainActivity.this);
                    if (mediaControllerCompat != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("args_play_wait_type", mPlayWaitType);
                        mediaControllerCompat.getTransportControls().sendCustomAction("action_play_wait_end", bundle);
                    }
                }
                mIsPlayWait = false;
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // On the home fragment, back sends the user to the launcher instead of finishing the
        // activity, so playback and this screen stay alive; any other fragment is popped as usual.
        if (getTopFragment() == null) {
            return;
        }

        String topFragmentName = getTopFragment().getClass().getName();
        String fragmentName = MainFragment.class.getName();
        if (topFragmentName.equals(fragmentName)) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);

        } else {
            super.onBackPressedSupport();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanChangedEvent(PlanChangedMsg msg) {
        // Plan messages are ignored until connectToSession has run. The first one after that runs
        // initStartPlay even if it has no data. Later ones need a bundle, and plan_update_type
        // HASNEW makes update_plan restart an unchanged plan.
        if (!isConnectionPlayCore) {
            return;
        }
        dismissProgressDialog();
        if (isFirst) {
            isFirst = false;
            initStartPlay();
            return;
        }
        Bundle data = (Bundle) msg.getData();
        if (data != null) {
            update_plan(data.getInt("plan_update_type") == PlanUpdateType.HASNEW.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleIndustryMsg(SwitchIndustryMsg msg) {
        MediaControllerCompat mediaControllerCompat = PlayingUtil.getMediaControllerCompat(this);
        // Brand music is restarted for the newly chosen industry only if brand music is what is
        // playing.
        if (mediaControllerCompat != null && mediaControllerCompat.getExtras() != null
                && mediaControllerCompat.getExtras().containsKey("args_play_type")
                && mediaControllerCompat.getExtras().getString("args_play_type").equals(PlayType.Brands.name())) {
            PlayingUtil.startPlayBrands(this, false, false, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelayedPlayPlan(DelayedPlayPlanMsg msg) {
        Constants.later_play_name = msg.getName();
    }

    private BroadcastReceiver homePressReceiver = new BroadcastReceiver() {
        // RE_GET_SERVER_TIME marks the server time for a retry. ACTION_TIME_TICK, sent each
        // minute, checks interruptions for non-visitors. Either action then fetches the server
        // time when the local offset is still 0 or a retry is pending. A date or time change
        // always fetches it and, for non-visitors, posts a HASNEW plan change so that
        // update_plan(true) runs.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("RE_GET_SERVER_TIME".equals(action) || Intent.ACTION_TIME_TICK.equals(action)) {
                if (!Intent.ACTION_TIME_TICK.equals(action)) {
                    Constants.RE_TRY_GET_SERVER_TIME = true;
                } else if (Intent.ACTION_TIME_TICK.equals(action) && !UserInfoUtil.isVisitUser()) {
                    update_interruption();
                }
                if (Constants.TIME_SERVER_LOCAL_D_VALUE == 0 || Constants.RE_TRY_GET_SERVER_TIME) {
                    AppAccess.getServiceTime();
                }

            } else if (Intent.ACTION_DATE_CHANGED.equals(action) || Intent.ACTION_TIME_CHANGED.equals(action)) {
                AppAccess.getServiceTime();
                if (UserInfoUtil.isVisitUser()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
                EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            }

        }
    };

    /**
     * Set once connectToSession has installed the controller; until then plan messages and
     * interruption checks are ignored.
     */
    private boolean isConnectionPlayCore = false;

    @Override
    public void showProgramDetail() {
    }


    public MediaBrowserCompat getMediaBrowser() {
        return mMediaBrowser;
    }

    private MediaBrowserCompat mMediaBrowser;

    private void update_interruption_from_server() {
        // After the server sync returns, the interruption audio download starts whatever the
        // Boolean result is.
        PlanAccess.update_interruption_from_server().subscribe(new ApiSubscribe<Boolean>() {
            @Override
            public void onNext(Boolean b) {
                super.onNext(b);
                InterruptionDownload.getInstance().statDownload();
            }
        });
    }

    private void update_interruption() {
        // Runs from the once-per-minute tick and is skipped for visitors and before the player
        // connects. The same interruption as the one playing is not started again. A new one
        // starts 1 s later; when a play type is set, spots of Spot_Type.Count are not started from
        // here.
        subscribe = PlanAccess.update_interruption().subscribe(new ApiSubscribe<InterruptInfoDB>() {
            @Override
            public void onNext(InterruptInfoDB interruptInfoDB) {
                super.onNext(interruptInfoDB);
                if (subscribe != null && subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
                if (UserInfoUtil.isVisitUser()) {
                    return;
                }
                if (!isConnectionPlayCore) {
                    return;
                }
                if (interruptInfoDB != null) {
                    if (Constants.isPlayInterrupt) {
                        if (Constants.playingInterruptId.equals(interruptInfoDB.getPlan_id())) {
                            return;
                        }
                    }
                    MediaControllerCompat mediaControllerCompat = PlayingUtil.getMediaControllerCompat(MainActivity.this);
                    String type = PlayingUtil.getPlayType(mediaControllerCompat);
                    if (insertHandler == null) {
                        insertHandler = new Handler();
                    }
                    insertHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (TextUtils.isEmpty(type)) {
                                PlayingUtil.startPlayInterrupt(interruptInfoDB, MainActivity.this);
                            } else {
                                if (!interruptInfoDB.getSpot_type().equals(Constants.Spot_Type.Count.getType())) {
                                    PlayingUtil.startPlayInterrupt(interruptInfoDB, MainActivity.this);
                                }
                            }
                        }
                    }, 1000);
                }

            }
        });

    }

    private void update_data_from_server() {
        try {
            // The three requests below sit in separate try blocks, so a failure building one does
            // not stop the others. The interruption download is also started on every run.
            CheckContentSyncBean bean = UserInfoUtil.getCheckReqBean();
            InterruptionDownload.getInstance().statDownload();

            checkContentSyncSubscribe = AppAccess.checkContentSync(bean).subscribe(new ApiSubscribe<CheckContentSyncBean>() {
                @Override
                public void onError(Throwable e) {
                    if (checkContentSyncSubscribe != null && checkContentSyncSubscribe.isUnsubscribed()) {
                        checkContentSyncSubscribe.unsubscribe();
                    }
                    super.onError(e, "/client/User/checkContentSync", false);
                }

                @Override
                public void onNext(CheckContentSyncBean checkContentSyncBean) {
                    super.onNext(checkContentSyncBean);
                    if (checkContentSyncSubscribe != null && checkContentSyncSubscribe.isUnsubscribed()) {
                        checkContentSyncSubscribe.unsubscribe();
                    }
                    if (checkContentSyncBean != null) {
                        if (checkContentSyncBean.getSync_list() != null) {
                            // When plans need syncing, fourUpdate is set and the plans are pulled.
                            // Otherwise a PlanChangedMsg without data is posted, which
                            // onPlanChangedEvent acts on only as the first message after
                            // connection.
                            if (checkContentSyncBean.getSync_list().getSync_play_plan()) {
                                Constants.fourUpdate = true;
                                syncPlanPlay();
                            } else {
                                EventBus.getDefault().post(new PlanChangedMsg());
                            }
                            if (checkContentSyncBean.getSync_list().getSync_folder()) {
                                getCollectFolderInfo();
                            }
                            if (checkContentSyncBean.getSync_list().getSync_spot_play_plan()) {
                                update_interruption_from_server();
                            }
                        }
                    }

                    // The response, even null, is stored and used as the request body of the next
                    // sync.
                    UserInfoUtil.putCheckReqBean(checkContentSyncBean);
                }
            });

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        try {
            getIsNewMessageSubscribe = UserAccess.getIsNewMessage().subscribe(new ApiSubscribe<CheckLavaMsgBean>() {
                @Override
                public void onError(Throwable e) {
                    if (getIsNewMessageSubscribe != null && getIsNewMessageSubscribe.isUnsubscribed()) {
                        getIsNewMessageSubscribe.unsubscribe();
                    }
                    super.onError(e, "/client/User/getIsNewMessage", false);
                }

                @Override
                public void onNext(CheckLavaMsgBean checkLavaMsgBean) {
                    super.onNext(checkLavaMsgBean);
                    if (getIsNewMessageSubscribe != null && getIsNewMessageSubscribe.isUnsubscribed()) {
                        getIsNewMessageSubscribe.unsubscribe();
                    }
                    if (checkLavaMsgBean != null) {
                        if (checkLavaMsgBean.isHasNewMsg()) {
                            EventBus.getDefault().post(new HasNewLavaMsg().putData(checkLavaMsgBean.getNumber()));
                        }
                    }
                }
            });
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
        try {
            if (!UserInfoUtil.isSuser()) {
                // The five follow types are zeroed before the request, so readers see no updates
                // until the response replaces the map.
                Constants.follow_type.put(FollowType.Industry.getType(), 0);
                Constants.follow_type.put(FollowType.Brands.getType(), 0);
                Constants.follow_type.put(FollowType.DJ.getType(), 0);
                Constants.follow_type.put(FollowType.GENRE.getType(), 0);
                Constants.follow_type.put(FollowType.SENCE.getType(), 0);
                getSubscribeUpdateSubscribe = UserAccess.getSubscribeUpdate().subscribe(new ApiSubscribe<ArrayList<UserFollowUpnumBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        if (getSubscribeUpdateSubscribe != null && getSubscribeUpdateSubscribe.isUnsubscribed()) {
                            getSubscribeUpdateSubscribe.unsubscribe();
                        }
                        super.onError(e, "/client/User/getSubscribeUpdate", false);
                    }

                    @Override
                    public void onNext(ArrayList<UserFollowUpnumBean> checkLavaMsgBean) {
                        super.onNext(checkLavaMsgBean);
                        if (getSubscribeUpdateSubscribe != null && getSubscribeUpdateSubscribe.isUnsubscribed()) {
                            getSubscribeUpdateSubscribe.unsubscribe();
                        }
                        boolean noFollowUpdates = true;
                        // The map is rebuilt from the response alone, so types missing from it
                        // disappear. HasNewFollowMsg is posted for each type with upnum above 0,
                        // or once with 0 when none has updates.
                        Constants.follow_type.clear();
                        for (UserFollowUpnumBean userFollowUpnumBean : checkLavaMsgBean) {
                            if (userFollowUpnumBean.getUpnum() > 0) {
                                EventBus.getDefault().post(new HasNewFollowMsg().putData(userFollowUpnumBean.getUpnum()));
                                noFollowUpdates = false;
                            }
                            Constants.follow_type.put(userFollowUpnumBean.getType(), userFollowUpnumBean.getUpnum());
                        }
                        if (noFollowUpdates) {
                            EventBus.getDefault().post(new HasNewFollowMsg().putData(0));
                        }
                    }
                });
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }


    }


    /**
     * Skipped while the sleep timer holds playback or isRM is set. A failed query or no plan stops
     * the plan when one is playing and clears the plan state. For an immediate plan: during an
     * interruption nothing happens; the same id with a different program replays it (only if the
     * source is already Plan); the same id and program restarts only when immediately is true; a
     * different id, or no current plan, starts it.
     */
    private void update_plan(boolean immediately) {
        LogUtils.d("执行：update_plan");
        if (isClockClose) {
            return;
        }
        if (Constants.isRM) {
            return;
        }
        update_planSubscribe = PlanAccess.update_plan().subscribe(new ApiSubscribe<PlanInfoDB>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (update_planSubscribe != null && update_planSubscribe.isUnsubscribed()) {
                    update_planSubscribe.unsubscribe();
                }
                LogUtils.e("xxx", "planItem: onError 播放品牌音乐 ");
                // The stop is sent only when the player's program type is Plan or a plan is
                // remembered, so other sources are not stopped by a failed query.
                if ((PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(MainActivity.this)) == DownProgramType.Plan.getType()) || mCurrentPlanItem != null) {
                    PlayingUtil.getMediaControllerCompat(MainActivity.this).getTransportControls().sendCustomAction("action_delay_stop", null);
                }
                mCurrentPlanItem = null;
                Constants.later_play_name = null;
                if (isEventBusRegister()) {
                    EventBus.getDefault().post(new StopPlayPlanEventStateMsg());
                }
            }

            @Override
            public void onNext(PlanInfoDB planItem) {
                super.onNext(planItem);
                if (update_planSubscribe != null && update_planSubscribe.isUnsubscribed()) {
                    update_planSubscribe.unsubscribe();
                }
                if (planItem == null) {
                    LogUtils.e("xxx", "planItem: 播放品牌音乐 ");
                    if ((PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(MainActivity.this)) == DownProgramType.Plan.getType()) || mCurrentPlanItem != null) {
                        PlayingUtil.getMediaControllerCompat(MainActivity.this).getTransportControls().sendCustomAction("action_delay_stop", null);
                    }
                    mCurrentPlanItem = null;
                    Constants.later_play_name = null;
                    if (isEventBusRegister()) {
                        LogUtils.e("xxx", "planItem: 发送广播 ");
                        EventBus.getDefault().post(new StopPlayPlanEventStateMsg());
                    }
                    return;
                }
                LogUtils.e("xxx", "planItem: isImmediatelyPlay  " + planItem.getPlan_id() + "   " + planItem.isImmediatelyPlay());

                if (planItem.isImmediatelyPlay()) {
                    if (mCurrentPlanItem != null) {
                        if (Constants.isPlayInterrupt) {
                            return;
                        }
                        if (StringUtils.equals(mCurrentPlanItem.getPlan_id(), planItem.getPlan_id())) {
                            if (StringUtils.isDiffProgram(planItem.getProgram(), mCurrentPlanItem.getProgram())) {
                                mCurrentPlanItem = planItem;
                                if ((PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(MainActivity.this)) == DownProgramType.Plan.getType())) {
                                    PlayingUtil.playPlan(MainActivity.this, planItem);
                                }
                            } else {
                                // When the delayed-plan name shown to the user belonged to the old
                                // item, it is replaced with the new item's name.
                                if (!TextUtils.isEmpty(Constants.later_play_name) && JsonUtil.fromJson(mCurrentPlanItem.getPlan_json(), PlanBean.class).getName().equals(Constants.later_play_name)) {
                                    Constants.later_play_name = JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName();
                                }
                                mCurrentPlanItem = planItem;
                                if (immediately) {
                                    PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
                                }
                            }
                        } else {
                            Constants.later_play_name = JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName();
                            mCurrentPlanItem = planItem;
                            PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
                        }
                    } else {
                        if (Constants.isPlayInterrupt) {
                            return;
                        }
                        isListenPlanPlay = false;
                        Constants.later_play_name = JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName();
                        mCurrentPlanItem = planItem;
                        PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
                    }
                    // For example, day_end 120,000 ms away queues stopPlayPlan for 120,000 ms.
                    // Once queued, isListenPlanPlay blocks further messages until a start with no
                    // current plan resets it.
                    if (mSafeHandler != null && !isListenPlanPlay && planItem.getDay_end() - System.currentTimeMillis() < 5 * 60 * 1000) {//关闭定时播放，若有下一条播放方案，执行下一条方案
                        isListenPlanPlay = true;
                        mSafeHandler.sendEmptyMessageDelayed(UPDATE_LISTEN_PLAY_PLAY, planItem.getDay_end() - System.currentTimeMillis());
                    }
                } else {
                    if (Constants.isPlayInterrupt) {
                        return;
                    }
                    LogUtils.e("xxx", "planItem:  isPlayLatter  " + planItem.getPlan_id() + "   " + planItem.isPlayLatter());
                    // A plan due later is announced by name and queued as START_PLAY_PLAN after
                    // the absolute start_time_jet_lag; its downloads are refreshed meanwhile.
                    if (planItem.isPlayLatter()) {
                        Constants.later_play_name = JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName();
                        Message message = new Message();
                        message.what = START_PLAY_PLAN;
                        message.obj = planItem;
                        SongTaskDownload.getInstance().refreshPlanDown();
                        if (mSafeHandler != null) mSafeHandler.sendMessageDelayed(message, Math.abs(planItem.getStart_time_jet_lag()));
                        if (isEventBusRegister()) {
                            EventBus.getDefault().post(new DelayedPlayPlanMsg(JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName()));
                        }
                    }
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Returning to the screen lifts the sleep-timer block on plan updates. A pending review
        // prompt is re-queued for 5 s after resume.
        isClockClose = false;
        if (isCommentPop && mSafeHandler != null) {
            mSafeHandler.removeMessages(CHECKCOMMENTBOXBYAPP);
            mSafeHandler.sendEmptyMessageDelayed(CHECKCOMMENTBOXBYAPP, 5000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
        // Any video web view is told to stop, and the pending review prompt is removed so it
        // cannot open in the background.
        EventBus.getDefault().post(new StopVideoWebViewMsg());
        try {
            if (mSafeHandler != null) {
                mSafeHandler.removeMessages(CHECKCOMMENTBOXBYAPP);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumePlayPlanEvent(ResumePlayPlanEventStateMsg resumePlayPlanEventStateMsg) {
        // Restarts the remembered plan and shows its name again; with no remembered plan the
        // message does nothing.
        if (mCurrentPlanItem != null) {
            Constants.later_play_name = JsonUtil.fromJson(mCurrentPlanItem.getPlan_json(), PlanBean.class).getName();
            PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
        }
    }

    public void hideFragment(Fragment fragment) {
        // commitAllowingStateLoss lets the hide go through even after the state was saved, when
        // commit would throw.
        getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void showAdAlert(ColumnListItemItem resourceId, String ad_id) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString(AD_ID, ad_id);
        message.setData(bundle);
        message.obj = resourceId;
        message.what = DELAY_ALERT_AD;
        mSafeHandler.sendMessageDelayed(message, resourceId.getPopupIntervalTime());
    }

    @Override
    public void showAgreement() {
        // Shown only until accepted. Accept stores AGREEMENT true; cancel stores false and ends
        // the process. Characters 55 to 69 of the agreement text become a colored link that opens
        // Constants.H5_USER_AGREEMENT and closes the dialog.
        try {
            if (!DongDongSpUtils.getInstance().getBoolean("AGREEMENT", false)) {
                new SYDialog.Builder(this)
                        //设置dialog布局
                        .setDialogView(R.layout.layout_dialog_agreement)
                        //设置弹窗数据或逻辑处理
                        .setCancelable(true)

                        .setCancelableOutSide(false)

                        .setWindowBackgroundP(0.6f)
                        .setOnDismissListener(() -> {

                        })

                        .setBuildChildListener((dialog, contentView, builder1) -> {

                            contentView.findViewById(R.id.iv_submit).setOnClickListener(v -> {
                                DongDongSpUtils.getInstance().putBoolean("AGREEMENT", true);
                                dialog.dismiss();
                            });
                            contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
                                DongDongSpUtils.getInstance().putBoolean("AGREEMENT", false);
                                System.exit(0);
                            });
                            TextView agreement_title = contentView.findViewById(R.id.agreement_title);
                            agreement_title.setText(R.string.agreement_title);
                            TextView agreement_text = contentView.findViewById(R.id.agreement_txt);
                            SpannableStringBuilder text1 = new SpannableStringBuilder(getResources().getText(R.string.agreement_text));
                            text1.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", Constants.H5_USER_AGREEMENT);
                                    bundle.putString("title", "用户服务协议及隐私策略");
                                    bundle.putInt("cache_mode", 2);
                                    EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
                                    dialog.dismiss();
                                }
                            }, 55, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            text1.setSpan(new ForegroundColorSpan(Color.parseColor("#2266FF")), 55, 69, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            agreement_text.setText(text1);
                            agreement_text.setMovementMethod(LinkMovementMethod.getInstance());
                        })
                        .setScreenWidthP(0.8f)
                        .setGravity(Gravity.CENTER)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAdAlertNow(final ColumnListItemItem resourceId, String ad_id) {
        try {
            if (!isForeground) {
                return;

            }
            if (DongDongSpUtils.getInstance().getBoolean("AGREEMENT", false)) {

                final File dest = ImageLoader.getSDPicture("" + resourceId.getResource().getResourcePath().hashCode());
                Log.d("devlogtestad", "sdPicture============" + dest.getAbsolutePath());
                if (dest != null && dest.exists() && dest.canRead()) {
                    ImageLoader.loadBitmap(this, dest.getAbsolutePath(), new ImageLoader.OnResourceListener() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(Drawable placeholder) {
                            // A cached file that fails to load, or loads with width 0, is deleted
                            // so it is not shown again from that file.
                            dest.delete();
                        }

                        @Override
                        public void onResourceReady(Bitmap bitmap) {
                            if (bitmap == null || bitmap.getWidth() == 0) {//bitmap宽度为0
                                dest.delete();
                                return;
                            }
                            // The presenter's delayed ad info is cleared before the dialog opens.
                            mIPrestener.cleanDelayAdInfo();
                            new SYDialog.Builder(MainActivity.this)
                                    //设置dialog布局
                                    .setDialogView(R.layout.layout_dialog_ad).
                                    setCancelable(true)
                                    .setCancelableOutSide(false)
                                    .setOnDismissListener(() -> {
                                        // After dismissal, an interval-type popup with a positive
                                        // interval is queued again, with the interval counted in
                                        // hours: 3 gives 3 × 3,600,000 = 10,800,000 ms.
                                        if (resourceId.getPopupType().equals("" + ColumnListItemItem.PopupType.INTERVAL.getType()) && resourceId.getPopupIntervalTime() > 0) {
                                            Message message = new Message();
                                            message.what = DELAY_ALERT_AD_LOOPER;
                                            message.obj = resourceId;
                                            Bundle bundle = new Bundle();
                                            bundle.putString(AD_ID, ad_id);
                                            message.setData(bundle);
                                            mSafeHandler.sendMessageDelayed(message, 60 * 60 * 1000 * resourceId.getPopupIntervalTime());
                                        }
                                    })
                                    //设置弹窗数据或逻辑处理

                                    .setBuildChildListener((dialog, contentView, builder1) -> {
                                        contentView.findViewById(R.id.cancel).setOnClickListener(v -> {
                                            dialog.dismiss();
                                        });

                                        contentView.findViewById(R.id.iv_submit).setOnClickListener(v -> {
                                            dialog.dismiss();
                                            // A click logs "2" when online. A jump type of 2 hands
                                            // the URL to an AppUtils helper; any other type opens
                                            // it in a WebJsFragment titled with the resource name.
                                            if (NetWorkUtils.isConnected()) {
                                                NetWorkUtils.isConnected();
                                                if (mIPrestener != null) {
                                                    mIPrestener.showAdUpdatelog(resourceId.getId(), "2", ad_id);
                                                }
                                            }
                                            if (resourceId.getResource().getResourceJumpType() == 2) {
                                                AppUtils.startTaobao(MainActivity.this, resourceId.getResource().getResourceJumpUrl());
                                            } else {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("url", resourceId.getResource().getResourceJumpUrl());
                                                bundle.putString("title", resourceId.getResource().getResourceName());
                                                bundle.putInt("cache_mode", 2);
                                                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));
                                            }

                                        });

                                        ImageView ad_img = contentView.findViewById(R.id.ad_img);
                                        ad_img.setImageBitmap(bitmap);
                                    }).setScreenWidthP(0.8f)
                                    .setGravity(Gravity.CENTER).show();
                        }
                    });
                }


            } else {
                showAgreement();
            }
            // The impression ("1") log and the presenter record run after every pass that reaches
            // here, including when only the agreement dialog was shown or the image was missing.
            if (NetWorkUtils.isConnected()) {
                if (mIPrestener != null) {
                    mIPrestener.showAdUpdatelog(resourceId.getId(), "1", ad_id);
                }
            }
            if (mIPrestener != null) {
                mIPrestener.showAdUpdateRecord(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setStatusBar() {
        // A translucent status bar with dark icons is used for all fragments of this activity.
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On each touch-down the soft keyboard is hidden unless the focused view is an
        // AppCompatEditText (which is also an EditText).
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                if (!(v instanceof EditText) || !(v instanceof AppCompatEditText)) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandleBottomEvent(BottomEvent bottomEvent) {
        if (bottomEvent == null || mBinding == null) {
            return;
        }
        try {
            if (bottomEvent.show) {
                ViewUtils.setViewVisable(mBinding.player);
                if (Constants.isPlayInterrupt) {
                    mBinding.player.showInterruptUI();
                } else {
                    mBinding.player.showPlayerTabUI();
                }

            } else {
                ViewUtils.setViewGone(mBinding.player);
            }
        } catch (Exception e) {

        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onHandlePlanPopWindowEvent(PlanPopWindowEvent planPopWindowEvent) {
        if (planPopWindowEvent == null) {
            return;
        }
        if (planPopWindowEvent.show) {
            ViewUtils.setViewVisable(mBinding.popLayout);
        } else {
            ViewUtils.setViewGone(mBinding.popLayout);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleSelectIndustryEvent(SelectIndustryMsg selectIndustryEvent) {
        if (selectIndustryEvent == null) {
            return;
        }
        startIndustrySelectActivity();
    }

    private void startIndustrySelectActivity() {
        Intent intent = new Intent(this, IndustrySelectActivity.class);
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage netMessage) {
        // "2" is the branch the code logs as Wi-Fi. A repeat of the stored state is ignored;
        // otherwise IS_PAUSE is cleared, the state stored and, for non-visitors, the notice closed
        // and downloads resumed. "3", "4" and "5" are logged as 4G: the state is stored and
        // downloads paused behind the notice. Visitors only get the state stored.
        if (netMessage.getMessageId().equals("2")) {
            LogUtils.d("切换到wifi网络");
            if (netMessage.getMessageId().equals(SharedPreferencesUtils.getInstance().getString("key_network_state", ""))) {
                return;
            }
            //切换到wifi之后，重新下载。
            SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
            SharedPreferencesUtils.getInstance().setString("key_network_state", netMessage.getMessageId());
            if (UserInfoUtil.isVisitUser()) {
                return;
            }
            // When downLoadDialog exists, dismissing it already posts a DownWhatMessage, so two
            // are posted in that case.
            dismissDownloadNoticeDialog();
            onResumeDownload();
        } else if (netMessage.getMessageId().equals("5") || netMessage.getMessageId().equals("4") || netMessage.getMessageId().equals("3")) {
            LogUtils.d("4G了，要发送广播了");
            if (netMessage.getMessageId().equals(SharedPreferencesUtils.getInstance().getString("key_network_state", ""))) {
                LogUtils.d("4G了，本地一样");
                return;
            }
            //切到非wifi网络，提示用户是否下载
            SharedPreferencesUtils.getInstance().setString("key_network_state", netMessage.getMessageId());
            if (UserInfoUtil.isVisitUser()) {
                return;
            }
            LogUtils.d("切换到非wifi网络");
            onPauseDownload();
            showDownloadNoticeDialog();

        } else {
            netMessage.getMessageId().equals("0");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkDownWhat(DownWhatMessage downWhatMessage) {
        // Pauses every song task, then runs DownProgramOnSubscribe. The first subscribeOn, the io
        // scheduler, is the one in effect.
        SongTaskDownload.getInstance().pauseAll();
        Observable.create(new DownProgramOnSubscribe(MainActivity.this)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new ApiSubscribe());
    }

    public void onResumeDownload() {
        LogUtils.d("恢复下载");
        // Resumption goes through checkDownWhat, which pauses everything before
        // DownProgramOnSubscribe runs.
        EventBus.getDefault().post(new DownWhatMessage());
    }

    private void createDownloadNoticDialog() {
        // If mobile playback is switched off, the first dialog asks to allow it; on yes it stores
        // the permission and shows the traffic alert (or resumes at once if that alert is off),
        // and on no it marks downloads paused. If mobile playback is allowed, only the traffic
        // alert appears; with it off no dialog is built, and downloads resume right away.
        if (!SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true)) {
            downLoadDialog = PlayTrafficDialog.INSTANCE.create(this, PlayTrafficDialog.TYPE_ALLOW_MOBILE, PlayTrafficDialog.ACTION_PLAY).setPositiveButton((dialog, which) -> {
                SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true);
                if (SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)) {
                    // The traffic alert replaces downLoadDialog, so later show and dismiss calls
                    // act on this second dialog.
                    downLoadDialog = PlayTrafficDialog.INSTANCE.create(this, PlayTrafficDialog.TYPE_TRAFFIC_ALERT, PlayTrafficDialog.ACTION_PLAY).setPositiveButton((dialog1, which1) -> {
                        ToastUtils.getInstance().showSuccess(this.getString(R.string.dialog_tast_network_4g));
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
                        onResumeDownload();
                    }).setNegativeButton((dialog1, which1) -> {
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, true);
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, false);
                        SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD, false);
                        // A plan or industry program gets a toast that cached content will be
                        // played.
                        if (PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(this)) == DownProgramType.Plan.getType() || PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(this)) == DownProgramType.Industry.getType()) {
                            ToastUtils.getInstance().showSuccess(this.getString(R.string.dialog_play_cache));
                        }
                    });
                    downLoadDialog.show();
                } else {
                    ToastUtils.getInstance().showSuccess(this.getString(R.string.dialog_tast_network_4g));
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
                    onResumeDownload();


                }
            }).setNegativeButton((dialog, which) -> SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, true));
        } else {
            if (SharedPreferencesUtils.getInstance().getBoolean(SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)) {
                downLoadDialog = PlayTrafficDialog.INSTANCE.create(this, PlayTrafficDialog.TYPE_TRAFFIC_ALERT, PlayTrafficDialog.ACTION_PLAY).setPositiveButton((dialog, which) -> {
                    ToastUtils.getInstance().showSuccess(this.getString(R.string.dialog_tast_network_4g));
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
                    onResumeDownload();
                }).setNegativeButton((dialog, which) -> {
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, false);
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD, false);
                    SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, true);
                    if (PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(this)) == DownProgramType.Plan.getType() || PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(this)) == DownProgramType.Industry.getType()) {
                        ToastUtils.getInstance().showSuccess(this.getString(R.string.dialog_play_cache));
                    }
                });

            } else {
                ToastUtils.getInstance().showSuccess(this.getString(R.string.dialog_tast_network_4g));
                SharedPreferencesUtils.getInstance().setBoolean(SharedPreferencesUtils.IS_PAUSE, false);
                onResumeDownload();
            }

        }
        // Whatever dialog was built cannot be cancelled by the user.
        if (downLoadDialog != null) {
            downLoadDialog.setNotCancel();
        }


    }

    public void showDownloadNoticeDialog() {
        // The dialog is built once and reused; when the preferences need no prompt it stays null
        // and nothing is shown.
        if (downLoadDialog == null) {
            createDownloadNoticDialog();
        }
        if (downLoadDialog != null) {
            downLoadDialog.show();
        }
    }

    public void dismissDownloadNoticeDialog() {
        // Closing the notice also resumes downloads.
        if (downLoadDialog == null) {
            return;
        }
        downLoadDialog.dismiss();
        onResumeDownload();
    }

    public void onPauseDownload() {
        LogUtils.d("onPauseDownload");

        // Downloads are paused before any prompt, so nothing uses mobile data while the user
        // decides.
        SongTaskDownload.getInstance().pauseAll();
        if (downLoadDialog == null) {
            createDownloadNoticDialog();
        }

        // A dialog that is already showing is not shown again.
        if (downLoadDialog == null || downLoadDialog.isShowing()) {
            return;
        }
        LogUtils.d("要显示弹框了");
        downLoadDialog.show();

    }

    /**
     * Set when the server asked for the review prompt; onResume uses it to re-queue the prompt,
     * and showMarketDialog clears it.
     */
    boolean isCommentPop = false;
    /**
     * Cleared in onPause and set in onResume; the review prompt, ad popups and the sleep-timer
     * dialog appear only while it is true.
     */
    private boolean isForeground = true;

    @Override
    public void handleMessage(Message msg) {
        // The three loop codes re-queue themselves after running, so each keeps its fixed period
        // until onDestroy removes all messages.
        switch (msg.what) {
            case UPDATE_LISTEN_PLAY_PLAY:
                stopPlayPlan();
                break;
            case CHECKCOMMENTBOXBYAPP:
                showMarketDialog();
                break;
            case START_PLAY_PLAN:
                // When a deferred plan comes due, the playing layout is shown and the plan id
                // announced; update_plan(false) then finds the plan immediate and starts it.
                switchPlanPlanDialog(true);
                PlanInfoDB item = (PlanInfoDB) msg.obj;
                EventBus.getDefault().post(new StartPlayPlanEventStateMsg(item.getPlan_id()));
                update_plan(false);
                break;
            case DELAY_ALERT_AD:
                ColumnListItemItem resourceId = (ColumnListItemItem) msg.obj;
                // The ad appears only if its image is already cached under the hash code of its
                // resource path; otherwise the presenter keeps it.
                if (ImageLoader.isSDPicture("" + resourceId.getResource().getResourcePath().hashCode())) {
                    showAdAlertNow(resourceId, msg.getData().getString(AD_ID));
                } else {
                    mIPrestener.setDelayAdInfo(resourceId);
                }

                break;
            case DELAY_ALERT_AD_LOOPER:
                ColumnListItemItem item1 = (ColumnListItemItem) msg.obj;
                // An ad past its end time is dropped and no longer repeats.
                if (TimeUtilsV2.string2Millis(item1.getEndTime()) > System.currentTimeMillis()) {
                    showAdAlertNow(item1, msg.getData().getString(AD_ID));
                }
                break;
            case UPDATE_PLAN_DB_FROM_SERVER:
                update_data_from_server();
                mSafeHandler.sendEmptyMessageDelayed(UPDATE_PLAN_DB_FROM_SERVER, UPDATE_FROM_SERVER_TIME);
                break;
            case UPDATE_PLAN_DB:
                update_plan(false);
                mSafeHandler.sendEmptyMessageDelayed(UPDATE_PLAN_DB, UPDATE_DB_TIME);
                break;
            case LOOPER_ENERGY:
                parseLooperEnergy();
                mSafeHandler.sendEmptyMessageDelayed(LOOPER_ENERGY, LOOPER_ENERGY_TIME);
                break;
            default:
                break;
        }
    }

    private void parseLooperEnergy() {
        // Posts only the energy value, with false, on each 10-minute tick; initScore's first post
        // uses true.
        UserAccess.getUserInfoExtend().subscribe(new ApiSubscribe<UserInfoExtendBean>() {
            @Override
            public void onNext(UserInfoExtendBean userInfoExtendBean) {
                super.onNext(userInfoExtendBean);
                if (userInfoExtendBean != null) {
                    EventBus.getDefault().post(new HasNewEnergyMsg(userInfoExtendBean.getEnergy(), false));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/getUserInfoExtend", false);
            }
        });
    }



    /**
     * Runs at a plan's day_end. It posts the stop message and, only if the player is on a Plan
     * program, logs "stopPlan" and stops it. Unless the sleep timer, isRM or an interruption
     * blocks it, it then asks for the next plan. An immediate plan starts when its id differs,
     * when its program changed, or when no plan is remembered; a plan due later is ignored here.
     */
    private void stopPlayPlan() {
        if (isEventBusRegister()) {
            EventBus.getDefault().post(new StopPlayPlanEventStateMsg());
        }
        if (PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(MainActivity.this)) != DownProgramType.Plan.getType()) {
            return;
        }
        if (mCurrentPlanItem != null) {
            AppAccess.uploadActionLog("", "stopPlan", mCurrentPlanItem.getPlan_id(), "", "").subscribe(new ApiSubscribe<String>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/common/Common/uploadActionLog", false);
                }
            });
        }
        PlayingUtil.getMediaControllerCompat(this).getTransportControls().sendCustomAction("action_delay_stop", null);
        if (isClockClose) {
            return;
        }
        if (Constants.isRM) {
            return;
        }
        if (Constants.isPlayInterrupt) {
            return;
        }
        PlanAccess.update_plan().subscribe(new ApiSubscribe<PlanInfoDB>() {
            @Override
            public void onNext(PlanInfoDB planItem) {
                super.onNext(planItem);
                if (planItem == null) {
                    return;
                }
                if (planItem.isImmediatelyPlay()) {
                    if (mCurrentPlanItem != null) {
                        if (StringUtils.equals(mCurrentPlanItem.getPlan_id(), planItem.getPlan_id())) {
                            if (StringUtils.isDiffProgram(planItem.getProgram(), mCurrentPlanItem.getProgram())) {
                                mCurrentPlanItem = planItem;
                                Constants.later_play_name = JsonUtil.fromJson(mCurrentPlanItem.getPlan_json(), PlanBean.class).getName();
                                PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
                            }
                        } else {
                            Constants.later_play_name = JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName();
                            mCurrentPlanItem = planItem;
                            PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
                        }
                    } else {
                        isListenPlanPlay = false;
                        Constants.later_play_name = JsonUtil.fromJson(planItem.getPlan_json(), PlanBean.class).getName();
                        mCurrentPlanItem = planItem;
                        PlayingUtil.startPlayPlan(MainActivity.this, mCurrentPlanItem, false);
                    }
                    if (mSafeHandler != null && !isListenPlanPlay && planItem.getDay_end() - System.currentTimeMillis() < 5 * 60 * 1000) {//关闭定时播放，若有下一条播放方案，执行下一条方案
                        isListenPlanPlay = true;
                        mSafeHandler.sendEmptyMessageDelayed(UPDATE_LISTEN_PLAY_PLAY, planItem.getDay_end() - System.currentTimeMillis());
                    }
                }
            }
        });
    }

    private void syncPlanPlay() {
        // The Boolean result is not used here.
        PlanAccess.update_plan_from_server().subscribe(new ApiSubscribe<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
            }
        });
    }

    private void getCollectFolderInfo() {
        ProgramAccess.getCollectionMerchant(true).subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/User/getCollectionMerchant", false);
            }

            @Override
            public void onNext(ArrayList<CollectFolderBean> collectFolderBeanArrayList) {
                // Rebuilds the program-to-folder map: each program id maps to its folder id. A
                // program listed in several folders ends up mapped to the last one, and
                // subscribers are told through CollectFolderChangeMessage.
                super.onNext(collectFolderBeanArrayList);
                Constants.program_to_folder.clear();
                for (CollectFolderBean bean : collectFolderBeanArrayList) {
                    for (String s : bean.getProgram_id()) {
                        Constants.program_to_folder.put(s, bean.getFavorites_folder_id());
                    }
                }
                EventBus.getDefault().post(new CollectFolderChangeMessage());
            }
        });
    }


    /**
     * 连接音乐播放的本地服务
     */
    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    // A failed session connection leaves isConnectionPlayCore false, so plan
                    // messages and interruption checks stay ignored.
                    LogUtils.d("onConnected");
                    try {
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogUtils.e(e.getMessage());
                        LogUtils.e("could not connect media controller--无法连接媒体控制器");

                        if (mMediaBrowser == null) {
                            initMediaBrowser();
                        }
                    }
                }

                @Override
                public void onConnectionFailed() {
                    // The browser is rebuilt only when it is missing; the next onStart or log-in
                    // connects it again.
                    super.onConnectionFailed();
                    if (mMediaBrowser == null) {
                        initMediaBrowser();
                    }
                }
            };

    private void initJpush() {

        try {
            // The push tag is the user's mobile number, or the fixed tag "lava" when there is no
            // user or no number; any error is swallowed.
            Set<String> tagAliasSet = new HashSet<String>();
            if (UserInfoUtil.getUser() != null) {
                String thirdParty_id = UserInfoUtil.getUser().getMobile();
                tagAliasSet.add(TextUtils.isEmpty(thirdParty_id) ? "lava" : thirdParty_id);
            } else {
                tagAliasSet.add("lava");
            }

            JPushInterface.setTags(this, tagAliasSet, new TagAliasCallback() {
                @Override
                public void gotResult(int i, String s, Set<String> set) {
                    LogUtils.d("alias", "set tag result is" + i);
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Set by initBroadcast; onDestroy unregisters the receiver only when this is true.
     */
    boolean isBrodcastRegister = false;

    private void initBroadcast() {
        isBrodcastRegister = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("RE_GET_SERVER_TIME");//自定义广播，用于重新获取服务器时间
        intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        // ACTION_TIME_TICK is delivered only to receivers registered at runtime, which is why this
        // receiver is registered here rather than in the manifest.
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(homePressReceiver, intentFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessMsg loginSuccessMsg) {
        if (!UserInfoUtil.isVisitUser()) {
            Constants.RE_TRY_GET_SERVER_Token = false;
            if (mMediaBrowser == null) {
                initMediaBrowser();
            }
            try {
                if (!mMediaBrowser.isConnected()) {
                    mMediaBrowser.connect();
                }

            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
            V20050FirstRunShow();
        }

    }

    public void V20050FirstRunShow() {
        // Same conditions as in onCreate plus a logged-in user. The flag is set before showing, so
        // the notice appears once, and it cannot be cancelled.
        if (AppUtils.getVersionCode(this) >= 20500 && DongDongSpUtils.getInstance().getInt("20050firstStart") == 0 && DongDongSpUtils.getInstance().getBoolean("AGREEMENT", false) && UserInfoUtil.getUser() != null) {
            Log.d("V20050FirstRunShow", "1111111111111211111111 ");
            DongDongSpUtils.getInstance().putInt("20050firstStart", 1);
            FirstRunLavaDialog.getInstance().setActivity(MainActivity.this).setTitle("提示").setNotCancel().setMessage(getResources().getString(R.string.ka_firstrun_dialog))
                    .setPositiveButton("好的", (dialogInterface, i) -> {
                    }).show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("888888888888", "onActivityResult:1211111111 ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreement(AgreementMsg agreementMsg) {
        showAgreement();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollEvent(ScrollEventMsg scrollEventMsg) {
        // Scrolling hides or shows the pop layout; both calls ignore the request while an
        // animation runs or when the state already matches.
        if (mBinding == null) {
            return;
        }
        if (scrollEventMsg.isHide()) {
            startHideAnimation(mBinding.popLayout);
        } else {
            startShowAnimation(mBinding.popLayout);
        }

    }

    /**
     * bottomBar_visible_state is ScrollEventMsg.HIDE or SHOW; a request for the current state is
     * ignored. Hiding moves the view down by its measured height plus dp_52.
     */
    public void startHideAnimation(View view) {
        if (view == null) {
            return;
        }
        // The visible state is set before the animator starts, so a second hide request during the
        // run is dropped by either check.
        if (bottomBar_animation_state == ScrollEventMsg.RUNNING || bottomBar_visible_state == ScrollEventMsg.HIDE) {
            return;
        }
        bottomBar_visible_state = ScrollEventMsg.HIDE;
        // For example, a measured height of 120 px and dp_52 resolving to 156 px move the layout
        // down by 276 px.
        mHideAnimator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight() + ResUtils.getDimensionPixelSize(R.dimen.dp_52));
        mHideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottomBar_animation_state = ScrollEventMsg.RUNNING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomBar_visible_state = ScrollEventMsg.HIDE;
                bottomBar_animation_state = ScrollEventMsg.END;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mHideAnimator.start();
    }

    public void startShowAnimation(View view) {
        if (view == null) {
            return;
        }
        if (bottomBar_animation_state == ScrollEventMsg.RUNNING || bottomBar_visible_state == ScrollEventMsg.SHOW) {
            return;
        }
        bottomBar_visible_state = ScrollEventMsg.SHOW;
        // The layout returns to its laid-out position; the hide offset is not needed to show it
        // again.
        mShowAnimator = ObjectAnimator.ofFloat(view, "translationY", 0);
        mShowAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                bottomBar_animation_state = ScrollEventMsg.RUNNING;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                bottomBar_visible_state = ScrollEventMsg.SHOW;
                bottomBar_animation_state = ScrollEventMsg.END;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mShowAnimator.start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startClockClose(StartClockCloseMsg msg) {
        // Any running timer is cancelled first. The countdown lasts typeClockClose minutes with
        // one-second ticks: 15 gives 900,000 ms and about 900 TickClockCloseMsg posts. On finish,
        // playback pauses, isClockClose blocks plan updates and the user is offered to resume the
        // plan.
        onStopClockClose();
        mClockCLoseCountDownTimer = new CountDownTimer(typeClockClose * 1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                EventBus.getDefault().post(new TickClockCloseMsg(millisUntilFinished));
                clockCloseTime = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                typeClockClose = -1;
                EventBus.getDefault().post(new FinishClockCloseMsg());
                onStopClockClose();
                clockCloseTime = 0;
                isClockClose = true;
                getMediaController().getTransportControls().pause();
                //智能定时提示
                showClockCloseDialog();
            }
        }.start();
    }

    private void showClockCloseDialog() {
        // Offered only while in front and when the local database holds a plan. "是" lifts the
        // block and queries the plan again; "否" leaves playback paused.
        if (isForeground && PlanInfoDBDaoUtil.getInstance().isPlan()) {
            LavaDialog.getInstance().setActivity(this).setTitle("定时关闭提示").setMessage("定时播放已暂停执行，是否恢复")
                    .setOkText("是").setCancelText("否").setPositiveButton((dialogInterface, i) -> {
                isClockClose = false;
                update_plan(false);
            }).setNegativeButton((dialogInterface, index) -> {

            }).show();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopClockClose(StopClockCloseMsg msg) {
        onStopClockClose();
    }

    private void onStopClockClose() {

        // clockCloseTime is reset only when a timer existed.
        if (mClockCLoseCountDownTimer != null) {
            mClockCLoseCountDownTimer.cancel();
            clockCloseTime = 0;
            mClockCLoseCountDownTimer = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnSceneData(MoblinkMsg msg) {
        LogUtils.d("moblink==" + msg.getScene().toString());
        // The MobLink scene is handled by the presenter.
        parseScene(msg.getScene());
    }

    /*
     * 处理mob点击应用的逻辑
     *
     * */
    private void parseScene(Scene scene) {
        if (mIPrestener != null) {
            mIPrestener.onMobLink(scene);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void stopInterruptEvent(StopInterruptMsg msg) {
        // A manual stop logs the interruption and resumes at once with isManual true, which only
        // ends the interruption. Any other stop first asks for confirmation in stopInterrupt.
        if (msg.isManual()) {
            StopPlanDialog.updateInterruptLog();
            resumePlay(msg.isManual());
        } else {
            stopInterrupt(msg.isManual());
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResumePlayMsg(ResumePlayMsg msg) {
        // Clears isRM first, since resumePlay returns early while it is set, then takes the
        // automatic resume path.
        Constants.isRM = false;
        resumePlay(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPlanMsg(com.telredor.radio.playerlib.StopPlanMsg msg) {
        // Hides both plan layouts when the player library reports that the plan stopped.
        mBinding.planPlayingStateLayout.setVisibility(View.GONE);
        mBinding.planPauseStateLayout.setVisibility(View.GONE);
    }

    private void stopInterrupt(boolean isManual) {
        // Confirming logs the interruption and resumes with the same isManual value that was
        // passed in.
        LavaDialog.getInstance().setActivity(this).setTitle("提示").setMessage("确定跳过此语音插播吗？")
                .setOkText("确定").setCancelText("取消").setNegativeButton((dialogInterface, i) -> {

        }).setPositiveButton((dialogInterface, which) -> {
            StopPlanDialog.updateInterruptLog();
            resumePlay(isManual);
        }).show();

    }

    /**
     * Always ends the interruption state, restores the tab UI and posts CloseInterruptMsg. The
     * sleep timer and isRM stop it there, and a manual call also ends there. An automatic call
     * pauses the player: the first start-up interruption leads to initStartPlanOrBrand; otherwise
     * a known play type resumes (a plan shows its layout, Search_Scene is re-announced), and with
     * no play type update_plan(false) looks for a plan.
     */
    private void resumePlay(boolean isManual) {
        Constants.isPlayInterrupt = false;
        mBinding.player.showPlayerTabUI();
        if (mainFragment != null) {
            this.mainFragment.hideInterruptUI();
        }
        EventBus.getDefault().post(new CloseInterruptMsg());
        if (isClockClose) {
            return;
        }
        if (Constants.isRM) {
            return;
        }
        if (!isManual) {//自动恢复
            try {
                PlayingUtil.getMediaControllerCompat(this).getTransportControls().pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isFirstInterrupt) {
                isFirstInterrupt = false;
                initStartPlanOrBrand();
            } else {
                String playType = PlayingUtil.getPlayType(PlayingUtil.getMediaControllerCompat(this));
                if (!TextUtils.isEmpty(playType)) {
                    if (playType.equals(PlayType.Plan.name())) {
                        switchPlanPlanDialog(true);
                    }
                    if (playType.equals(PlayType.Search_Scene.name())) {
                        EventBus.getDefault().post(new PlayTypeMsg(PlayType.Search_Scene.name()));
                    }
                    PlayingUtil.getMediaControllerCompat(this).getTransportControls().sendCustomAction("action_resume_play", null);

                } else {
                    update_plan(false);
                }
            }
        }


    }
}
