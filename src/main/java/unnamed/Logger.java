/*
 * Thin wrappers over android.util.Log: log writes at info level, under the given tag or the shared
 * TAG, and debug writes at debug level.
 */
package unnamed;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {
    public static final String TAG = "Sophon";

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
