/*
 * The application entry point. It keeps a static reference to itself, starts ARouter and registers
 * the app's routes by hand, and stores global config values as strings in one private preferences
 * file. getInstance is null until onCreate has run. ApiClient and ConfigRepository read and write
 * config through it.
 */
package com.melsanor.commonlib.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.melsanor.commonlib.web.WebActivity;
import com.melsanor.sophon.main.FlutterBridgeActivity;
import com.melsanor.user.PrivacyActivity;

import java.lang.reflect.Method;

import unnamed.Logger;

/**
 * 应用入口：路由初始化与全局配置
 */
public class BaseApplication extends Application {
    /**
     * Name of the preferences file that holds every value written by putConfigValue.
     */
    public static final String CONFIG_PREFERENCES = "global_config";

    /**
     * Set in onCreate; any call to getInstance before that returns null.
     */
    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        // registerRoutes uses ARouter.getInstance(), so it must come after ARouter.init.
        registerRoutes();
    }

    /**
     * ARouter looks for its generated route tables in the APK's dex files; the routes are
     * registered here instead, one group per call, so that build(path).navigation() and inject()
     * work wherever the app runs.
     */
    public void registerRoutes() {
        ARouter router = ARouter.getInstance();
        // ARouter's own group: the autowired service behind inject()
        router.addRouteGroup(new ARouter$$Group$$arouter());
        // Each route maps a path to an activity class, with the group given as the path's first
        // segment.
        router.addRouteGroup(atlas -> atlas.put("/home/main", RouteMeta.build(RouteType.ACTIVITY,
                FlutterBridgeActivity.class, "/home/main", "home", -1, Integer.MIN_VALUE)));
        router.addRouteGroup(atlas -> atlas.put("/user/privacy", RouteMeta.build(RouteType.ACTIVITY,
                PrivacyActivity.class, "/user/privacy", "user", -1, Integer.MIN_VALUE)));
        router.addRouteGroup(atlas -> atlas.put("/web/web", RouteMeta.build(RouteType.ACTIVITY,
                WebActivity.class, "/web/web", "web", -1, Integer.MIN_VALUE)));
        // ARouter.init took its interceptor service from the tables it found; where it found none
        // that service is null and every navigation fails, so its last init step runs again now
        // that ARouter's own group is registered.
        try {
            // The method is reached by name through reflection; if it is missing or throws, the
            // error is only logged and startup continues.
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            Logger.log("BaseApplication", "ARouter afterInit: " + e);
        }
    }

    public SharedPreferences getConfigPreferences() {
        return getSharedPreferences(CONFIG_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Keeps a global config value as text; getConfigValue reads it back.
     */
    public void putConfigValue(String key, Object value) {
        // Every value is stored through String.valueOf, so 3 becomes "3" and null becomes "null";
        // readers must parse numbers back themselves.
        getConfigPreferences().edit().putString(key, String.valueOf(value)).apply();
    }

    public String getConfigValue(String key, String defValue) {
        // Returns defValue only for a key that was never written.
        return getConfigPreferences().getString(key, defValue);
    }
}
