/*
 * Read-only answer for a course's rounds: the item's name, an end-of-service time whose unit is
 * left to the server, and the rounds, each with an id, a name and an optional class group.
 */
package com.melsanor.commonlib.data.study;

import java.util.List;

/**
 * 二级课程：按轮次组织
 */
public class CourseRoundResp {
    private String itemName;
    private long endServiceTime;
    /**
     * Null when the JSON has no round list.
     */
    private List<Round> roundList;

    public String getItemName() {
        return itemName;
    }

    public long getEndServiceTime() {
        return endServiceTime;
    }

    public List<Round> getRoundList() {
        return roundList;
    }

    public static class Round {
        private long roundId;
        private String roundName;
        private RoomLesson roomLesson;

        public long getRoundId() {
            return roundId;
        }

        public String getRoundName() {
            return roundName;
        }

        /**
         * The round's class group, or null when it has none
         */
        public RoomLesson getRoomLesson() {
            return roomLesson;
        }
    }
}
