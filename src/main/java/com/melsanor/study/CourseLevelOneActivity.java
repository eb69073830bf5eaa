/*
 * Shows one course series: a header with series name, class name and validity date, a learning
 * time panel and a list of lessons. onContentCreated finds the views, fills the header from the
 * intent's lesson, observes the study model's course detail, error and study time data, then
 * requests the detail through refreshCourse and the study time by series id. Each detail that
 * arrives goes to setCourseDetail, which builds the list on the first call and only swaps its
 * lessons afterwards. Lesson taps go back to the base class to enter a live room or to request a
 * homework URL.
 */
package com.melsanor.study;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.study.viewmodels.StudyViewModel;
import com.melsanor.study.views.LearningTimeView;

import unnamed.TimeUtils;
import unnamed.LoadErrorConverter;
import unnamed.ErrorPair;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.LearningHelpDialog;
import unnamed.LessonAdapter;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

/**
 * 一级课程列表
 */

public class CourseLevelOneActivity extends CourseLevelActivity implements CourseRefreshObserver.CourseRefreshListener {
	//布局
	public TextView seriesNameView;
	public TextView classNameView;
	public TextView validDateView;
	public LearningTimeView learningTimeView;
	public RecyclerView lessonRecycler;
	
	//课程列表视图控制器
	public LessonAdapter lessonAdapter;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_course_in_progress;
	}
	
	@Override
	public void onContentCreated(View v) {
		super.onContentCreated(v);
		//视图查找
		seriesNameView = v.findViewById(R.id.course_level_one_name);
		classNameView = v.findViewById(R.id.course_level_one_code);
		validDateView = v.findViewById(R.id.course_level_one_date);
		learningTimeView = v.findViewById(R.id.course_learning_time_view);
		lessonRecycler = v.findViewById(R.id.course_level_one_recycler);
		
		// The header is filled from the intent lesson so it shows before the network detail
		// arrives, which later overwrites the name and date; a null lesson would throw here.
		AllLesson lesson = getLesson();
		seriesNameView.setText(lesson.getSubjectName());
		validDateView.setText("有效期至" + TimeUtils.formatDate(lesson.getEndServiceTime()));
		//点击事件
		learningTimeView.setOnHelperListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showHelpDialog();
			}
		});
		//初始化数据
		StudyViewModel model = getStudyViewModel();
		model.courseDetailLiveData.observe(this, new Observer<CourseDetailResp>() {
			@Override
			public void onChanged(CourseDetailResp detail) {
				// A null detail puts the load service into its error state. The list keeps
				// whatever it already shows.
				if (detail == null) {
					if (mActivityLoadService != null) {
						mActivityLoadService.showWithConvertor(LoadErrorConverter.STATE_ERROR);
					}
				} else {
					onReloadSuccess();
					setCourseDetail(detail);
				}
			}
		});
		
		model.baseErrorLiveData.observe(this, new Observer<ErrorPair<Integer, String>>() {
			@Override
			public void onChanged(ErrorPair<Integer, String> errorPair) {
				if (mActivityLoadService != null) {
					// Raw error codes go through LoadErrorConverter before they reach the load
					// service.
					mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(errorPair.getFirst()));
				}
			}
		});
		
		model.studyTimeLiveData.observe(this, new Observer<StudyTimeResp>() {
			@Override
			public void onChanged(StudyTimeResp resp) {
				// The panel receives the total attended duration together with the course duration
				// from the same response.
				learningTimeView.setLearningTime(resp.getTotalAttendDuration(), resp.getCourseDuration());
			}
		});
		//请求课程详情
		refreshCourse();
		// Study time is requested separately from the course detail, so the two results can arrive
		// in either order.
		model.getStudyTimeForOneLevel(lesson.getSeriesId());
	}
	
	public final void setCourseDetail(CourseDetailResp detail) {
		// A null adapter marks the first load: only then are the header set, the adapter created
		// and the layout manager and divider attached. A later detail, for example after
		// refreshCourse, only replaces the lessons, so the divider is never added twice.
		if (lessonAdapter == null) {
			seriesNameView.setText(detail.getSeriesName());
			classNameView.setText(detail.getClassName());
			validDateView.setText("有效期至" + TimeUtils.formatDate(detail.getEndServiceTime()));
			
			lessonAdapter = new LessonAdapter(getApplicationContext(), detail.getLessonList());
			lessonAdapter.setOnCourseTaskListener(new LessonAdapter.CourseTaskListener() {
				//进入直播间
				@Override
				public void onLiveRoom(CourseDetailResp.Lesson lesson, boolean isLive) {
					// The adapter's isLive flag is passed through with the lesson's name, id and
					// course type to the live view model.
					getLiveViewModel().toLiveRoom(lesson.getLessonName(), lesson.getLessonId(),
							lesson.getCourseType(), isLive);
				}
				
				//作业
				@Override
				public void onHomework(CourseDetailResp.Lesson lesson) {
					// The base class observer opens the homework page once the URL request
					// returns.
					requestHomeworkUrl(lesson.getLessonId());
				}
			});
			//设置布局管理器
			lessonRecycler.setLayoutManager(new LinearLayoutManager(this));
			DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
			// The divider drawable replaces the default divider look with the layer_list_line
			// resource.
			dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.layer_list_line));
			lessonRecycler.addItemDecoration(dividerItemDecoration);
			//配置数据适配器
			lessonRecycler.setAdapter(lessonAdapter);
		} else {
			lessonAdapter.setLessons(detail.getLessonList());
		}
	}
	
	public final void showHelpDialog() {
		new LearningHelpDialog().show(getSupportFragmentManager(), LearningHelpDialog.TAG);
	}
	
	@Override
	public void onReloadData() {
		// Besides the base reload, this requests the study time for the series again.
		super.onReloadData();
		StudyViewModel model = getStudyViewModel();
		model.getStudyTimeForOneLevel(getLesson().getSeriesId());
	}
	
	@Override
	public void refreshCourse() {
		// Also called from onContentCreated for the first load. The result comes back through the
		// courseDetailLiveData observer, which creates or updates the list.
		AllLesson lesson = getLesson();
		getStudyViewModel().getCourseDetail(lesson.getSeriesId());
	}
}
