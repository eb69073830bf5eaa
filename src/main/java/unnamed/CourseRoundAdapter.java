/*
 * Shows a course's rounds as selectable names and tracks a single selected index. Every path that
 * changes the selection goes through select: a tap, setRounds, or setting a listener. select
 * stores the index, redraws all items so that only that item is marked selected, and hands the
 * round to the listener when the index is in range.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.study.R;

import java.util.List;

/**
 * 二级课程的轮次：横向排列，选中一轮时通知 OnCourseRoundSelectedListener
 */
public class CourseRoundAdapter extends RecyclerView.Adapter<CourseRoundAdapter.RoundHolder> {

    public LayoutInflater inflater;
    public List<CourseRoundResp.Round> rounds;
    public OnCourseRoundSelectedListener listener;
    /**
     * Starts at 0, so the first round counts as selected before any tap. While the list is empty,
     * the index can point past its end.
     */
    public int selectedIndex;

    public interface OnCourseRoundSelectedListener {
        void onRoundSelected(CourseRoundResp.Round round);
    }

    public CourseRoundAdapter(Context context, List<CourseRoundResp.Round> rounds) {
        inflater = LayoutInflater.from(context);
        this.rounds = rounds;
    }

    /**
     * The selected round (the first at start) is handed to the new listener at once, so that its
     * lessons load.
     */
    public void setOnCourseRoundSelectedListener(OnCourseRoundSelectedListener listener) {
        this.listener = listener;
        // The constructor never calls select, so for rounds given at creation the first
        // onRoundSelected comes from here. If the list is still empty nothing is sent, and the
        // first round arrives later through setRounds.
        select(selectedIndex);
    }

    /**
     * A refreshed list keeps the selected position (the first when the list is shorter) and
     * selects it again, so its lessons reload too.
     */
    public void setRounds(List<CourseRoundResp.Round> rounds) {
        this.rounds = rounds;
        // Selected 3 with a new list of 2 rounds falls back to 0; with 5 rounds it stays at 3.
        select(selectedIndex < rounds.size() ? selectedIndex : 0);
    }

    public void select(int index) {
        selectedIndex = index;
        // The redraw happens even without a listener, so the highlight always follows
        // selectedIndex.
        notifyDataSetChanged();
        // The bound check skips the callback for an index past the end, such as 0 on an empty
        // list.
        if (listener != null && index < getItemCount()) {
            listener.onRoundSelected(rounds.get(index));
        }
    }

    @Override
    public RoundHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RoundHolder(inflater.inflate(R.layout.study_item_round, parent, false));
    }

    @Override
    public void onBindViewHolder(RoundHolder holder, final int position) {
        holder.nameView.setText(rounds.get(position).getRoundName());
        // Only the item whose position equals selectedIndex is in the selected state after a
        // redraw.
        holder.nameView.setSelected(position == selectedIndex);
        holder.nameView.setOnClickListener(v -> {
            // Tapping the round that is already selected does nothing, so its lessons are not
            // reloaded.
            if (position != selectedIndex) {
                select(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return rounds == null ? 0 : rounds.size();
    }

    public static class RoundHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public RoundHolder(View itemView) {
            super(itemView);
            // The root of the item layout must itself be a TextView, or this cast fails.
            nameView = (TextView) itemView;
        }
    }
}
