/*
 * One entry of today's lessons list, read-only after parsing.
 */
package com.melsanor.commonlib.data.study;

/**
 * 今日课程
 */
public class TodayLesson {
    private long lessonId;
    private String lessonName;
    /**
     * Kept as the server's text; nothing here parses it into a time.
     */
    private String startTime;
    private int courseType;
    /**
     * CourseDetailResp.Lesson.LIVE_TYPE_*
     */
    private int liveType;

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

    public int getLiveType() {
        return liveType;
    }
}
