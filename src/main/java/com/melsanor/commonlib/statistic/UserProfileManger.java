/*
 * Singleton that sends named custom events to Umeng analytics through MobclickAgent, always with
 * the application context, so callers need not pass one.
 */
package com.melsanor.commonlib.statistic;

import com.melsanor.commonlib.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户行为统计（友盟）
 */
public class UserProfileManger {
    /**
     * These strings are the event ids as reported, so changing one starts a new event series
     * instead of adding to the old one.
     */
    public static final String EVENT_FIND_TEACHER = "find_teacher";
    public static final String EVENT_RECOMMEND_LESSON = "recommend_lesson";

    private static final UserProfileManger INSTANCE = new UserProfileManger();

    public static UserProfileManger get() {
        return INSTANCE;
    }

    public void findTeacherEvent() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), EVENT_FIND_TEACHER);
    }

    public void recommendLessonEvent() {
        MobclickAgent.onEvent(BaseApplication.getInstance(), EVENT_RECOMMEND_LESSON);
    }
}
