/*
 * Course list answer of the study page, filled by reflection since it has no setters, and also
 * round-tripped through Gson by CourseRepository's cache.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;

/**
 * 学习页数据：今日课程、班级群、全部课程与可领取的推荐课
 */
public class CourseResp {
    /**
     * True when the user has no course record at all
     */
    private boolean empty;
    /**
     * The lesson that can be claimed, 0 when there is none
     */
    private long recommendLessonId;
    /**
     * Any list absent from the JSON stays null, so readers must check before iterating.
     */
    private List<TodayLesson> todayLessons;
    private List<RoomLesson> roomLesson;
    private List<AllLesson> allLessons;

    public boolean isEmpty() {
        return empty;
    }

    public long getRecommendLessonId() {
        return recommendLessonId;
    }

    public List<TodayLesson> getTodayLessons() {
        return todayLessons;
    }

    public List<RoomLesson> getRoomLesson() {
        return roomLesson;
    }

    public List<AllLesson> getAllLessons() {
        return allLessons;
    }
}
