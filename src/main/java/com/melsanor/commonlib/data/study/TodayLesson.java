package com.melsanor.commonlib.data.study;

/**
 * 今日课程
 */
public class TodayLesson {
    private long lessonId;
    private String lessonName;
    private String startTime;
    private int courseType;

    public long getLessonId() {
        return lessonId;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getCourseType() {
        return courseType;
    }
}
