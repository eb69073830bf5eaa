/*
 * Singleton login session backed by the "user_session" preferences, where the token alone decides
 * whether the user counts as logged in.
 */
package com.melsanor.commonlib.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsanor.commonlib.base.BaseApplication;

/**
 * 登录会话，保存在 SharedPreferences 中
 */
public class UserSession {
    public static final String PREFERENCES = "user_session";
    public static final String KEY_TOKEN = "token";

    private static final UserSession INSTANCE = new UserSession();

    public static UserSession get() {
        return INSTANCE;
    }

    public SharedPreferences preferences() {
        return BaseApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getToken() {
        return preferences().getString(KEY_TOKEN, null);
    }

    public boolean isLogin() {
        // Both a missing key and an empty string count as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public void login(String token) {
        // apply updates the in-memory copy at once and writes to disk later, so isLogin is already
        // true right after this call.
        preferences().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * 登录失效：结束会话
     */
    public void handleSessionExpired() {
        // Clears every key in this preferences file, not just the token.
        preferences().edit().clear().apply();
    }
}
