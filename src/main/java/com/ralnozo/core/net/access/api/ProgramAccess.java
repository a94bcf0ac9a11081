/*
 * Each method builds an Observable for one ProgramApiService endpoint. RetrofitCompose.baseApi
 * unwraps a single bean, and newListApiV2 unwraps a list. Arguments such as the user token, mid or
 * AppAccess.source are read when the method is called. syncUserDownProgramOnSubscribe is the only
 * method that chains several steps: it drops programs already stored for the current mid, fetches
 * each remaining program's detail one after another with getProgramDetail, stores the results and
 * hands the new download rows to UserTaskDownload. CleanAccess reuses deleteProgramsToList for the
 * opposite direction.
 */
package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.RecordBean;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectDetailBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.program.CollectTotal;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.ShowAddSongListBean;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.apiservice.ProgramApiService;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * Static wrappers for program, collection and play-plan endpoints; nothing is subscribed here.
 */
public class ProgramAccess {

    /**
     * Looked up again on every call; this class keeps no reference to the service.
     */
    private static ProgramApiService service() {
        return ApiFactory.getInstance().getProgramApiService();
    }

    public static Observable<ProgramDetailBean> getProgramDetail(String programId) {
        // Also used by syncUserDownProgramOnSubscribe for each program that needs to be added.
        return service().getProgramDetail(programId).compose(RetrofitCompose.baseApi(ProgramDetailBean.class));
    }

    public static Observable<ArrayList<ProgramBean>> merchantPlay() {
        // AppAccess.source is read at the moment this method runs.
        return service().merchantPlay(AppAccess.source).compose(RetrofitCompose.newListApiV2(ProgramBean.class));
    }

    //自建歌单和我喜欢
    public static Observable<ShowAddSongListBean> getAddAllSongList() {
        return service().showAddSongListBean().compose(RetrofitCompose.baseApi(ShowAddSongListBean.class));
    }

    //收藏夹列表，programDetail 为 true 时带上各收藏夹的节目
    public static Observable<ArrayList<CollectFolderBean>> getCollectionMerchant(boolean programDetail) {
        // The flag is sent as the string "1" or "0".
        return service().getCollectionMerchant(programDetail ? "1" : "0").compose(RetrofitCompose.newListApiV2(CollectFolderBean.class));
    }

    public static Observable<CollectTotal> getUserCollectionSongTotal() {
        return service().getUserCollectionSongTotal().compose(RetrofitCompose.baseApi(CollectTotal.class));
    }

    //programIds: 逗号分隔
    public static Observable<Object> addProgramsToList(String programIds) {
        // The ids are joined with commas, for example "12,34", in the same form CleanAccess builds
        // for deleteProgramsToList.
        return service().addProgramsToList(programIds).compose(RetrofitCompose.baseApi(Object.class));
    }

    public static Observable<Object> deleteProgramsToList(String programIds) {
        return service().deleteProgramsToList(programIds).compose(RetrofitCompose.baseApi(Object.class));
    }

    public static Observable<ArrayList<String>> industryPlay(String industryId) {
        return service().industryPlay(industryId).compose(RetrofitCompose.newListApiV2(String.class));
    }

    public static Observable<ArrayList<CollectProgramBean>> listProgramRecommend(int pn, int sz) {
        return service().listProgramRecommend(pn, sz).compose(RetrofitCompose.newListApiV2(CollectProgramBean.class));
    }

    //用户在服务器上记录的下载歌单，program_id 不限
    public static Observable<ArrayList<SyncUserDownProgramBean>> listProgramDownload() {
        // An empty program_id is passed, so the result is not limited to a single program.
        return service().listProgramDownload("").compose(RetrofitCompose.newListApiV2(SyncUserDownProgramBean.class));
    }

    /**
     * Takes over the user's download list from the server (listProgramDownload): each program not
     * yet downloaded here is stored as a UserDown download of the user and downloaded with
     * UserTaskDownload. Then Constants.isSyncUserDown is set and SyncUserDownProgramMsg posted.
     * A program the server no longer has is left out.
     */
    public static Observable<Boolean> syncUserDownProgramOnSubscribe(List<SyncUserDownProgramBean> programs) {
        // The mid is captured when the Observable is built, so the rows are stored under that user
        // even if the user changes before subscription.
        final String mid = UserInfoUtil.getMID();
        return Observable.from(programs)
                .filter(new Func1<SyncUserDownProgramBean, Boolean>() {
                    @Override
                    public Boolean call(SyncUserDownProgramBean bean) {
                        // Keeps only the programs that have no UserDown row for this mid; the
                        // lookup runs for each item at subscription time.
                        return DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(mid, bean.getProgram_id(), DownProgramType.UserDown.getType()) == null;
                    }
                })
                .concatMap(new Func1<SyncUserDownProgramBean, Observable<ProgramDetailBean>>() {
                    @Override
                    public Observable<ProgramDetailBean> call(SyncUserDownProgramBean bean) {
                        // concatMap fetches details one at a time and keeps their order; a failed
                        // fetch becomes an empty result, so one missing program does not fail the
                        // whole sync.
                        return getProgramDetail(bean.getProgram_id()).onErrorResumeNext(Observable.<ProgramDetailBean>empty());
                    }
                })
                .toList()
                .map(new Func1<List<ProgramDetailBean>, Boolean>() {
                    @Override
                    public Boolean call(List<ProgramDetailBean> details) {
                        // With an empty input list, toList still emits an empty list, so the flag
                        // is set and the message is posted even when nothing was added.
                        List<DownProgramInfo> added = new ArrayList<>();
                        for (ProgramDetailBean detail : details) {
                            // The program info is stored before its download row is inserted.
                            ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(detail);
                            DownProgramInfo info = DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(mid, detail, DownProgramType.UserDown.getType());
                            // Only rows that insertUserDownProgram returned are passed on to the
                            // downloader.
                            if (info != null) {
                                added.add(info);
                            }
                        }
                        // All new rows are handed over in one call, after every detail has
                        // arrived.
                        UserTaskDownload.getInstance().statListDownload(added);
                        // The flag is set before the post, so subscribers to
                        // SyncUserDownProgramMsg already see it as true.
                        Constants.isSyncUserDown = true;
                        EventBus.getDefault().post(new SyncUserDownProgramMsg());
                        return true;
                    }
                });
    }

    public static Observable<CollectDetailBean> getCollectionContent(String dirId) {
        return service().getCollectionContent(dirId).compose(RetrofitCompose.baseApi(CollectDetailBean.class));
    }

    public static Observable<ArrayList<PlanBean>> getPlayPlan() {
        // Sends an empty parameter map and passes ApiConfig.GET_PLAY_PLAN as an extra argument to
        // newListApiV2.
        return service().getPlayPlan(new HashMap<String, String>()).compose(RetrofitCompose.newListApiV2(PlanBean.class, ApiConfig.GET_PLAY_PLAN));
    }

    public static Observable<ArrayList<PlanBean>> getPlayInterruption() {
        // PlanAccess.update_interruption_from_server builds this same call itself and adds its own
        // handling of the empty-data error.
        return service().getPlayInterruption().compose(RetrofitCompose.newListApiV2(PlanBean.class));
    }

    public static Observable<BrandHomeBean> getCoverInfo() {
        // The token is read when this method is called, not when the Observable is subscribed.
        return service().getCoverInfo(UserInfoUtil.getUserToken()).compose(RetrofitCompose.baseApi(BrandHomeBean.class));
    }

    public static Observable<ArrayList<CollectProgramBean>> listProgram(int pn, int sz) {
        return service().listProgram(UserInfoUtil.getUserToken(), pn, sz).compose(RetrofitCompose.newListApiV2(CollectProgramBean.class));
    }

    public static Observable<ArrayList<RecordBean>> getMerchantPlayLog(String year, String month, String day, int pn, int sz, String playSource) {
        // The date parts go as strings, together with the mid read at call time.
        return service().getMerchantPlayLog(UserInfoUtil.getMID(), year, month, day, pn, sz, playSource).compose(RetrofitCompose.newListApiV2(RecordBean.class));
    }
}
