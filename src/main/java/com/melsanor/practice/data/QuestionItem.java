/*
 * One question as carried between screens; it is Serializable so a list of them can travel as an
 * intent extra. Most fields have only getters, while selectedAnswer and singleTime also have
 * setters for the answering screen to record into.
 */
package com.melsanor.practice.data;

import java.io.Serializable;

/**
 * 一道题
 */
public class QuestionItem implements Serializable {
    /**
     * The string key used in BasePracticeActivity's durations and selectedAnswers maps.
     */
    public String questionId;
    // 1 单选 2 多选 3 不定选项 4 判断 5 简答 6 材料
    public int type;
    // 题干 html
    public String stem;
    // 答案解析 html
    public String correctAnswer;
    public String selectedAnswer;
    // 累计用时（秒）
    public long singleTime;
    public boolean isFavorite;

    public String getQuestionId() {
        return questionId;
    }

    public int getType() {
        return type;
    }

    public String getStem() {
        return stem;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public long getSingleTime() {
        return singleTime;
    }

    public void setSingleTime(long singleTime) {
        this.singleTime = singleTime;
    }

    public boolean getIsFavorite() {
        return isFavorite;
    }
}
