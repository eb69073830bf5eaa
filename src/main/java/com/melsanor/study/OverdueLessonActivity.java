/*
 * Screen that lists the overdue lessons passed in the intent, reusing AllLessonAdapter in a
 * vertical list.
 */
package com.melsanor.study;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.study.AllLesson;

import java.util.List;

import unnamed.AllLessonAdapter;

/**
 * 过期课程：列出 intent 中 "overdue_lessons" 的课程，不可进入
 */
public class OverdueLessonActivity extends BaseHeadActivity {
    public RecyclerView lessonRecycler;

    @Override
    public int getLayoutId() {
        return R.layout.study_activity_overdue;
    }

    @Override
    public String getHeadTitle() {
        return "过期课程";
    }

    @Override
    public void onContentCreated(View content) {
        super.onContentCreated(content);
        // AllLesson must be Parcelable for this extra. Without the extra the list is null and goes
        // to the adapter as it is.
        List<AllLesson> lessons = getIntent().getParcelableArrayListExtra("overdue_lessons");
        lessonRecycler = content.findViewById(R.id.study_overdue_recycler);
        // LinearLayoutManager built with only a context lays items out vertically.
        lessonRecycler.setLayoutManager(new LinearLayoutManager(this));
        lessonRecycler.setAdapter(new AllLessonAdapter(this, lessons));
    }
}
