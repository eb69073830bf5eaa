/*
 * Shared setup for course pages: onContentCreated reads the lesson from the intent, gets the study
 * and live view models scoped to this activity, and observes the study model so that an arriving
 * homework URL opens a web page while a homework failure shows a toast. Subclasses provide the
 * layout and refreshCourse, and call requestHomeworkUrl when a lesson's task is tapped. The
 * refresh observer is attached to the lifecycle here and detached in onDestroy. The fields are set
 * only once onContentCreated has run, so they are null before then.
 */
package com.melsanor.study;

import android.view.View;

import com.melsanor.commonlib.base.BaseHeadActivity;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.HomeworkUrlResp;
import com.melsanor.study.viewmodels.StudyViewModel;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

/**
 * 课程页公共流程：作业跳转、直播model与课程刷新观察，布局由各级页面实现
 */

public abstract class CourseLevelActivity extends BaseHeadActivity implements CourseRefreshObserver.CourseRefreshListener {
	public AllLesson lesson;
	public StudyViewModel studyViewModel;
	public BaseLiveViewModel liveViewModel;
	public CourseRefreshObserver refreshObserver;
	
	public BaseLiveViewModel getLiveViewModel() {
		return liveViewModel;
	}
	
	public StudyViewModel getStudyViewModel() {
		return studyViewModel;
	}
	
	/**
	 * Task type 0 opens the shared web route as homework with web_type 2, and type 1 opens it as
	 * practice with web_type 3. A null response or any other type does nothing.
	 */
	public final void openHomework(HomeworkUrlResp homework) {
		if (null != homework) {
			if (homework.getTaskType() == 0) {//作业
				Postcard builder = ARouter.getInstance().build("/web/web");
				builder.withString("web_title", "作业");
				builder.withString("web_url", homework.getTaskUrl());
				builder.withInt("web_type", 2);
				builder.navigation();
			} else if (homework.getTaskType() == 1) {//练习
				Postcard builder = ARouter.getInstance().build("/web/web");
				builder.withString("web_title", "练习");
				builder.withString("web_url", homework.getTaskUrl());
				builder.withInt("web_type", 3);
				builder.navigation();
			}
		}
	}
	
	@Override
	public String getHeadTitle() {
		return "我的课程";
	}
	
	@Override
	public void onContentCreated(View v) {
		super.onContentCreated(v);
		// The lesson comes from the "course_lesson" extra and is null if the caller did not supply
		// it; subclasses read it through getLesson.
		lesson = getIntent().getParcelableExtra("course_lesson");
		// Both models use this activity as their owner, so they survive configuration changes and
		// are shared with anything else scoped to this activity.
		studyViewModel = new ViewModelProvider(this).get(StudyViewModel.class);
		liveViewModel = new ViewModelProvider(this).get(BaseLiveViewModel.class);
		refreshObserver = new CourseRefreshObserver(this);
		
		studyViewModel.homeworkLiveData.observe(this, new Observer<HomeworkUrlResp>() {
			@Override
			public void onChanged(HomeworkUrlResp homeworkUrlResp) {
				openHomework(homeworkUrlResp);
			}
		});
		studyViewModel.homeworkResultLiveData.observe(this, new Observer<String>() {
			@Override
			public void onChanged(String msg) {
				// The toast text is fixed, and the received message is not shown.
				showToast("网络异常，请稍后重试");
			}
		});
		// Adding the observer here lets it receive this activity's lifecycle events from now on.
		getLifecycle().addObserver(refreshObserver);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		getLifecycle().removeObserver(refreshObserver);
	}
	
	public AllLesson getLesson() {
		return lesson;
	}
	
	/**
	 * The result arrives asynchronously through homeworkLiveData, whose observer above passes it
	 * to openHomework.
	 */
	public void requestHomeworkUrl(long lessonId) {
		studyViewModel.getHomeworkUrl(lessonId);
	}
}
