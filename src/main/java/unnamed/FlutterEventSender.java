/*
 * A process-wide singleton that forwards named events to Flutter. Whoever owns the engine calls
 * attachEngine first. After that, sendEvent wraps the name and params into one map and sends it on
 * EVENT_CHANNEL through the engine's messenger.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 向 Flutter 发送事件：{"event": name, "params": params} on the event channel of the attached
 * engine
 */
public class FlutterEventSender {
    public static final String EVENT_CHANNEL = "com.melsanor.sophon/event";

    private static final FlutterEventSender INSTANCE = new FlutterEventSender();

    /**
     * Each attachEngine replaces this value. Passing null detaches the engine, and later events
     * are then dropped.
     */
    public FlutterEngineHandle engine;

    public static FlutterEventSender getInstance() {
        return INSTANCE;
    }

    public void attachEngine(FlutterEngineHandle engine) {
        this.engine = engine;
    }

    /**
     * Events sent before an engine is attached are dropped.
     */
    public void sendEvent(String name, Map<String, Object> params) {
        if (engine == null) {
            // A dropped event is only logged, not queued, so nothing is replayed once an engine
            // attaches.
            Logger.log("FlutterEventSender", "no engine, dropped: " + name);
            return;
        }
        Map<String, Object> event = new HashMap<>();
        event.put("event", name);
        event.put("params", params);
        engine.getMessenger().send(EVENT_CHANNEL, event);
    }
}
