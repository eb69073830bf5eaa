package unnamed;

/**
 * Stand-in for a Flutter engine (see FlutterActivity's stand-in): it only carries the messenger
 * between the app and the stand-in's Dart side.
 */
public class FlutterEngineHandle {
    public final FlutterMessenger messenger = new FlutterMessenger();

    public FlutterMessenger getMessenger() {
        return messenger;
    }
}
