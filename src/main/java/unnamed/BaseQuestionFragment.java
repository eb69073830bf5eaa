/*
 * Base class for one question page in a practice. Subclasses supply the layout and wire up its
 * views, and the host drives the page through startTimer, pausePage, refreshPage and
 * saveAndStopTime. Results for each question are not kept in the fragment; they are written into
 * collections on the host, with state keyed by index and time and answer keyed by question id.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melsanor.practice.base.BasePracticeActivity;

/**
 * 题目页面：加载 getLayoutId() 后交给 initView；每题的用时、答案和状态记在宿主 BasePracticeActivity 上
 */
public abstract class BaseQuestionFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // initView runs before the view is returned, so subclasses find their views in the
        // argument, not through getView, which is still null at this point.
        initView(view);
        return view;
    }

    /**
     * 开始（继续）计时
     */
    public abstract void startTimer();

    /**
     * 离开本题或页面暂停
     */
    public void pausePage() {
    }

    /**
     * 本题成为当前页
     */
    public void refreshPage() {
    }

    /**
     * 交卷：记下本题后不再计时
     */
    public abstract void saveAndStopTime();

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The cast requires the host to be a BasePracticeActivity. Any other host throws
     * ClassCastException, and a detached fragment gets null from getActivity.
     */
    public void updateQuestionState(int index, int state) {
        ((BasePracticeActivity) getHostActivity()).questionStates.put(index, state);
    }

    public void recordDuration(String questionId, long duration) {
        ((BasePracticeActivity) getHostActivity()).durations.put(questionId, duration);
    }

    public void recordSelectedAnswer(String questionId, String answer) {
        ((BasePracticeActivity) getHostActivity()).selectedAnswers.put(questionId, answer);
    }
}
