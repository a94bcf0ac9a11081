package com.ralnozo.core.net.access.compose;

import android.text.TextUtils;

import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.access.RetrofitCompose;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * NewApiCompose for list answers: a ListResponse with ok 1 becomes its list.
 */
public class NewListCompostV2<T> implements Observable.Transformer<ListResponse<T>, ArrayList<T>> {

    /**
     * The endpoint's path, naming the answer in the URL cache, where the list of each successful
     * answer is stored as JSON; empty or null for none.
     */
    private final String method;

    public NewListCompostV2() {
        this(null);
    }

    public NewListCompostV2(String method) {
        this.method = method;
    }

    @Override
    public Observable<ArrayList<T>> call(Observable<ListResponse<T>> observable) {
        return observable.flatMap(new Func1<ListResponse<T>, Observable<ArrayList<T>>>() {
            @Override
            public Observable<ArrayList<T>> call(ListResponse<T> response) {
                if (response.getOk() == NewApiCompose.OK) {
                    if (!TextUtils.isEmpty(method)) {
                        URLCacheDBDaoUtil.Companion.getInstance().generateBean(method, response.getData());
                    }
                    return Observable.just(response.getData());
                }
                return Observable.error(NewApiCompose.error(response.getOk(), response.getErrcode(), response.getMsg()));
            }
        }).compose(RetrofitCompose.RxSchedulers.<ArrayList<T>>io_main());
    }
}
