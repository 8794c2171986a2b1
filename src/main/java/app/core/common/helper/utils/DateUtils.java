package app.core.common.helper.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The server's date text: ISO-8601 in UTC with milliseconds, e.g. "2021-03-04T10:15:30.000Z".
 */
public final class DateUtils {
    public static final SimpleDateFormat timezoneDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        timezoneDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private DateUtils() {
    }
}
