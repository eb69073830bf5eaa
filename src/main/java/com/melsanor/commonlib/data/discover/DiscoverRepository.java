/*
 * A singleton that gives the discover page's three calls. Each is set to subscribe on the IO
 * scheduler and returned unsubscribed, so the caller chooses when it runs and where it is
 * observed.
 */
package com.melsanor.commonlib.data.discover;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.ApiClient;
import com.melsanor.commonlib.data.ApiService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 发现页数据
 */
public class DiscoverRepository {
    private static final DiscoverRepository INSTANCE = new DiscoverRepository();

    public static DiscoverRepository get() {
        return INSTANCE;
    }

    public ApiService api() {
        // Made per call, so a changed base URL is picked up.
        return ApiClient.create(ApiService.class);
    }

    public Observable<BaseResp<DiscoverResp>> getDiscovers() {
        return api().getDiscovers().subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<List<JsonObject>>> getBanners() {
        return api().getBanners().subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<List<JsonObject>>> getSuggestionTabs() {
        return api().getSuggestionTabs().subscribeOn(Schedulers.io());
    }
}
