/*
 * Resolves the default deposit countdown from the app's shared config, with a bundled resource
 * integer as the fallback.
 */
package unnamed;

import android.content.Context;

import com.melsanor.commonlib.base.BaseApplication;
import com.melsanor.live.R;

/**
 * 定金报名的默认倒计时
 */
public class DepositCountdown {
    public static final String KEY_DEPOSIT_COUNTDOWN = "deposit_countdown";

    /**
     * 通用配置 deposit_countdown（秒）；没有或不是数字时取 deposit_default_countdown
     */
    public static int getDefaultCountdown(Context context) {
        String value = BaseApplication.getInstance().getConfigValue(KEY_DEPOSIT_COUNTDOWN, null);
        try {
            // A missing entry arrives as null, and Integer.parseInt(null) also throws
            // NumberFormatException, so absent and non-numeric values both take the fallback. For
            // example, "90" gives 90, and "90s" gives the resource value.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return context.getResources().getInteger(R.integer.deposit_default_countdown);
        }
    }
}
