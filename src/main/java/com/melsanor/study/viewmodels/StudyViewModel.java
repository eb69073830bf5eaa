/*
 * View model behind the study and course pages: each method starts one CourseRepository request
 * through the inherited request helper and posts the answer into a LiveData the page observes.
 * postCourses splits the course list into the whole answer plus its three lists. The list can also
 * come from the local cache through getCachedCourseList, so a page can show old data and then the
 * fresh answer through the same observers. Only the recommend-lesson and homework requests pass a
 * failure callback.
 */
package com.melsanor.study.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseRepository;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.RoomLesson;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.data.study.TodayLesson;

import java.util.List;

/**
 * 学习页与课程页的数据
 */
public class StudyViewModel extends BaseViewModel {
    public final MutableLiveData<CourseResp> courseLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<TodayLesson>> todayLessonLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<RoomLesson>> roomLessonLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<AllLesson>> allLessonLiveData = new MutableLiveData<>();
    /**
     * "1" once a recommended lesson is claimed, else the failure message
     */
    public final MutableLiveData<String> getRecommendLessonLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseDetailResp> courseDetailLiveData = new MutableLiveData<>();
    public final MutableLiveData<CourseRoundResp> courseRoundsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<CourseDetailResp.Lesson>> courseLessonsLiveData = new MutableLiveData<>();
    /**
     * Shared by the series and round study-time requests, so observers see whichever answers last.
     */
    public final MutableLiveData<StudyTimeResp> studyTimeLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeworkUrlResp> homeworkLiveData = new MutableLiveData<>();
    /**
     * The message of a failed homework request
     */
    public final MutableLiveData<String> homeworkResultLiveData = new MutableLiveData<>();

    public void getCourseList() {
        // CourseRepository caches a successful answer before this callback runs, because its
        // doOnNext comes first in the chain.
        request(CourseRepository.get().getCourses(), this::postCourses);
    }

    /**
     * Shows the last fetched list, if any, without a request.
     */
    public void getCachedCourseList() {
        CourseResp cached = CourseRepository.get().getCachedCourses();
        // Posts nothing when no list was ever cached, leaving the observers untouched.
        if (cached != null) {
            postCourses(cached);
        }
    }

    /**
     * The whole answer goes first, so that its page is set up before the lists arrive.
     */
    public final void postCourses(CourseResp courses) {
        // postValue works from the request's thread. If the same LiveData is posted twice before
        // the main thread runs, observers see only the later value.
        courseLiveData.postValue(courses);
        // A null answer posts null to courseLiveData only; the three lists keep their last values.
        if (courses != null) {
            todayLessonLiveData.postValue(courses.getTodayLessons());
            roomLessonLiveData.postValue(courses.getRoomLesson());
            allLessonLiveData.postValue(courses.getAllLessons());
        }
    }

    public void getRecommendLesson(long lessonId) {
        request(CourseRepository.get().claimRecommendLesson(lessonId),
                data -> getRecommendLessonLiveData.postValue("1"),
                (code, message) -> getRecommendLessonLiveData.postValue(message));
    }

    public void getCourseDetail(long seriesId) {
        request(CourseRepository.get().getCourseDetail(seriesId), courseDetailLiveData::postValue);
    }

    public void getCourseRounds(String orderNo) {
        request(CourseRepository.get().getCourseRounds(orderNo), courseRoundsLiveData::postValue);
    }

    public void getCourseLesson(long roundId) {
        request(CourseRepository.get().getRoundLessons(roundId), courseLessonsLiveData::postValue);
    }

    public void getStudyTimeForOneLevel(long seriesId) {
        request(CourseRepository.get().getSeriesStudyTime(seriesId), studyTimeLiveData::postValue);
    }

    public void getStudyTimeForTwoLevel(long roundId) {
        request(CourseRepository.get().getRoundStudyTime(roundId), studyTimeLiveData::postValue);
    }

    public void getHomeworkUrl(long lessonId) {
        // Failures go to a LiveData separate from homeworkLiveData, so a failure leaves the last
        // link in place.
        request(CourseRepository.get().getHomeworkUrl(lessonId), homeworkLiveData::postValue,
                (code, message) -> homeworkResultLiveData.postValue(message));
    }
}
