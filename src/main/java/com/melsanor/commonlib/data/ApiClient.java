/*
 * Builds API service proxies from one shared Retrofit instance, which is rebuilt only when the
 * configured base URL changes. Every request carries the current session token as a header, read
 * at send time. Answers are parsed with Gson and returned as RxJava 2 observables.
 */
package com.melsanor.commonlib.data;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.user.UserSession;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口客户端。The base URL is a setting: the string resource api_base_url, which the config
 * value of the same key overrides.
 */
public class ApiClient {
    public static final String KEY_BASE_URL = "api_base_url";
    public static final String HEADER_TOKEN = "token";

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    /**
     * Synchronized so that two callers can't build clients at once or see retrofit and
     * retrofitBaseUrl out of step.
     */
    public static synchronized <T> T create(Class<T> service) {
        BaseApplication app = BaseApplication.getInstance();
        String baseUrl = app.getConfigValue(KEY_BASE_URL, app.getString(R.string.api_base_url));
        // Example: after a config answer stores a new api_base_url, the next create call builds a
        // fresh client; proxies made earlier keep the old one.
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request.Builder request = chain.request().newBuilder();
                        // Read per request, so a login after the client was built still applies;
                        // without a token the header is left out.
                        String token = UserSession.get().getToken();
                        if (token != null) {
                            request.header(HEADER_TOKEN, token);
                        }
                        return chain.proceed(request.build());
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit.create(service);
    }
}
