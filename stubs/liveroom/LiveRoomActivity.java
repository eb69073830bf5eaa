package liveroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the live-classroom SDK's room, which no registry serves: a plain screen that shows
 * which lesson it was opened for and whether as the live class or its playback.
 */
public class LiveRoomActivity extends Activity {
    public static final String EXTRA_LESSON_NAME = "lesson_name";
    public static final String EXTRA_LESSON_ID = "lesson_id";
    public static final String EXTRA_COURSE_TYPE = "course_type";
    public static final String EXTRA_LIVE = "live";

    public static void enter(Context context, String lessonName, long lessonId, int courseType, boolean live) {
        Intent intent = new Intent(context, LiveRoomActivity.class)
                .putExtra(EXTRA_LESSON_NAME, lessonName)
                .putExtra(EXTRA_LESSON_ID, lessonId)
                .putExtra(EXTRA_COURSE_TYPE, courseType)
                .putExtra(EXTRA_LIVE, live)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText((intent.getBooleanExtra(EXTRA_LIVE, true) ? "直播：" : "回放：")
                + intent.getStringExtra(EXTRA_LESSON_NAME) + " (" + intent.getLongExtra(EXTRA_LESSON_ID, 0) + ")");
        setContentView(text);
    }
}
