/*
 * Shows DepositFragment in a bare AppCompatActivity and checks how its sign-up button reacts to
 * the deposit state the TestApi server returns for each source id: already paid, a pending pay
 * URL, or new with a countdown. The show helper keeps the controller and activity in fields, so
 * tests can recreate the activity or read the intents it started. Sign-up places one order, opens
 * the returned URL and logs one analytics event. A failed order restores the button. Close removes
 * the panel and then calls the listener.
 */
package unnamed;

import static com.melsanor.commonlib.data.TestApi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.data.TestApi;
import com.melsanor.live.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class DepositFragmentTest {
    private ApiServer server;
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    private DepositFragment show(String sourceId) {
        // Each call builds a fresh activity and replaces the fields, so started intents are always
        // read from the latest host.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        // showIn places the panel in the content container for the given source id, and idle()
        // lets its state request finish.
        DepositFragment fragment = DepositFragment.showIn(android.R.id.content, activity, sourceId, 1.5f);
        idle();
        return fragment;
    }

    private String button(DepositFragment fragment) {
        return fragment.signUpButton.getText().toString();
    }

    @Test
    public void entryChoosesPaidContinuePayOrCountdown() {
        DepositFragment paid = show("SRC-PAID");
        assertEquals("99", paid.amountView.getText().toString());
        assertEquals("已支付", button(paid));
        paid.signUpButton.performClick();
        // A paid source starts nothing when tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // a rotation makes the panel anew for the same source
        controller.recreate();
        idle();
        // After recreate, the panel is looked up through the new activity's fragment manager by
        // its container id.
        paid = (DepositFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("已支付", button(paid));

        DepositFragment withUrl = show("SRC-URL");
        assertEquals("继续支付", button(withUrl));
        withUrl.signUpButton.performClick();
        // A source with a pending URL reopens that URL when tapped.
        assertEquals("https://pay.example/order/4", shadowOf(activity).getNextStartedActivity().getDataString());

        DepositFragment counting = show("SRC-NEW");
        assertEquals("立即报名 10:00", button(counting));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The countdown starts at 10:00, which is 600 seconds. Two seconds of main-looper time
        // bring it to 09:58, so it ticks on the main looper.
        assertEquals("立即报名 09:58", button(counting));

        // 负的倒计时取通用配置，配置没有或不是数字时取资源里的默认值
        assertEquals("立即报名 05:00", button(show("SRC-NOCOUNT")));
        BaseApplication.getInstance().putConfigValue("deposit_countdown", 900);
        // A config value of 900 seconds gives 900 / 60 = 15 minutes, shown as 15:00.
        assertEquals("立即报名 15:00", button(show("SRC-NOCOUNT")));
    }

    @Test
    public void signUpOrdersOnceAndOpensThePayUrl() {
        DepositFragment fragment = show("SRC-NEW");
        // The event list is cleared so only this click's event is counted.
        MobclickAgent.EVENTS.clear();
        fragment.signUpButton.performClick();
        // The first click switches to the busy text. The second click lands while the order is
        // pending and sends nothing, so only one order request is recorded.
        assertEquals("报名中…", button(fragment));
        fragment.signUpButton.performClick();
        idle();
        assertEquals(1, Collections.frequency(server.requests, "/api/deposit/order"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("https://pay.example/order/2", pay.getDataString());
        assertEquals("继续支付", button(fragment));
        assertEquals(1, MobclickAgent.EVENTS.size());
        assertTrue(MobclickAgent.EVENTS.get(0).contains("source_id=SRC-NEW"));
        assertTrue(MobclickAgent.EVENTS.get(0).contains("click=true"));
    }

    @Test
    public void failedOrderResetsTheButton() {
        DepositFragment fragment = show("SRC-NEW");
        // With the server down the order fails: the button returns to its countdown text, a toast
        // appears and nothing is started.
        server.shutdown();
        fragment.signUpButton.performClick();
        idle();
        assertTrue(button(fragment).startsWith("立即报名"));
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void panelSlidesInAndCloseRemovesItThenTellsTheListener() {
        DepositFragment fragment = show("SRC-PAID");
        // One second of looper time lets the slide-in run; the test then expects translationX
        // equal to minus the panel width, so a 1080-pixel panel sits at -1080.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(fragment.contentView.getWidth() > 0);
        assertEquals(-fragment.contentView.getWidth(), fragment.contentView.getTranslationX(), 0);

        // A one-element array lets the lambda record the view it was handed.
        View[] closed = new View[1];
        fragment.setOnCloseListener(v -> closed[0] = v);
        fragment.closeView.performClick();
        // idle() lets the removal finish. After that the fragment is no longer added and its
        // content view is gone from the activity.
        idle();
        assertSame(fragment.closeView, closed[0]);
        assertFalse(fragment.isAdded());
        assertNull(activity.findViewById(R.id.deposit_content));
    }
}
