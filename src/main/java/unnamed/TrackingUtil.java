/*
 * Reports the deposit payment event to MobclickAgent with a source id and a click flag.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 统计事件
 */
public class TrackingUtil {
    public static final String EVENT_DEPOSIT_PAY = "deposit_pay";

    /**
     * Sends the deposit pay event with its source and whether it came from a click.
     */
    public static void trackEvent(Context context, String sourceId, boolean click) {
        // Both parameters go into every event; a null sourceId is still put under source_id, since
        // HashMap takes null values.
        Map<String, Object> params = new HashMap<>();
        params.put("source_id", sourceId);
        params.put("click", click);
        MobclickAgent.onEventObject(context, EVENT_DEPOSIT_PAY, params);
    }
}
