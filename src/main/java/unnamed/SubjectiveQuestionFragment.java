/*
 * Shows one subjective question: the stem with a type label, a locked text box the user unlocks,
 * edits and saves, and optionally the reference answer. Edits stay in the text box until
 * recordAnswer copies them into the question, adds the seconds since start to its stored time and
 * reports both to the host, which must be a BasePracticeActivity. pausePage triggers that
 * recording while the timer runs and answers are hidden; saveAndStopTime records once and then
 * blocks later recording. A layout listener on the root view swaps the keyboard icon when the
 * visible height jumps.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.melsanor.practice.R;
import com.melsanor.practice.base.BasePracticeActivity;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.examination.SimulateExamActivity;
import com.melsanor.practice.views.DragView;
import com.melsanor.practice.views.TopStemView;

/**
 * 主观题布局
 */
public class SubjectiveQuestionFragment extends BaseQuestionFragment {
    public static final String TAG = SubjectiveQuestionFragment.class.getSimpleName();
    public ConstraintLayout bottomOperator;
    //输入框
    public EditText inputView;
    //查看答案
    public TextView answerView;
    //键盘
    public ImageView keyboardIcon;
    //保存
    public TextView saveView;
    //题目
    public TopStemView stemView;
    //解析
    public TextView analysisView;
    //我的答案
    public TextView mineAnswerView;
    //分割线
    public View dividerView;
    //我的解析
    public TextView mineAnalysisView;

    public InputMethodManager inputMethodManager;

    /**
     * Whether pausePage may record; saveAndStopTime clears it and startTimer sets it again.
     */
    public boolean isStart = true;
    /**
     * Start of the span, in milliseconds, that recordAnswer adds to the stored time; startTimer
     * and refreshPage reset it, recordAnswer does not.
     */
    public long start = System.currentTimeMillis();
    public long duration = 0;

    public QuestionItem question;
    public String questionPath;
    /**
     * Added to index only for the number shown in the stem header; index alone goes to
     * updateQuestion and updateQuestionState.
     */
    public int stemOffset;
    public int index;
    public int count;
    public int questionType;
    public boolean isShowAnswer;
    /**
     * Last visible window height seen by the layout listener; 0 means none has been seen yet.
     */
    public int lastHeight = 0;
    /**
     * Added to the window's observer by watchKeyboardHeight, removed with the view.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    /**
     * For recreation only: the host then shows its question in a new fragment, which replaces
     * this one before it has a view.
     */
    public SubjectiveQuestionFragment() {
    }

    /**
     * Only stores the arguments; initView reads them once the view exists.
     */
    public SubjectiveQuestionFragment(QuestionItem question, String questionPath, int stemOffset, int index, int count, boolean isShowAnswer) {
        super();
        this.question = question;
        this.questionPath = questionPath;
        this.stemOffset = stemOffset;
        this.index = index;
        this.count = count;
        this.isShowAnswer = isShowAnswer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subjective;
    }

    @Override
    public void initView(View view) {
        stemView = view.findViewById(R.id.topStemView);
        stemView.setQuestionPath(questionPath);
        stemView.setQuestionIndex(index + stemOffset, count);
        final NestedScrollView scrollView = view.findViewById(R.id.nested_stem);
        final DragView dragView = view.findViewById(R.id.dragView);
        dragView.post(new Runnable() {
            public void run() {
                dragView.setTopView(scrollView);
            }
        });
        inputMethodManager = (InputMethodManager) getHostActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        questionType = question.getType();
        String tag = "";
        // Types 1 to 6 each get their own bracketed label before the stem; any other type keeps
        // the empty tag.
        switch (questionType) {
            case 1:
                tag = "(单选)";
                break;
            case 2:
                tag = "(多选)";
                break;
            case 3:
                tag = "(不定选项)";
                break;
            case 4:
                tag = "(判断)";
                break;
            case 5:
                tag = "(简答)";
                break;
            case 6:
                tag = "(材料)";
                break;
        }
        String stem = question.getStem();
        // A leading "<p>" is cut off, so "<p>Explain..." becomes "Explain..."; a null stem goes to
        // buildText unchanged.
        if (stem != null && stem.startsWith("<p>")) {
            stem = stem.substring(3);
        }
        stemView.setQuestionStem(StemTextHelper.buildText(tag, stem));

        bottomOperator = view.findViewById(R.id.cl_bottom_operator);
        mineAnswerView = view.findViewById(R.id.tv_mine_answer);
        answerView = view.findViewById(R.id.tv_answer);
        keyboardIcon = view.findViewById(R.id.iv_keyboard);
        saveView = view.findViewById(R.id.tv_save);
        dividerView = view.findViewById(R.id.divider);
        mineAnalysisView = view.findViewById(R.id.tv_mine_analysis);
        analysisView = view.findViewById(R.id.tv_analysis);
        inputView = view.findViewById(R.id.et_input);
        // The box stays disabled until the answer button is tapped, and a saved answer, if any, is
        // shown with its label visible.
        inputView.setEnabled(false);
        inputView.setText(question.getSelectedAnswer());
        if (!TextUtils.isEmpty(inputView.getText().toString())) {
            mineAnswerView.setVisibility(View.VISIBLE);
        }
        // Enters edit mode: enables the box, puts the cursor after the existing text, swaps the
        // answer button for the keyboard and save buttons and puts the DragView in edit mode.
        answerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setEnabled(true);
                inputView.requestFocus();
                inputView.setSelection(inputView.getText().length());
                answerView.setVisibility(View.GONE);
                keyboardIcon.setVisibility(View.VISIBLE);
                saveView.setVisibility(View.VISIBLE);
                dragView.enterEditMode();

                // toggleSoftInput flips the keyboard, which opens it when it is hidden at the tap.
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // Returning true consumes every touch on the bottom bar, so touches there do not
                // reach views below it while editing.
                bottomOperator.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });

            }
        });
        // Leaves edit mode and hides the keyboard, but does not write the text into the question;
        // recordAnswer does that later.
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setEnabled(false);
                answerView.setVisibility(View.VISIBLE);
                keyboardIcon.setVisibility(View.GONE);
                saveView.setVisibility(View.GONE);
                dragView.exitEditMode();
                // The answer label follows whether the box now holds any text.
                if (!TextUtils.isEmpty(inputView.getText().toString())) {
                    mineAnswerView.setVisibility(View.VISIBLE);
                } else {
                    mineAnswerView.setVisibility(View.GONE);
                }
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getHostActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // A SimulateExamActivity host is told the 1-based number of the saved question.
                if (getHostActivity() instanceof SimulateExamActivity) {
                    ((SimulateExamActivity) getHostActivity()).onQuestionSaved(index + 1);
                }

            }
        });
        keyboardIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inputMethodManager != null && inputMethodManager.isActive()) {
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // Must follow the view lookups above, since showCorrectAnswer uses those views.
        if (isShowAnswer) {
            showCorrectAnswer();
        }
        watchKeyboardHeight(view);
    }

    /**
     * Restarts both the recording flag and the timing span.
     */
    @Override
    public void startTimer() {
        Logger.debug(TAG, " ----fragment startTimer");
        isStart = true;
        start = System.currentTimeMillis();
    }

    @Override
    public void pausePage() {
        super.pausePage();
        Logger.debug(TAG, " ----fragment " + index + "暂停一切操作 pause");
        //在暂停的时候做一系列操作，记录答案和状态，
        if (isStart && !isShowAnswer) {
            // Skipped once saveAndStopTime has cleared isStart or the answer is shown, so a
            // stopped or reviewed question is not recorded again on later pauses.
            recordAnswer();
        }
    }

    @Override
    public void refreshPage() {
        super.refreshPage();
        Logger.debug(TAG, " ----fragment " + index + " 真正更新界面");
        // Only the timing span restarts here; isStart keeps its value, so a page stopped by
        // saveAndStopTime still does not record on pause.
        start = System.currentTimeMillis();
        //切换界面更新
        ((BasePracticeActivity) getHostActivity()).setFavoriteState(question.getIsFavorite());
        updateQuestionState(index, -1);
    }

    /**
     * 保存当前答案
     */
    public void saveAnswer() {
        recordAnswer();
    }

    /**
     * Needs the view, since it reads the text box, and a BasePracticeActivity host, or the cast
     * throws.
     */
    public final void recordAnswer() {
        question.setSelectedAnswer(inputView.getText().toString());
        // Adds whole seconds since start, truncated: 30 stored plus 4500 ms gives 34. start is
        // left as is, so a second call 1000 ms later adds 5 to 34, giving 39.
        duration = question.getSingleTime() + (System.currentTimeMillis() - start) / 1000;
        question.setSingleTime(duration);
        ((BasePracticeActivity) getHostActivity()).updateQuestion(index, question);
        Logger.debug(TAG, " ----Subjective fragment " + index + "---duration :" + duration);
        recordDuration(question.getQuestionId(), duration);
        recordSelectedAnswer(question.getQuestionId(), question.getSelectedAnswer());
    }

    @Override
    public void saveAndStopTime() {
        Logger.debug(TAG, " ----fragment saveAndStopTime");
        // pausePage must run while isStart is still true, or it would skip the recording.
        pausePage();
        isStart = false;
    }

    /**
     * Switches to review mode for this view: isShowAnswer stops pausePage from recording, and the
     * bottom bar with the answer and save buttons is hidden.
     */
    public void showCorrectAnswer() {
        //显示答案
        isShowAnswer = true;
        mineAnswerView.setVisibility(View.VISIBLE);
        inputView.setEnabled(false);
        // An empty answer is shown as a single space.
        inputView.setText(TextUtils.isEmpty(question.getSelectedAnswer()) ? " " : question.getSelectedAnswer());
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(getHostActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        bottomOperator.setVisibility(View.GONE);
        dividerView.setVisibility(View.VISIBLE);
        mineAnalysisView.setVisibility(View.VISIBLE);
        analysisView.setVisibility(View.VISIBLE);
        // The reference answer is built without a type tag.
        StemTextHelper.showText(getHostActivity(), analysisView, StemTextHelper.buildText(null, question.getCorrectAnswer()), false);
    }


    /**
     * 监听键盘的弹起，根据可视区域高度的变化切换键盘图标
     */
    public void watchKeyboardHeight(View rootView) {
        // Uses the observer of the given root view; the listener is also kept in keyboardListener
        // so onDestroyView can remove it.
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The visible frame shrinks when something such as the soft keyboard covers the
                // window, so its height is compared across layouts.
                Rect r = new Rect();
                //获取当前界面可视部分
                rootView.getWindowVisibleDisplayFrame(r);
                //获取可视部分的高度
                int visibleHeight = r.height();
                // The first layout only records the height.
                if (lastHeight == 0) {
                    //开始的时候赋值给lastHeight
                    lastHeight = visibleHeight;
                } else {
                    // An unchanged height does nothing. A change under 200 px is recorded and then
                    // matches neither branch below; a change of exactly 200 matches no test and is
                    // not recorded.
                    if (lastHeight == visibleHeight) {
                        return;
                    }
                    //高度变化小于200时只记录新的高度
                    if (Math.abs(lastHeight - visibleHeight) < 200) {
                        lastHeight = visibleHeight;
                    }
                    // A drop over 200 px, say 1800 to 1000, shows the down icon; a rise over 200,
                    // 1000 back to 1800, shows the up icon. Each records the new height.
                    if ((lastHeight - visibleHeight) > 200) {
                        lastHeight = visibleHeight;
                        keyboardIcon.setImageResource(R.drawable.ic_keyboard_down);

                    } else if ((visibleHeight - lastHeight) > 200) {
                        lastHeight = visibleHeight;
                        keyboardIcon.setImageResource(R.drawable.ic_keyboard_up);

                    }
                }
            }
        };
        viewTreeObserver.addOnGlobalLayoutListener(keyboardListener);
    }


    /**
     * This override and onCreateView only delegate to the base class.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view has left the window by now, so the listener is removed from the window's own
        // observer.
        getHostActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
    }

}
