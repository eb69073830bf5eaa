/*
 * Base screen for practice pages, holding in public fields the question list and the per-question
 * records that question pages write into. Durations and answers are keyed by question id, while
 * states are keyed by the question's position.
 */
package com.melsanor.practice.base;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.practice.data.QuestionItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 做题页面：持有本次练习的题目，以及题目页面记下的每题用时、答案、状态和收藏状态
 */
public abstract class BasePracticeActivity extends BaseHeadActivity {
    public ArrayList<QuestionItem> questions = new ArrayList<>();
    // 题目 id -> 用时（秒）
    public Map<String, Long> durations = new HashMap<>();
    // 题目 id -> 答案
    public Map<String, String> selectedAnswers = new HashMap<>();
    // 题号 -> 状态（-1 为正在查看）
    public Map<Integer, Integer> questionStates = new HashMap<>();
    // 当前题是否已收藏
    public boolean isFavorite;

    public void setFavoriteState(boolean favorite) {
        isFavorite = favorite;
    }

    /**
     * 用题目页面记下答案和用时后的题替换第 index 题
     */
    public void updateQuestion(int index, QuestionItem question) {
        // index must already exist in questions, or ArrayList.set throws.
        questions.set(index, question);
    }
}
