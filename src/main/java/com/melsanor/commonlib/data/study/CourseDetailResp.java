/*
 * The answer of the course detail call: series and class names, the service end time and the
 * lessons. Lesson holds the kind of session in liveType, matched against its three constants. Its
 * audioStatus is the only field with a setter, so the app can mark the lesson held by the player
 * without a new request.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;

/**
 * 一级课程详情
 */
public class CourseDetailResp {
    private String seriesName;
    private String className;
    private long endServiceTime;
    /**
     * Null when the answer has no lesson list.
     */
    private List<Lesson> lessonList;

    public String getSeriesName() {
        return seriesName;
    }

    public String getClassName() {
        return className;
    }

    public long getEndServiceTime() {
        return endServiceTime;
    }

    public List<Lesson> getLessonList() {
        return lessonList;
    }

    /**
     * 课次
     */
    public static class Lesson {
        /**
         * Possible liveType values; any other number matches none of them.
         */
        public static final int LIVE_TYPE_LIVE = 1;
        public static final int LIVE_TYPE_PLAYBACK = 2;
        public static final int LIVE_TYPE_AUDIO = 3;

        private long lessonId;
        private String lessonName;
        private String startTime;
        private int courseType;
        /**
         * 1 live, 2 playback, 3 audio
         */
        private int liveType;
        private String sourceUrl;
        private boolean hasHomework;
        /**
         * 101 for the lesson that the player holds, 100 otherwise
         */
        private int audioStatus;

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

        public String getSourceUrl() {
            return sourceUrl;
        }

        public boolean isHasHomework() {
            return hasHomework;
        }

        public int getAudioStatus() {
            return audioStatus;
        }

        /**
         * The only setter here, so the status can change after parsing.
         */
        public void setAudioStatus(int audioStatus) {
            this.audioStatus = audioStatus;
        }
    }
}
