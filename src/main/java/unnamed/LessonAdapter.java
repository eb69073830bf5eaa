/*
 * Lists the lessons of a first-level course and defines LessonHolder, the row that
 * CourseLessonAdapter also uses. Each bind labels the action button as live or playback from the
 * lesson's live type, and shows the homework button only when the lesson has homework. Both
 * buttons go to the CourseTaskListener with the lesson bound to that row.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.study.R;

import java.util.List;

/**
 * 一级课程的课次：直播/回放按钮，有作业时显示作业按钮
 */
public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonHolder> {

    public LayoutInflater inflater;
    public List<CourseDetailResp.Lesson> lessons;
    /**
     * Optional; while it is null, both buttons ignore taps.
     */
    public CourseTaskListener listener;

    public interface CourseTaskListener {
        void onLiveRoom(CourseDetailResp.Lesson lesson, boolean isLive);

        void onHomework(CourseDetailResp.Lesson lesson);
    }

    public LessonAdapter(Context context, List<CourseDetailResp.Lesson> lessons) {
        inflater = LayoutInflater.from(context);
        this.lessons = lessons;
    }

    public void setOnCourseTaskListener(CourseTaskListener listener) {
        this.listener = listener;
    }

    public void setLessons(List<CourseDetailResp.Lesson> lessons) {
        this.lessons = lessons;
        // Every row is redrawn because the whole list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(inflater.inflate(R.layout.study_item_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonHolder holder, int position) {
        final CourseDetailResp.Lesson lesson = lessons.get(position);
        // Anything other than LIVE_TYPE_LIVE, including an audio lesson, is shown here as a
        // playback: "观看回放", with isLive false.
        final boolean isLive = lesson.getLiveType() == CourseDetailResp.Lesson.LIVE_TYPE_LIVE;
        holder.bind(lesson, isLive ? "进入直播" : "观看回放");
        holder.actionView.setOnClickListener(v -> {
            if (listener != null) {
                // isLive is fixed at bind time, so the listener receives the same value that the
                // label shows.
                listener.onLiveRoom(lesson, isLive);
            }
        });
        holder.homeworkView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onHomework(lesson);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lessons == null ? 0 : lessons.size();
    }

    /**
     * 课次条目，一级与二级课程共用
     */
    public static class LessonHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView actionView;
        public TextView homeworkView;

        public LessonHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.study_lesson_name);
            timeView = itemView.findViewById(R.id.study_lesson_time);
            actionView = itemView.findViewById(R.id.study_lesson_action);
            // All four ids must exist in study_item_lesson, which both lesson adapters inflate.
            homeworkView = itemView.findViewById(R.id.study_lesson_homework);
        }

        public void bind(CourseDetailResp.Lesson lesson, String action) {
            nameView.setText(lesson.getLessonName());
            // The start time is shown exactly as the string it arrives in, with no formatting.
            timeView.setText(lesson.getStartTime());
            actionView.setText(action);
            // GONE rather than INVISIBLE removes the button from the layout, so it takes no space.
            homeworkView.setVisibility(lesson.isHasHomework() ? View.VISIBLE : View.GONE);
        }
    }
}
