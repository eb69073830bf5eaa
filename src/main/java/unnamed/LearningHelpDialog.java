/*
 * A dialog fragment that explains, in fixed text, how learned time and course time are counted;
 * its single button closes it.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 学习时长说明
 */
public class LearningHelpDialog extends DialogFragment {
    public static final String TAG = "LearningHelpDialog";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle("学习时长说明")
                .setMessage("学习时长为观看直播、回放和收听音频课的累计时长，课程时长为全部课次的总时长，单位为分钟。")
                .setPositiveButton("我知道了", null)
                .create();
    }
}
