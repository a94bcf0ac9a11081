/*
 * Boots the app process: installs multidex, then in onCreate runs init. init sets up logging and
 * checks which activity tops the task, killing processes and stopping if it belongs to another
 * package. It then installs the crash handler and LeakCanary and, in the main process only, sets
 * up EventBus, view models, data binding, preferences, activity tracking and Fragmentation.
 * Third-party SDKs and the database are set up separately by the public initAppForMainProcess,
 * which init does not call. A static handler, once sent UPDATE_PLAY_LOG, uploads play logs and a
 * device report every ten minutes. ExitAppMessage finishes every activity in the list kept by the
 * lifecycle callbacks.
 */
package com.melrarex.business.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.melrarex.business.ConnectionReceiver;
import com.melrarex.business.application.bind.DefaultComponent;
import com.melrarex.business.message.ExitAppMessage;
import com.melrarex.business.message.UpgradeMsg;
import com.melrarex.business.module.main.activity.MainActivity;
import com.melrarex.business.module.update.UpgradeActivity;
import com.melrarex.business.viewmodel.ViewModelManager;
import com.melrarex.business.viewmodel.factory.DefaultModelFactory;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.device.DeviceRunTime;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DataCleanManager;
import com.ralnozo.core.db.LavaSQLiteOpenHelper;
import com.ralnozo.core.db.NewPlayLogUtil;
import com.ralnozo.core.gen.DaoMaster;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.FileUtils;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LavaUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.UserPreferencesUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.commonsdk.UMConfigure;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.Fragmentation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LavaApplication extends BaseApplication {
    private static final String TAG = LavaApplication.class.getSimpleName();
    /**
     * This is the only message code the handler acts on. Each handling re-sends it, so one send
     * starts a repeating cycle.
     */
    public static final int UPDATE_PLAY_LOG = 1;
    public static final int DEL_UPDATE_NEW_TIME = 10;
    public static boolean isMainActivityRunning;
    /**
     * Starts true. init sets it false when MainActivity tops the task at process start, and true
     * when another activity of this package does.
     */
    public static boolean isSplashStartApp = true;
    /**
     * Compared with the current process name in init; only a process with exactly this name runs
     * the setup after that check.
     */
    private static final String MAIN_THREAD = "com.melrarex.business";
    /**
     * Set in onCreate before init. The handler reads it for the activity service, so
     * UPDATE_PLAY_LOG must not be handled before onCreate.
     */
    public static LavaApplication instance;
    public static final String WEI_XIN_ID = "YOUR_WEIXIN_APP_ID";
    private String buggly_app_id = "YOUR_BUGLY_APP_ID";
    /**
     * Assigned only in initAppChecks; until that runs, getRefWatcher returns null.
     */
    private static RefWatcher sRefWatcher;
    /**
     * Filled and emptied by the lifecycle callbacks registered in init, so it is only kept in the
     * main process.
     */
    public List<Activity> activities = new ArrayList<>();


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here, before onCreate, so classes in secondary dex files can load
        // before any init code uses them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before init so that code reached from init, and the static handler, can read it.
        instance = this;
        init();

    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that initializes this
     * class. Message codes other than UPDATE_PLAY_LOG are ignored.
     */
    private static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATE_PLAY_LOG) {
                Log4j4Lava.d(TAG, "收到UPDATE_PLAY_LOG net：" + NetWorkUtils.isConnected());
                // Play logs are uploaded on every tick, online or not; only the runtime report
                // below waits for a connection.
                NewPlayLogUtil.INSTANCE.uploadPlayLogList();
                if (NetWorkUtils.isConnected()) {
                    DeviceRunTime runTime = new DeviceRunTime();

                    runTime.setCpu(AppUtils.getCpuName());
                    runTime.setDevice_id(PhoneUtils.getDeviceId());
                    runTime.setMac(AppUtils.getMacAddress());

                    ActivityManager am = (ActivityManager) instance.getSystemService(Context.ACTIVITY_SERVICE);

                    // getMemoryClass gives the per-app heap limit in megabytes, so for example 256
                    // is sent as "256M".
                    int memory = am.getMemoryClass();
                    // freeMemory is in bytes, and dividing by 1024*1024 gives megabytes as a
                    // float: 3145728 bytes becomes 3.0, sent as "3.0M".
                    float remaining = (float) (Runtime.getRuntime().freeMemory() * 1.0 / (1024 * 1024));
                    runTime.setMemory(memory + "M");
                    runTime.setMid(UserInfoUtil.getMID());

                    runTime.setPc_version(AppUtils.getVersion(BaseApplication.getContext()));

                    runTime.setProcessor(Build.CPU_ABI);
                    runTime.setRemaining_memory(remaining + "M");
                    runTime.setSystem(AppUtils.getHandSetInfo());
                    runTime.setDevice_source("android");
                    String runTimeJson = JsonUtil.toJson(runTime);


                    System.out.println("updateRunTimeStatus.." + runTimeJson);

                    MusicAccess.uploadRunTimeStatus(runTimeJson).compose(RetrofitCompose.RxSchedulers.io_main()).subscribe(new ApiSubscribe<>());


                }
                // Rescheduled outside the connectivity check, so the cycle keeps going while
                // offline; 10 * 60 * 1000 = 600000 ms, ten minutes. Sending UPDATE_PLAY_LOG again
                // while one is queued adds a second, parallel cycle.
                sendEmptyMessageDelayed(UPDATE_PLAY_LOG, 10 * 60 * 1000);
            }
        }
    };


    /**
     * Gives other code the shared handler, for example to send the first UPDATE_PLAY_LOG.
     */
    public static Handler getHandler() {
        return handler;
    }

    /**
     * The order matters. Logging is set first. The task check may kill processes and return, and
     * then nothing else is set up. LeakCanary's analyzer process and any process other than the
     * main one return before the framework setup.
     */
    public void init() {
        initLogger();
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task, the top one. If the list is null or empty the whole check is
        // skipped and setup continues.
        List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
        if (rti != null && !rti.isEmpty()) {
            ActivityManager.RunningTaskInfo info = rti.get(0);
            // MainActivity on top means the process was started straight into it, so the splash
            // flag is cleared.
            if (info.topActivity.getClassName().equals(MainActivity.class.getName())) {
                isSplashStartApp = false;
            } else {
                // -1 means the top activity belongs to another app's package. An SDK activity that
                // this app declares is in this app's package, whatever its class name.
                int location = info.topActivity.getPackageName().lastIndexOf(getApplicationInfo().packageName);
                // lastIndexOf is a substring test. A top package equal to this app's package, or
                // containing it, gives a non-negative index and counts as this app.
                if (location == -1) {//不是本App
                    // Every process that getRunningAppProcesses returns gets a kill request, and
                    // then init stops. The kernel only lets a process kill processes it has rights
                    // over, normally those of its own app.
                    List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
                    if (processInfos != null && !processInfos.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo p : processInfos) {
                            android.os.Process.killProcess(p.pid);
                        }
                    }
                    return;
                } else {
                    isSplashStartApp = true;
                }
            }
        }

        // Installed in every process that passes the task check, including non-main ones, because
        // it comes before the LeakCanary and process-name returns.
        BaseUnCatchException.getInstance().init(getContext());
        // LeakCanary runs its analysis in a separate process; that process stops here, before
        // install and main-process setup.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        // The returned RefWatcher is not stored, so sRefWatcher is unchanged.
        LeakCanary.install(this);

        // getProccessName returns null when the pid is not found or the lookup throws. equals then
        // gives false and init stops, as it does in any secondary process.
        if (!MAIN_THREAD.equals(getProccessName(android.os.Process.myPid()))) {
            LogUtils.i(TAG, "ingnore!!!");
            return;
        }
        // Must come first of these, since it registers this instance; onExitApp receives
        // ExitAppMessage only after this call.
        initEventBus();
        initMVVMFramework();
        initDataBindingComponent();
        initSharePref();

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Adds each new activity so that onTerminate and clearActivity can finish it
                // later.
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes the activity again, so only live activities stay in the list.
                removeActivity(activity);
            }
        });
        // Stack view and debug are off. The exception handler is empty, so exceptions
        // Fragmentation passes to it are dropped.
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .handleException(e -> {
                })
                .install();
    }

    private void initAdTrackingSdk() {
        // Reports to TalkingData under the same channel that ChannelUtil gives Bugly and Umeng.
        TalkingDataAppCpa.init(this, "YOUR_TALKINGDATA_APP_ID",
                ChannelUtil.getChannel(getApplicationContext()));
    }

    /**
     * Listens for connectivity broadcasts. The receiver is registered on the application, so it
     * stays for the life of the process.
     */
    private void initNetState() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        ConnectionReceiver receiver = new ConnectionReceiver();
        registerReceiver(receiver, filter);
    }

    public static RefWatcher getRefWatcher() {
        return sRefWatcher;
    }

    /**
     * Returns true in LeakCanary's analyzer process, where nothing is installed. Otherwise it
     * installs LeakCanary, keeps its RefWatcher and returns false.
     */
    private boolean initAppChecks() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return true;
        }
        sRefWatcher = LeakCanary.install(this);
        return false;
    }

    /**
     * The thread policy applies only to the calling thread. detectAll turns on every check,
     * including the ones named before it, and penaltyLog only logs violations.
     */
    public static void enableStrictMode() {
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder().detectCustomSlowCalls().detectDiskReads().detectDiskWrites()
                        .detectNetwork().detectAll().penaltyLog().build());
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().detectLeakedClosableObjects().detectAll().penaltyLog().build());
    }

    /**
     * setChannel runs before the steps that call ChannelUtil.getChannel. If it throws, the trace
     * is printed and setup goes on; the inner return is reached only if printing itself throws.
     * The SDK steps share one try, so a throw skips every later step. For example, a failure in
     * initDB leaves JPush, Umeng, the network receiver, the downloader and TalkingData unset.
     */
    public void initAppForMainProcess() {
        try {
            ChannelUtil.setChannel();
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ExceptionUtil.printExceptionStackTrace(ex);
                return;
            }
        }
        try {
            initBugglyChannel();
            initDB();
            initJPushSDK();

            initUmengSDK();
            initNetState();
            initFileDownload();
            initAdTrackingSdk();
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    private void initUmengSDK() {
        // Turns on Umeng's own log output, then initializes it as a phone with the current
        // channel.
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(getContext(), "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(getContext()), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initFileDownload() {
        // Download logging is off. Connections use 15,000 ms connect and read timeouts and bypass
        // any system proxy.
        FileDownloadLog.NEED_LOG = false;
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)
                        .proxy(Proxy.NO_PROXY)
                ))
                .commit();
    }

    private void initJPushSDK() {
        // Errors are printed and caught here, so a JPush failure does not stop the later steps in
        // initAppForMainProcess.
        try {
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            JPushInterface.getRegistrationID(this);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    private void initCache() {

    }


    private void initShareSDK() {
    }


    private void initDB() {
        // getWritableDatabase opens music.db at schema version 8 before the DAO session is made;
        // the session itself is not kept.
        LavaSQLiteOpenHelper helper = new LavaSQLiteOpenHelper(this, "music.db", null, 8);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoMaster.newSession();


        try {
            LogUtils.e("xxx", "isUpdate: " + UserInfoUtil.isUpdatePlayCountByDb()+"  model: " + PhoneUtils.getModel());
            // A one-time cleanup: while the stored flag is false, music.db is cleaned and the
            // download directory deleted, then the flag is set so later starts skip this. Each
            // deletion has its own try, so one failure does not stop the other.
            if (!UserInfoUtil.isUpdatePlayCountByDb()){

                try {
                    DataCleanManager.cleanDatabaseByName(this, "music.db");
                } catch (Exception ex) {
                    ExceptionUtil.printExceptionStackTrace(ex);
                }

                try {
                    FileUtils.deleteFile(LavaUtil.getDeleteMusicDownloadDir(getContext()));
                } catch (Exception ex) {
                    ExceptionUtil.printExceptionStackTrace(ex);
                }
                // Set even when a deletion failed, because both failures are caught above.
                UserInfoUtil.setUpdatePlayCountByDb(true);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(false).build();
        // isLoggable always returns false, so Logger calls print nothing.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });
    }

    private void initSharePref() {
        UserPreferencesUtils.init();
    }

    private void initMVVMFramework() {
        // Registers the default factory on the ViewModelManager built from the application
        // context.
        ViewModelManager.init(getApplicationContext()).addFactory(new DefaultModelFactory());
    }

    private void initDataBindingComponent() {
        DataBindingUtil.setDefaultComponent(DefaultComponent.getInstance());
    }


    private void initEventBus() {
        // throwSubscriberException(true) makes exceptions in subscribers propagate instead of only
        // being logged, and EventBusIndex supplies the subscriber index. installDefaultEventBus
        // throws if a default bus already exists, so this may run only once per process.
        EventBus.builder()
                .throwSubscriberException(true)
                .addIndex(new EventBusIndex())
                .installDefaultEventBus();
        EventBus.getDefault().register(this);
    }

    private void initBugglyChannel() {

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(ChannelUtil.getChannel(this));
        strategy.setAppVersion(AppUtils.getVersion(this));
        strategy.setAppPackageName(AppUtils.getAppInfo().getPackagName());
        strategy.setUploadProcess(true);
        Beta.autoDownloadOnWifi = false;
        Beta.autoInit = true;
        Beta.autoCheckUpgrade = false;
        //设置升级检查结果的回调
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilent) {
                // The code treats ret 0 as a finished check. A non-null UpgradeInfo opens
                // UpgradeActivity; FLAG_ACTIVITY_NEW_TASK is needed because the application
                // context is not an activity.
                if (ret == 0) {
                    if (null != strategy) {
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), UpgradeActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        // No update: UpgradeMsg(false) is posted, and the toast appears only when
                        // isManual is true.
                        EventBus.getDefault().post(new UpgradeMsg(false));
                        if (isManual) {
                            ToastUtils.getInstance().showShortToast("已是最新版本", ToastType.Warn);
                        }
                    }
                } else {
                    // Any nonzero ret posts the same UpgradeMsg(false), without a toast.
                    EventBus.getDefault().post(new UpgradeMsg(false));
                }
            }
        };

        // Each upgrade state is only logged.
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgradeSuccess(boolean isManual) {
                LogUtils.e("UPGRADE_SUCCESS");
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
                LogUtils.e("UPGRADE_FAILED");
            }

            @Override
            public void onUpgrading(boolean isManual) {
                LogUtils.e("UPGRADE_CHECKING");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                LogUtils.e("onDownloadCompleted");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                LogUtils.e("UPGRADE_NO_VERSION");
            }
        };

        // The third argument turns Bugly's debug mode off.
        Bugly.init(getApplicationContext(), buggly_app_id, false, strategy);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's whole memory cache when the system is low on memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At TRIM_MEMORY_UI_HIDDEN the whole Glide memory cache is cleared. Glide also trims by
        // level at every level, including that one.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    public void addActivity(Activity activity) {
        try {
            // Any exception is printed rather than thrown into the lifecycle callback.
            activities.add(activity);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    public void removeActivity(Activity activity) {
        try {
            // Removes the first entry equal to the activity; if it is absent, nothing changes.
            activities.remove(activity);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onTerminate() {
        LogUtils.d("退出");
        super.onTerminate();
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitApp(ExitAppMessage exitAppMessage) {
        onTerminate();
    }


    /**
     * Scans the running app processes for the pid and returns its name. It returns null when none
     * matches or when the lookup throws; for example, a null list makes the loop throw, and that
     * is caught.
     */
    private String getProccessName(int pid) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Get currently running application processes
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : list) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

        return null;
    }

    /**
     * Finishes every tracked activity without onTerminate's logging and super call; entries leave
     * the list later, through onActivityDestroyed.
     */
    public void clearActivity() {
        for (Activity activity : activities) {
            activity.finish();
        }
    }

}
