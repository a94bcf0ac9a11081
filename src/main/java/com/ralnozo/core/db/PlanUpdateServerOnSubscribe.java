/*
 * Fetches the play plan list, asks the server through checkContentSync whether content must be
 * synced, and then either starts a full plan update or merges the list into the stored plan rows.
 * call runs the request on the io scheduler. Its map step caches the response and hands the list
 * to update_data_from_server, which decides inside the checkContentSync callbacks. handlePlanList
 * merges in three passes and posts one PlanChangedMsg, queuing only plans whose update time or
 * program list changed. The pending checkContentSync subscription is kept in a field so those
 * callbacks can end it.
 */
package com.ralnozo.core.db;

import android.os.Bundle;

import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.app.CheckContentSyncBean;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.PlanUpdateType;
import com.ralnozo.core.message.PlanChangedMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlanUpdateServerOnSubscribe implements Observable.OnSubscribe<Boolean> {
    /**
     * Holds the most recent checkContentSync subscription; each update_data_from_server call
     * overwrites it.
     */
    Subscription checkContentSyncSubscribe;
    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        ApiFactory.getInstance()
                .getProgramApiService()
                .getPlayPlan(new HashMap<>())
                .map(new Func1<ListResponse<PlanBean>, ArrayList<PlanBean>>() {
                    @Override
                    public ArrayList<PlanBean> call(ListResponse<PlanBean> planBeanListResponse) {
                        // Only an ok value of 1 caches the response and starts the sync check.
                        // Other values map to null, so the subscriber sees false and no merge
                        // runs.
                        if (planBeanListResponse.getOk() == 1) {
                            //添加数据缓存
                            URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", planBeanListResponse.getData());
                            update_data_from_server(planBeanListResponse.getData(), true);
                            return planBeanListResponse.getData();
                        } else {
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscribe<ArrayList<PlanBean>>() {
                    @Override
                    public void onNext(ArrayList<PlanBean> planBeans) {
                        super.onNext(planBeans);
                        // update_data_from_server returns once checkContentSync is subscribed, so
                        // whether the merge has finished when the subscriber hears true depends on
                        // when that request's callbacks run.
                        subscriber.onNext(planBeans != null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // An error whose code equals 65536 is handled as a successful answer with
                        // no plans and clears the cached response. Any other error is passed on as
                        // a failure, so the stored rows are kept. The sync check runs in both
                        // cases before the subscriber gets the original error.
                        if (ApiException.getErrCode(throwable) == 65536) {
                            URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", null);
                            update_data_from_server(null, true);
                        } else {
                            update_data_from_server(null, false);
                        }
                        subscriber.onError(throwable);
                    }
                });
    }

    private void updateProgramInfoFromServer(ArrayList<PlanBean> data) {
    }

    private void update_data_from_server(ArrayList<PlanBean> planlist1, boolean issuccess) {
        try{
            checkContentSyncSubscribe =  AppAccess.checkContentSync(UserInfoUtil.getCheckReqBean())
                    .subscribe(new ApiSubscribe<CheckContentSyncBean>() {
                        @Override
                        public void onError(Throwable throwable) {

                            // The field is assigned only after subscribe returns, so a callback
                            // that runs during subscribe sees null or an earlier call's
                            // subscription; the check tolerates both.
                            if(checkContentSyncSubscribe != null && !checkContentSyncSubscribe.isUnsubscribed()){
                                checkContentSyncSubscribe.unsubscribe();
                            }

                            super.onError(throwable, "/client/User/checkContentSync", false);
                            // A failed sync check does not block the merge: the fetched list is
                            // still merged with its original success flag.
                            handlePlanList(planlist1,issuccess);
                        }

                        @Override
                        public void onNext(CheckContentSyncBean checkContentSyncBean) {
                            super.onNext(checkContentSyncBean);

                            if(checkContentSyncSubscribe != null && !checkContentSyncSubscribe.isUnsubscribed()){
                                checkContentSyncSubscribe.unsubscribe();
                            }

                            if(checkContentSyncBean != null && checkContentSyncBean.getSync_list() != null) {
                                // The fetched list is set aside only when the server flags both
                                // the play plan and the folder for sync. In that case fourUpdate
                                // is raised around subscribing to update_plan_from_server and
                                // lowered as soon as that subscribe returns, and handlePlanList is
                                // not called. One flag alone, or a missing sync_list, leads to the
                                // ordinary merge.
                                if (checkContentSyncBean.getSync_list().getSync_play_plan() && checkContentSyncBean.getSync_list().getSync_folder()) {
                                    Constants.fourUpdate = true;
                                    PlanAccess.update_plan_from_server()
                                            .subscribe(new ApiSubscribe());
                                    Constants.fourUpdate = false;
                                } else {
                                    handlePlanList(planlist1,issuccess);
                                }
                            } else{
                                handlePlanList(planlist1,issuccess);
                            }

                            //保存最后的数据
                            UserInfoUtil.putCheckReqBean(checkContentSyncBean);
                        }
                    });
        }catch (Exception e){
            // An exception while building or subscribing the request is only logged; no merge runs
            // and no PlanChangedMsg is posted for this call.
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Returns true only after a non-empty list has been merged, and every path posts exactly one
     * PlanChangedMsg. fourUpdate is cleared first, so it is down whenever a merge runs.
     */
    private boolean handlePlanList(ArrayList<PlanBean> planlist1, boolean issuccess) {
        Constants.fourUpdate = false;
        Bundle bundle = new Bundle();
        //这个plan 应该可以作为标识，确保计划有更新
        ArrayList<PlanBean> plan = new ArrayList<>();
        // Read before the first pass inserts anything, so newly inserted plans are absent here and
        // cannot be taken for deleted ones below.
        List<PlanInfoDB> planDBlist = PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos();
        long currentTimeMillis = System.currentTimeMillis();
        //如果联网获取数据失败，直接显示以前数据
        if (!issuccess) {
            bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            LogUtils.e("xxx", "计划更改type -1：   " + bundle.getInt("plan_update_type"));
            EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            return false;
        }
        // A successful but null or empty list wipes every plan row. HASNEW is posted only when
        // rows existed, so two stored rows give HASNEW and none gives NONE.
        if (planlist1 == null || planlist1.isEmpty()) {
            if (planDBlist != null && !planDBlist.isEmpty()) {
                bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
            } else {
                bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            }
            PlanInfoDBDaoUtil.getInstance().cleanAll();
            LogUtils.e("xxx", "计划更改type -2：   " + bundle.getInt("plan_update_type"));
            EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            return false;
        } else {
            boolean isplanUpdate = false;
            boolean success = false;
            if (planlist1 != null && !planlist1.isEmpty()) {
                Map<String, PlanBean> maps = new HashMap<>();
                for (PlanBean planBean : planlist1) {
                    maps.put(planBean.getId(), planBean);
                    // A plan without a row gets one at once and skips the change test. A stored
                    // plan is queued only when its stored update_time differs from the server
                    // update_time parsed to milliseconds by TimeUtilsV2, or when isDiffProgram
                    // reports a different program list. An unchanged plan neither queues nor sets
                    // isplanUpdate, so a list that matches the stored rows can end in NONE.
                    PlanInfoDB planInfoDb = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planBean.getId());
                    //新增的计划
                    if (planInfoDb == null) {
                        LogUtils.e("xxx", "计划更改type：   有新增的计划  01");
                        isplanUpdate = true;
                        //直接新建
                        PlanInfoDBDaoUtil.getInstance().insertPlan(planBean, currentTimeMillis);
                        continue;
                    } else if (planInfoDb.getUpdate_time() != TimeUtilsV2.string2Millis(planBean.getUpdate_time()) || StringUtils.isDiffProgram(planInfoDb.getProgram(), planBean.getProgram())) {
                        //修改的计划
                        LogUtils.e("xxx", "计划更改type：   有修改的计划  02");
                        isplanUpdate = true;
                        plan.add(planBean);
                    }
                }
                // Stored rows missing from the server list are deleted along with their relations.
                // A row still listed but not queued is rewritten only when startEndCheck on the
                // server time range returns true and the current time is at or before its stored
                // day_start or at or after its day_end. With day_start 1000 and day_end 2000, a
                // time of 2500 rewrites the row and 1500 leaves it.
                for (PlanInfoDB planInfoDb : planDBlist) {
                    PlanBean planBean1 = maps.get(planInfoDb.getPlan_id());
                    //已经删除的计划
                    if (planBean1 == null) {
                        LogUtils.e("xxx", "计划更改type：   有删除的计划  03");
                        isplanUpdate = true;
                        //删除节目和计划关系
                        String[] split_ = planInfoDb.getProgram().split(",");
                        for (String s : split_) {
                            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(planInfoDb.getPlan_id(), s, DownProgramType.Plan.getType());
                        }
                        PlanInfoDBDaoUtil.getInstance().deletePlanInfoDB(planInfoDb);
                        continue;
                    } else if (!plan.contains(planBean1) && planBean1.getTimerange().startEndCheck() && (currentTimeMillis <= planInfoDb.getDay_start() || currentTimeMillis >= planInfoDb.getDay_end())) {//计划已经改时间段
                        LogUtils.e("xxx", "计划更改type：   有时间修改的计划  04");
                        isplanUpdate = true;
                        //直接更新
                        PlanInfoDBDaoUtil.getInstance().insertPlan(planBean1, currentTimeMillis);
                    }
                }

                // Third pass: the row is queried again; the second pass leaves queued plans
                // untouched. Only programs dropped from the new list lose their relation. For example,
                // stored "a,b,c" and new "a,c" delete only b.
                for (PlanBean planBean : plan) {
                    //比较节目列表是否已经更改
                    PlanInfoDB planInfoDb = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planBean.getId());

                    // contains compares whole strings, so a stored program id keeps its relation
                    // only if the new field holds exactly the same text between commas.
                    List<String> programList = Arrays.asList(planBean.getProgram().split(","));
                    String[] split = planInfoDb.getProgram().split(",");
                    for (String s : split) {
                        if (!programList.contains(s)) {
                            //说明已经删除了节目
                            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(planInfoDb.getPlan_id(), s, DownProgramType.Plan.getType());
                        }
                    }
                    // The row is then overwritten with the server copy; relations for newly added
                    // programs are not created in this pass.
                    PlanInfoDBDaoUtil.getInstance().insertPlan(planBean, currentTimeMillis);
                }
                success = true;
            }

            if (isplanUpdate) {
                bundle.putInt("plan_update_type", PlanUpdateType.HASNEW.getType());
            } else {
                bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            }
            LogUtils.e("xxx", "计划更改type：   " + bundle.getInt("plan_update_type"));
            EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            return success;
        }
    }

    /**
     * Stores the detail of one program and a plan-type download relation linking it to plan_id. A
     * null detail is skipped; errors go to ApiSubscribe under the program-detail path with no
     * further handling.
     */
    private void queryProgramInfo(String plan_id,String id) {
        ProgramAccess.getProgramDetail(id)
                .subscribe(new ApiSubscribe<ProgramDetailBean>() {
                    @Override
                    public void onNext(ProgramDetailBean programDetailBean) {
                        super.onNext(programDetailBean);
                        if (programDetailBean == null) {
                            return;
                        }
                        ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(programDetailBean);
                        DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(plan_id, programDetailBean, DownProgramType.Plan.getType());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable, "/client/GetAudioContent/getProgramDetail", false);
                    }
                });

    }

}
