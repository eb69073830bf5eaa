/*
 * Shows one recommended course card. The course comes from the constructor or, after recreation,
 * from the serialized arguments, and onViewCreated looks up the views before binding it.
 * bindCourse fills the card and records the course id and name in the shared Drainage singleton.
 * The button sends the user to login.
 */
package unnamed;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.melsanor.commonlib.data.discover.DiscoverResp;
import com.melsanor.commonlib.user.Drainage;
import com.melsanor.commonlib.user.LoginSupport;
import com.melsanor.study.R;

public class RecommendCourseFragment extends Fragment {
    public DiscoverResp.SerialCourse course;
    public TextView signUpButton;

    public ImageView coverImage;
    public TextView nameView;
    public TextView teacherView;
    public TextView timeView;
    public TextView countView;
    public TextView priceView;

    /**
     * For recreation, which takes the course back from the arguments.
     */
    public RecommendCourseFragment() {
    }

    /**
     * course must be non-null: bindCourse dereferences it without a check. It is kept in the
     * arguments too, so a recreated fragment binds the same course.
     */
    public RecommendCourseFragment(DiscoverResp.SerialCourse course) {
        this.course = course;
        Bundle args = new Bundle();
        args.putSerializable("course", course);
        setArguments(args);
    }

    public static RecommendCourseFragment newInstance(DiscoverResp.SerialCourse course) {
        return new RecommendCourseFragment(course);
    }

    /**
     * This must run after onViewCreated has looked up the views, since it writes to them without
     * null checks. A text field whose value is empty keeps whatever the layout shows.
     */
    public final void bindCourse(DiscoverResp.SerialCourse course) {
        // The course is recorded before any view work, so Drainage holds it even when the picture
        // or the texts are empty.
        Drainage.get().setSerialId(course.getId());
        Drainage.get().setSerialName(course.getSeriesName());

        String serialUrl = course.getSeriesPic();
        if (!TextUtils.isEmpty(serialUrl)) {
            // The corner radius is 10 dp converted to pixels for this device, and the placeholder
            // stays until the image loads.
            Glide.with(getContext())
                    .load(Uri.parse(serialUrl))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimenUtil.dpToPx(getContext(), 10))))
                    .placeholder(R.drawable.discover_course_default)
                    .into(coverImage);
        }

        String title = course.getSeriesName();
        if (!TextUtils.isEmpty(title)) {
            nameView.setText(title);
        }

        String teacher = course.getTeacherName();
        if (!TextUtils.isEmpty(teacher)) {
            teacherView.setText("上课老师：" + teacher);
        }

        String startTime = course.getStartTime();
        if (!TextUtils.isEmpty(startTime)) {
            timeView.setText("开课时间：" + startTime);
        }

        // The count is set even when it is zero, unlike the text fields above.
        String count = String.valueOf(course.getCount());
        countView.setText(count);

        int price = course.getPrice();
        // For example, a price of 199 gives "¥199": the sign covers indices 0 to 1 and the digits
        // cover 1 to 4.
        String priceText = "¥" + price;

        //构建spannableString
        SpannableStringBuilder builder = new SpannableStringBuilder(priceText);
        //指定样式：“¥”为RelativeSizeSpan，数字为删除线样式
        builder.setSpan(new RelativeSizeSpan(0.75f), 0, 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The strike-through starts after the sign, so only the digits are struck.
        builder.setSpan(new StrikethroughSpan(), 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Keeps the paint's other flags and leaves the strike-through to the span, so "¥" is not
        // struck through.
        priceView.getPaint().setFlags(priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        priceView.setText(builder);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover_recommend, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        coverImage = view.findViewById(R.id.course_recommend_image);

        nameView = view.findViewById(R.id.course_recommend_name);

        teacherView = view.findViewById(R.id.course_recommend_teacher);

        timeView = view.findViewById(R.id.course_recommend_time);

        countView = view.findViewById(R.id.recommend_sign_up_count);

        priceView = view.findViewById(R.id.course_recommend_price);

        signUpButton = view.findViewById(R.id.course_recommend_button);
        // The button always goes to login, whatever course is shown.
        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转登录
                LoginSupport.get().toLogin(getContext());
            }
        });

        // A recreated fragment has course null, so it is read back from the arguments;
        // requireArguments throws if the fragment has no arguments.
        if (course == null) {
            course = (DiscoverResp.SerialCourse) requireArguments().getSerializable("course");
        }
        bindCourse(course);
    }
}
