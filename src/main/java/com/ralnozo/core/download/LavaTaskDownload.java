/*
 * Runs a singleton background downloader that turns a plan (or an industry program list) into
 * queued programs, resolves each program's songs to links, and downloads the songs one at a time
 * with FileDownloader. Data moves from plan or network lookups into downProgramWaitiingList, then
 * through querySongLink into song rows written on the DB thread, then into downMusicList, and
 * finally into startDown, whose listener callbacks pick the next song or program. The main-thread
 * mHandler, the "DB_Thread" threadHandler and the download callbacks all read and write the same
 * queue fields and the current program and song pointers. init must be called once so
 * network-change events arrive, and pauseAll resets the whole pipeline before a new plan starts.
 */
package com.ralnozo.core.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.MusicDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.listener.MusicTaskListener;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.PlayReloadingResultMsg;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.DB_KeyUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * APP音乐下载管理类（单例模式）
 */

public class LavaTaskDownload extends FileDownloadListener implements IDownload {

    private final String TAG = LavaTaskDownload.class.getSimpleName();


    /**
     * Marked volatile so the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile LavaTaskDownload instance = null;

    /**
     * The thread must be started before initThreadHandler runs, because HandlerThread.getLooper
     * only returns a looper once its thread is running.
     */
    private LavaTaskDownload() {
        mHandlerThread = new HandlerThread("DB_Thread");
        mHandlerThread.start();
        initThreadHandler();
    }

    /**
     * The first null check skips locking once the instance exists, and the second one stops two
     * threads that both passed the first check from each building an instance.
     */
    public static LavaTaskDownload getInstance() {
        if (instance == null) {
            synchronized (LavaTaskDownload.class) {
                if (instance == null) {
                    instance = new LavaTaskDownload();
                }
            }
        }
        return instance;
    }

    /**
     * Required before networkStateChanged can receive NetMessage events; EventBus throws if the
     * same subscriber is registered twice, so this is meant to be called once.
     */
    public void init() {
        EventBus.getDefault().register(this);
    }

    /**
     * A single worker thread, so every database write sent through threadHandler runs in the order
     * it was sent.
     */
    HandlerThread mHandlerThread;

    // 用于读写数据库的线程
    private Handler threadHandler;

    // 节目任务回调集合
    private HashMap<String, ProgramTaskListener> programTaskListeners = new HashMap<>();
    // 方案任务回调集合
    private HashMap<String, PlanTaskListener> planTaskListeners = new HashMap<>();

    /**
     * The plan or industry id being downloaded; it is the first part of every program key and the
     * key for planTaskListeners, and while it is empty pauseAll sends no progress reset.
     */
    private String currentDownID = "";

    // 当前 下载 数据类型
    private int currentDowntype = DownProgramType.Unkonw.getType();
    // 当前下载完成数量
    private int completeDownNum = 0;

    // 待解析歌单到播放链接  有序集合
    private ArrayList<DownProgramInfo> downProgramWaitiingList = new ArrayList<>();

    // 待下载集合  一个节目一个节目的下载
    private ArrayList<SongBelongedDB> downMusicList = new ArrayList<>();

    // 主线程handler 标志位
    private final int WHAT_DOWN_ID_QUERY_PROGRAM = 1;   // 下载行业ID  查询节目列表 ---> 下载行业ID  查询节目详情
    /**
     * These codes only go to mHandler; 2 and 4 fall into the same case, so a retry after a failure
     * goes down the same path as the first query.
     */
    private final int WHAT_QUERY_SONGLINK = 2;   // 查询歌单数据
    private final int WHAT_START_DOWN_MUSIC = 3;   // 开始下载音乐
    private final int WHAT_CONTINUE_QUERY_MUSIC_LINK = 4;   // 查询下一个节目链接
    private final int WHAT_DOWN_PLAN_PROGRAM = 5;   // 开始方案下载

    // 数据库线程handler 标志位
    private final int THREAD_INSERT_PROGRAME_TASK_DOWN = 4097;
    /**
     * These codes go to threadHandler, a different Handler, so they are never compared with the
     * mHandler codes.
     */
    private final int THREAD_INSERT_MUSIC = 4098;
    private final int THREAD_PAUSE_DOWN_MUSIC = 4099;
    private final int THREAD_UPDATE_MUSIC_STATUS = 4100;

    /**
     * Set by startDown and cleared by pauseAll, paused, error, warn and the final completion
     * branches; isDownloading also reports true through the pointers below.
     */
    boolean isDowning = false;
    /**
     * The song whose FileDownloader task is running; while it is non-null, WHAT_START_DOWN_MUSIC
     * does not start another song.
     */
    public SongBelongedDB currentDownMusic;

    /**
     * The program whose songs are being resolved or downloaded; while it is set,
     * WHAT_QUERY_SONGLINK does not take another program off the queue.
     */
    private DownProgramInfo mCurrentDownProgram;


    /**
     * 主线程
     */
    Handler mHandler = new Handler() {
        // Created through the no-argument Handler constructor, so it uses the looper of the thread
        // that first calls getInstance; that must be the main thread for the posts below to reach
        // UI listeners there.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Takes only the head of the waiting list, and only when no program is current, so
                // song links are resolved for one program at a time in FIFO order.
                case WHAT_CONTINUE_QUERY_MUSIC_LINK:
                case WHAT_QUERY_SONGLINK:
                    Log.d("isCanPlay", "handleMessage:  收到 WHAT_QUERY_SONGLINK");
                    //获取歌曲播放链接
                    if (downProgramWaitiingList == null || downProgramWaitiingList.isEmpty()) {
                        break;
                    }
                    try {
                        if (mCurrentDownProgram == null) {
                            mCurrentDownProgram = downProgramWaitiingList.remove(0);
                            if (mCurrentDownProgram != null) {
                                String songIdList = mCurrentDownProgram.getSongIdList();
                                querySongLink(songIdList, mCurrentDownProgram.getMajor_key());
                            }
                        }

                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                    break;
                // Starts one song at a time; later songs are started by next() from the download
                // callbacks, not by more messages.
                case WHAT_START_DOWN_MUSIC: {
                    if (currentDownMusic != null) {
                        break;
                    }
                    if (downMusicList == null || downMusicList.isEmpty()) {
                        break;
                    }
                    try {
                        currentDownMusic = downMusicList.remove(0);
                        startDown(currentDownMusic);
                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                }
                break;
                // msg.obj must be a PlanInfoDB. All queues are dropped before the plan is
                // expanded, so the plan's programs never mix with earlier work.
                case WHAT_DOWN_PLAN_PROGRAM: {
                    PlanInfoDB planInfoDB = (PlanInfoDB) msg.obj;
                    pauseAll();
                    downPlanData(planInfoDB);
                    LogUtils.e("insertp", "WHAT_DOWN_PLAN_PROGRAM  downPlanData00");
                }
                break;

            }
        }
    };

    /**
     * Clearing currentDownMusic is what lets the next WHAT_START_DOWN_MUSIC start a song again.
     */
    private void initDown() {
        currentDownMusic = null;
        downMusicList.clear();
    }

    /**
     * Holds at most one listener; registering again replaces it.
     */
    private MusicTaskListener mMusicTaskListener;


    /**
     * 待下载的方案
     */
    private PlanInfoDB laterDownPlan;

    /**
     * 开始下载
     *
     * @param mode     更新模式
     * @param down_id  下载ID
     * @param downtype 下载类型
     */
    @Override
    public void statDownload(String down_id, RefreshMode mode, int downtype) {
        // Visitor users never start downloads.
        if (UserInfoUtil.isVisitUser()) {
            return;
        }
        // The most recent plan is looked up for both branches: the Plan branch downloads it, and
        // the other branch may save it as laterDownPlan.
        PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();//查询最近的方案

        if (downtype == DownProgramType.Plan.getType()) {
            pauseAll();
            currentDowntype = DownProgramType.Plan.getType();
            downPlanData(planInfoDB);
        } else if (!StringUtils.isEmpty(down_id) && mode != null) {
            laterDownPlan = null;
            // Only automatic refreshes save a play-later plan; completed() later switches to it
            // once the current song finishes outside plan mode.
            if (planInfoDB != null && planInfoDB.isPlayLatter() && mode == RefreshMode.Auto) {
                laterDownPlan = planInfoDB;
            }
            pauseAll();
        }
    }


    /**
     * 开始下载  方案
     *
     * @param planId 方案ID
     */
    public void statDownload(String planId, int downtype) {
        // Same as the Plan branch above, except the plan is found by the given id rather than by
        // recent play; other types do nothing.
        if (UserInfoUtil.isVisitUser()) {
            return;
        }
        PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planId);

        if (downtype == DownProgramType.Plan.getType()) {
            pauseAll();
            currentDowntype = DownProgramType.Plan.getType();
            LogUtils.e("insertp", "statDownload  downPlanData02");
            downPlanData(planInfoDB);
        }
    }


    /**
     * 记录最近的一条需要稍后播放的方案
     */
    public void refreshPlanDown() {
        // Only sets laterDownPlan; when the recent plan is not play-later, an earlier saved value
        // stays.
        PlanInfoDB one = PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay();
        if (one != null && one.isPlayLatter()) {
            laterDownPlan = one;
        }
    }


    /**
     * 解析 方案包含的数据
     */
    private void downPlanData(PlanInfoDB planInfoDB) {
        // Returns quietly for a null plan; any exception while expanding it is logged, and the
        // programs queued up to that point remain.
        if (planInfoDB == null) {
            return;
        }
        try {

            // Set before the loop because the key lookups here and the asynchronous
            // queryProgramDetail callbacks build keys from currentDownID and currentDowntype.
            currentDownID = planInfoDB.getPlan_id();
            currentDowntype = DownProgramType.Plan.getType();

            LogUtils.e("insertp", "downPlanData  查询节目  " + planInfoDB.getProgram() +"   "+ currentDownID);
            LogUtils.e("isCanPlay", "downPlanData  查询节目  " + planInfoDB.getProgram()+"   "+ currentDownID);
            // 方案中包含  Program_id
            String program_ids[] = planInfoDB.getProgram().split(",");

            // Ids come from splitting the plan's program string on commas; an empty string still
            // yields one empty id.
            for (String program_id : program_ids) {
                // 查询  节目 对象  是否存在
                DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().queryItemByMajorProgramIdType(DB_KeyUtil.getKey(currentDownID, program_id, String.valueOf(currentDowntype)));

                // With no stored download record, the program detail is fetched from the network;
                // that callback inserts the record and queues the program itself.
                if (info == null) {
                    LogUtils.e("insertp", "downPlanData  查询节目" );
                    LogUtils.e("isCanPlay", "downPlanData  查询节目");
                    queryProgramDetail(program_id);
                    continue;
                }

                // A program already waiting is skipped, going by DownProgramInfo equality.
                if (info != null && !downProgramWaitiingList.contains(info)) {
                    // 判断 songbelong db 中是否已经碰到过这个节目了 为下次 方案继续下载节目准备
                    //TODO 这里为什么不直接传一个 主键查询呢？ MAINKEY ？
                    List<SongBelongedDB> songBelongedDBS = SongBelongedDBDaoUtil.getInstance().queryList_MainId_ProgramId_Type(
                            info.getMain_id(), info.getProgram_id(), DownProgramType.Plan.getType());

                    // 查询 未完成的数据
                    List<SongBelongedDB> completedDbs = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_NotStatus(currentDownID, info.getProgram_id(), currentDowntype, "completed");

                    // A program is queued again when it has no song rows, when its row count
                    // differs from getTotalMusicSize by more than 5, or when any row is not
                    // completed. Example: total 20 and 14 rows gives a difference of 6, so it is
                    // queued; 17 rows with all completed gives 3, so it is marked completed.
                    if (ListUtils.isEmpty(songBelongedDBS) || Math.abs(songBelongedDBS.size() - info.getTotalMusicSize()) > 5 || !ListUtils.isEmpty(completedDbs)) {
                        downProgramWaitiingList.add(info);
                    } else {
                        // 没有未完成的歌曲  处理 节目为完成下载状态
                        if (ListUtils.isEmpty(completedDbs)) {
                            info.setDownState("completed");
                            DownProgramInfoDaoUtil.getInstance().updateItem(info);
                        }
                    }
                }
            }

            // Only one query message is needed; each finished program pulls the next one from the
            // list.
            if (!ListUtils.isEmpty(downProgramWaitiingList)) {
                Log.d("isCanPlay", "downPlanData: ");
                mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
            }

        } catch (Exception e) {
            Log.d("isCanPlay", "error: " + e.getMessage());
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 查询 节目列表
     */
    private void queryProgramListById(final String senceId) {
        // Without a network the call returns quietly and no error event is posted.
        if (!NetWorkUtils.isNetworkAvailable()) {
            return;
        }
        ProgramAccess
                .merchantPlay()
                .subscribe(new ApiSubscribe<ArrayList<ProgramBean>>() {

                    @Override
                    public void onNext(ArrayList<ProgramBean> programBeanList) {
                        super.onNext(programBeanList);
                        LogUtils.e("xxx", "LavaTaskDownload  下载行业  查询节目列表    " + programBeanList.toString());
                        // The fetched list and the user's industry id travel to the DB thread in
                        // the message bundle, where each program's detail is requested.
                        Message message = threadHandler.obtainMessage();
                        Bundle bundle;
                        if (message.getData() == null) {
                            bundle = new Bundle();
                        } else {
                            bundle = message.getData();
                        }

                        message.what = THREAD_INSERT_PROGRAME_TASK_DOWN;
                        bundle.putParcelableArrayList(PROGRAMBEANS, programBeanList);
                        bundle.putString(SENCE_ID, UserInfoUtil.getUser().getIndustry());
                        message.setData(bundle);
                        threadHandler.sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports a failed reload with PlayReloadingResultMsg(false, 0) so
                        // subscribers can react.
                        super.onError(e, "/client/Program/MerchantPlay", false);
                        EventBus.getDefault().post(new PlayReloadingResultMsg(false, 0));
                    }

                });
    }

    /**
     * 暂停当前正在下载的音乐
     * 暂停之前更新下载状态
     */
    @Override
    public void pauseAll() {
        // Stops everything: pending programs, queued songs, the running task and the counters are
        // reset, so the next start begins from an empty pipeline.
        try {
            isDowning = false;
            downProgramWaitiingList.clear();

            if (downMusicList != null && !downMusicList.isEmpty()) {
                // The pause-status write is sent only when songs were still queued; the DB thread
                // reads currentDownMusic and downMusicList when it handles the message.
                threadHandler.sendEmptyMessage(THREAD_PAUSE_DOWN_MUSIC);
            }
            downMusicList.clear();
            // Pauses every FileDownloader task using this object as listener, which leads to the
            // paused callback.
            FileDownloader.getImpl().pause(this);
            mCurrentDownProgram = null;
            completeDownNum = 0;
            initDown();
            // A progress of 0 with a null song is posted to the UI listener on the main thread so
            // any progress display resets.
            if (!StringUtils.isEmpty(currentDownID)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mMusicTaskListener != null) {
                            mMusicTaskListener.progress(0, null);
                        }
                    }
                });
            }

            LogUtils.e("pauseall", "pause1");
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }


    /**
     * 下载下一首歌曲
     */
    public void next() {
        // Clears the current song first so that, if nothing is queued, no song is marked as in
        // flight.
        currentDownMusic = null;
        // Losing the connection between songs stops the whole pipeline instead of leaving the next
        // song to fail.
        if (!NetWorkUtils.isConnected()) {
            pauseAll();
            return;
        }

        if (downMusicList != null && !downMusicList.isEmpty()) {
            currentDownMusic = downMusicList.remove(0);
            if (currentDownMusic != null) {
                LogUtils.e(TAG,"开始下载下一首： "+currentDownMusic.getSong_tsid()+"  "+currentDownMusic.toString());
                startDown(currentDownMusic);
            } else {
                // A null entry is skipped by recursion until a real song or an empty list is
                // found.
                next();
            }
        }

    }

    /**
     * Bundle keys shared by the senders and by threadHandler; a sender and receiver must use the
     * same constant.
     */
    private final String PROGRAMBEANS = "PROGRAMBEANS";
    private final String SENCE_ID = "SENCE_ID";
    private final String SENCE_PROGRAM_ID = "SENCE_PROGRAM_ID";
    private final String MUSIC_LIST = "MUSIC_LIST";

    /**
     * 更新下载的音乐状态
     *
     * @param music
     */
    private void updateMusiceStatus(SongBelongedDB music) {
        // Sends the song object itself, so the DB thread saves whatever status it holds when the
        // message is handled.
        Message message = threadHandler.obtainMessage();
        message.obj = music;
        message.what = THREAD_UPDATE_MUSIC_STATUS;
        threadHandler.sendMessage(message);
    }

    private void initThreadHandler() {
        // Bound to mHandlerThread's looper, so everything below runs off the main thread; any
        // exception is logged and the message is dropped.
        threadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    Bundle bundle = msg.getData();
                    switch (msg.what) {
                        // 下载新的节目   队列形式
                        case THREAD_INSERT_PROGRAME_TASK_DOWN:
                            // Each non-null program gets a detail request, and each reply queues
                            // the program through queryProgramDetail.
                            ArrayList<ProgramBean> programBeans = bundle.getParcelableArrayList(PROGRAMBEANS);
                            for (ProgramBean programBean : programBeans) {
                                if (programBean == null) {
                                    continue;
                                }
                                LogUtils.e("insertp", "threadHandler  THREAD_INSERT_PROGRAME_TASK_DOWN");
                                queryProgramDetail(programBean.getProgram_id());
                            }

                            // In industry mode, older download records are pruned after the detail
                            // requests are sent.
                            if (currentDowntype == DownProgramType.Industry.getType()) {
                                // 处理数据
                                changeSongStatusAndDeleteOldProgramData();
                            }
                            break;
                        // 解析歌单里面的音乐
                        // 由于现在一次查询一个，后把歌单中的音乐插入到 歌单音乐表
                        case THREAD_INSERT_MUSIC:
                            // The key is split on "&" into main id and program id, so it must
                            // contain at least one "&"; otherwise the index 1 lookup throws and
                            // the message is dropped.
                            String mainId_programKey = bundle.getString(SENCE_PROGRAM_ID);
                            String mainId = mainId_programKey.split("&")[0];
                            String programId = mainId_programKey.split("&")[1];
                            ArrayList<Music> musicList = (ArrayList<Music>) bundle.getSerializable(MUSIC_LIST);

                            try {
                                // 插入歌单音乐库
                                for (int i = 0; i < musicList.size(); i++) {
                                    Music music = musicList.get(i);
                                    // Each resolved song is stored in the music table, and the
                                    // insertOrReplace below then links it to this main id and
                                    // program with status "pending".
                                    MusicDaoUtil.getInstance().insertMusic(music);
                                    // 插入 sence music  待下载
                                    SongBelongedDBDaoUtil.getInstance().insertOrReplace(music, mainId, programId, currentDowntype, "pending");
                                }
                                // 把该节目中未完成下载的歌曲从数据库查到下载列表中去
                                List<SongBelongedDB> songBelongedDBS = SongBelongedDBDaoUtil.getInstance()
                                        .qlist_mid_pid_type_noStatus_orderCreTiem(mainId,
                                                programId, currentDowntype, "completed");

                                // 把从song music db  查询的未完成下载的歌曲添加到待下载队列中
                                for (SongBelongedDB songBelongedDB : songBelongedDBS) {
                                    // 防止重复加入下载队列
                                    if (!downMusicList.contains(songBelongedDB)) {
                                        // Rows are read back in creation-time order, excluding
                                        // "completed" ones, so a song that failed earlier is
                                        // retried along with the new ones.
                                        downMusicList.add(songBelongedDB);
                                    }
                                }
                            } catch (Exception e) {
                                ExceptionUtil.printExceptionStackTrace(e);
                            }
                            // Sent even after an exception or with an empty list; the main handler
                            // ignores it when there is nothing to start or a song is already
                            // running.
                            mHandler.sendEmptyMessage(WHAT_START_DOWN_MUSIC);
                            break;
                        // 手动暂停下载  更新音乐下载状态
                        case THREAD_PAUSE_DOWN_MUSIC:
                            // The running song is marked first, then every queued one, so all of
                            // them resume as "pause" rows.
                            ArrayList<SongBelongedDB> songBelongedDBList = new ArrayList<>();
                            if (currentDownMusic != null) {
                                songBelongedDBList.add(currentDownMusic);
                            }
                            songBelongedDBList.addAll(downMusicList);
                            for (SongBelongedDB musicObject : songBelongedDBList) {
                                musicObject.setSong_down_status("pause");
                                SongBelongedDBDaoUtil.getInstance().updateMusic(musicObject);
                            }
                            break;
                        case THREAD_UPDATE_MUSIC_STATUS:
                            // Saves the status that pending, paused, error or warn set on the
                            // object before sending it.
                            SongBelongedDB updateMusic = (SongBelongedDB) msg.obj;
                            SongBelongedDBDaoUtil.getInstance().updateMusic(updateMusic);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    ExceptionUtil.printExceptionStackTrace(e);
                }
            }
        };
    }

    /**
     * 查询节目详情 插入数据库
     *
     * @param program_id
     */
    private void queryProgramDetail(final String program_id) {


        // 查询节目详情
        ProgramAccess
                .getProgramDetail(program_id)
                .subscribe(new ApiSubscribe<ProgramDetailBean>() {

                    @Override
                    public void onNext(ProgramDetailBean programDetailBean) {
                        super.onNext(programDetailBean);
                        // A null detail ends the callback with nothing stored or queued.
                        if (programDetailBean == null) {
                            return;
                        }
                        // The detail is stored whatever its download state, so program data is
                        // available even for completed programs.
                        ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(programDetailBean);


                        // 插入 下载节目表
                        DownProgramInfo downProgramInfo = DownProgramInfoDaoUtil.getInstance()
                                .queryItemByMajorProgramIdType(DB_KeyUtil.getKey(currentDownID, program_id, String.valueOf(currentDowntype)));

                        // The lookup key uses currentDownID and currentDowntype as they are when
                        // the reply arrives, so a plan switch during the request puts the record
                        // under the new plan.
                        if (downProgramInfo == null) {
                            LogUtils.e("insertp", "节目入库： " + " \n currentDownID  " + currentDownID + "\n program_id : " + program_id );
                            LogUtils.e("isCanPlay", "节目入库： " + " \n currentDownID  " + currentDownID + "\n program_id : " + program_id );
                            downProgramInfo = DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(currentDownID, programDetailBean, currentDowntype);
                        }
                        // 如果节目 未下载完毕
                        if (downProgramInfo != null && !StringUtils.equals(downProgramInfo.getDownState(), "completed")) {
                            LogUtils.e("isCanPlay", "downPlanData  查询节目 11111");
                            // Only programs not yet "completed" join the queue, and a query is
                            // sent immediately if no program is current.
                            downProgramWaitiingList.add(downProgramInfo);
                            if (mCurrentDownProgram == null) {
                                mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
                            }
                        }
                        // This second send also reaches the query case; it does nothing while a
                        // program is current or the queue is empty.
                        mHandler.sendEmptyMessage(WHAT_QUERY_SONGLINK);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only reported; the program is not queued.
                        super.onError(e, "/client/GetAudioContent/getProgramDetail", false);

                    }

                });

    }


    /**
     * 只保留最近的2个节目  删除更早的节目数据
     */
    private void changeSongStatusAndDeleteOldProgramData() {

        // 查询这个行业下不同主键的数据
        List<DownProgramInfo> downProgramInfoList = DownProgramInfoDaoUtil.getInstance().q_mid_type_EqStatus_asc_ctime(UserInfoUtil.getUser().getIndustry(), currentDowntype);
        // Records come oldest first by creation time for the user's industry.
        if (ListUtils.isEmpty(downProgramInfoList)) {
            return;
        }
        if (downProgramInfoList.size() > 2) {
            int size = downProgramInfoList.size();
            // Deletes all but the two newest: with 5 records, indices 0, 1 and 2 are removed and 3
            // and 4 remain.
            for (int i = 0; i < size - 2; i++) {
                DownProgramInfo oldDownProgramInfo = downProgramInfoList.get(i);
                // 删除旧的节目数据
                DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(currentDownID, oldDownProgramInfo.getProgram_id(), currentDowntype);
            }
        }
    }

    /**
     * 查询歌单播放链接
     *
     * @param songIds
     */
    private void querySongLink(final String songIds, final String senceProgramId) {
        LogUtils.e(TAG, songIds);
        LogUtils.d("herotianoutput", "--歌单里面没内容----------" + songIds + "----" + downProgramWaitiingList.size());
        // A program with no song ids finishes right away: listeners are told and the next waiting
        // program is taken in place of a link query.
        if (StringUtils.isEmpty(songIds)) {
            //回调给界面，节目里面的歌是 空的，现在在下载下一个节目了。
            if (currentDowntype == DownProgramType.Plan.getType()) {
                // In plan mode the plan listener gets completed for the empty program as if a song
                // had finished.
                if (planTaskListeners != null && planTaskListeners.get(currentDownID) != null) {
                    planTaskListeners.get(currentDownID).completed(currentDownID);
                }
            }

            LogUtils.d("herotianoutput", "1111--歌单里面没内容----------");
            // While programs remain, the current one is marked completed and the method recurses
            // into the next, so a run of empty programs is passed through in one call.
            if (downProgramWaitiingList.size() != 0) {
                updateProgramCompletedAndListener();

                // 行业节目不用 通知。
                if (currentDowntype != DownProgramType.Industry.getType()) {
                    // Industry programs post no event; other types post UserDownProgramMsg with
                    // the finished program id.
                    String programID = mCurrentDownProgram.getProgram_id();
                    EventBus.getDefault().post(new UserDownProgramMsg().putData(programID));
                }
                currentDownMusic = null;
                mCurrentDownProgram = null;

                if (downProgramWaitiingList.size() != 0) {
                    try {
                        mCurrentDownProgram = downProgramWaitiingList.remove(0);
                        if (mCurrentDownProgram != null) {
                            String songIdList = mCurrentDownProgram.getSongIdList();
                            LogUtils.d("herotianoutput", "222--歌单里面没内容----------" );
                            querySongLink(songIdList, mCurrentDownProgram.getMajor_key());

                        }
                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                }
            } else {
                // With no programs left, the run ends: the state is cleared and the music listener
                // gets completed(null) to signal the end.
                isDowning = false;

                updateProgramCompletedAndListener();

                currentDownMusic = null;
                mCurrentDownProgram = null;

                //回调给界面
                if (mMusicTaskListener != null) {
                    mMusicTaskListener.completed(null);
                }
            }
            return;
        }
        // 歌曲播放链接数据查询
        MusicAccess.getUrlProgram(senceProgramId.split("&")[1]).subscribe(new ApiSubscribe<ArrayList<Music>>() {

            // The program is marked "error_query_song_link" so it is not treated as done, then the
            // pointers are cleared and the next waiting program is requested.
            @Override
            public void onError(Throwable e) {
                // Attaches the download type and program key to the error report.
                super.setParam2("下载类型，main_id+programid" + currentDowntype + senceProgramId);
                super.onError(e, "/SelectUrl/getUrlProgram", false);
                try {
                    // 标记歌单下载状态为失败
                    DownProgramInfo downProgramInfo = mCurrentDownProgram;
                    downProgramInfo.setDownState("error_query_song_link");
                    DownProgramInfoDaoUtil.getInstance().updateItem(downProgramInfo);
                } catch (Exception e1) {
                    ExceptionUtil.printExceptionStackTrace(e1);
                }
                currentDownMusic = null;
                mCurrentDownProgram = null;
                mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
            }

            @Override
            public void onNext(ArrayList<Music> musicList) {
                // Song rows are written on the DB thread; that handler then fills downMusicList
                // and starts the download.
                super.onNext(musicList);
                Bundle bundle = new Bundle();
                bundle.putString(SENCE_PROGRAM_ID, senceProgramId);
                bundle.putSerializable(MUSIC_LIST, musicList);
                Message message = threadHandler.obtainMessage();
                message.setData(bundle);
                message.what = THREAD_INSERT_MUSIC;
                threadHandler.sendMessage(message);
            }

        });

    }

    /**
     * 开始下载
     *
     * @param currentDownMusic
     */
    private void startDown(SongBelongedDB currentDownMusic) {

        // Marked as downloading before FileDownloader starts, so isDownloading is true while the
        // task connects.
        isDowning = true;
        // Downloads getPath to getDownload_path with up to 300 progress callbacks at least 2000 ms
        // apart and 3 automatic retries; synchronous callbacks run the listener methods on the
        // downloader's thread, which is why UI calls below are posted to mHandler.
        FileDownloader
                .getImpl()
                .create(currentDownMusic.getPath())
                .setPath(currentDownMusic.getDownload_path())
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setCallbackProgressMinInterval(2000)
                .setSyncCallback(true)
                .setAutoRetryTimes(3)
                .setListener(this)
                .start();

    }


    /**
     * 处理网络状态 变化带来的影响
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void networkStateChanged(NetMessage msg) {
        // Id "2" restarts the current id through statDownload in Auto mode; ids "0", "3", "4" and
        // "5" pause only when a song is in flight, and any other id is ignored.
        if (msg.getMessageId().equals("2")) {//wifi下
            LogUtils.e(TAG, "切换到wifi网络");
            if (!StringUtils.isEmpty(currentDownID)) {
                statDownload(currentDownID, RefreshMode.Auto, currentDowntype);
            }
        } else if (msg.getMessageId().equals("5")
                || msg.getMessageId().equals("4")
                || msg.getMessageId().equals("3")
                || msg.getMessageId().equals("0")
                ) {
            LogUtils.e(TAG, "4G了，要发送广播了");
            if (currentDownMusic != null) {
                pauseAll();
            }
        }
    }

    /**
     * 判断当前是否在下载过程中
     *
     * @return
     */
    public boolean isDownloading() {
        // True while a task is starting or running, or while a known type has both a current
        // program and a current song.
        return isDowning || (currentDowntype != DownProgramType.Unkonw.getType() && mCurrentDownProgram != null && currentDownMusic != null);
    }

    /**
     * 判断该ID下  是否还有需要下载的音乐
     *
     * @param downid
     * @return
     */
    public boolean isNeedDownMusic(String downid) {
        // An empty id never needs downloads; otherwise the music table decides.
        if (StringUtils.isEmpty(downid)) {
            return false;
        }
        return MusicDaoUtil.getInstance().isNeedDownloadMusicInSence(downid);
    }

    /**
     * 当用户删除了节目数据  自动通知下载线程  开启新的下载任务  该方法只适合删除行业数据
     */
    public void notifyWhenDelete() {
        // Restarts only when an id is known and it still has songs to download, always in industry
        // mode.
        if (StringUtils.isEmpty(currentDownID) || !isNeedDownMusic(currentDownID)) {
            return;
        }
        statDownload(currentDownID, RefreshMode.Auto, DownProgramType.Industry.getType());
    }

    /**
     * True only in plan mode while a program and a song are both current.
     */
    public boolean isDownPlanData() {
        return currentDowntype == DownProgramType.Plan.getType() && mCurrentDownProgram != null && currentDownMusic != null;
    }

    /**
     * The industry counterpart of isDownPlanData.
     */
    public boolean isDownIndustryData() {
        return currentDowntype == DownProgramType.Industry.getType() && mCurrentDownProgram != null && currentDownMusic != null;
    }

    /**
     * 释放关闭资源
     */
    public void destory() {

        // Pauses the pipeline, drops the music and program listeners and clears both handlers'
        // queues; the HandlerThread keeps running and plan listeners stay registered.
        try {
            pauseAll();
            unRegisterMusicTaskListener();
            // Entries are removed through the iterator one by one, then clear runs on the map that
            // is already empty.
            if (programTaskListeners != null && programTaskListeners.size() > 0) {
                Iterator<Map.Entry<String, ProgramTaskListener>> iterator = programTaskListeners.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, ProgramTaskListener> next = iterator.next();
                    iterator.remove();
                }
                programTaskListeners.clear();
            }
            // Passing null removes every pending message and Runnable from the handler.
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
            if (threadHandler != null) {
                threadHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    /**
     * 注册节目下载回调
     *
     * @param id
     * @param mProgramTaskListener
     */
    @Override
    public void registerProgramTaskListener(String id, ProgramTaskListener mProgramTaskListener) {
        // Registering twice with the same id replaces the earlier listener.
        programTaskListeners.put(id, mProgramTaskListener);
    }

    /**
     * 取消注册节目下载回调
     *
     * @param id
     */
    @Override
    public void unRegisterProgramTaskListener(String id) {
        // Removing an id that is not registered has no effect.
        programTaskListeners.remove(id);
    }


    /**
     * 注册方案任务回调监听
     *
     * @param id
     * @param mPlanTaskListener
     */
    public void registerPlanTaskListener(String id, PlanTaskListener mPlanTaskListener) {
        // Plan listeners are looked up by currentDownID, so id must match the plan id for
        // callbacks to arrive.
        planTaskListeners.put(id, mPlanTaskListener);
    }

    /**
     * 取消注册方案任务回调监听
     *
     * @param id
     */
    public void unRegisterPlanTaskListener(String id) {
        // Removing an id that is not registered has no effect.
        planTaskListeners.remove(id);
    }

    @Override
    public void registerMusicTaskListener(MusicTaskListener mMusicTaskListener) {
        // Replaces any listener already set; progress and completion callbacks reach it on
        // mHandler's thread.
        this.mMusicTaskListener = mMusicTaskListener;
    }

    @Override
    public void unRegisterMusicTaskListener() {
        // Later progress or completion posts find null and skip the callback.
        this.mMusicTaskListener = null;
    }


    /**
     * 更新节目状态  只更新节目状态
     */
    private void updateProgramCompletedAndListener() {
        // The database write runs on the calling thread, while the plan listener call is posted to
        // mHandler.
        if (mCurrentDownProgram != null) {
            mCurrentDownProgram.setDownState("completed");
            DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // currentDownID is read when the Runnable runs, so a plan switch before that
                    // sends the callback to the new plan's listener; exceptions from the listener
                    // are swallowed.
                    if (currentDowntype == DownProgramType.Plan.getType() && planTaskListeners != null && planTaskListeners.get(currentDownID) != null) {
                        planTaskListeners.get(currentDownID).programDown(currentDownID);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Marks both the program and the song as "downloading"; the song write goes through the DB
        // thread and the program write runs here.
        LogUtils.i(TAG, String.format("[pending] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
        if (mCurrentDownProgram != null) {
            mCurrentDownProgram.setDownState("downloading");
            DownProgramInfoDaoUtil.getInstance().updateItem(mCurrentDownProgram);
        }
        if (currentDownMusic != null) {
            currentDownMusic.setSong_down_status("downloading");
            updateMusiceStatus(currentDownMusic);
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Progress with no current song or an unknown total is dropped, which also avoids dividing
        // by zero.
        if (currentDownMusic == null) {
            return;
        }
        if (totalBytes == 0) {
            return;
        }

        // Percent is soFar divided by one hundredth of the total: 2500 of 10000 bytes gives 2500 /
        // 100 = 25.
        final int progress = (int) ((float) soFarBytes / ((float) totalBytes / 100));
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mMusicTaskListener != null) {
                    mMusicTaskListener.progress(progress, currentDownMusic);
                }
            }
        });
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        try {
            // The completed status is written on this callback thread, not through the DB thread.
            if (currentDownMusic != null) {
                currentDownMusic.setSong_down_status("completed");
                SongBelongedDBDaoUtil.getInstance().updateMusic(currentDownMusic);
                // Captured because next() below replaces currentDownMusic before the posted
                // Runnable runs.
                final SongBelongedDB music = currentDownMusic;
                //判断是否下载成功，以下载路径是否存在为准
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mMusicTaskListener != null) {
                                // The music listener is told only if the target file exists on
                                // disk.
                                if(new File(music.getDownload_path()).exists() ){
                                    LogUtils.i(TAG, "completed(music):   "+music.getSong_tsid());
                                    mMusicTaskListener.completed(music);
                                }
                            }
                            // Plan listeners get completed for every finished song, not just at
                            // the end of a program.
                            if (currentDowntype == DownProgramType.Plan.getType() && planTaskListeners != null && planTaskListeners.get(currentDownID) != null) {
                                planTaskListeners.get(currentDownID).completed(currentDownID);
                            }

                        } catch (Exception e) {
                        }

                        // Outside plan mode, a saved play-later plan takes over after this song:
                        // everything pauses and that plan starts.
                        if (laterDownPlan != null && currentDowntype != DownProgramType.Plan.getType()) {
                            // 有待下载的方案时  切换到方案下载
                            pauseAll();
                            statDownload(laterDownPlan.getPlan_id(), RefreshMode.Auto, DownProgramType.Plan.getType());
                        }
                    }
                });
            }
            // Counts finished tasks even when no song was current; pauseAll resets it to zero.
            completeDownNum++;

            LogUtils.i(TAG, "downMusicList: " + downMusicList.size() + "\n" + "downProgramWaitiingList： " + downProgramWaitiingList.size() + "\n" + "completeDownNum: " + completeDownNum);

            // Songs left in this program come first; only when they run out is the next program
            // taken.
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();
            } else if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {

                // The program with no songs left is marked completed before the next one's links
                // are requested.
                updateProgramCompletedAndListener();
                if (currentDowntype != DownProgramType.Industry.getType()) {
                    String programID = mCurrentDownProgram.getProgram_id();
                    EventBus.getDefault().post(new UserDownProgramMsg().putData(programID));
                }
                currentDownMusic = null;
                mCurrentDownProgram = null;

                if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                    try {
                        if (mCurrentDownProgram == null) {
                            mCurrentDownProgram = downProgramWaitiingList.remove(0);
                            if (mCurrentDownProgram != null) {
                                querySongLink(mCurrentDownProgram.getSongIdList(), mCurrentDownProgram.getMajor_key());
                            }
                        }

                    } catch (Exception e) {
                        ExceptionUtil.printExceptionStackTrace(e);
                    }
                }
            } else {
                // No songs and no programs left: the run ends and DownWhatMessage is posted on
                // EventBus.
                isDowning = false;

                updateProgramCompletedAndListener();

                currentDownMusic = null;
                mCurrentDownProgram = null;
                EventBus.getDefault().post(new DownWhatMessage());
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        // Called after pauseAll or a pause request; a paused song is saved as "pause" and, if
        // songs are still queued, the next one starts.
        isDowning = false;

        if (currentDownMusic == null) {
            return;
        }
        currentDownMusic.setSong_down_status("pause");
        updateMusiceStatus(currentDownMusic);

        if (downMusicList != null && !downMusicList.isEmpty()) {
            next();
        }

        LogUtils.i(TAG, String.format("[paused] id[%d] %d/%d", task.getId(), soFarBytes, totalBytes));
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {

        // A failure while offline saves the song as "pending", otherwise as "error"; either way
        // the queue moves on.
        isDowning = false;

        if (currentDownMusic == null) {
            return;
        }
        try {
            if (!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            } else {
                currentDownMusic.setSong_down_status("error");

            }
            LogUtils.i(TAG, "error   "+currentDownMusic.getSong_tsid());
            updateMusiceStatus(currentDownMusic);
        } catch (Exception ie) {
            ExceptionUtil.printExceptionStackTrace(ie);
        }

        try {
            // After the last song of the last program fails, neither branch runs, so the pipeline
            // stops with isDowning false.
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();
            } else if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                // Clearing the program lets the query case take the next waiting program.
                currentDownMusic = null;
                mCurrentDownProgram = null;
                mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
            }
        } catch (Exception e1) {
            ExceptionUtil.printExceptionStackTrace(e1);
        }

    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // FileDownloader calls warn when a task with the same URL and path is already queued or
        // running; it is handled the same way as error.
        isDowning = false;

        if (currentDownMusic == null) {
            return;
        }

        try {
            if (!NetWorkUtils.isConnected()) {
                currentDownMusic.setSong_down_status("pending");
            } else {
                currentDownMusic.setSong_down_status("error");
            }
            LogUtils.i(TAG, "warn   "+currentDownMusic.getSong_tsid());
            updateMusiceStatus(currentDownMusic);
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }


        try {
            if (downMusicList != null && !downMusicList.isEmpty()) {
                next();
            } else if (downProgramWaitiingList != null && !downProgramWaitiingList.isEmpty()) {
                currentDownMusic = null;
                mCurrentDownProgram = null;
                mHandler.sendEmptyMessage(WHAT_CONTINUE_QUERY_MUSIC_LINK);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }


    }


    @Override
    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
        // Only logs the connection and whether the download resumes from soFarBytes.
        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
        LogUtils.i(TAG, String.format("[connected] id[%d] %s %B %d/%d", task.getId(), etag, isContinue, soFarBytes, totalBytes));
    }

    /**
     * Logging only; the work for a finished song happens in completed.
     */
    @Override
    protected void blockComplete(BaseDownloadTask task) {
        LogUtils.i(TAG, "blockComplete");
    }

    @Override
    protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
        // Fired by the automatic retries set in startDown; only logged.
        super.retry(task, ex, retryingTimes, soFarBytes);
        LogUtils.i(TAG, "retry");
    }
}
