package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng's analytics agent, which no registry serves: nothing is sent anywhere; every
 * event it is given is kept, in order, in EVENTS.
 */
public class MobclickAgent {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(eventId);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        // The parameters are folded into one string through the map's toString, where Umeng sends
        // them with the event.
        EVENTS.add(eventId + params);
    }
}
