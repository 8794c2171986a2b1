package app.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.talrarix.myhome.prod.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Turns an epoch-millisecond timestamp into display text: the "today" string, the "yesterday"
 * string, or otherwise the date formatted with the pattern held in the date_format string
 * resource.
 */
public class DateFormatter {

    /**
     * Created on the first call that reaches the pattern branch, from the context given in that
     * call. Later calls reuse it, even when a different context is passed.
     */
    public static SimpleDateFormat formatter;

    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        new SimpleDateFormat("EEE dd MMM");
        new SimpleDateFormat("HH:mm");
    }

    public static String formatDate(Long date, Context context) {
        // A null timestamp gives null, not an empty string.
        if (date == null) {
            return null;
        }
        final Date formatDate = new Date(date);

        if (DateUtils.isToday(formatDate.getTime())) {
            return context.getString(R.string.date_today);
        }

        // Yesterday is now minus one day, compared by year and day-of-year together. On the first
        // day of a year, yesterday carries the previous year and its last day, so the year check
        // still matches correctly.
        final Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        final Calendar mainCalendar = Calendar.getInstance();
        mainCalendar.setTime(formatDate);
        boolean isYesterday = yesterday.get(Calendar.YEAR) == (mainCalendar.get(Calendar.YEAR)) &&
                              yesterday.get(Calendar.DAY_OF_YEAR) == (mainCalendar.get(Calendar.DAY_OF_YEAR));
        if (isYesterday) {
            return context.getString(R.string.date_yesterday);
        }

        if (formatter == null) {
            formatter = new SimpleDateFormat(context.getString(R.string.date_format));
        }

        return formatter.format(formatDate);
    }
}
