package com.ralnozo.core.net.factory;

import android.text.TextUtils;

import com.github.aurae.retrofit2.LoganSquareConverterFactory;
import com.ralnozo.core.common.ApiConfig;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.net.apiservice.AppApiService;
import com.ralnozo.core.net.apiservice.CollectApiService;
import com.ralnozo.core.net.apiservice.ExploreApiService;
import com.ralnozo.core.net.apiservice.MusicApiService;
import com.ralnozo.core.net.apiservice.ProgramApiService;
import com.ralnozo.core.net.apiservice.UploadMsgApiService;
import com.ralnozo.core.net.apiservice.UserApiService;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Holds the Retrofit services. The API host is the one stored under "NetWrokHost" (the back-door
 * screen's setting), else ApiConfig.HOST; ApiConfig.HOST and Constants' H5 pages are set to the
 * host in use. Every request carries the current user's token as form field "token" unless the
 * call sends one itself, so the calls without a token field (getUserInfoExtend, the collection
 * calls, ...) still say who asks.
 */
public class ApiFactory {

    /**
     * DongDongSpUtils key of the API host, written by BackDoorFragment.
     */
    private static final String KEY_HOST = "NetWrokHost";

    private static volatile ApiFactory instance;

    private AppApiService appApiService;
    private UploadMsgApiService uploadMsgApiService;
    private UserApiService userApiService;
    private ProgramApiService programApiService;
    private CollectApiService collectApiService;
    private MusicApiService musicApiService;
    private ExploreApiService exploreApiService;

    private ApiFactory() {
        createServices();
    }

    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the services anew for an account whose link_type is "new" (after login or a user
     * info refresh).
     */
    public void updateNewApiService() {
        createServices();
    }

    /**
     * Builds the services anew after logout.
     */
    public void updateOldApiService() {
        createServices();
    }

    private synchronized void createServices() {
        String host = DongDongSpUtils.getInstance().getString(KEY_HOST);
        if (TextUtils.isEmpty(host)) {
            host = ApiConfig.HOST;
        } else {
            ApiConfig.HOST = host;
        }
        Constants.setHost(host);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addConverterFactory(LoganSquareConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        appApiService = retrofit.create(AppApiService.class);
        uploadMsgApiService = retrofit.create(UploadMsgApiService.class);
        userApiService = retrofit.create(UserApiService.class);
        programApiService = retrofit.create(ProgramApiService.class);
        collectApiService = retrofit.create(CollectApiService.class);
        musicApiService = retrofit.create(MusicApiService.class);
        exploreApiService = retrofit.create(ExploreApiService.class);
    }

    public synchronized AppApiService getAppApiService() {
        return appApiService;
    }

    public synchronized UploadMsgApiService getUploadMsgApiService() {
        return uploadMsgApiService;
    }

    public synchronized UserApiService getUserApiService() {
        return userApiService;
    }

    public synchronized ProgramApiService getProgramApiService() {
        return programApiService;
    }

    public synchronized CollectApiService getCollectApiService() {
        return collectApiService;
    }

    public synchronized MusicApiService getMusicApiService() {
        return musicApiService;
    }

    public synchronized ExploreApiService getExploreApiService() {
        return exploreApiService;
    }

    /**
     * Adds form field "token" (the current user's token, when there is one) to every POST whose
     * form has none; a parameterless POST gets a form with the token alone.
     */
    private static final class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = UserInfoUtil.getUserToken();
            RequestBody body = request.body();
            if (TextUtils.isEmpty(token) || !"POST".equals(request.method())) {
                return chain.proceed(request);
            }
            FormBody.Builder form = new FormBody.Builder();
            if (body instanceof FormBody) {
                FormBody fields = (FormBody) body;
                for (int i = 0; i < fields.size(); i++) {
                    if ("token".equals(fields.name(i))) {
                        return chain.proceed(request);
                    }
                    form.addEncoded(fields.encodedName(i), fields.encodedValue(i));
                }
            } else if (body != null && body.contentLength() != 0) {
                return chain.proceed(request);
            }
            form.add("token", token);
            return chain.proceed(request.newBuilder().post(form.build()).build());
        }
    }
}
