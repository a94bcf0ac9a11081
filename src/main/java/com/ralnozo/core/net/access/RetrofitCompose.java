/*
 * Static factories for Observable.Transformer objects that unwrap server responses. baseApi turns
 * ApiResponse<T> into T through NewApiCompose, baseAllDataApi keeps the whole ApiResponse, and
 * newListApiV2 turns ListResponse<T> into ArrayList<T>. The Class argument is never read; it only
 * fixes T at the call site, while the optional method string is handed to the composer's
 * constructor. RxSchedulers.io_main moves subscription onto the IO scheduler and delivery onto the
 * Android main thread.
 */
package com.ralnozo.core.net.access;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.ListResponse;
import com.ralnozo.core.net.access.compose.ApiAllDataCompose;
import com.ralnozo.core.net.access.compose.NewApiCompose;
import com.ralnozo.core.net.access.compose.NewListCompostV2;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RetrofitCompose {


    /**
     * clz is not passed on; it only lets callers state T, as in baseApi(String.class).
     */
    public static <T> Observable.Transformer<ApiResponse<T>, T> baseApi(Class<T> clz) {
        return new NewApiCompose<>();
    }

    /**
     * method is passed to NewApiCompose; AppAccess passes an endpoint path, sometimes with a
     * "#scene" suffix.
     */
    public static <T> Observable.Transformer<ApiResponse<T>, T> baseApi(Class<T> clz, String method) {
        return new NewApiCompose<>(method);
    }

    public static <T> Observable.Transformer<ApiResponse<T>, ApiResponse<T>> baseAllDataApi(Class<T> clz) {
        return new ApiAllDataCompose<>();
    }

    /**
     * Same as the Class overload, with T left to type inference.
     */
    public static <T> Observable.Transformer<ApiResponse<T>, T> baseApi() {
        return new NewApiCompose<>();
    }

    public static class RxSchedulers {
        public static <T> Observable.Transformer<T, T> io_main() {

            return new Observable.Transformer<T, T>() {
                @Override
                public Observable<T> call(Observable<T> observable) {
                    // Work and unsubscription run on the IO scheduler, and observeOn moves only
                    // the downstream callbacks to the main thread.
                    return observable.subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }


    public static <T> Observable.Transformer<ListResponse<T>, ArrayList<T>> newListApiV2(Class<T> clz) {
        return new NewListCompostV2<>();
    }


    /**
     * Like the one-argument form, but hands method to NewListCompostV2.
     */
    public static <T> Observable.Transformer<ListResponse<T>, ArrayList<T>> newListApiV2(Class<T> clz, String method) {
        return new NewListCompostV2<>(method);
    }

}
