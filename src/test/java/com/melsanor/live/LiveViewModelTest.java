/*
 * Tests LiveViewModel against the local ApiServer: deposit entries and orders arrive on its
 * LiveData fields after idle, the deposit_pay event is checked through MobclickAgent.EVENTS, and
 * toLiveRoom starts LiveRoomActivity with the lesson's extras.
 */
package com.melsanor.live;

import static com.melsanor.commonlib.data.TestApi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.melsanor.commonlib.data.TestApi;
import com.melsanor.live.data.DepositEntry;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import liveroom.LiveRoomActivity;

@RunWith(RobolectricTestRunner.class)
public class LiveViewModelTest {
    private ApiServer server;
    private LiveViewModel model;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        model = new LiveViewModel();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    @Test
    public void depositEntryOrderAndThenTheEntryWithItsPayUrl() {
        // Cleared first so the count checks below see only this test's events.
        MobclickAgent.EVENTS.clear();
        model.getPromoteDeposit("SRC-NEW", 1.5f, true);
        idle();
        DepositEntry entry = model.depositLiveData.getValue();
        assertEquals(199, entry.getAmount(), 0);
        // Before any order the entry's URL is empty.
        assertEquals("", entry.getUrl());
        assertTrue(MobclickAgent.EVENTS.get(0).startsWith("deposit_pay"));
        assertTrue(MobclickAgent.EVENTS.get(0).contains("click=false"));

        // Ordering with that entry yields the pay URL from the server's order data.
        model.createDepositOrder(entry);
        idle();
        assertEquals("https://pay.example/order/2", model.depositOrderLiveData.getValue().getUrl());

        // The two-argument call sends no event, so the count stays at 1, and the fetched entry now
        // carries the order's URL.
        model.getPromoteDeposit("SRC-NEW", 1.5f);
        idle();
        assertEquals("https://pay.example/order/2", model.depositLiveData.getValue().getUrl());
        assertEquals(1, MobclickAgent.EVENTS.size());
    }

    @Test
    public void unknownEntryReachesTheDepositError() {
        // An unknown source id ends with the server's error message on depositErrorLiveData.
        model.getPromoteDeposit("SRC-NONE", 0f);
        idle();
        assertEquals("数据不存在", model.depositErrorLiveData.getValue());
    }

    @Test
    public void toLiveRoomOpensTheRoomForTheLesson() {
        // The activity is started straight away; no idle is needed before reading the started
        // intent.
        model.toLiveRoom("资本成本", 6002, 2, false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6002, intent.getLongExtra(LiveRoomActivity.EXTRA_LESSON_ID, 0));
        assertEquals(false, intent.getBooleanExtra(LiveRoomActivity.EXTRA_LIVE, true));
    }
}
