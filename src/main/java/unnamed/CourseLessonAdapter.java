/*
 * Lists the lessons of a second-level course and reuses LessonAdapter's row holder and layout.
 * Each bind picks the action label from the lesson's live type and audio status. The action button
 * routes by the same type: audio lessons go to onAudioClick with their position, and all others go
 * to onLiveClick with whether they are live. The homework button always goes to onHomeworkClick,
 * and every tap is dropped while no listener is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.study.R;

import java.util.List;

/**
 * 二级课程的课次：音频课点击播放（播放中的课次 audioStatus 为 101），直播/回放课进入直播间，
 * 有作业时显示作业按钮
 */
public class CourseLessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonHolder> {

    public LayoutInflater inflater;
    public List<CourseDetailResp.Lesson> lessons;
    public OnCourseWithAudioListener listener;

    public interface OnCourseWithAudioListener {
        void onAudioClick(int index, CourseDetailResp.Lesson lesson);

        /**
         * @param isLive true for a live lesson, false for its playback
         */
        void onLiveClick(CourseDetailResp.Lesson lesson, boolean isLive);

        void onHomeworkClick(CourseDetailResp.Lesson lesson);
    }

    public CourseLessonAdapter(Context context, List<CourseDetailResp.Lesson> lessons) {
        inflater = LayoutInflater.from(context);
        this.lessons = lessons;
    }

    public void setOnCourseWithAudioListener(OnCourseWithAudioListener listener) {
        this.listener = listener;
    }

    public void setLessons(List<CourseDetailResp.Lesson> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    public List<CourseDetailResp.Lesson> getLessons() {
        // The held list itself is returned, not a copy.
        return lessons;
    }

    @Override
    public LessonAdapter.LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonAdapter.LessonHolder(inflater.inflate(R.layout.study_item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonAdapter.LessonHolder holder, final int position) {
        final CourseDetailResp.Lesson lesson = lessons.get(position);
        // The type is read once and captured by the tap handler, so the label and the routing
        // always agree for this bind.
        final int liveType = lesson.getLiveType();
        String action;
        if (liveType == CourseDetailResp.Lesson.LIVE_TYPE_AUDIO) {
            // Only audio lessons look at audioStatus: 101 shows "播放中", and any other value shows
            // "收听".
            action = lesson.getAudioStatus() == 101 ? "播放中" : "收听";
        } else {
            // Any non-audio type other than LIVE_TYPE_LIVE is treated as a playback, so an unknown
            // type still shows "观看回放".
            action = liveType == CourseDetailResp.Lesson.LIVE_TYPE_LIVE ? "进入直播" : "观看回放";
        }
        holder.bind(lesson, action);
        holder.actionView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (liveType == CourseDetailResp.Lesson.LIVE_TYPE_AUDIO) {
                // The position captured at bind time is passed along with the lesson.
                listener.onAudioClick(position, lesson);
            } else {
                // True only for LIVE_TYPE_LIVE, which matches the label chosen above.
                listener.onLiveClick(lesson, liveType == CourseDetailResp.Lesson.LIVE_TYPE_LIVE);
            }
        });
        // bind hides this button when the lesson has no homework, so this handler only fires for
        // lessons that have homework.
        holder.homeworkView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHomeworkClick(lesson);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lessons == null ? 0 : lessons.size();
    }
}
