/*
 * Checks BaseHeadActivity through a small subclass that counts reloads and keeps its content view:
 * the head shows the title, load-state views cover the content and retry through onReloadData, and
 * the back button finishes the screen. A second test checks that an ARouter path opens its
 * activity with its extras.
 */
package com.melsanor.commonlib.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsanor.commonlib.R;
import com.melsanor.user.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoadErrorConverter;

@RunWith(RobolectricTestRunner.class)
public class BaseHeadActivityTest {

    public static class HeadActivity extends BaseHeadActivity {
        /**
         * Incremented by each onReloadData call, so a retry click can be counted.
         */
        public int reloads;
        public View content;

        @Override
        public int getLayoutId() {
            return R.layout.activity_privacy;
        }

        @Override
        public void onContentCreated(View content) {
            // Keeps the content view passed in, to check its visibility as load states come and
            // go.
            this.content = content;
        }

        @Override
        public String getHeadTitle() {
            return "标题";
        }

        @Override
        public void onReloadData() {
            reloads++;
        }
    }

    @Test
    public void headShowsTitleAndLoadStatesSwitchOverTheContent() {
        HeadActivity activity = Robolectric.buildActivity(HeadActivity.class).setup().get();
        assertEquals("标题", ((TextView) activity.findViewById(R.id.head_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.content.getVisibility());

        // Code 500 maps to the generic load-failure state, and the content turns invisible under
        // it, not gone.
        activity.mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(500));
        TextView state = activity.findViewById(R.id.load_state_text);
        assertEquals("加载失败，点击重试", state.getText().toString());
        assertEquals(View.INVISIBLE, activity.content.getVisibility());

        // A second state replaces the first; its text view is looked up again because the view
        // shown may be a different one.
        activity.mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(LoadErrorConverter.CODE_NETWORK_ERROR));
        state = activity.findViewById(R.id.load_state_text);
        assertEquals("网络异常，请检查网络后点击重试", state.getText().toString());
        state.performClick();
        assertEquals(1, activity.reloads);

        // The state view leaves the hierarchy entirely, so findViewById returns null, and the
        // content is visible again.
        activity.onReloadSuccess();
        assertNull(activity.findViewById(R.id.load_state_text));
        assertEquals(View.VISIBLE, activity.content.getVisibility());

        activity.findViewById(R.id.head_back).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void registeredRouteOpensItsActivity() {
        Activity activity = Robolectric.buildActivity(HeadActivity.class).setup().get();
        // Relies on ARouter being initialised for this test's application, which
        // TestBaseApplication redoes for each new one.
        ARouter.getInstance().build("/user/privacy").withInt("protocol_type", 2).navigation(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("protocol_type", 0));
    }
}
