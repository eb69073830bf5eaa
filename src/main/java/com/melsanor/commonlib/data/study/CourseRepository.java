/*
 * Singleton gateway for the study pages' course data. Every method asks ApiClient for an
 * ApiService and returns that call as a cold Observable subscribed on the IO scheduler, so nothing
 * is sent until a caller subscribes. Only the course list is also kept locally. getCourses writes
 * each successful answer as JSON into the "course_cache" preferences, and getCachedCourses reads
 * it back, so a page can show the last list before the network answers.
 */
package com.melsanor.commonlib.data.study;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.ApiClient;
import com.melsanor.commonlib.data.ApiService;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程数据
 */
public class CourseRepository {
    public static final String CACHE_PREFERENCES = "course_cache";
    public static final String KEY_COURSES = "courses";

    private static final CourseRepository INSTANCE = new CourseRepository();

    public static CourseRepository get() {
        return INSTANCE;
    }

    /**
     * A new ApiClient.create call is made on every request; nothing is held in a field here.
     */
    public ApiService api() {
        return ApiClient.create(ApiService.class);
    }

    /**
     * Android hands back the same SharedPreferences object for a given name within a process, so
     * calling this each time costs only a lookup.
     */
    public SharedPreferences cache() {
        return BaseApplication.getInstance().getSharedPreferences(CACHE_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * 我的课程；a successful answer is kept as the cached copy.
     */
    public Observable<BaseResp<CourseResp>> getCourses() {
        return api().getCourses()
                .doOnNext(resp -> {
                    // Failures and empty data leave the previous cache untouched, so an error
                    // never wipes the last good list.
                    if (resp.isSuccess() && resp.getData() != null) {
                        cache().edit().putString(KEY_COURSES, new Gson().toJson(resp.getData())).apply();
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The last course list that was fetched, or null
     */
    public CourseResp getCachedCourses() {
        // Gson ignores JSON keys that CourseResp no longer has and leaves missing ones at their
        // defaults, so renaming a field makes older caches come back with that field null or zero.
        String json = cache().getString(KEY_COURSES, null);
        return json == null ? null : new Gson().fromJson(json, CourseResp.class);
    }

    public Observable<BaseResp<CourseDetailResp>> getCourseDetail(long seriesId) {
        return api().getCourseDetail(seriesId).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<CourseRoundResp>> getCourseRounds(String orderNo) {
        return api().getCourseRounds(orderNo).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<List<CourseDetailResp.Lesson>>> getRoundLessons(long roundId) {
        return api().getRoundLessons(roundId).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<StudyTimeResp>> getSeriesStudyTime(long seriesId) {
        return api().getSeriesStudyTime(seriesId).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<StudyTimeResp>> getRoundStudyTime(long roundId) {
        return api().getRoundStudyTime(roundId).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<HomeworkUrlResp>> getHomeworkUrl(long lessonId) {
        return api().getHomeworkUrl(lessonId).subscribeOn(Schedulers.io());
    }

    public Observable<BaseResp<Object>> claimRecommendLesson(long lessonId) {
        return api().claimRecommendLesson(lessonId).subscribeOn(Schedulers.io());
    }
}
