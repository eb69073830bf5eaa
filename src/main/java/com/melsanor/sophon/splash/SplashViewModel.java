/*
 * Holds the startup calls of two third-party SDKs, Umeng analytics and JVerification one-tap
 * login. It keeps no state, so the caller decides when and in what order to run them.
 */
package com.melsanor.sophon.splash;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.melsanor.sophon.finance.R;
import com.umeng.commonsdk.UMConfigure;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import unnamed.Logger;

/**
 * 第三方 SDK 初始化
 */
public class SplashViewModel extends ViewModel {

    /**
     * 友盟统计；the app key and channel are settings.
     */
    public void initUMengSDK(Context context) {
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), context.getString(R.string.umeng_channel),
                UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 极光一键登录
     */
    public void initJVerifier(Context context, int timeout) {
        // The init result is only logged; nothing else reacts to a failed init.
        JVerificationInterface.init(context, timeout, (code, message) ->
                Logger.log("SplashViewModel", "JVerification init: " + code + " " + message));
    }
}
