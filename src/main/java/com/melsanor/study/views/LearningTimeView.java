/*
 * A horizontal row that shows learned minutes against course minutes, with a tappable question
 * mark at its right end. The constructor builds both text views, lets the time text take the spare
 * width and fills it with zero of zero. setLearningTime rewrites that text, and
 * setOnHelperListener wires the question mark, which does nothing until a listener is set.
 */
package com.melsanor.study.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.melsanor.study.R;

/**
 * 学习时长：已学分钟与课程总分钟，右侧问号打开说明
 */
public class LearningTimeView extends LinearLayout {
    public TextView timeView;
    public TextView helperView;

    public LearningTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        timeView = new TextView(context);
        timeView.setTextColor(ContextCompat.getColor(context, R.color.text_primary));
        // Width 0 with weight 1 gives the time text all the width the question mark does not use,
        // which keeps the mark at the right edge.
        addView(timeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        helperView = new TextView(context);
        helperView.setText("？");
        // These are raw pixels with no dp conversion; they widen the tap area around the single
        // character.
        helperView.setPadding(24, 8, 24, 8);
        helperView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        addView(helperView);
        // Filled at once so the row never shows empty text before the first data arrives.
        setLearningTime(0, 0);
    }

    public void setOnHelperListener(OnClickListener listener) {
        helperView.setOnClickListener(listener);
    }

    /**
     * @param totalAttendDuration 已学习，分钟
     * @param courseDuration      课程时长，分钟
     */
    public void setLearningTime(int totalAttendDuration, int courseDuration) {
        // Values are shown as given, with no clamping or conversion: (30, 120) gives "已学习 30 分钟 /
        // 课程时长 120 分钟".
        timeView.setText("已学习 " + totalAttendDuration + " 分钟 / 课程时长 " + courseDuration + " 分钟");
    }
}
