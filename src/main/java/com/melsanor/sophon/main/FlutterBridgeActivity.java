package com.melsanor.sophon.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsanor.commonlib.config.CommonConfigUtil;
import com.melsanor.commonlib.data.config.ConfigRepository;
import com.melsanor.commonlib.data.discover.DiscoverRepository;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.splash.SplashViewModel;

import unnamed.ActivityInitializer;
import unnamed.FlutterEngineHandle;
import unnamed.FlutterEventSender;
import unnamed.FlutterMethodChannel;
import unnamed.FlutterPluginHandler;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hosts the Flutter UI. Binds the "com.melsanor.sophon/plugin" method channel and receives WeChat
 * auth codes by broadcast.
 */
public class FlutterBridgeActivity extends CustomFlutterActivity {
    public FlutterMethodChannel channel;
    public FlutterPluginHandler pluginHandler;
    public SplashViewModel splashViewModel;
    public OauthReceiver oauthReceiver;

    public class OauthReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "action.we.chat.oauth")) {
                final String code = intent.getStringExtra("key_code");
                // Missing or empty codes are dropped. pluginHandler is only assigned in
                // configureFlutterEngine(), so a code must arrive after that has run.
                if (!TextUtils.isEmpty(code)) {
                    pluginHandler.onWeChatAuthCode(code);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInitializer.init(this);
        // 兼容android 5以下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        splashViewModel = new SplashViewModel();
        // 初始化友盟sdk
        splashViewModel.initUMengSDK(getApplicationContext());
        // 注册微信授权登录广播
        oauthReceiver = new OauthReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.we.chat.oauth");
        // Only broadcasts from inside the app reach the receiver: from API 33 it is registered as
        // not exported, below that it takes only senders that hold the app's signature permission.
        // The sender also sets its own package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(oauthReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(oauthReceiver, intentFilter,
                    getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngineHandle flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The channel name must match the one used on the Dart side, or calls never reach
        // pluginHandler.
        channel = new FlutterMethodChannel(flutterEngine.getMessenger(), "com.melsanor.sophon/plugin");
        pluginHandler = new FlutterPluginHandler(this);
        channel.setCallHandler(pluginHandler);
        // Attaching the engine lets FlutterEventSender deliver events such as the audio state
        // ones.
        FlutterEventSender.getInstance().attachEngine(flutterEngine);
    }

    public static FlutterPluginHandler getPluginHandler(FlutterBridgeActivity activity) {
        return activity.pluginHandler;
    }

    public void initSdks() {
        splashViewModel.initUMengSDK(getApplicationContext());
        // 初始化极光认证sdk
        splashViewModel.initJVerifier(this, 5000);
        // Logged-in users prefetch home data; everyone else only fetches config. Common config is
        // updated in both cases.
        if (UserSession.get().isLogin()) {
            loadHomeData();
        } else {
            ConfigRepository.get().getConfig();
        }
        CommonConfigUtil.getInstance().updateCommonConfig();
    }

    public void loadHomeData() {
        // 预加载首页数据，结果不作处理
        Observable.zip(CourseRepository.get().getCourses(), DiscoverRepository.get().getDiscovers(),
                DiscoverRepository.get().getBanners(), DiscoverRepository.get().getSuggestionTabs(),
                (courses, discoverTitles, banners, suggestionTabs) -> true).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. pluginHandler may still be null if
        // configureFlutterEngine() never ran.
        unregisterReceiver(oauthReceiver);
        if (pluginHandler != null) {
            pluginHandler.release();
        }
    }
}
