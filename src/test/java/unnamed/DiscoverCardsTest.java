/*
 * Covers two discover views. RecommendCourseFragment shows one serial course and sends a SendAuth
 * request from its button. MicroCourseAdapter's rows pass a click to the listener only when signed
 * in; otherwise they log an event and send the same sign-in request. setUp replaces
 * WeChatSupport's api with a dynamic proxy that records the first argument of every call into
 * sent, and tearDown clears it again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.user.Drainage;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.study.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiscoverCardsTest {
    private final List<BaseReq> sent = new ArrayList<>();
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        // 微信替身：记下发出的请求
        WeChatSupport.get().api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (proxy, method, args) -> sent.add((BaseReq) args[0]));
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
    }

    @After
    public void tearDown() {
        WeChatSupport.get().api = null;
    }

    @Test
    public void recommendCardShowsTheCourseAndItsButtonStartsSignIn() {
        RecommendCourseFragment fragment = RecommendCourseFragment.newInstance(new Gson().fromJson(
                "{id:7,seriesName:'财务入门',teacherName:'王老师',startTime:'3月1日',count:0,price:199}",
                DiscoverResp.SerialCourse.class));
        // commitNow attaches the fragment synchronously, so its views exist by the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals("财务入门", fragment.nameView.getText().toString());
        assertEquals("上课老师：王老师", fragment.teacherView.getText().toString());
        assertEquals("开课时间：3月1日", fragment.timeView.getText().toString());
        assertEquals("0", fragment.countView.getText().toString());
        // The price is a Spanned "¥199" whose strikethrough runs from 1 to 4, covering "199" but
        // not the currency sign. The paint-wide strike flag stays off and only antialiasing is
        // set.
        Spanned price = (Spanned) fragment.priceView.getText();
        assertEquals("¥199", price.toString());
        StrikethroughSpan[] strikes = price.getSpans(0, price.length(), StrikethroughSpan.class);
        assertEquals(1, price.getSpanStart(strikes[0]));
        assertEquals(4, price.getSpanEnd(strikes[0]));
        assertEquals(0, fragment.priceView.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertTrue((fragment.priceView.getPaintFlags() & Paint.ANTI_ALIAS_FLAG) != 0);
        // Showing the card stores its id 7, as the string "7", under Drainage.KEY_SERIAL_ID.
        assertEquals("7", BaseApplication.getInstance().getConfigValue(Drainage.KEY_SERIAL_ID, null));

        assertTrue(sent.isEmpty());
        // Nothing is sent until the button is clicked; the click then sends a SendAuth.Req.
        fragment.signUpButton.performClick();
        assertTrue(sent.get(0) instanceof SendAuth.Req);

        // a rotation makes the card anew with the same course
        controller.recreate();
        // The card restored after recreate still shows the same course name.
        fragment = (RecommendCourseFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals("财务入门", fragment.nameView.getText().toString());
    }

    @Test
    public void microCardsReachTheListenerOnlyWhenSignedIn() {
        Gson gson = new Gson();
        List<DiscoverResp.MicroCourse> courses = Arrays.asList(
                gson.fromJson("{id:1,videoName:'看懂报表',score:3}", DiscoverResp.MicroCourse.class),
                gson.fromJson("{id:2,videoName:'复利',score:5,videoPic:'file:///none.png'}", DiscoverResp.MicroCourse.class));
        MicroCourseAdapter adapter = new MicroCourseAdapter(host, courses);
        List<DiscoverResp.MicroCourse> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(clicked::add);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Measuring and laying out at 1080x1920 makes both rows real children that can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("看懂报表", ((TextView) first.findViewById(R.id.micro_course_name)).getText().toString());
        ViewGroup stars = first.findViewById(R.id.micro_course_level_star);
        int filled = 0;
        // Counts the stars whose drawable was created from discover_star_filled: a score of 3
        // gives 3 filled out of 5.
        for (int i = 0; i < stars.getChildCount(); i++) {
            Drawable star = ((ImageView) stars.getChildAt(i)).getDrawable();
            filled += shadowOf(star).getCreatedFromResId() == R.drawable.discover_star_filled ? 1 : 0;
        }
        assertEquals(5, stars.getChildCount());
        assertEquals(3, filled);

        // While signed in, the click reaches the listener with the first course and no sign-in
        // request is sent.
        UserSession.get().login("token-1");
        first.performClick();
        assertEquals(courses.subList(0, 1), clicked);
        assertTrue(sent.isEmpty());

        // After the session expires, clicking row 1 skips the listener. It logs only
        // recommend_lesson and sends a sign-in request instead.
        UserSession.get().handleSessionExpired();
        MobclickAgent.EVENTS.clear();
        list.getChildAt(1).performClick();
        assertEquals(1, clicked.size());
        assertEquals(Arrays.asList("recommend_lesson"), MobclickAgent.EVENTS);
        assertTrue(sent.get(0) instanceof SendAuth.Req);
    }
}
