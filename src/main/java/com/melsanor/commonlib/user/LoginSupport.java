package com.melsanor.commonlib.user;

import android.content.Context;
import android.widget.Toast;

import com.melsanor.commonlib.wechat.WeChatSupport;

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
        if (!WeChatSupport.get().sendAuth()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
