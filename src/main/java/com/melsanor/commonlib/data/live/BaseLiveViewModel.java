/*
 * A view model that opens the live room for a lesson, starting it from the application context,
 * not from an activity.
 */
package com.melsanor.commonlib.data.live;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.commonlib.base.BaseViewModel;

import liveroom.LiveRoomActivity;

/**
 * 进入直播间
 */
public class BaseLiveViewModel extends BaseViewModel {

    public void toLiveRoom(String lessonName, long lessonId, int courseType) {
        // Defaults to the live class rather than its playback.
        toLiveRoom(lessonName, lessonId, courseType, true);
    }

    /**
     * @param isLive true for the live class, false for its playback
     */
    public void toLiveRoom(String lessonName, long lessonId, int courseType, boolean isLive) {
        LiveRoomActivity.enter(BaseApplication.getInstance(), lessonName, lessonId, courseType, isLive);
    }
}
