package com.ralnozo.core.net.access.compose;

import android.text.TextUtils;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.net.access.RetrofitCompose;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps an ApiResponse to its data when ok is 1; any other ok becomes an error: 22551 a
 * TokenExpireApiException, the rest an ApiException with the server's errcode and msg. The
 * request runs on the io scheduler and its result is delivered on the Android main thread.
 */
public class NewApiCompose<T> implements Observable.Transformer<ApiResponse<T>, T> {

    static final int OK = 1;
    static final int TOKEN_EXPIRED = 22551;

    /**
     * The endpoint's path (with "#key" for one variant of it), naming the answer in the URL cache:
     * the data of each successful answer is stored there as JSON under it; empty or null for none.
     */
    private final String method;

    public NewApiCompose() {
        this(null);
    }

    public NewApiCompose(String method) {
        this.method = method;
    }

    @Override
    public Observable<T> call(Observable<ApiResponse<T>> observable) {
        return observable.flatMap(new Func1<ApiResponse<T>, Observable<T>>() {
            @Override
            public Observable<T> call(ApiResponse<T> response) {
                if (response.getOk() == OK) {
                    if (!TextUtils.isEmpty(method)) {
                        URLCacheDBDaoUtil.Companion.getInstance().generateBean(method, response.getData());
                    }
                    return Observable.just(response.getData());
                }
                return Observable.error(error(response.getOk(), response.getErrcode(), response.getMsg()));
            }
        }).compose(RetrofitCompose.RxSchedulers.<T>io_main());
    }

    static ApiException error(int ok, String errcode, String msg) {
        ApiException e = ok == TOKEN_EXPIRED ? new TokenExpireApiException() : new ApiException();
        e.setOk(ok);
        e.setErrcode(errcode);
        e.setErrorMessage(msg);
        return e;
    }
}
