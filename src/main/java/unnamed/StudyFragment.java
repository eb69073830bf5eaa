/*
 * Shows the study screen by observing course LiveData from an activity-scoped StudyViewModel and
 * switching between two lazily inflated stubs, a no-course view and a course view. Each course
 * response picks which stub shows and, when non-empty, stores the recommend lesson id. The today,
 * room and all-lesson lists then fill or hide widgets inside the course view, which stay null
 * until that view is inflated. Taps open course, overdue or live-room screens or claim a
 * recommended lesson, and a successful claim triggers a course refresh. Refreshes also come from
 * CourseRefreshObserver, which follows the lifecycle that onHiddenChanged drives with stop and
 * start events.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.base.BaseFragment;
import com.melsanor.commonlib.data.live.BaseLiveViewModel;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseResp;
import com.melsanor.commonlib.data.study.RoomLesson;
import com.melsanor.commonlib.data.study.TodayLesson;
import com.melsanor.commonlib.statistic.UserProfileManger;
import com.melsanor.commonlib.wechat.WeChatSupport;
import com.melsanor.study.CourseLevelOneActivity;
import com.melsanor.study.CourseLevelTwoActivity;
import com.melsanor.study.CourseRefreshObserver;
import com.melsanor.study.OverdueLessonActivity;
import com.melsanor.study.R;
import com.melsanor.study.viewmodels.StudyViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习页面
 */
public class StudyFragment extends BaseFragment implements CourseRefreshObserver.CourseRefreshListener {

    /**
     * Each stub is inflated at most once; noCourseView and courseView stay null until then and are
     * reused for every later response.
     */
    private ViewStub noCourseStub;
    private ViewStub courseStub;

    private View noCourseView;
    private View courseView;

    /**
     * All ImageView, TextView, RecyclerView and layout fields from here to overdueTv are found
     * only in initCourseViews, so they stay null until the course stub is inflated.
     */
    private ImageView noCourseImage;
    private TextView noCourseTips;

    private RecyclerView studyCourseRecycler;// 今日课程
    /**
     * Both adapters are created on the first non-empty list and only updated in place afterwards.
     */
    private TodayLessonAdapter todayLessonAdapter;

    private RecyclerView allLessonRecycler;// 全部课程
    private AllLessonAdapter allLessonAdapter;

    private ConstraintLayout roomLessonLayout;

    private StudyViewModel studyViewModel;

    private ImageView noCourseImage2;
    private TextView noCourseTips2;
    private TextView noCourseTips3;
    private TextView recommendTv;

    private TextView overdueTv;// 过期课程

    private BaseLiveViewModel baseLiveViewModel;

    /**
     * Starts at 0 and is set only from non-empty course responses; showNoCourse treats any value
     * above zero as a claimable lesson.
     */
    private long recommendLessonId;

    @Override
    public View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study, container, false);
        noCourseStub = view.findViewById(R.id.study_no_course_stub);
        courseStub = view.findViewById(R.id.study_course_stub);
        // Both ViewModels come from the activity, not this fragment, so they are shared with
        // anything else that obtains them from that owner.
        studyViewModel = new ViewModelProvider(getActivity()).get(StudyViewModel.class);
        baseLiveViewModel = new ViewModelProvider(getActivity()).get(BaseLiveViewModel.class);
        // Every observer is bound to the fragment's own lifecycle, which onHiddenChanged moves
        // between stopped and started, so a hidden fragment gets no updates and receives the
        // latest values when shown again.
        studyViewModel.courseLiveData.observe(this, new Observer<CourseResp>() {
            @Override
            public void onChanged(CourseResp courseResp) {
                // onReloadSuccess runs for every emission, including null, before the response is
                // checked; a null response changes no view.
                onReloadSuccess();
                if (courseResp != null) {
                    // An empty response leaves recommendLessonId at the value from the last
                    // non-empty response.
                    if (courseResp.isEmpty()) {
                        if (noCourseView == null) {
                            noCourseView = noCourseStub.inflate();
                        }
                        // Only one of the two views shows, whichever the last response asks for.
                        noCourseView.setVisibility(View.VISIBLE);
                        if (courseView != null) {
                            courseView.setVisibility(View.GONE);
                        }
                    } else {
                        // initCourseViews runs only on the first non-empty response, so the QR
                        // dialog for the first room lesson shows at most once per fragment
                        // instance.
                        if (courseView == null) {
                            courseView = courseStub.inflate();
                            initCourseViews(courseResp, courseView);
                        }
                        courseView.setVisibility(View.VISIBLE);
                        if (noCourseView != null) {
                            noCourseView.setVisibility(View.GONE);
                        }
                        // 获取推荐课程ID
                        recommendLessonId = courseResp.getRecommendLessonId();
                    }
                }
            }
        });
        studyViewModel.todayLessonLiveData.observe(this, new Observer<List<TodayLesson>>() {
            @Override
            public void onChanged(List<TodayLesson> todayLessons) {
                showTodayLessons(todayLessons);
            }
        });
        // Any room-lesson emission, even a non-empty list, only hides the room layout.
        studyViewModel.roomLessonLiveData.observe(this, new Observer<List<RoomLesson>>() {
            @Override
            public void onChanged(List<RoomLesson> roomLessons) {
                hideRoomLesson(roomLessons);
            }
        });
        studyViewModel.allLessonLiveData.observe(this, new Observer<List<AllLesson>>() {
            @Override
            public void onChanged(List<AllLesson> allLessons) {
                showAllLessons(allLessons);
            }
        });
        // The value "1" means the lesson was claimed; any other value, including null or empty, is
        // shown as a toast, with null and empty both giving an empty message.
        studyViewModel.getRecommendLessonLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String obj) {
                if (!TextUtils.isEmpty(obj) && obj.equals("1")) {
                    refreshCourse();
                    Logger.log("------------getRecommendLesson: 课程领取成功");
                    //统计-查找老师
                    UserProfileManger.get().findTeacherEvent();
                    // The mini program is launched with recommendLessonId as the field holds it
                    // when this result arrives.
                    WeChatSupport.get().launchMiniProgram(recommendLessonId);
                } else {
                    showToast(TextUtils.isEmpty(obj) ? "" : obj);
                }
            }
        });
        // Only the Integer from getFirst() is passed to LoadErrorConverter, and nothing is shown
        // while mFragmentLoadService is null.
        studyViewModel.baseErrorLiveData.observe(this, new Observer<ErrorPair<Integer, String>>() {
            @Override
            public void onChanged(ErrorPair<Integer, String> errorInfo) {
                if (mFragmentLoadService != null) {
                    mFragmentLoadService.showWithConvertor(LoadErrorConverter.convert(errorInfo.getFirst()));
                }
            }
        });
        // Called after every observer has been registered in this method.
        studyViewModel.getCachedCourseList();
        return view;
    }

    /**
     * Looks up widgets only inside the inflated course stub; the response is read only for its
     * room lessons, and only the first room lesson gets a QR dialog.
     */
    private void initCourseViews(CourseResp courseResp, View view) {
        noCourseImage = view.findViewById(R.id.study_no_course_image);
        noCourseTips = view.findViewById(R.id.study_no_course_tips);
        studyCourseRecycler = view.findViewById(R.id.study_course_recycler);
        allLessonRecycler = view.findViewById(R.id.all_lesson_recycler);
        roomLessonLayout = view.findViewById(R.id.room_lesson_layout);
        noCourseImage2 = view.findViewById(R.id.study_no_course_image2);
        noCourseTips2 = view.findViewById(R.id.study_no_course_tips2);
        noCourseTips3 = view.findViewById(R.id.study_no_course_tips3);
        recommendTv = view.findViewById(R.id.tv_get_recommend);
        overdueTv = view.findViewById(R.id.tv_get_overdue);
        List<RoomLesson> roomLessonList = courseResp.getRoomLesson();
        if (roomLessonList != null && !roomLessonList.isEmpty()) {
            showQrCode(roomLessonList.get(0));
        }
    }

    /**
     * Splits lessons by getHadOverdue, keeping their order: 0 goes to the main list and any other
     * value to the overdue list, so [a(0), b(1), c(0)] shows a and c and puts b behind the overdue
     * entry. The loop calls size() on the list, so a null list throws. A non-empty list must
     * arrive after the course view is inflated, because recommendTv, noCourseTips3 and overdueTv
     * are then used without null checks.
     */
    private void showAllLessons(List<AllLesson> allLessons) {
        List<AllLesson> lessons = new ArrayList<>();
        List<AllLesson> overdueLessons = new ArrayList<>();
        for (int i = 0; i < allLessons.size(); i++) {
            //过期课程，单独显示
            if (allLessons.get(i).getHadOverdue() == 0) {
                lessons.add(allLessons.get(i));
            } else {
                overdueLessons.add(allLessons.get(i));
            }
        }
        // An empty list hides the overdue entry of an earlier list.
        if (allLessons.isEmpty()) {
            showNoCourse();
            if (overdueTv != null) {
                overdueTv.setVisibility(View.GONE);
            }
        } else {
            // When every lesson is overdue, the no-course state shows next to the overdue entry
            // instead of the list.
            if (!lessons.isEmpty()) {
                if (allLessonRecycler != null) {
                    allLessonRecycler.setVisibility(View.VISIBLE);
                }
                if (noCourseImage2 != null) {
                    noCourseImage2.setVisibility(View.GONE);
                }
                if (noCourseTips2 != null) {
                    noCourseTips2.setVisibility(View.GONE);
                }
                recommendTv.setVisibility(View.GONE);
                noCourseTips3.setVisibility(View.GONE);
                // The adapter, layout manager and click listener are set up once; later lists only
                // replace the adapter's data.
                if (allLessonAdapter == null) {
                    allLessonAdapter = new AllLessonAdapter(getActivity().getApplicationContext(), lessons);
                    allLessonRecycler.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                    allLessonRecycler.setAdapter(allLessonAdapter);
                    allLessonAdapter.setOnCourseClickListener(new AllLessonAdapter.OnCourseClickListener() {
                        @Override
                        public void onCourseClick(AllLesson lesson) {
                            // Course type 1 opens the level-one screen and type 2 the level-two
                            // screen, each receiving the lesson under key course_lesson; any other
                            // type does nothing.
                            if (lesson.getCourseType() == 1) {
                                Intent intent = new Intent(getActivity(), CourseLevelOneActivity.class);
                                intent.putExtra("course_lesson", lesson);
                                startActivity(intent);
                            } else if (lesson.getCourseType() == 2) {
                                Intent intent = new Intent(getActivity(), CourseLevelTwoActivity.class);
                                intent.putExtra("course_lesson", lesson);
                                startActivity(intent);
                            }
                        }
                    });
                } else {
                    allLessonAdapter.updateLessons(lessons);
                }
            } else {
                showNoCourse();
            }
            if (!overdueLessons.isEmpty()) {
                showOverdue(overdueLessons);
            } else {
                overdueTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * recommendLessonId becomes positive only after the course view is inflated, so recommendTv is
     * already found when this runs. The listener captures lessonId at call time, so a click
     * requests that id even if the field changes later.
     */
    private void showRecommend(final long lessonId) {
        recommendTv.setVisibility(View.VISIBLE);
        noCourseTips3.setVisibility(View.GONE);
        recommendTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                studyViewModel.getRecommendLesson(lessonId);
            }
        });
    }

    /**
     * Shows the empty state of the all-lesson area and chooses between the claim button and the
     * no-claim tip: for example, a recommendLessonId of 42 shows the button bound to 42, while 0
     * shows the tip.
     */
    private void showNoCourse() {
        if (allLessonRecycler != null) {
            allLessonRecycler.setVisibility(View.GONE);
        }
        if (noCourseImage2 != null) {
            noCourseImage2.setVisibility(View.VISIBLE);
        }
        if (noCourseTips2 != null) {
            noCourseTips2.setVisibility(View.VISIBLE);
        }
        if (recommendLessonId > 0) {
            showRecommend(recommendLessonId);
        } else {
            // 没有可领取的课程显示
            showEmptyTips();
        }
    }

    /**
     * The cast holds because showAllLessons always builds overdueLessons as an ArrayList. Each
     * call replaces the click listener, so a click sends the latest overdue list under key
     * overdue_lessons.
     */
    private void showOverdue(final List<AllLesson> overdueLessons) {
        overdueTv.setVisibility(View.VISIBLE);
        overdueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OverdueLessonActivity.class);
                intent.putParcelableArrayListExtra("overdue_lessons", (ArrayList<? extends Parcelable>) overdueLessons);
                startActivity(intent);
            }
        });
    }

    /**
     * Uses the activity's fragment manager, so the dialog is attached to the activity rather than
     * to this fragment.
     */
    private void showQrCode(RoomLesson roomLesson) {
        QRCodeFragment dialogFragment = QRCodeFragment.newInstance(roomLesson.getCourseRoundsName(), roomLesson.getRoomQrCodeUrl());
        dialogFragment.show(getActivity().getSupportFragmentManager(), "QRCodeFragment");
    }

    /**
     * Before the course view is inflated roomLessonLayout is null and the call has no effect.
     */
    private void hideRoomLesson(List<RoomLesson> roomLessons) {
        if (roomLessonLayout != null) {
            roomLessonLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks let this run for an empty all-lesson list that arrives before the course
     * view is inflated.
     */
    private void showEmptyTips() {
        if (recommendTv != null) {
            recommendTv.setVisibility(View.GONE);
        }
        if (noCourseTips3 != null) {
            noCourseTips3.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty list shows the no-today-lessons image and tip, with null checks. The
     * non-empty branch uses those widgets and the recycler directly, so a non-empty list must
     * arrive after the course view is inflated.
     */
    private void showTodayLessons(List<TodayLesson> todayLessons) {
        if (todayLessons == null || todayLessons.isEmpty()) {
            if (noCourseImage != null) {
                noCourseImage.setVisibility(View.VISIBLE);
            }
            if (noCourseTips != null) {
                noCourseTips.setVisibility(View.VISIBLE);
            }
            if (studyCourseRecycler != null) {
                studyCourseRecycler.setVisibility(View.GONE);
            }
        } else {
            noCourseImage.setVisibility(View.GONE);
            noCourseTips.setVisibility(View.GONE);
            studyCourseRecycler.setVisibility(View.VISIBLE);
            if (todayLessonAdapter == null) {
                todayLessonAdapter = new TodayLessonAdapter(getContext().getApplicationContext(), todayLessons);
                todayLessonAdapter.setOnLiveClickedListener(new TodayLessonAdapter.OnLiveClickedListener() {
                    @Override
                    public void onLiveClicked(TodayLesson lesson) {
                        // onLiveClicked calls the four-argument toLiveRoom with false, while
                        // onLiveRoomClicked calls the three-argument form with the same lesson
                        // name, id and course type.
                        baseLiveViewModel.toLiveRoom(lesson.getLessonName(), lesson.getLessonId(), lesson.getCourseType(), false);
                    }

                    @Override
                    public void onLiveRoomClicked(TodayLesson lesson) {
                        baseLiveViewModel.toLiveRoom(lesson.getLessonName(), lesson.getLessonId(), lesson.getCourseType());
                    }
                });
                studyCourseRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
                studyCourseRecycler.setAdapter(todayLessonAdapter);
            } else {
                todayLessonAdapter.updateLessons(todayLessons);
            }
        }
    }

    @Override
    public void initView() {
        // When the device is online this does nothing, and the load state is left to the course
        // and error observers.
        if (!NetworkUtils.isConnected(getContext())) {
            if (mFragmentLoadService != null) {
                // This runs only when the device is offline.
                mFragmentLoadService.showWithConvertor(LoadErrorConverter.STATE_NO_NETWORK);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as the listener whose refreshCourse the observer can call. The
        // observer follows this lifecycle, including the stop and start events that
        // onHiddenChanged sends.
        getLifecycle().addObserver(new CourseRefreshObserver(this));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The cast relies on the AndroidX Fragment returning a LifecycleRegistry. Hiding moves the
        // lifecycle to stopped so LiveData observers go inactive, and showing again restarts it so
        // they receive the latest values.
        LifecycleRegistry registry = ((LifecycleRegistry) getLifecycle());
        if (hidden) {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        } else {
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // studyViewModel is null until inflateView runs. After that, both reload and refresh
        // request getCourseList rather than the cached list.
        if (studyViewModel != null) {
            studyViewModel.getCourseList();
        }
    }

    @Override
    public void refreshCourse() {
        if (studyViewModel != null) {
            studyViewModel.getCourseList();
        }
    }

}
