/*
 * Test helper that serves /api/data.json from a local ApiServer, stores the server's address as
 * the app's base URL, and restores RxJava's schedulers when stopped.
 */
package com.melsanor.commonlib.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsanor.commonlib.base.BaseApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import apiserver.ApiServer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the API stand-in on the test data and points the app at it; requests run at once on the
 * calling thread.
 */
public final class TestApi {

    public static ApiServer start() throws IOException {
        // Trampoline runs IO-scheduled work on the subscribing thread; it must be set before any
        // request subscribes.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ApiServer server = new ApiServer(new InputStreamReader(
                TestApi.class.getResourceAsStream("/api/data.json"), StandardCharsets.UTF_8));
        BaseApplication.getInstance().putConfigValue(ApiClient.KEY_BASE_URL, server.start());
        return server;
    }

    public static void stop(ApiServer server) {
        server.shutdown();
        // Resets every RxJava plugin hook, so later tests get the default schedulers back.
        RxJavaPlugins.reset();
    }

    /**
     * Delivers what was posted to the main thread.
     */
    public static void idle() {
        // Results queued on the main looper are only seen after this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
