/*
 * Converts dp to pixels for the current display density.
 */
package unnamed;

import android.content.Context;

public class DimenUtil {

    /**
     * dp 转 px, rounded to the nearest pixel: 44 dp at density 3.0 gives 132.
     */
    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the truncating cast rounds to the nearest pixel: 7 dp at density 1.5
        // is 10.5, which gives 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
