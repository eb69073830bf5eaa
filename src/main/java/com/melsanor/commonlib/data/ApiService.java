/*
 * The Retrofit description of the server API. Each method names a path relative to the base URL
 * and returns an observable of the BaseResp envelope. GET methods send their arguments as query
 * parameters, and the two POST methods send form fields. Nothing goes out until the observable is
 * subscribed.
 */
package com.melsanor.commonlib.data;

import com.google.gson.JsonObject;
import com.melsanor.commonlib.base.BaseResp;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.commonlib.user.LoginResp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口定义
 */
public interface ApiService {

    @GET("api/course/list")
    Observable<BaseResp<CourseResp>> getCourses();

    @GET("api/course/detail")
    Observable<BaseResp<CourseDetailResp>> getCourseDetail(@Query("seriesId") long seriesId);

    @GET("api/course/rounds")
    Observable<BaseResp<CourseRoundResp>> getCourseRounds(@Query("orderNo") String orderNo);

    /**
     * Answers with a bare list of the same Lesson type the course detail uses.
     */
    @GET("api/course/round/lessons")
    Observable<BaseResp<List<CourseDetailResp.Lesson>>> getRoundLessons(@Query("roundId") long roundId);

    @GET("api/study/time/series")
    Observable<BaseResp<StudyTimeResp>> getSeriesStudyTime(@Query("seriesId") long seriesId);

    @GET("api/study/time/round")
    Observable<BaseResp<StudyTimeResp>> getRoundStudyTime(@Query("roundId") long roundId);

    @GET("api/lesson/homework")
    Observable<BaseResp<HomeworkUrlResp>> getHomeworkUrl(@Query("lessonId") long lessonId);

    /**
     * FormUrlEncoded is required for Field parameters.
     */
    @FormUrlEncoded
    @POST("api/course/recommend/claim")
    Observable<BaseResp<Object>> claimRecommendLesson(@Field("lessonId") long lessonId);

    @GET("api/discover/list")
    Observable<BaseResp<DiscoverResp>> getDiscovers();

    /**
     * Banners and tabs stay untyped JsonObject items, so callers read their fields by name.
     */
    @GET("api/discover/banners")
    Observable<BaseResp<List<JsonObject>>> getBanners();

    @GET("api/discover/tabs")
    Observable<BaseResp<List<JsonObject>>> getSuggestionTabs();

    /**
     * Both config calls answer with flat string maps, which ConfigRepository.keepConfig stores key
     * by key.
     */
    @GET("api/config")
    Observable<BaseResp<Map<String, String>>> getConfig();

    @GET("api/config/common")
    Observable<BaseResp<Map<String, String>>> getCommonConfig();

    @FormUrlEncoded
    @POST("api/user/login/wechat")
    Observable<BaseResp<LoginResp>> loginByWeChat(@Field("code") String code);
}
