/*
 * Bridges WeChat SDK results back to the app. Both onCreate and onNewIntent pass the intent to
 * WeChatSupport with this activity as the IWXAPIEventHandler, so the SDK answers through onReq or
 * onResp. For an auth response with errCode 0, the code is rebroadcast within the package as
 * "action.we.chat.oauth" with extra "key_code" for FlutterBridgeActivity to consume; each callback
 * then finishes the activity.
 */
package com.melsanor.sophon.hr.wxapi;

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
 * 微信 SDK 回调：处理授权登录与小程序返回
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The activity does not finish here; it stays until a callback or onNewIntent calls
        // finish().
        WeChatSupport.get().handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatSupport.get().handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.log("WXEntryActivity", "onReq(),  getType()=" + baseReq.getType());
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Logger.log("WXEntryActivity", "onResp(),  getType()=" + resp.getType());
        // Checked before casting, because a cast to the wrong response class throws
        // ClassCastException.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            Logger.log("WXEntryActivity", "authResp.errCode=" + authResp.errCode);
            if (authResp.errCode == 0) {
                String code = authResp.code;
                Intent intent = new Intent("action.we.chat.oauth");
                // Without this the broadcast could reach matching receivers in other apps.
                intent.setPackage(getPackageName());
                intent.putExtra("key_code", code);
                sendBroadcast(intent);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            final WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            String extMsg = launchMiniProgramResp.extMsg;
        }
        finish();
    }
}
