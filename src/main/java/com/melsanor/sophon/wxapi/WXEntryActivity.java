/*
 * Receives callbacks from the WeChat SDK: onCreate and onNewIntent hand the launching intent to
 * WeChatSupport, which calls back into onReq or onResp on this activity. A successful login
 * response is rebroadcast inside the app with its authorization code. onReq, onResp and
 * onNewIntent each end with finish so the page closes as soon as the callback is handled.
 */
package com.melsanor.sophon.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.wechat.WeChatSupport;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import unnamed.Logger;

/**
 * 微信回调页面：处理登录授权结果，成功时广播授权码
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        WeChatSupport.get().handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so later reads see this
        // intent rather than the one that first created the activity.
        setIntent(intent);
        WeChatSupport.get().handleIntent(intent, this);
        // finish让页面尽快销毁
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.log("WXEntryActivity", "onReq(),  getType()=" + baseReq.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Logger.log("WXEntryActivity", "onResp(),  getType()=" + baseResp.getType());
        // The cast below relies on this check.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//微信登录
            SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
            Logger.log("WXEntryActivity", "authResp.errCode=" + authResp.errCode);
            // errCode 0 means the user granted authorization; any other code sends no broadcast
            // and only falls through to finish.
            if (authResp.errCode == 0) {//成功
                String code = authResp.code;
                Logger.log("WXEntryActivity", "authResp.code received");
                //发出广播
                Intent intent = new Intent("action.we.chat.oauth");
                intent.putExtra("key_code", code);
                // setPackage restricts delivery of the broadcast to receivers in this app's own
                // package.
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {//拉起小程序
            WXLaunchMiniProgram.Resp miniResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extMsg = miniResp.extMsg;
        }
        finish();
    }
}
