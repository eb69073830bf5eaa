/*
 * A class group: the rounds' display name and the URL of the group's QR code.
 */
package com.melsanor.commonlib.data.study;

/**
 * 班级群
 */
public class RoomLesson {
    private String courseRoundsName;
    private String roomQrCodeUrl;

    public String getCourseRoundsName() {
        return courseRoundsName;
    }

    public String getRoomQrCodeUrl() {
        return roomQrCodeUrl;
    }
}
