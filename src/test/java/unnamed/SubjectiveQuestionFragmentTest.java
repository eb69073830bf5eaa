/*
 * Tests SubjectiveQuestionFragment as SimulateExamActivity shows it, one question per page. The
 * helpers build QuestionItems and start the exam from an intent that carries them. The tests then
 * answer and save on the first page, check the seconds each page adds to its question, and page
 * forward and back. They also cover the show-answer mode, a rotation and an exam with no
 * questions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.melsanor.practice.R;
import com.melsanor.practice.data.QuestionItem;
import com.melsanor.practice.examination.SimulateExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SubjectiveQuestionFragmentTest {

    /**
     * All questions share one correct answer in HTML. seconds is the time already spent, stored in
     * singleTime, and pausePage adds the time spent on the page to it.
     */
    static QuestionItem question(String id, int type, String stem, long seconds, boolean favorite) {
        QuestionItem q = new QuestionItem();
        q.questionId = id;
        q.type = type;
        q.stem = stem;
        q.correctAnswer = "<p>反映和监督</p>";
        q.singleTime = seconds;
        q.isFavorite = favorite;
        return q;
    }

    /**
     * This is kept static so a test can recreate the activity after exam returns.
     */
    static ActivityController<SimulateExamActivity> controller;

    static SimulateExamActivity exam(boolean showAnswer, QuestionItem... questions) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimulateExamActivity.class)
                .putExtra(SimulateExamActivity.EXTRA_QUESTIONS, new ArrayList<>(Arrays.asList(questions)))
                .putExtra(SimulateExamActivity.EXTRA_QUESTION_PATH, "第一章")
                .putExtra(SimulateExamActivity.EXTRA_SHOW_ANSWER, showAnswer);
        // setup runs the activity to resumed, and idling the main looper then runs the work it
        // posted, so activity.current already points at the first page on return.
        controller = Robolectric.buildActivity(SimulateExamActivity.class, intent).setup();
        SimulateExamActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void answerIsSavedAndRecordedWithItsSecondsOnPause() {
        SimulateExamActivity activity = exam(false, question("q1", 5, "<p>简述会计的职能</p>", 40, false),
                question("q2", 7, "题二", 0, true));
        SubjectiveQuestionFragment first = activity.current;
        // Type 5 adds the (简答) tag, and the stem's <p> tags are stripped.
        assertEquals("(简答)简述会计的职能", first.stemView.stemTextView.getText().toString());
        assertEquals("1/2", first.stemView.indexView.getText().toString());
        // The input stays disabled until answerView is clicked.
        assertFalse(first.inputView.isEnabled());

        first.answerView.performClick();
        assertTrue(first.inputView.isEnabled());
        assertEquals(View.VISIBLE, first.saveView.getVisibility());
        first.inputView.setText("核算和监督");
        first.saveView.performClick();
        assertEquals("第1题已保存", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, first.mineAnswerView.getVisibility());
        assertEquals(View.GONE, first.saveView.getVisibility());

        // 40 s stored plus 12.5 s on the page
        first.start = System.currentTimeMillis() - 12_500;
        // Only whole seconds are added: 40 + 12.5 gives 52, so the half second is dropped. The
        // answer and the new singleTime reach the activity too.
        first.pausePage();
        assertEquals(52L, (long) activity.durations.get("q1"));
        assertEquals("核算和监督", activity.selectedAnswers.get("q1"));
        assertEquals(52L, activity.questions.get(0).singleTime);

        // saveAndStopTime records once, later pauses record nothing
        first.start = System.currentTimeMillis() - 3_500;
        // 3.5 s on top of the stored 52 gives 55, and the 9.5 s pause after it changes nothing.
        first.saveAndStopTime();
        first.start = System.currentTimeMillis() - 9_500;
        first.pausePage();
        assertEquals(55L, (long) activity.durations.get("q1"));

        // next question: type out of range has no tag, refreshPage reports its state and favourite
        int layoutListeners = layoutListeners(activity);
        activity.findViewById(R.id.practice_next).performClick();
        SubjectiveQuestionFragment second = activity.current;
        assertEquals("题二", second.stemView.stemTextView.getText().toString());
        // Type 7 gets no tag, so the stem shows bare; -1 is the state recorded for the second
        // question, at index 1.
        assertEquals(-1, (int) activity.questionStates.get(1));
        assertTrue(activity.isFavorite);

        // back on the first question the saved answer is prefilled
        activity.findViewById(R.id.practice_prev).performClick();
        // The saved answer returns to the input, and the favourite flag follows q1 back to false.
        assertEquals("核算和监督", activity.current.inputView.getText().toString());
        assertFalse(activity.isFavorite);
        // each page's keyboard watcher leaves the window with its view
        assertEquals(layoutListeners, layoutListeners(activity));
    }

    static int layoutListeners(SimulateExamActivity activity) {
        // mOnGlobalLayoutListeners is the observer's private listener list; it is read by
        // reflection and sized through its own size method.
        Object listeners = ReflectionHelpers.getField(activity.getWindow().getDecorView().getViewTreeObserver(), "mOnGlobalLayoutListeners");
        return ReflectionHelpers.callInstanceMethod(listeners, "size");
    }

    @Test
    public void showAnswerModeShowsTheAnalysisAndRecordsNothing() {
        SimulateExamActivity activity = exam(true, question("q1", 1, "题一", 0, false));
        SubjectiveQuestionFragment fragment = activity.current;
        assertEquals("(单选)题一", fragment.stemView.stemTextView.getText().toString());
        // Show-answer mode hides the bottom bar and shows the correct answer with its HTML
        // stripped, while the input holds a single space.
        assertEquals(View.GONE, fragment.bottomOperator.getVisibility());
        assertEquals(View.VISIBLE, fragment.analysisView.getVisibility());
        assertEquals("反映和监督", fragment.analysisView.getText().toString());
        assertEquals(" ", fragment.inputView.getText().toString());
        fragment.pausePage();
        // In this mode pausePage records no duration.
        assertTrue(activity.durations.isEmpty());

        // a rotation shows the question again
        controller.recreate();
        // recreate replaces the controller's activity, so get() returns the new instance.
        assertEquals("(单选)题一", controller.get().current.stemView.stemTextView.getText().toString());
    }

    @Test
    public void examWithoutQuestionsShowsTheEmptyTips() {
        SimulateExamActivity activity = exam(false);
        // With no questions the container holds an EmptyTipsFragment whose first child is the tips
        // text, and the bottom bar is hidden.
        EmptyTipsFragment fragment = (EmptyTipsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.practice_container);
        TextView tips = (TextView) ((ViewGroup) fragment.getView()).getChildAt(0);
        assertEquals("暂无题目", tips.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.practice_bottom).getVisibility());
    }
}
