/*
 * Exercises StudyViewModel's requests against the TestApi server, with a session for token-1 set
 * up before the model is built. Results are read from the model's LiveData fields after idle()
 * lets the calls finish. Successful results land in per-request LiveData. Failures go to
 * baseErrorLiveData as a code and message pair: not found, expired session, or a server that has
 * been shut down. The cache test uses two models: one reads the cache before any fetch, and the
 * main model's fetch fills that cache.
 */
package com.melsanor.study.viewmodels;

import static com.melsanor.commonlib.data.TestApi.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.TestApi;
import com.melsanor.commonlib.user.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;
import unnamed.LoadErrorConverter;

@RunWith(RobolectricTestRunner.class)
public class StudyViewModelTest {
    private ApiServer server;
    private StudyViewModel model;

    @Before
    public void setUp() throws Exception {
        server = TestApi.start();
        UserSession.get().login("token-1");
        model = new StudyViewModel();
    }

    @After
    public void tearDown() {
        TestApi.stop(server);
    }

    @Test
    public void courseListIsPostedAndItsCachedCopyServesWithoutTheServer() {
        // This model reads the cache before anything has been fetched, so its first read posts
        // nothing.
        StudyViewModel cachedModel = new StudyViewModel();
        cachedModel.getCachedCourseList();
        idle();
        assertNull(cachedModel.courseLiveData.getValue());

        // One fetch fills three views of the list: all lessons, today's lessons and room lessons.
        model.getCourseList();
        idle();
        assertEquals(3, model.allLessonLiveData.getValue().size());
        assertEquals("财务报表分析", model.todayLessonLiveData.getValue().get(0).getLessonName());
        assertEquals(1, model.roomLessonLiveData.getValue().size());

        // With the server shut down, the second cached read returns what the main model's fetch
        // stored, so it cannot have come from the network.
        server.shutdown();
        cachedModel.getCachedCourseList();
        idle();
        assertEquals("中级会计实务", cachedModel.allLessonLiveData.getValue().get(0).getSubjectName());
        assertEquals(1, cachedModel.courseLiveData.getValue().getAllLessons().get(2).getHadOverdue());
    }

    @Test
    public void courseRequestsReachTheirLiveData() {
        // Several requests are in flight at once, and a single idle() settles them all; each
        // result reaches its own LiveData.
        model.getCourseDetail(101);
        model.getCourseRounds("ORD-201");
        model.getCourseLesson(11);
        model.getStudyTimeForOneLevel(101);
        model.getHomeworkUrl(5001);
        idle();
        assertEquals("2025 春季班", model.courseDetailLiveData.getValue().getClassName());
        assertEquals(2, model.courseDetailLiveData.getValue().getLessonList().size());
        assertEquals("CPA 一轮", model.courseRoundsLiveData.getValue().getRoundList().get(0).getRoomLesson().getCourseRoundsName());
        // A round with no room lesson keeps that field null.
        assertNull(model.courseRoundsLiveData.getValue().getRoundList().get(1).getRoomLesson());
        assertEquals(3, model.courseLessonsLiveData.getValue().get(0).getLiveType());
        assertEquals(45, model.studyTimeLiveData.getValue().getTotalAttendDuration());
        assertEquals("https://homework.example/task/5001", model.homeworkLiveData.getValue().getTaskUrl());

        // The two-level study time request writes to the same studyTimeLiveData, replacing the
        // one-level value of 45.
        model.getStudyTimeForTwoLevel(12);
        idle();
        assertEquals(60, model.studyTimeLiveData.getValue().getCourseDuration());
        // No request failed, so baseErrorLiveData was never set.
        assertEquals(null, model.baseErrorLiveData.getValue());
    }

    @Test
    public void failuresReachTheErrorLiveDataWithCodeAndMessage() {
        // Id 999 is missing on the server. The detail failure posts CODE_NOT_FOUND with its
        // message, and the homework failure also puts the message into homeworkResultLiveData
        // while homeworkLiveData stays null.
        model.getCourseDetail(999);
        model.getHomeworkUrl(999);
        idle();
        assertEquals(ApiServer.CODE_NOT_FOUND, (int) model.baseErrorLiveData.getValue().getFirst());
        assertEquals("数据不存在", model.baseErrorLiveData.getValue().getSecond());
        assertEquals("数据不存在", model.homeworkResultLiveData.getValue());
        assertNull(model.homeworkLiveData.getValue());

        // Once the session is marked expired, the course list fails with CODE_SESSION_EXPIRED and
        // courseLiveData is never set.
        UserSession.get().handleSessionExpired();
        model.getCourseList();
        idle();
        assertEquals(BaseResp.CODE_SESSION_EXPIRED, (int) model.baseErrorLiveData.getValue().getFirst());
        assertNull(model.courseLiveData.getValue());

        // With the server shut down, the failure is converted to LoadErrorConverter's network
        // error code.
        server.shutdown();
        model.getCourseRounds("ORD-201");
        idle();
        assertEquals(LoadErrorConverter.CODE_NETWORK_ERROR, (int) model.baseErrorLiveData.getValue().getFirst());
    }

    @Test
    public void recommendClaimIsKeptAndASecondClaimFails() {
        // Logging in locally is not enough: token-2 must also be added to the server's sessions
        // list before the server accepts its requests.
        UserSession.get().login("token-2");
        server.data.getAsJsonArray("sessions").add("token-2");
        model.getRecommendLesson(901);
        idle();
        // The first claim of lesson 901 answers "1".
        assertEquals("1", model.getRecommendLessonLiveData.getValue());

        // After the claim, the course list reports a recommend lesson id of 0, and a second claim
        // gets the server's failure message.
        model.getCourseList();
        model.getRecommendLesson(901);
        idle();
        assertEquals(0, model.courseLiveData.getValue().getRecommendLessonId());
        assertEquals("课程已领取或不存在", model.getRecommendLessonLiveData.getValue());
    }
}
