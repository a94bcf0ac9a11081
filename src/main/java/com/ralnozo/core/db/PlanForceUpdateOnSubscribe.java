/*
 * Fetches the play plan list from the server, merges it into the stored plan rows, and reports the
 * result both to the subscriber and as a PlanChangedMsg on the EventBus. call runs the request on
 * the io scheduler. Its map step caches the response and runs handlePlanList before the list
 * reaches onNext, so the rows are already merged when the subscriber hears true. Errors also reach
 * handlePlanList, either as an empty successful list or as a failure, and are then passed on
 * unchanged. The merge runs in three passes that share a queue of plans already stored locally.
 */
package com.ralnozo.core.db;

import android.os.Bundle;

import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.PlanUpdateType;
import com.ralnozo.core.message.PlanChangedMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PlanForceUpdateOnSubscribe implements Observable.OnSubscribe<Boolean> {
    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        ApiFactory.getInstance()
                .getProgramApiService()
                .getPlayPlan(new HashMap<>())
                .map(new Func1<ListResponse<PlanBean>, ArrayList<PlanBean>>() {
                    @Override
                    public ArrayList<PlanBean> call(ListResponse<PlanBean> planBeanListResponse) {
                        if (planBeanListResponse.getOk() == 1) {
                            //添加数据缓存
                            URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", planBeanListResponse.getData());
                            handlePlanList(planBeanListResponse.getData(), true);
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
                        // True only when the map step returned a list. A non-1 ok value yields
                        // null without caching or merging, so the subscriber sees false and no
                        // PlanChangedMsg is posted. The subscriber completes either way.
                        subscriber.onNext(planBeans != null);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // An error whose code equals 65536 is handled as a successful answer with
                        // no plans: the cached response is cleared and the empty-list branch wipes
                        // the stored plans. Any other error leaves the rows alone and posts NONE.
                        // The subscriber gets the original error in both cases.
                        if (ApiException.getErrCode(throwable) == 65536) {
                            URLCacheDBDaoUtil.Companion.getInstance().generateBean("/client/User/getPlayPlan_App", null);
                            handlePlanList(null, true);
                        } else {
                            handlePlanList(null, false);
                        }
                        subscriber.onError(throwable);
                    }
                });
    }

    private void updateProgramInfoFromServer(ArrayList<PlanBean> data) {
    }

    /**
     * Returns true only after a non-empty list has been merged; both empty-input branches return
     * false. Every path posts exactly one PlanChangedMsg, with plan_update_type set to HASNEW or
     * NONE.
     */
    private boolean handlePlanList(ArrayList<PlanBean> planlist1, boolean issuccess) {
        Bundle bundle = new Bundle();
        //这个plan 应该可以作为标识，确保计划有更新
        ArrayList<PlanBean> plan = new ArrayList<>();
        // Read before the first pass inserts anything, so plans inserted below are absent here and
        // the second pass cannot take them for deleted ones.
        List<PlanInfoDB> planDBlist = PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos();
        long currentTimeMillis = System.currentTimeMillis();
        //如果联网获取数据失败，直接显示以前数据
        if (!issuccess) {
            bundle.putInt("plan_update_type", PlanUpdateType.NONE.getType());
            LogUtils.e("xxx", "计划更改type -1：   " + bundle.getInt("plan_update_type"));
            EventBus.getDefault().post(new PlanChangedMsg().putData(bundle));
            return false;
        }
        // A successful but null or empty list means the server has no plans. HASNEW is posted only
        // if stored rows exist to be dropped, so two stored rows give HASNEW and none gives NONE;
        // cleanAll then removes every plan row.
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
                // Keyed by plan id for the second pass. If two server plans share an id, the later
                // one replaces the earlier in the map, and its own lookup finds the row the
                // earlier one just inserted, so it is queued as modified.
                Map<String, PlanBean> maps = new HashMap<>();
                for (PlanBean planBean : planlist1) {
                    maps.put(planBean.getId(), planBean);
                    // Every server plan sets isplanUpdate, so any non-empty list ends in HASNEW. A
                    // plan without a row gets a new one stamped with currentTimeMillis, and a plan
                    // with a row is queued for the third pass.
                    PlanInfoDB planInfoDb = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planBean.getId());
                    //新增的计划
                    if (planInfoDb == null) {
                        LogUtils.e("xxx", "计划更改type：   有新增的计划  01");
                        isplanUpdate = true;
                        //直接新建
                        PlanInfoDBDaoUtil.getInstance().insertPlan(planBean, currentTimeMillis);
                    } else {
                        //修改的计划
                        LogUtils.e("xxx", "计划更改type：   有修改的计划  02");
                        isplanUpdate = true;
                        plan.add(planBean);
                    }
                }
                // Rows gone from the server lose their program relations and are deleted. Rows still
                // on the server that were not queued above are reinserted with the current time; the
                // queued ones are rewritten only in the third pass, after it has read their program list.
                for (PlanInfoDB planInfoDb : planDBlist) {
                    PlanBean planBean1 = maps.get(planInfoDb.getPlan_id());
                    if (planBean1 == null) {
                        LogUtils.e("xxx", "计划更改type：   有删除的计划  03");
                        isplanUpdate = true;
                        //删除节目和计划关系
                        String[] split_ = planInfoDb.getProgram().split(",");
                        for (String s : split_) {
                            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(planInfoDb.getPlan_id(), s, DownProgramType.Plan.getType());
                        }
                        PlanInfoDBDaoUtil.getInstance().deletePlanInfoDB(planInfoDb);
                    } else if (!plan.contains(planBean1)) {
                        LogUtils.e("xxx", "计划更改type：   有时间修改的计划  04");
                        isplanUpdate = true;
                        //直接更新
                        PlanInfoDBDaoUtil.getInstance().insertPlan(planBean1, currentTimeMillis);
                    }
                }

                // Each queued plan's row is read again, every plan relation named in its stored
                // program field is deleted, and the row is overwritten from the server copy.
                // Stored "a,b" with new "b,c" deletes the relations for both a and b; none are
                // created here.
                for (PlanBean planBean : plan) {
                    PlanInfoDB planInfoDb = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planBean.getId());

                    List<String> programList = Arrays.asList(planBean.getProgram().split(","));
                    String[] split = planInfoDb.getProgram().split(",");
                    //删除该计划原有的全部节目关系
                    for (String s : split) {
                        DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(planInfoDb.getPlan_id(), s, DownProgramType.Plan.getType());
                    }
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
    private void queryProgramInfo(String plan_id, String id) {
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
