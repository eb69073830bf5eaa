/*
 * Singleton that starts WeChat login. toLogin opens WeChat's authorization screen, and the code
 * WeChat returns is traded for a token with loginByWeChat, whose cold Observable runs on the IO
 * scheduler once subscribed.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.widget.Toast;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.ApiClient;
import com.melsanor.commonlib.data.ApiService;
import com.melsanor.commonlib.wechat.WeChatSupport;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录入口：微信授权登录
 */
public class LoginSupport {
    private static final LoginSupport INSTANCE = new LoginSupport();

    public static LoginSupport get() {
        return INSTANCE;
    }

    /**
     * Starts the WeChat authorization; its code comes back through WXEntryActivity.
     */
    public void toLogin(Context context) {
        // Any false from sendAuth, not only a missing WeChat, shows the install prompt.
        if (!WeChatSupport.get().sendAuth()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 用微信授权码登录
     */
    public Observable<BaseResp<LoginResp>> loginByWeChat(String code) {
        // Storing the returned token is left to the subscriber.
        return ApiClient.create(ApiService.class).loginByWeChat(code).subscribeOn(Schedulers.io());
    }
}
