/*
 * The generic envelope of every API answer, filled by Gson. isSuccess compares the code with
 * CODE_SUCCESS.
 */
package com.melsanor.commonlib.base;

/**
 * 接口返回的外层：code 为 CODE_SUCCESS 时 data 有效，否则 message 为错误描述
 */
public class BaseResp<T> {
    public static final int CODE_SUCCESS = 0;
    /**
     * 登录失效
     */
    public static final int CODE_SESSION_EXPIRED = 401;

    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
