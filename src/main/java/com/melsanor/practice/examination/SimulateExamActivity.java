/*
 * Mock exam screen that shows the questions passed in the intent one at a time, with previous and
 * next buttons moving between them. Each move pauses the current SubjectiveQuestionFragment,
 * builds a fresh one for the new position and swaps it in, so only one fragment is alive. onPause
 * and onResume pause it and call startTimer on it in step with the activity's lifecycle.
 */
package com.melsanor.practice.examination;

import android.view.View;
import android.widget.Toast;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.data.QuestionItem;

import java.util.ArrayList;

import unnamed.EmptyTipsFragment;
import unnamed.SubjectiveQuestionFragment;

/**
 * 模拟考试：逐题显示 intent 带来的题目，没有题目时显示空提示
 */
public class SimulateExamActivity extends BasePracticeActivity {
    // ArrayList<QuestionItem>
    public static final String EXTRA_QUESTIONS = "questions";
    public static final String EXTRA_QUESTION_PATH = "question_path";
    // 查看答案模式
    public static final String EXTRA_SHOW_ANSWER = "show_answer";

    public String questionPath;
    public boolean isShowAnswer;
    /**
     * Index of the shown question, 0-based; the buttons keep it inside the list.
     */
    public int position;
    public SubjectiveQuestionFragment current;

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_simulate_exam;
    }

    @Override
    public String getHeadTitle() {
        return "模拟考试";
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onContentCreated(View content) {
        super.onContentCreated(content);
        ArrayList<QuestionItem> list = (ArrayList<QuestionItem>) getIntent().getSerializableExtra(EXTRA_QUESTIONS);
        if (list != null) {
            // A missing extra keeps the inherited empty list, which leads to the empty-tips branch
            // below.
            questions = list;
        }
        questionPath = getIntent().getStringExtra(EXTRA_QUESTION_PATH);
        isShowAnswer = getIntent().getBooleanExtra(EXTRA_SHOW_ANSWER, false);
        content.findViewById(R.id.practice_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At either end the buttons do nothing rather than wrap around.
                if (position > 0) {
                    showQuestion(position - 1);
                }
            }
        });
        content.findViewById(R.id.practice_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position + 1 < questions.size()) {
                    showQuestion(position + 1);
                }
            }
        });
        if (questions.isEmpty()) {
            content.findViewById(R.id.practice_bottom).setVisibility(View.GONE);
            // With no questions the navigation bar is hidden and showQuestion is never called, so
            // current stays null and the lifecycle hooks skip it.
            getSupportFragmentManager().beginTransaction().replace(R.id.practice_container, new EmptyTipsFragment()).commitNow();
        } else {
            showQuestion(0);
        }
    }

    /**
     * 离开当前题（记下答案和用时），显示第 index 题
     */
    public void showQuestion(int index) {
        if (current != null) {
            // Runs before the replace below, while the old fragment is still added.
            current.pausePage();
        }
        position = index;
        // 题号从 1 开始显示
        current = new SubjectiveQuestionFragment(questions.get(index), questionPath, 1, index, questions.size(), isShowAnswer);
        // commitNow rather than commit, so the fragment is already added when refreshPage runs on
        // the next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.practice_container, current).commitNow();
        current.refreshPage();
    }

    /**
     * 主观题保存后提示，number 从 1 开始
     */
    public void onQuestionSaved(int number) {
        // For number 3 the toast reads 第3题已保存.
        Toast.makeText(this, "第" + number + "题已保存", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (current != null) {
            current.startTimer();
        }
    }

    @Override
    protected void onPause() {
        if (current != null) {
            // Paused before super.onPause, while the activity is still resumed.
            current.pausePage();
        }
        super.onPause();
    }
}
