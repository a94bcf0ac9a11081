package com.ralnozo.core.net.access.api;

import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.PlanUpdateServerOnSubscribe;
import com.ralnozo.core.db.PlanForceUpdateOnSubscribe;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.exception.ExceptionCode;
import com.ralnozo.core.net.factory.ApiFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Play plans and interruption (voice spot) plans: fetching them into the database and picking the
 * one to play. Results are delivered on the main thread.
 */
public class PlanAccess {

    /**
     * Fetches the play plans and brings PlanInfoDB up to date, then posts PlanChangedMsg; gives
     * whether the plan list came. Normally checkContentSync is asked first whether plans changed
     * (PlanUpdateServerOnSubscribe); when the caller has just asked it and set Constants.fourUpdate,
     * every plan is taken as changed (PlanForceUpdateOnSubscribe). The flag counts for this call.
     */
    public static Observable<Boolean> update_plan_from_server() {
        Observable.OnSubscribe<Boolean> onSubscribe = Constants.fourUpdate
                ? new PlanForceUpdateOnSubscribe() : new PlanUpdateServerOnSubscribe();
        Constants.fourUpdate = false;
        return Observable.create(onSubscribe).compose(RetrofitCompose.RxSchedulers.<Boolean>io_main());
    }

    /**
     * Works the windows of the stored plans and interruptions out again as at now.
     */
    public static Observable<Boolean> syn_plan_db() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                PlanInfoDBDaoUtil.getInstance().updateDB();
                InterruptDBDaoUtil.getInstance().updateDB();
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).compose(RetrofitCompose.RxSchedulers.<Boolean>io_main());
    }

    /**
     * The plan to play now or next (PlanInfoDBDaoUtil.queryOnePlanRecentPlay, after the windows are
     * worked out again); null when no plan has a window left.
     */
    public static Observable<PlanInfoDB> update_plan() {
        return Observable.create(new Observable.OnSubscribe<PlanInfoDB>() {
            @Override
            public void call(Subscriber<? super PlanInfoDB> subscriber) {
                PlanInfoDBDaoUtil.getInstance().updateDB();
                subscriber.onNext(PlanInfoDBDaoUtil.getInstance().queryOnePlanRecentPlay());
                subscriber.onCompleted();
            }
        }).compose(RetrofitCompose.RxSchedulers.<PlanInfoDB>io_main());
    }

    /**
     * The interruption due now (InterruptDBDaoUtil.queryOneInterruptPlay, after the windows are
     * worked out again), or null.
     */
    public static Observable<InterruptInfoDB> update_interruption() {
        return Observable.create(new Observable.OnSubscribe<InterruptInfoDB>() {
            @Override
            public void call(Subscriber<? super InterruptInfoDB> subscriber) {
                InterruptDBDaoUtil.getInstance().updateDB();
                subscriber.onNext(InterruptDBDaoUtil.getInstance().queryOneInterruptPlay());
                subscriber.onCompleted();
            }
        }).compose(RetrofitCompose.RxSchedulers.<InterruptInfoDB>io_main());
    }

    /**
     * Fetches the interruption plans and stores them in InterruptInfoDB in place of the stored
     * ones (the server's "no data" answer counts as none).
     */
    public static Observable<Boolean> update_interruption_from_server() {
        return ApiFactory.getInstance().getProgramApiService().getPlayInterruption()
                .compose(RetrofitCompose.newListApiV2(PlanBean.class))
                .onErrorResumeNext(new Func1<Throwable, Observable<ArrayList<PlanBean>>>() {
                    @Override
                    public Observable<ArrayList<PlanBean>> call(Throwable throwable) {
                        return ExceptionCode.isEmptyDataError(throwable)
                                ? Observable.just(new ArrayList<PlanBean>()) : Observable.<ArrayList<PlanBean>>error(throwable);
                    }
                })
                .map(new Func1<ArrayList<PlanBean>, Boolean>() {
                    @Override
                    public Boolean call(ArrayList<PlanBean> planBeans) {
                        long now = System.currentTimeMillis();
                        Set<String> ids = new HashSet<>();
                        for (PlanBean planBean : planBeans) {
                            ids.add(planBean.getId());
                            InterruptDBDaoUtil.getInstance().insertInterrupt(planBean, now);
                        }
                        for (InterruptInfoDB interrupt : InterruptDBDaoUtil.getInstance().queryAllInterrupts()) {
                            if (!ids.contains(interrupt.getPlan_id())) {
                                InterruptDBDaoUtil.getInstance().deleteInterrupt(interrupt);
                            }
                        }
                        return true;
                    }
                });
    }
}
