/*
 * Formats epoch milliseconds as year-month-day text in the JVM's default time zone, building a
 * fresh formatter on each call.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Formats epoch milliseconds as a local date, e.g. "2025-06-30".
     */
    public static String formatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }
}
