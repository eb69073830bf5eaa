/*
 * Shows a second-level course page with the course name and expiry date, a horizontal list of
 * rounds, the lessons of the selected round, that round's study time and an optional class-group
 * entry. Data comes from StudyViewModel live data. A rounds response fills the round list, and
 * choosing a round asks for its lessons and study time. The returned lesson list then feeds the
 * lesson adapter. Tapping an audio lesson turns the whole lesson list into the player's items, so
 * player indices match adapter positions, and the audio callbacks then mark the playing row.
 * refreshCourse starts each reload and is first called once the views and observers are set up.
 */
package com.melsanor.study;

import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsanor.commonlib.audio.AudioItem;
import com.melsanor.commonlib.data.study.AllLesson;
import com.melsanor.commonlib.data.study.CourseDetailResp;
import com.melsanor.commonlib.data.study.CourseRoundResp;
import com.melsanor.commonlib.data.study.RoomLesson;
import com.melsanor.commonlib.data.study.StudyTimeResp;
import com.melsanor.study.viewmodels.StudyViewModel;
import com.melsanor.study.views.LearningTimeView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import androidx.core.content.ContextCompat;
import unnamed.CourseLessonAdapter;
import unnamed.CourseRoundAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.LearningHelpDialog;
import unnamed.LoadErrorConverter;
import unnamed.NetworkUtils;
import androidx.lifecycle.Observer;
import unnamed.QRCodeFragment;
import unnamed.TimeUtils;
import unnamed.ErrorPair;

public class CourseLevelTwoActivity extends CourseLevelActivity {

    public TextView nameText;

    public TextView dateText;

    public LearningTimeView learningTimeView;

    public RecyclerView roundRecyclerView;

    public View roomLayout;

    public RecyclerView lessonRecyclerView;

    public StudyViewModel viewModel;

    public CourseRoundAdapter roundAdapter;

    public CourseLessonAdapter lessonAdapter;

    /**
     * Latest non-null list passed to showLessons; audio taps build the player items from this list
     * and compare it with audioLessons.
     */
    public List<CourseDetailResp.Lesson> lessons;
    //当前已设置为音频数据源的课次列表
    public List<CourseDetailResp.Lesson> audioLessons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_level_two;
    }

    /**
     * Runs the base reload, then asks for the rounds again; the result arrives through
     * courseRoundsLiveData.
     */
    @Override
    public void onReloadData() {
        super.onReloadData();
        AllLesson allLesson = getLesson();
        getStudyViewModel().getCourseRounds(allLesson.getOrderNo());
    }

    /**
     * Same request as onReloadData without the base reload step; also called at the end of
     * onContentCreated to start the first load.
     */
    @Override
    public void refreshCourse() {
        AllLesson allLesson = getLesson();
        getStudyViewModel().getCourseRounds(allLesson.getOrderNo());
    }

    @Override
    public void onContentCreated(View parent) {
        super.onContentCreated(parent);
        nameText = parent.findViewById(R.id.course_level_two_name);
        dateText = parent.findViewById(R.id.course_level_two_date);
        learningTimeView = parent.findViewById(R.id.course_learning_time_view);
        roundRecyclerView = parent.findViewById(R.id.course_round_recycler);
        roomLayout = parent.findViewById(R.id.course_level_two_room_layout);
        lessonRecyclerView = parent.findViewById(R.id.course_level_two_recycler);

        // Fills the header from the passed lesson so it shows something before a rounds response
        // replaces the name and date.
        AllLesson allLesson = getLesson();
        nameText.setText(allLesson.getSubjectName());
        String format = TimeUtils.formatDate(allLesson.getEndServiceTime());
        dateText.setText("有效期至" + format);
        learningTimeView.setOnHelperListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();
            }
        });

        viewModel = getStudyViewModel();
        // A null response switches the page to the error state. Otherwise the name and expiry
        // date from the response replace those shown from getLesson().
        viewModel.courseRoundsLiveData.observe(this, new Observer<CourseRoundResp>() {
            @Override
            public void onChanged(CourseRoundResp courseRoundResp) {
                if (courseRoundResp == null) {
                    if (mActivityLoadService != null) {
                        mActivityLoadService.showWithConvertor(LoadErrorConverter.STATE_ERROR);
                    }
                } else {
                    onReloadSuccess();
                    nameText.setText(courseRoundResp.getItemName());
                    String format = TimeUtils.formatDate(courseRoundResp.getEndServiceTime());
                    dateText.setText("有效期至" + format);
                    showRounds(courseRoundResp.getRoundList());
                }
            }
        });
        // A null list is turned into the error state inside showLessons.
        viewModel.courseLessonsLiveData.observe(this, new Observer<List<CourseDetailResp.Lesson>>() {
            @Override
            public void onChanged(List<CourseDetailResp.Lesson> lessons) {
                showLessons(lessons);
            }
        });

        // Any view model error switches the load layout to the state that LoadErrorConverter maps
        // from the error's first value.
        viewModel.baseErrorLiveData.observe(this, new Observer<ErrorPair<Integer, String>>() {
            @Override
            public void onChanged(ErrorPair<Integer, String> error) {
                if (mActivityLoadService != null) {
                    mActivityLoadService.showWithConvertor(LoadErrorConverter.convert(error.getFirst()));
                }
            }
        });
        viewModel.studyTimeLiveData.observe(this, new Observer<StudyTimeResp>() {
            @Override
            public void onChanged(StudyTimeResp studyTimeResp) {
                // Shown again here because selecting a round hides the view until its study time
                // arrives.
                learningTimeView.setVisibility(View.VISIBLE);
                learningTimeView.setLearningTime(studyTimeResp.getTotalAttendDuration(), studyTimeResp.getCourseDuration());
            }
        });
        // Starts the first load only after the views are bound and all observers are registered.
        refreshCourse();
    }

    /**
     * Only a start of playback updates the rows. The row at the player's index gets status 101 and
     * every other row gets 100, then the whole list is redrawn. This relies on player indices
     * equalling adapter positions, which toAudioItems keeps by adding one item per lesson.
     */
    @Override
    public void onAudioPlayingChanged(AudioItem audioItem, int index, boolean playing) throws RemoteException {
        super.onAudioPlayingChanged(audioItem, index, playing);
        if (!playing) return;
        if (lessonAdapter != null) {
            List<CourseDetailResp.Lesson> courses = lessonAdapter.getLessons();
            if (CollectionUtils.isNotEmpty(courses)) {
                for (int i = 0; i < courses.size(); i++) {
                    courses.get(i).setAudioStatus(i == index ? 101 : 100);
                }
                lessonAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Same row marking as onAudioPlayingChanged, but done on every item change regardless of play
     * state.
     */
    @Override
    public void onAudioItemChanged(AudioItem currentItem, int index) throws RemoteException {
        super.onAudioItemChanged(currentItem, index);
        if (lessonAdapter != null) {
            List<CourseDetailResp.Lesson> courses = lessonAdapter.getLessons();
            if (CollectionUtils.isNotEmpty(courses)) {
                for (int i = 0; i < courses.size(); i++) {
                    courses.get(i).setAudioStatus(i == index ? 101 : 100);
                }
                lessonAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Clearing audioLessons makes the next audio tap load the list into the player again instead
     * of only jumping by index; every row goes back to status 100.
     */
    @Override
    public void onAudioClose() {
        super.onAudioClose();
        audioLessons = null;
        if (lessonAdapter != null) {
            List<CourseDetailResp.Lesson> courses = lessonAdapter.getLessons();
            if (CollectionUtils.isNotEmpty(courses)) {
                for (CourseDetailResp.Lesson lesson : courses) {
                    lesson.setAudioStatus(100);
                }
                lessonAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onAudioError(int type, String message) throws RemoteException {
        super.onAudioError(type, message);
        Toast.makeText(this, "播放音频课出现异常", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null list shows the error state and keeps the previous lessons. The layout manager,
     * divider and adapter are created for the first list only; later lists go to setLessons, so
     * the divider is never added twice.
     */
    public final void showLessons(List<CourseDetailResp.Lesson> lessons) {
        if (lessons == null) {
            if (mActivityLoadService != null) {
                mActivityLoadService.showWithConvertor(LoadErrorConverter.STATE_ERROR);
            }
            return;
        }
        this.lessons = lessons;
        if (lessonAdapter == null) {
            lessonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, RecyclerView.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.layer_list_line));
            lessonRecyclerView.addItemDecoration(dividerItemDecoration);

            lessonAdapter = new CourseLessonAdapter(getApplicationContext(), lessons);
            lessonAdapter.setOnCourseWithAudioListener(new CourseLessonAdapter.OnCourseWithAudioListener() {
                @Override
                public void onAudioClick(int index, CourseDetailResp.Lesson lesson) {
                    if (!NetworkUtils.isConnected(CourseLevelTwoActivity.this)) {
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }
                    // If the player already holds this list, only jump to the tapped index;
                    // otherwise load the current list as new items and start at that index.
                    // CollectionUtils.isEqual decides what counts as the same list.
                    if (CollectionUtils.isEqual(audioLessons, CourseLevelTwoActivity.this.lessons)) {
                        playWithIndex(index);
                    } else {
                        audioLessons = CourseLevelTwoActivity.this.lessons;
                        setAudioItems(toAudioItems(CourseLevelTwoActivity.this.lessons), index, true);
                    }
                }

                @Override
                public void onLiveClick(CourseDetailResp.Lesson lesson, boolean canBackPlay) {
                    if (!NetworkUtils.isConnected(CourseLevelTwoActivity.this)) {
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }
                    getLiveViewModel().toLiveRoom(lesson.getLessonName(), lesson.getLessonId(), lesson.getCourseType(), canBackPlay);
                }

                @Override
                public void onHomeworkClick(CourseDetailResp.Lesson lesson) {
                    if (!NetworkUtils.isConnected(CourseLevelTwoActivity.this)) {
                        showToast("网络异常，请检查您的网络设置");
                        return;
                    }
                    requestHomeworkUrl(lesson.getLessonId());
                }
            });

            lessonRecyclerView.setAdapter(lessonAdapter);
        } else {
            lessonAdapter.setLessons(lessons);
        }
    }

    /**
     * A null or empty round list shows the error state and leaves any existing rounds in place.
     * The first list creates the horizontal adapter and its selection listener; later lists only
     * replace the adapter's rounds.
     */
    public final void showRounds(List<CourseRoundResp.Round> rounds) {
        if (CollectionUtils.isEmpty(rounds)) {
            if (mActivityLoadService != null) {
                mActivityLoadService.showWithConvertor(LoadErrorConverter.STATE_ERROR);
            }
            return;
        }
        if (roundAdapter == null) {
            roundAdapter = new CourseRoundAdapter(getApplicationContext(), rounds);
            roundAdapter.setOnCourseRoundSelectedListener(new CourseRoundAdapter.OnCourseRoundSelectedListener() {
                @Override
                public void onRoundSelected(CourseRoundResp.Round round) {
                    // Each selection fetches that round's lessons and study time; the results come
                    // back through the observers registered in onContentCreated.
                    viewModel.getCourseLesson(round.getRoundId());

                    //重置学习时长,并加载数据
                    learningTimeView.setVisibility(View.INVISIBLE);
                    viewModel.getStudyTimeForTwoLevel(round.getRoundId());

                    // Without a room lesson the class-group row is hidden. Otherwise its click
                    // listener is replaced on each selection, so the QR code dialog always opens
                    // for the round selected last.
                    if (round.getRoomLesson() == null) {
                        roomLayout.setVisibility(View.GONE);
                    } else {
                        roomLayout.setVisibility(View.VISIBLE);
                        roomLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showRoomQrCodeDialog(round.getRoomLesson());
                            }
                        });

                        TextView roomNameText = roomLayout.findViewById(R.id.course_level_two_room_name);
                        roomNameText.setText("《" + round.getRoomLesson().getCourseRoundsName() + "》班级群");
                    }
                }
            });
            roundRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            roundRecyclerView.setAdapter(roundAdapter);
        } else {
            roundAdapter.setRounds(rounds);
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it returns one item per lesson in the same
     * order, each holding its list position as its index.
     */
    public static List<AudioItem> toAudioItems(List<CourseDetailResp.Lesson> lessons) {
        List<AudioItem> audioItems = null;
        if (CollectionUtils.isNotEmpty(lessons)) {
            int size = lessons.size();
            audioItems = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                CourseDetailResp.Lesson lesson = lessons.get(i);
                AudioItem audioItem = new AudioItem();
                // Only audio lessons take their real id and URL. For example, lessons [live, audio,
                // live] give items 0, 1 and 2, and only item 1 is playable. The placeholders keep
                // the indices aligned with the adapter.
                if (lesson.getLiveType() == CourseDetailResp.Lesson.LIVE_TYPE_AUDIO) {
                    audioItem.setId(lesson.getLessonId());
                    audioItem.setUrl(lesson.getSourceUrl());
                } else{
                    //非音频课次使用占位数据
                    audioItem.setId(-101L);
                    audioItem.setUrl("url_stub");
                }
                audioItem.setIndex(i);
                audioItems.add(audioItem);
            }
        }
        return audioItems;
    }

    public final void showHelpDialog() {
        LearningHelpDialog dialog = new LearningHelpDialog();
        dialog.show(getSupportFragmentManager(), LearningHelpDialog.TAG);
    }

    /**
     * The dialog gets the room's round name and its QR code URL.
     */
    public final void showRoomQrCodeDialog(RoomLesson roomLesson) {
        QRCodeFragment dialog = QRCodeFragment.newInstance(roomLesson.getCourseRoundsName(), roomLesson.getRoomQrCodeUrl());
        dialog.show(getSupportFragmentManager(), "QRCodeFragment");
    }

}
