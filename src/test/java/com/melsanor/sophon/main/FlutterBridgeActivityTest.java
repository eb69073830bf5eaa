/*
 * Drives FlutterBridgeActivity under Robolectric against a TestApi server. It checks the messages
 * the activity pushes to Dart and how its method channel answers calls coming from Dart. Each test
 * gets a fresh server and activity in setUp, and the server is stopped afterwards. The messenger
 * is read from the activity's own engine, so dartMessages and invokeFromDart see the same channel
 * the activity registered its handler on.
 */
package com.melsanor.sophon.main;

import static com.melsanor.commonlib.data.TestApi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.melsanor.commonlib.data.TestApi;
import com.melsanor.commonlib.user.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import apiserver.ApiServer;
import unnamed.FlutterMessenger;

@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeActivityTest {
    /**
     * Channel name the activity's handler is registered under; invokeFromDart routes each call by
     * this name.
     */
    private static final String CHANNEL = "com.melsanor.sophon/plugin";
    private ApiServer server;
    private FlutterBridgeActivity activity;
    private FlutterMessenger messenger;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        activity = Robolectric.buildActivity(FlutterBridgeActivity.class).setup().get();
        messenger = activity.flutterEngine.getMessenger();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    @Test
    public void aBroadcastAuthCodeSignsInAndTellsTheDartSide() {
        // The broadcast is limited to the app's own package, so only the app's receiver gets it.
        // The code "unknown" fails to sign in, so the session stays logged out and the first Dart
        // message carries success=false.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("action.we.chat.oauth")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("key_code", "unknown"));
        idle();
        assertFalse(UserSession.get().isLogin());
        assertTrue(messenger.dartMessages.get(0).contains("success=false"));

        // A valid code signs in with token-2. The Dart message index moves to 1 because
        // dartMessages keeps every message from both broadcasts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("action.we.chat.oauth")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("key_code", "wx-code-2"));
        idle();
        assertEquals("token-2", UserSession.get().getToken());
        assertTrue(messenger.dartMessages.get(1).contains("wechat_login_event"));
        assertTrue(messenger.dartMessages.get(1).contains("success=true"));
    }

    @Test
    public void initSdksPreloadsTheHomeOnlyWithASession() {
        // With no session, initSdks fetches only the two config paths, in this order; the list
        // comparison is order-sensitive.
        assertEquals("success: null", messenger.invokeFromDart(CHANNEL, "initSdks", null));
        assertEquals(Arrays.asList("/api/config", "/api/config/common"), server.requests);

        // Clearing the recorded paths isolates the second call, so the list holds only what the
        // logged-in initSdks fetched.
        server.requests.clear();
        UserSession.get().login("token-1");
        messenger.invokeFromDart(CHANNEL, "initSdks", null);
        assertEquals(Arrays.asList("/api/course/list", "/api/discover/list", "/api/discover/banners",
                "/api/discover/tabs", "/api/config/common"), server.requests);
    }

    @Test
    public void theChannelAnswersThePlayerCallsAndNothingElse() {
        assertEquals("success: null", messenger.invokeFromDart(CHANNEL, "setBottomMargin",
                Collections.<String, Object>singletonMap("bottomMargin", 56)));
        // The margin arrives in dp and is stored in pixels. With density 1.0 the value 56 stays
        // 56; with density 2.0 it would become 112.
        assertEquals(Math.round(56 * activity.getResources().getDisplayMetrics().density),
                activity.audioLifecycleObserver.bottomMargin);
        assertEquals("success: null", messenger.invokeFromDart(CHANNEL, "setPlayerVisible",
                Collections.<String, Object>singletonMap("visible", false)));
        assertEquals("success: null", messenger.invokeFromDart(CHANNEL, "resetAudioPlayerView", null));
        // A method the handler does not know answers "notImplemented" instead of success.
        assertEquals("notImplemented", messenger.invokeFromDart(CHANNEL, "openCamera", null));
    }
}
