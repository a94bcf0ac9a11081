/*
 * Checks the ok field of every ApiResponse, emitting the response unchanged on success and as an
 * ApiException otherwise, so subscribers can still read the envelope's errcode or msg.
 */
package com.ralnozo.core.net.access.compose;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.net.access.RetrofitCompose;

import rx.Observable;
import rx.functions.Func1;

/**
 * Like NewApiCompose, but a successful answer is passed on whole, envelope included.
 */
public class ApiAllDataCompose<T> implements Observable.Transformer<ApiResponse<T>, ApiResponse<T>> {

    @Override
    public Observable<ApiResponse<T>> call(Observable<ApiResponse<T>> observable) {
        return observable.flatMap(new Func1<ApiResponse<T>, Observable<ApiResponse<T>>>() {
            @Override
            public Observable<ApiResponse<T>> call(ApiResponse<T> response) {
                if (response.getOk() == NewApiCompose.OK) {
                    return Observable.just(response);
                }
                // Any ok other than 1 ends the stream here, and 22551 becomes a
                // TokenExpireApiException; unlike NewApiCompose, nothing is written to the URL
                // cache.
                return Observable.error(NewApiCompose.error(response.getOk(), response.getErrcode(), response.getMsg()));
            }
        }).compose(RetrofitCompose.RxSchedulers.<ApiResponse<T>>io_main());
    }
}
