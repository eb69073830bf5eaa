package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK configuration, which no registry serves: init only records the app key
 * it was given; the events themselves go to the MobclickAgent stand-in.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static String appKey;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // The channel, device type and push secret are ignored here.
        UMConfigure.appKey = appKey;
    }
}
