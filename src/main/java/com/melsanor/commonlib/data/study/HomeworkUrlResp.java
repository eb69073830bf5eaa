/*
 * Homework link of a lesson: taskType picks the kind, and taskUrl is the page to open for it.
 */
package com.melsanor.commonlib.data.study;

/**
 * 课次作业：taskType 0 作业，1 练习
 */
public class HomeworkUrlResp {
    private int taskType;
    private String taskUrl;

    public int getTaskType() {
        return taskType;
    }

    public String getTaskUrl() {
        return taskUrl;
    }
}
