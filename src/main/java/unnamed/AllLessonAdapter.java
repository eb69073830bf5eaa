/*
 * Lists courses, with each row showing the subject name and the date the course is valid until.
 * The adapter holds the list by reference, so updateLessons swaps it and redraws every row. A tap
 * on a row goes to the optional listener along with that row's lesson.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.study.R;

import java.util.List;

/**
 * 全部课程：课程名与有效期，点击交给 OnCourseClickListener
 */
public class AllLessonAdapter extends RecyclerView.Adapter<AllLessonAdapter.AllLessonHolder> {

    public LayoutInflater inflater;
    public List<AllLesson> lessons;
    public OnCourseClickListener listener;

    public interface OnCourseClickListener {
        void onCourseClick(AllLesson lesson);
    }

    public AllLessonAdapter(Context context, List<AllLesson> lessons) {
        inflater = LayoutInflater.from(context);
        this.lessons = lessons;
    }

    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    public void updateLessons(List<AllLesson> lessons) {
        this.lessons = lessons;
        // Every row is rebound because the list reference itself changed and no diff is computed.
        notifyDataSetChanged();
    }

    @Override
    public AllLessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllLessonHolder(inflater.inflate(R.layout.study_item_all_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(AllLessonHolder holder, int position) {
        final AllLesson lesson = lessons.get(position);
        holder.nameView.setText(lesson.getSubjectName());
        holder.dateView.setText("有效期至" + TimeUtils.formatDate(lesson.getEndServiceTime()));
        // 没有监听时点击无反应（过期课程列表）
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The listener is read at tap time, not at bind time, so one set after binding
                // still receives taps.
                listener.onCourseClick(lesson);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return lessons == null ? 0 : lessons.size();
    }

    public static class AllLessonHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView dateView;

        public AllLessonHolder(View itemView) {
            super(itemView);
            // Both ids must exist in study_item_all_lesson, or binding fails on a null view.
            nameView = itemView.findViewById(R.id.study_all_lesson_name);
            dateView = itemView.findViewById(R.id.study_all_lesson_date);
        }
    }
}
