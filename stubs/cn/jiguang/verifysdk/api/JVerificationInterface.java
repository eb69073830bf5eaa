/*
 * init ignores its context and timeout and always calls back with -1 before returning, where the
 * real SDK initializes itself and reports that result.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for JVerification's one-click sign-in, a sign-in service that is not rebuilt here: init
 * answers at once that the service is not available, so the app goes on with its WeChat sign-in.
 */
public class JVerificationInterface {
    public static final int CODE_UNAVAILABLE = -1;

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        callback.onResult(CODE_UNAVAILABLE, "one-click sign-in is not available");
    }
}
