/*
 * Opens the level-one and level-two course screens with a lesson taken from the TestApi server's
 * own course data. It then checks the headers, the lesson rows and the intents started by tapping
 * them. The h800dp qualifier makes the screen tall enough for the checked rows to be laid out, so
 * findViewHolderForAdapterPosition can find them. Helpers build an activity and idle it, fetch
 * view holders after idling, and read the next started intent from the application shadow, so each
 * click can be matched to the intent it launched.
 */
package com.melsanor.study;

import static com.melsanor.commonlib.data.TestApi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.data.TestApi;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import apiserver.ApiServer;
import liveroom.LiveRoomActivity;
import unnamed.LessonAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class CourseLevelActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    // 以登录用户的第 index 门课打开课程页
    private <T extends CourseLevelActivity> T open(Class<T> type, int index) {
        // The lesson is read from the allLessons array stored under token-1 in server.data and
        // converted with Gson, so the screen gets the same object the server serves. An index past
        // the end of the array throws.
        AllLesson lesson = new Gson().fromJson(server.data.getAsJsonObject("courses").getAsJsonObject("token-1")
                .getAsJsonArray("allLessons").get(index), AllLesson.class);
        // setup() runs create, start and resume; idle() then lets the screen's requests finish
        // before any assertion reads the views.
        T activity = Robolectric.buildActivity(type, new Intent().putExtra("course_lesson", lesson)).setup().get();
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    public static <T extends RecyclerView.ViewHolder> T holder(RecyclerView list, int position) {
        // Idling first lets pending layout and data posts run. The result is null when the
        // position is not laid out, and the unchecked cast passes that null through.
        idle();
        return (T) list.findViewHolderForAdapterPosition(position);
    }

    public static Intent started() {
        // getNextStartedActivity consumes the intent, so each call returns the next activity
        // started since the last call, or null if there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void levelOneShowsItsLessonsAndOpensHomeworkAndTheLiveRoom() {
        CourseLevelOneActivity activity = open(CourseLevelOneActivity.class, 0);
        assertEquals("中级会计实务（系列）", activity.seriesNameView.getText().toString());
        assertEquals("2025 春季班", activity.classNameView.getText().toString());
        assertEquals("已学习 45 分钟 / 课程时长 120 分钟", activity.learningTimeView.timeView.getText().toString());

        LessonAdapter.LessonHolder live = holder(activity.lessonRecycler, 0);
        LessonAdapter.LessonHolder playback = holder(activity.lessonRecycler, 1);
        // Only the playback row at position 1 hides its homework entry.
        assertEquals(View.GONE, playback.homeworkView.getVisibility());
        live.actionView.performClick();
        Intent room = started();
        assertEquals(LiveRoomActivity.class.getName(), room.getComponent().getClassName());
        // The live row opens LiveRoomActivity for lesson 5001 with the live flag set.
        assertEquals(5001, room.getLongExtra(LiveRoomActivity.EXTRA_LESSON_ID, 0));
        assertTrue(room.getBooleanExtra(LiveRoomActivity.EXTRA_LIVE, false));
        playback.actionView.performClick();
        // The playback row's intent is read with a default of true, so a missing extra would fail
        // the check just like a true one.
        assertFalse(started().getBooleanExtra(LiveRoomActivity.EXTRA_LIVE, true));

        live.homeworkView.performClick();
        // The homework tap waits for a URL request before starting anything, so idle() must run
        // before the intent is read.
        idle();
        Intent homework = started();
        assertEquals(WebActivity.class.getName(), homework.getComponent().getClassName());
        // The started intent is fed into a real WebActivity to check the header title, the loaded
        // URL and that JavaScript is enabled.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, homework).setup().get();
        assertEquals("作业", page.headTitleView.getText().toString());
        assertEquals("https://homework.example/task/5001", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void levelTwoRoundsLoadTheirLessonsAndGroupAndAudioLessonsQueue() throws Exception {
        CourseLevelTwoActivity activity = open(CourseLevelTwoActivity.class, 1);
        assertEquals("CPA 财务管理（二级）", activity.nameText.getText().toString());
        assertEquals(2, activity.roundAdapter.getItemCount());
        // The first round is selected at start, showing its three lessons.
        assertEquals(3, activity.lessonAdapter.getItemCount());
        assertEquals(View.VISIBLE, activity.roomLayout.getVisibility());
        assertEquals("《CPA 一轮》班级群", ((TextView) activity.findViewById(R.id.course_level_two_room_name)).getText().toString());
        assertEquals("已学习 30 分钟 / 课程时长 90 分钟", activity.learningTimeView.timeView.getText().toString());

        // Row 2 is the audio lesson whose button builds the play queue.
        LessonAdapter.LessonHolder audio = holder(activity.lessonRecyclerView, 2);
        audio.actionView.performClick();
        List<AudioItem> items = activity.audioLifecycleObserver.audioItems;
        // The queue holds one item per lesson row, in row order, with the ids compared here.
        assertEquals(Arrays.asList(6001L, -101L, 6003L), items.stream().map(AudioItem::getId).collect(Collectors.toList()));
        // Calling onAudioItemChanged directly with index 2 acts as the player moving to that item.
        // The holder is fetched again because rebinding can hand back a different holder.
        activity.onAudioItemChanged(items.get(2), 2);
        audio = holder(activity.lessonRecyclerView, 2);
        assertEquals("播放中", audio.actionView.getText().toString());

        // Clicking round 1 loads that round's lessons: one row, no group room, and study time
        // reset to 0 of 60 minutes.
        holder(activity.roundRecyclerView, 1).itemView.performClick();
        idle();
        assertEquals(1, activity.lessonAdapter.getItemCount());
        assertEquals(View.GONE, activity.roomLayout.getVisibility());
        assertEquals("已学习 0 分钟 / 课程时长 60 分钟", activity.learningTimeView.timeView.getText().toString());
    }
}
