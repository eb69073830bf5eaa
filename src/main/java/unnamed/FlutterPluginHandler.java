/*
 * Answers method calls from Flutter by passing each method name on to the bridge activity. It also
 * performs the WeChat-code login natively and reports the outcome to Flutter as an event. The
 * handler holds the activity until release, which also cancels any login still in progress; after
 * release, every call is answered with an error. Known methods reply success with no value once
 * the activity call returns, and unknown ones reply notImplemented.
 */
package unnamed;

import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.main.FlutterBridgeActivity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * "com.melsanor.sophon/plugin" 通道：Flutter 调用原生方法；微信授权码登录后通知 Flutter
 */
public class FlutterPluginHandler implements FlutterMethodChannel.MethodCallHandler {
    public static final String EVENT_WECHAT_LOGIN = "wechat_login_event";

    public FlutterBridgeActivity activity;
    /**
     * Holds login subscriptions so that release can cancel them; clear leaves the container usable
     * for later logins.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public FlutterPluginHandler(FlutterBridgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMethodCall(FlutterMethodChannel.MethodCall call, FlutterMethodChannel.Result result) {
        if (activity == null) {
            // Once release has cleared the activity, calls are answered with an error instead of
            // throwing.
            result.error("released", "the activity is gone", null);
            return;
        }
        switch (call.method) {
            case "initSdks":
                activity.initSdks();
                break;
            case "setPlayerVisible":
                // Boolean.TRUE.equals treats a missing or non-boolean argument as false.
                activity.setPlayerVisible(Boolean.TRUE.equals(call.argument("visible")));
                break;
            case "setBottomMargin":
                // Flutter gives logical pixels (dp)
                Number margin = call.argument("bottomMargin");
                // A missing margin becomes 0. For example, 56 dp at density 3.0 gives 168.5, which
                // becomes 168 px.
                activity.setBottomMargin(DimenUtil.dpToPx(activity, margin == null ? 0 : margin.floatValue()));
                break;
            case "resetAudioPlayerView":
                activity.resetAudioPlayerView();
                break;
            default:
                result.notImplemented();
                // Returning here skips the shared success reply below, so each call gets exactly
                // one result.
                return;
        }
        result.success(null);
    }

    /**
     * 用微信授权码登录，保存会话并通知 Flutter 登录结果
     */
    public void onWeChatAuthCode(String code) {
        disposables.add(LoginSupport.get().loginByWeChat(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Success needs both the server flag and a data payload. A flag without data
                    // is still reported as a failure, with the server's message.
                    boolean success = resp.isSuccess() && resp.getData() != null;
                    if (success) {
                        UserSession.get().login(resp.getData().getToken());
                    }
                    sendLoginEvent(success, resp.getMessage());
                }, throwable -> sendLoginEvent(false, throwable.getMessage())));
    }

    public final void sendLoginEvent(boolean success, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("success", success);
        params.put("message", message);
        FlutterEventSender.getInstance().sendEvent(EVENT_WECHAT_LOGIN, params);
    }

    public void release() {
        // Clearing disposes any pending login, so none reports to Flutter after release.
        disposables.clear();
        activity = null;
    }
}
