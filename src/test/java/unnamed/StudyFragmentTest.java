/*
 * Drives StudyFragment inside a bare AppCompatActivity against the local fake API server from
 * TestApi, with the WeChat API swapped for a recording proxy. Each test signs a token in, then
 * adds the fragment and idles so its course load completes. The token picks which course data the
 * server returns, or whether it answers at all. The tests cover the course lists and the pages
 * they open, the recommend claim through a WeChat mini program, and the error state with its
 * reload.
 */
package unnamed;

import static com.melsanor.commonlib.data.TestApi.idle;
import static com.melsanor.study.CourseLevelActivityTest.holder;
import static com.melsanor.study.CourseLevelActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.melsanor.commonlib.data.TestApi;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.study.CourseLevelActivityTest;
import com.melsanor.study.CourseLevelTwoActivity;
import com.melsanor.study.OverdueLessonActivity;
import com.melsanor.study.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import liveroom.LiveRoomActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class StudyFragmentTest {
    /**
     * Every request the fragment hands to the WeChat API, in call order; the proxy below fills it.
     */
    private final List<BaseReq> sent = new ArrayList<>();
    private ApiServer server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        // The proxy treats any call on IWXAPI as a send: it records the first argument as a
        // BaseReq and returns the result of List.add, which is true.
        WeChatSupport.get().api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class[]{IWXAPI.class}, (proxy, method, args) -> sent.add((BaseReq) args[0]));
    }

    @After
    public void tearDown() {
        // The WeChat support object is shared across tests, so the proxy bound to this test's list
        // is dropped here.
        WeChatSupport.get().api = null;
        TestApi.stop(server);
    }

    // 登录用户的学习页，刷新定时器加载课程
    private void show(String token) {
        // The sign-in comes before the fragment is added, so its first course request already
        // carries the token.
        UserSession.get().login(token);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new StudyFragment()).commitNow();
        idle();
    }

    private int visibility(int id) {
        return host.findViewById(id).getVisibility();
    }

    @Test
    public void coursesShowTodayAllAndOverdueLessonsAndTheGroupQrCode() {
        show("token-1");
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag("QRCodeFragment"));

        RecyclerView today = host.findViewById(R.id.study_course_recycler);
        holder(today, 0).itemView.findViewById(R.id.study_today_lesson_live).performClick();
        Intent room = started();
        assertEquals(5001, room.getLongExtra(LiveRoomActivity.EXTRA_LESSON_ID, 0));
        assertTrue(room.getBooleanExtra(LiveRoomActivity.EXTRA_LIVE, false));
        // a lesson whose live class is over opens its playback
        TextView playback = holder(today, 1).itemView.findViewById(R.id.study_today_lesson_live);
        assertEquals("观看回放", playback.getText().toString());
        playback.performClick();
        room = started();
        assertEquals(5002, room.getLongExtra(LiveRoomActivity.EXTRA_LESSON_ID, 0));
        assertFalse(room.getBooleanExtra(LiveRoomActivity.EXTRA_LIVE, true));

        RecyclerView all = host.findViewById(R.id.all_lesson_recycler);
        assertEquals(2, all.getAdapter().getItemCount());
        // The second all-lessons row opens CourseLevelTwoActivity. Robolectric only records
        // started intents, so the class name is read from the next recorded one.
        holder(all, 1).itemView.performClick();
        assertEquals(CourseLevelTwoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        host.findViewById(R.id.tv_get_overdue).performClick();
        Intent overdue = shadowOf(host).getNextStartedActivity();
        // The recorded overdue intent is launched by hand, since Robolectric does not start
        // activities on its own.
        OverdueLessonActivity page = Robolectric.buildActivity(OverdueLessonActivity.class, overdue).setup().get();
        assertEquals(1, page.lessonRecycler.getAdapter().getItemCount());
        assertEquals("初级会计", CourseLevelActivityTest.<AllLessonAdapter.AllLessonHolder>holder(page.lessonRecycler, 0).nameView.getText().toString());

        // the courses are gone: only the empty view shows
        server.data.getAsJsonObject("courses").add("token-1", JsonParser.parseString("{empty:true,allLessons:[]}"));
        StudyFragment fragment = (StudyFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.refreshCourse();
        idle();
        // noCourseView and courseView are private fields of the fragment, so they are read by
        // reflection.
        assertEquals(View.VISIBLE, ReflectionHelpers.<View>getField(fragment, "noCourseView").getVisibility());
        assertEquals(View.GONE, ReflectionHelpers.<View>getField(fragment, "courseView").getVisibility());
    }

    @Test
    public void withoutCoursesTheRecommendIsClaimedInTheMiniProgramThenEmptyTipsShow() {
        // The server accepts token-2 only once it is in the sessions list; an unlisted token gets
        // the session-expired answer.
        server.data.getAsJsonArray("sessions").add("token-2");
        show("token-2");
        assertEquals(View.VISIBLE, visibility(R.id.tv_get_recommend));
        assertEquals(View.GONE, visibility(R.id.study_no_course_tips3));

        host.findViewById(R.id.tv_get_recommend).performClick();
        idle();
        assertEquals(1, sent.size());
        // The mini program path ends with the recommended lesson id, which is 901 in the test
        // data.
        assertTrue(((WXLaunchMiniProgram.Req) sent.get(0)).path.endsWith("=901"));
        assertEquals(View.GONE, visibility(R.id.tv_get_recommend));
        assertEquals(View.VISIBLE, visibility(R.id.study_no_course_tips3));
    }

    @Test
    public void aServerErrorShowsTheLoadErrorAndReloadLoadsTheCourses() {
        // token-unknown is not in sessions, so the course list answers with the session-expired
        // code and the fragment shows its load error.
        show("token-unknown");
        TextView state = host.findViewById(R.id.load_state_text);
        assertEquals("加载失败，点击重试", state.getText().toString());

        // Signing in with a known token before the click lets the reload fetch the courses.
        UserSession.get().login("token-1");
        state.performClick();
        idle();
        assertNull(host.findViewById(R.id.load_state_text));
        assertEquals(View.VISIBLE, visibility(R.id.all_lesson_recycler));
    }
}
