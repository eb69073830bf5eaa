/*
 * Binds today's lessons into RecyclerView rows: each row shows the lesson name and start time,
 * plus one button whose label and callback depend on whether the lesson's live type equals the
 * live type. The list is swapped whole through updateLessons, and button clicks go to a single
 * optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.TodayLesson;
import com.melsanor.study.R;

import java.util.List;

/**
 * 今日课程：课次名、开课时间与进入直播（直播中）或观看回放按钮
 */
public class TodayLessonAdapter extends RecyclerView.Adapter<TodayLessonAdapter.TodayLessonHolder> {

    public LayoutInflater inflater;
    public List<TodayLesson> lessons;
    /**
     * May stay null; button clicks then do nothing.
     */
    public OnLiveClickedListener listener;

    public interface OnLiveClickedListener {
        /**
         * 以回放进入
         */
        void onLiveClicked(TodayLesson lesson);

        /**
         * 进入直播间
         */
        void onLiveRoomClicked(TodayLesson lesson);
    }

    public TodayLessonAdapter(Context context, List<TodayLesson> lessons) {
        inflater = LayoutInflater.from(context);
        this.lessons = lessons;
    }

    public void setOnLiveClickedListener(OnLiveClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws every row; a null list shows zero rows.
     */
    public void updateLessons(List<TodayLesson> lessons) {
        this.lessons = lessons;
        notifyDataSetChanged();
    }

    @Override
    public TodayLessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TodayLessonHolder(inflater.inflate(R.layout.study_item_today_lesson, parent, false));
    }

    @Override
    public void onBindViewHolder(TodayLessonHolder holder, int position) {
        final TodayLesson lesson = lessons.get(position);
        holder.nameView.setText(lesson.getLessonName());
        holder.timeView.setText(lesson.getStartTime());
        // Any live type other than LIVE_TYPE_LIVE, unknown values included, gets the replay label
        // and the onLiveClicked callback.
        final boolean isLive = lesson.getLiveType() == CourseDetailResp.Lesson.LIVE_TYPE_LIVE;
        holder.liveView.setText(isLive ? "进入直播" : "观看回放");
        holder.liveView.setOnClickListener(v -> {
            // The listener is read when the click happens, not at bind time, so one set after
            // binding still receives the click.
            if (listener == null) {
                return;
            }
            if (isLive) {
                listener.onLiveRoomClicked(lesson);
            } else {
                listener.onLiveClicked(lesson);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return lessons == null ? 0 : lessons.size();
    }

    public static class TodayLessonHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView liveView;

        /**
         * Looks up the three views once per created row, so rebinding a recycled row reuses them.
         */
        public TodayLessonHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.study_today_lesson_name);
            timeView = itemView.findViewById(R.id.study_today_lesson_time);
            liveView = itemView.findViewById(R.id.study_today_lesson_live);
        }
    }
}
