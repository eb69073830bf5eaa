/*
 * A singleton that fetches config maps and writes every entry into BaseApplication's global
 * config. It subscribes on the IO scheduler itself and returns nothing, so callers can't tell
 * when, or whether, the values arrive.
 */
package com.melsanor.commonlib.data.config;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.ApiClient;
import com.melsanor.commonlib.data.ApiService;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;

/**
 * 应用配置：接口返回的键值保存为全局配置
 */
public class ConfigRepository {
    private static final ConfigRepository INSTANCE = new ConfigRepository();

    public static ConfigRepository get() {
        return INSTANCE;
    }

    public ApiService api() {
        // A fresh proxy on each call, so a changed base URL applies from the next request.
        return ApiClient.create(ApiService.class);
    }

    public void getConfig() {
        keepConfig(api().getConfig());
    }

    /**
     * Each key of a successful answer becomes a config value of BaseApplication.
     */
    public void keepConfig(Observable<BaseResp<Map<String, String>>> call) {
        call.subscribeOn(Schedulers.io()).subscribe(resp -> {
            // A failed code or null data leaves stored values untouched, and keys missing from an
            // answer keep their old values.
            if (resp.isSuccess() && resp.getData() != null) {
                for (Map.Entry<String, String> entry : resp.getData().entrySet()) {
                    BaseApplication.getInstance().putConfigValue(entry.getKey(), entry.getValue());
                }
            }
        }, throwable -> Logger.log("ConfigRepository", "config failed: " + throwable));
    }
}
