package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's binary messenger, with the stand-in's Dart side on its other
 * end: the Dart side calls the app's method channels through invokeFromDart and gets each call's
 * result back; what the app sends to the Dart side is kept, in order, in dartMessages.
 */
public class FlutterMessenger {
    public final Map<String, FlutterMethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<String> dartMessages = Collections.synchronizedList(new ArrayList<String>());

    public void setMethodCallHandler(String channel, FlutterMethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * The app sends a message to the Dart side.
     */
    public void send(String channel, Object message) {
        dartMessages.add(channel + " " + message);
    }

    /**
     * The Dart side calls a method of a channel; the result that the handler gives comes back as
     * "success: value", "error: code message" or "notImplemented", and null while it is pending.
     */
    public String invokeFromDart(String channel, String method, Map<String, Object> arguments) {
        FlutterMethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            return "notImplemented";
        }
        final String[] answer = new String[1];
        // A RuntimeException thrown by the handler reaches this caller, whereas Flutter's
        // MethodChannel catches it and answers Dart with an error.
        handler.onMethodCall(new FlutterMethodChannel.MethodCall(method, arguments), new FlutterMethodChannel.Result() {
            @Override
            public void success(Object result) {
                // A second reply overwrites the first, whereas Flutter throws
                // IllegalStateException for it.
                answer[0] = "success: " + result;
            }

            @Override
            public void error(String code, String message, Object details) {
                answer[0] = "error: " + code + " " + message;
            }

            @Override
            public void notImplemented() {
                answer[0] = "notImplemented";
            }
        });
        return answer[0];
    }
}
