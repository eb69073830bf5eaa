/*
 * A view model that only warms the course list: it requests the courses through the shared
 * repository and does nothing with the answer itself.
 */
package com.melsanor.user;

import com.melsanor.commonlib.base.BaseViewModel;
import com.melsanor.commonlib.data.study.CourseRepository;

/**
 * 用户数据
 */
public class UserViewModel extends BaseViewModel {

    /**
     * 预加载我的课程：the answer becomes the cached course list
     */
    public void preloadData() {
        request(CourseRepository.get().getCourses(), courses -> {
        });
    }
}
