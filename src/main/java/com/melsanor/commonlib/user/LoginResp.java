/*
 * Login answer holding only the session token, read through its getter.
 */
package com.melsanor.commonlib.user;

/**
 * 登录结果
 */
public class LoginResp {
    private String token;

    public String getToken() {
        return token;
    }
}
