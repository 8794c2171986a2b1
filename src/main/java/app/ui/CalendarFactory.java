/*
 * Zero-argument function that returns a new Calendar.getInstance() on each call;
 * RelativeTimeFormatter uses the shared INSTANCE as its lazy calendar initializer.
 */
package app.ui;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarFactory extends Lambda<Calendar> implements Function0<Calendar> {
  public static final CalendarFactory INSTANCE = new CalendarFactory();

  public CalendarFactory() {
    super(0);
  }

  @Override // Function0
  public Calendar invoke() {
    return Calendar.getInstance();
  }
}
