package com.torvatix.yuuko.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts for the call-record list.
 */
public class DateUtils {

    /**
     * A call length in seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String inTtime(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * A call time given as a Unix timestamp (seconds, or milliseconds when 13 digits) as
     * "yyyy-MM-dd HH:mm"; any other text is shown as it is.
     */
    public static String times(String time) {
        if (time == null) {
            return "";
        }
        String trimmed = time.trim();
        if (!trimmed.matches("\\d{9,13}")) {
            return time;
        }
        long value = Long.parseLong(trimmed);
        long millis = trimmed.length() >= 13 ? value : value * 1000L;
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
