package dates;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for the birthday picker, on one shared calendar.
 */
public final class DateHelper {
    private static final Calendar calendar = Calendar.getInstance();

    private DateHelper() {
    }

    public static Calendar getCalendar() {
        return calendar;
    }

    /**
     * The given date moved by years (negative goes back).
     */
    public static Date addYears(Date date, int years) {
        calendar.setTime(date);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }
}
