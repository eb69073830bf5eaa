package cn.jiguang.verifysdk.api;

/**
 * Part of the JVerification stand-in (see JVerificationInterface).
 */
public interface RequestCallback<T> {
    void onResult(int code, T result);
}
