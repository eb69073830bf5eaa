/*
 * Prepares an activity's window so that content extends under the status bar. The window takes
 * over drawing the system bar backgrounds, and the layout flags place content there while keeping
 * the insets stable.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 沉浸式窗口：the content (the Flutter UI) is laid out under the status bar, which the caller then
 * makes transparent.
 */
public class ActivityInitializer {

    public static void init(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
