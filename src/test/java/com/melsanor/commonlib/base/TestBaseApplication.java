/*
 * Resets the static hasInit flag on both ARouter launcher classes by reflection, then runs the
 * normal application start.
 */
package com.melsanor.commonlib.base;

import java.lang.reflect.Field;

/**
 * Robolectric makes a new application for each test, in one JVM, and takes this class in place of
 * BaseApplication. ARouter inits once per JVM and keeps the first application as the context of
 * navigation(); here it inits again with each new one.
 */
public class TestBaseApplication extends BaseApplication {

    @Override
    public void onCreate() {
        try {
            for (String router : new String[]{"com.alibaba.android.arouter.launcher.ARouter",
                    "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(router).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                // The fields are static, so the target object is null; both must be cleared before
                // super.onCreate runs.
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            // A missing class or field stops application creation instead of leaving the previous
            // init in place.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
