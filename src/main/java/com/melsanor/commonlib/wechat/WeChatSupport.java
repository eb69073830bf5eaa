/*
 * Singleton around WeChat's OpenSDK. getApi builds and registers one IWXAPI on first use, and the
 * login request, the mini program launch and the forwarding of WeChat's callback intents all go
 * through that same instance. Each send returns the SDK's boolean result, so callers can react
 * when a request could not be sent.
 */
package com.melsanor.commonlib.wechat;

import android.content.Intent;

import com.melsanor.commonlib.R;
import com.melsanor.commonlib.base.BaseApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信开放平台：授权登录、拉起小程序、回调分发。The app id and the mini program are settings
 * (string resources).
 */
public class WeChatSupport {
    private static final WeChatSupport INSTANCE = new WeChatSupport();

    public IWXAPI api;

    public static WeChatSupport get() {
        return INSTANCE;
    }

    public IWXAPI getApi() {
        // Built lazily, so only BaseApplication must be ready; the true flag asks the SDK to check
        // the app signature.
        if (api == null) {
            BaseApplication app = BaseApplication.getInstance();
            String appId = app.getString(R.string.wechat_app_id);
            api = WXAPIFactory.createWXAPI(app, appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return getApi().handleIntent(intent, handler);
    }

    /**
     * 发起授权登录
     */
    public boolean sendAuth() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with the authorization response, so the receiving side can
        // match it.
        req.state = "sophon_login";
        return getApi().sendReq(req);
    }

    /**
     * 拉起小程序，打开领取课程的老师页
     */
    public boolean launchMiniProgram(long lessonId) {
        BaseApplication app = BaseApplication.getInstance();
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = app.getString(R.string.wechat_mini_program_id);
        // The lesson id is appended as-is to the configured path, so that setting must end where
        // the id belongs.
        req.path = app.getString(R.string.wechat_mini_program_path) + lessonId;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return getApi().sendReq(req);
    }
}
