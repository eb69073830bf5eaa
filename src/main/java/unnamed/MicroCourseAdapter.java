/*
 * Binds a list of micro courses to rows showing a cover image, a title and a star level. A row
 * click passes that row's course to the registered listener when the user is logged in. Otherwise
 * it logs a recommend-lesson event and opens login. The inflater's context serves image loading,
 * sizing and login alike.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.commonlib.user.UserSession;
import com.melsanor.study.R;
import com.melsanor.study.views.StarLevelView;

import java.util.List;

public class MicroCourseAdapter extends RecyclerView.Adapter<MicroCourseAdapter.MicroCourseViewHolder> {

    public LayoutInflater inflater;
    /**
     * Held as given and read on every bind and count; a null list means no rows.
     */
    public List<DiscoverResp.MicroCourse> courses;
    public OnItemClickListener listener;

    public MicroCourseAdapter(Context context, List<DiscoverResp.MicroCourse> courses) {
        inflater = LayoutInflater.from(context);
        this.courses = courses;
    }

    @Override
    public void onBindViewHolder(MicroCourseViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled row keeps showing whatever it was last
        // bound to.
        final DiscoverResp.MicroCourse course = courses.get(position);
        if (course != null) {
            String videoUrl = course.getVideoPic();
            // The cover is loaded with 10 dp rounded corners and a placeholder; an empty URL skips
            // loading, so the image view keeps its previous content.
            if (!TextUtils.isEmpty(videoUrl)) {
                Glide.with(inflater.getContext())
                        .load(Uri.parse(videoUrl))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dpToPx(inflater.getContext(), 10))))
                        .placeholder(R.drawable.discover_micro_default)
                        .into(holder.cover);
            }
            String title = course.getVideoName();
            // An empty title likewise leaves the previous text in place.
            if (!TextUtils.isEmpty(title)) {
                holder.nameView.setText(title);
            }
            int score = course.getScore();
            holder.levelView.setLevel(score);
            // A new handler is set on each bind and captures the course bound now, so a recycled
            // row answers for its latest course.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked at click time, not at bind time.
                    if (UserSession.get().isLogin()) {
                        // The listener is read when clicked, so setting it after binding still
                        // takes effect; with none set, a logged-in click does nothing.
                        if (null != listener) {
                            listener.onItemClick(course);
                        }
                    } else {
                        UserProfileManger.get().recommendLessonEvent();
                        LoginSupport.get().toLogin(inflater.getContext());
                    }
                }
            });
        }

    }

    @Override
    public MicroCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MicroCourseViewHolder(inflater.inflate(R.layout.item_micro_course, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing on size().
        return courses == null ? 0 : courses.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up its three views once per inflated row, so each bind reuses them.
     */
    public static class MicroCourseViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView nameView;
        public StarLevelView levelView;

        public MicroCourseViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.micro_course_img);
            nameView = itemView.findViewById(R.id.micro_course_name);
            levelView = itemView.findViewById(R.id.micro_course_level_star);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(DiscoverResp.MicroCourse course);
    }

}
