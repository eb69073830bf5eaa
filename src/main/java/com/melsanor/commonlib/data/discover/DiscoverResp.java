/*
 * The answer of the discover list, parsed by Gson into series courses and micro courses that are
 * read only through getters. SerialCourse is Serializable, so it can go into an Intent or Bundle
 * as it is; MicroCourse can't.
 */
package com.melsanor.commonlib.data.discover;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页：系列课与微课
 */
public class DiscoverResp {
    /**
     * Null when the answer lacks the key, since Gson leaves missing fields unset.
     */
    private List<SerialCourse> serialCourses;
    private List<MicroCourse> microCourses;

    public List<SerialCourse> getSerialCourses() {
        return serialCourses;
    }

    public List<MicroCourse> getMicroCourses() {
        return microCourses;
    }

    /**
     * 系列课
     */
    public static class SerialCourse implements Serializable {
        private long id;
        private String seriesName;
        private String seriesPic;
        private String teacherName;
        /**
         * Kept as the server's text; nothing here parses it.
         */
        private String startTime;
        /**
         * 报名人数
         */
        private int count;
        /**
         * 原价，元
         */
        private int price;

        public long getId() {
            return id;
        }

        public String getSeriesName() {
            return seriesName;
        }

        public String getSeriesPic() {
            return seriesPic;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getCount() {
            return count;
        }

        public int getPrice() {
            return price;
        }
    }

    /**
     * 微课
     */
    public static class MicroCourse {
        /**
         * Read-only fields filled by Gson, like those of SerialCourse.
         */
        private long id;
        private String videoName;
        private String videoPic;
        /**
         * 推荐星级，0 到 5
         */
        private int score;

        public long getId() {
            return id;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPic() {
            return videoPic;
        }

        public int getScore() {
            return score;
        }
    }
}
