package unnamed;

import java.util.Map;

/**
 * Stand-in for Flutter's MethodChannel (see FlutterMessenger): a named channel whose handler
 * answers the Dart side's method calls.
 */
public class FlutterMethodChannel {
    public final FlutterMessenger messenger;
    public final String name;

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);

        void notImplemented();
    }

    public static class MethodCall {
        public final String method;
        public final Map<String, Object> arguments;

        /**
         * Arguments arrive unencoded, so any values pass, unlike Flutter, whose codec rejects
         * types it cannot encode.
         */
        public MethodCall(String method, Map<String, Object> arguments) {
            this.method = method;
            this.arguments = arguments;
        }

        @SuppressWarnings("unchecked")
        public <T> T argument(String key) {
            return arguments == null ? null : (T) arguments.get(key);
        }
    }

    public FlutterMethodChannel(FlutterMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }
}
