/*
 * Checks WXEntryActivity's handling of SendAuth answers: every answer finishes the activity, a
 * denied answer sends no broadcast, and errCode 0 broadcasts its code.
 */
package com.melsanor.sophon.finance.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /**
     * Builds an auth answer with only the error code and code set.
     */
    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void onlyASuccessfulAuthBroadcastsItsCodeAndEachAnswerFinishes() {
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        denied.onResp(auth(-4, "ignored"));
        assertTrue(denied.isFinishing());
        // No broadcast at all is recorded for the denied answer, so its code never leaves the
        // activity.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

        WXEntryActivity granted = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        granted.onResp(auth(0, "wx-code-2"));
        assertTrue(granted.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The count of 1 also shows the earlier denied answer added none.
        assertEquals(1, sent.size());
        assertEquals("action.we.chat.oauth", sent.get(0).getAction());
        assertEquals("wx-code-2", sent.get(0).getStringExtra("key_code"));
        // The broadcast is addressed to the app's own package, so other apps don't receive the
        // code.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), sent.get(0).getPackage());
    }
}
