/*
 * Shared date-change listener that ignores every change, for a DatePicker that needs a listener
 * while its date is read later.
 */
package app.loyalty.cardform;

import android.widget.DatePicker;

public final class NoOpDateChangedListener implements DatePicker.OnDateChangedListener {
    public static final app.loyalty.cardform.NoOpDateChangedListener INSTANCE = new app.loyalty.cardform.NoOpDateChangedListener();

    @Override
    public final void onDateChanged(DatePicker v, int year, int month, int day) {
    }

    public NoOpDateChangedListener() {
    }

}
