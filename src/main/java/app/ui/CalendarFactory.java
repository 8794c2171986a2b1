package app.ui;

import java.util.Calendar;

import r0.q.c.j;

/**
 * A new Calendar in the default time zone and locale on each call.
 */
public final class CalendarFactory extends j implements r0.q.b.a<Calendar> {
  public static final CalendarFactory INSTANCE = new CalendarFactory();

  public CalendarFactory() {
    super(0);
  }

  @Override // r0.q.b.a
  public Calendar invoke() {
    return Calendar.getInstance();
  }
}
