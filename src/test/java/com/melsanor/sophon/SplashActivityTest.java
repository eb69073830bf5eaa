/*
 * Checks SplashActivity's start-up work and countdown against the local ApiServer: with a session
 * it preloads courses and its countdown waits while stopped, and with a stale token it ends the
 * session so the home starts signed out.
 */
package com.melsanor.sophon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsanor.commonlib.data.TestApi;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.sophon.main.FlutterBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void aSessionPreloadsCoursesAndTheCountdownWaitsWhileStopped() throws Exception {
        ApiServer server = TestApi.start();
        // The session must exist before setup for the course preload to be sent.
        UserSession.get().login("token-1");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Setup alone sends exactly one request, the course list.
        assertEquals(Arrays.asList("/api/course/list"), server.requests);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Stopped after 1 s; ten more seconds of fake clock must neither open the home nor finish
        // the splash.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(controller.get().isFinishing());

        // Once back in the foreground, 3 s finishes the countdown, opens FlutterBridgeActivity and
        // finishes the splash.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(FlutterBridgeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(controller.get().isFinishing());
        TestApi.stop(server);
    }

    @Test
    public void aStaleTokenEndsTheSessionAndTheHomeOpensSignedOut() throws Exception {
        ApiServer server = TestApi.start();
        UserSession.get().login("token-stale");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The stale token is already rejected during setup, since requests run synchronously.
        assertFalse(UserSession.get().isLogin());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        FlutterBridgeActivity home = Robolectric.buildActivity(FlutterBridgeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Cleared so that only the requests made by initSdks are checked.
        server.requests.clear();
        home.flutterEngine.getMessenger().invokeFromDart("com.melsanor.sophon/plugin", "initSdks", null);
        assertTrue(server.requests.contains("/api/config"));
        // With no session, initSdks fetches the config but not the course list.
        assertFalse(server.requests.contains("/api/course/list"));
        TestApi.stop(server);
    }
}
