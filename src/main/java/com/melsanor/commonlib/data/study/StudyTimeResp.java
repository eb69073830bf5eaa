/*
 * Two minute counts for a series or a round: the time attended and the course duration.
 */
package com.melsanor.commonlib.data.study;

/**
 * 学习时长，分钟
 */
public class StudyTimeResp {
    private int totalAttendDuration;
    private int courseDuration;

    public int getTotalAttendDuration() {
        return totalAttendDuration;
    }

    public int getCourseDuration() {
        return courseDuration;
    }
}
