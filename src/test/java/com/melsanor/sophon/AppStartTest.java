/*
 * Boots the whole app under Robolectric: it checks the manifest's application class, builds the
 * launcher activity from the package's launch intent, runs its countdown, then opens the Flutter
 * home and calls initSdks through its engine's messenger. print walks each screen's visible views
 * and writes their texts to standard output, and the server's request log is printed at the end.
 */
package com.melsanor.sophon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.data.TestApi;
import com.melsanor.sophon.main.FlutterBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import apiserver.ApiServer;

/**
 * The start command (README): boots the app from its manifest, its application class and its
 * launcher activity, against the API stand-in, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static void print(String screen, Activity activity) {
        StringBuilder shown = new StringBuilder();
        // Starts at the decor view, so the head, content and any overlay texts are all collected.
        collectTexts(activity.getWindow().getDecorView(), shown);
        System.out.println("[" + screen + "] " + activity.getClass().getName() + ":" + shown);
    }

    private static void collectTexts(View view, StringBuilder shown) {
        // An invisible or gone view ends the walk for its whole subtree, so hidden children are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; each shown text is appended in quotes after a space.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    @Test
    public void launcherCountsDownThenOpensTheFlutterHome() throws Exception {
        ApiServer server = TestApi.start();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        System.out.println("[App] " + app.getApplicationInfo().className + ", API stand-in at "
                + BaseApplication.getInstance().getConfigValue("api_base_url", null));

        // The launcher is found through the package manager, so the test follows whatever activity
        // the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        print("Splash", splash);
        // The discover list is already requested during the launcher's setup.
        assertTrue(server.requests.contains("/api/discover/list"));
        // Three seconds of fake clock finish the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(FlutterBridgeActivity.class.getName(), next.getComponent().getClassName());
        FlutterBridgeActivity home = Robolectric.buildActivity(FlutterBridgeActivity.class, next).setup().get();
        print("Home", home);
        // Calls initSdks on the plugin channel as the Dart side would, and prints its answer.
        System.out.println("[Dart side] initSdks -> " + home.flutterEngine.getMessenger()
                .invokeFromDart("com.melsanor.sophon/plugin", "initSdks", null));
        System.out.println("[API stand-in] requests: " + server.requests);
        TestApi.stop(server);
    }
}
