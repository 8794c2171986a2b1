package dates;

import java.util.Date;

/**
 * Bounds of the birthday picker: no date after today.
 */
public final class DateLimits {
    public static final Date maxDate = new Date();

    private DateLimits() {
    }
}
