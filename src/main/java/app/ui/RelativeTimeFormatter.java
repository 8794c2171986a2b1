/*
 * Turns a past Date into a short text saying how long ago it was, built from Android string and
 * plural resources. It also offers checks for today and tomorrow and a shared Calendar. Both
 * format methods step through the same cases in order: just now, minutes within the last hour,
 * hours earlier today, yesterday at a time, rounded days within about three days, and then a full
 * date. They differ only in that last format. Every cutoff is computed again from the current time
 * on each call.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateUtils;

import com.talrarix.myhome.prod.R;

import app.util.json.errors.JsonErrors;
import app.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import khronos.Dates;
import khronos.DateExtensionsKt;
import khronos.Duration;
import khronos.IntExtensionsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;


public final class RelativeTimeFormatter {
  /**
   * Built on the first getCalendar call through CalendarFactory and reused after that. Kotlin's
   * default lazy is synchronized, so all callers share one mutable Calendar.
   */
  public static final Lazy calendar = LazyKt.lazy(CalendarFactory.INSTANCE);

  public static final String formatRelativeTime(Context context, Date date) {
    Locale locale;
    String string;
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    } else if (date != null) {
      // Lower bound for the yesterday case: the moment one day ago, passed to with() with its last
      // three fields set to zero.
      Date yesterdayStart = DateExtensionsKt.with(IntExtensionsKt.getDays(1).getAgo(), -1, -1, -1, 0, 0, 0);
      // The same kind of bound taken three days back; it is the lower limit of the days-ago case.
      Date trois_jours = DateExtensionsKt.with(IntExtensionsKt.getDays(3).getAgo(), -1, -1, -1, 0, 0, 0);
      // Seconds elapsed since date; the value is negative for a future date.
      float time = ((float) (new Date().getTime() - date.getTime())) / 1000.0f;
      // A date newer than Duration(12, 2) before now that also falls on today returns the just-now
      // text before any other case is checked.
      if (new Duration(12, 2).getAgo().compareTo(date) < 0) {
        SimpleDateFormat simpleDateFormat = DateFormatter.formatter;
        if (DateUtils.isToday(date.getTime())) {
          string = context.getString(R.string.just_now);
          Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.just_now)");
          return string;
        }
      }
      // Within the last hour the count is whole minutes, truncated, so 150 seconds gives 2.
      if (IntExtensionsKt.getHours(1).getAgo().compareTo(date) < 0) {
        int minutes = (int) (time / 60);
        string = context.getResources().getQuantityString(R.plurals.x_minutes_ago, minutes, Integer.valueOf(minutes));
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQua…es_ago, minutes, minutes)");
      } else if (IntExtensionsKt.getHours(24).getAgo().compareTo(date) >= 0 || !DateUtils.isToday(date.getTime())) {
        // For dates after the one-day-ago bound, yesterday_at is filled with the time as HH:mm
        // through JsonErrors.format.
        if (yesterdayStart.compareTo(date) < 0) {
          String string2 = context.getString(R.string.yesterday_at);
          Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.yesterday_at)");
          Object[] args = {DateExtensionsKt.toString(date, "HH:mm")};
          string = JsonErrors.format(args, 1, string2, "java.lang.String.format(format, *args)");
        } else if (trois_jours.compareTo(date) < 0) {
          // The count is rounded, not truncated: 224640 seconds is 2.6 days and gives 3. The int
          // form picks the plural, and the long is the format argument.
          long days = MathKt.roundToLong(time / 86400);
          Resources resources = context.getResources();
          int intValue = (int) days;
          Object[] args2 = {Long.valueOf(days)};
          string = resources.getQuantityString(R.plurals.x_days_ago, intValue, args2);
          Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQua…_ago, days.toInt(), days)");
        } else {
          // Android 24 and later expose a locale list whose first entry is the primary locale;
          // older versions only have the single configuration.locale field.
          if (Build.VERSION.SDK_INT >= 24) {
            Resources resources2 = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
            Configuration configuration = resources2.getConfiguration();
            Intrinsics.checkNotNullExpressionValue(configuration, "context.resources.configuration");
            locale = configuration.getLocales().get(0);
          } else {
            Resources resources3 = context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources3, "context.resources");
            locale = resources3.getConfiguration().locale;
          }
          // The pattern comes from resources, so it follows the app language; capitalize
          // upper-cases only the first character of the result.
          SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(context.getString(R.string.date_format_long_no_year), locale);
          String format = simpleDateFormat2.format(date);
          Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(context…       date\n            )");
          return StringsKt.capitalize(format);
        }
      } else {
        // Earlier today and more than an hour ago, the count is whole hours, truncated, so 7200 to
        // 10799 seconds gives 2.
        int hours = (int) (time / ((float) 3600));
        string = context.getResources().getQuantityString(R.plurals.x_hours_ago, hours, Integer.valueOf(hours));
        Intrinsics.checkNotNullExpressionValue(string, "context.resources.getQua…_hours_ago, hours, hours)");
      }
      return string;
    } else {
      Intrinsics.checkNotNullParameter(null, "date");
      throw null;
    }
  }

  /**
   * Follows the same cases as formatRelativeTime but takes its arguments in reverse order. Past
   * three days it returns a fixed day/month/year and 24-hour time pattern in the default locale,
   * without capitalization.
   */
  public static final String formatRelativeTimeCompact(Date date, Context context) {
    if (context != null) {
      Date hier = DateExtensionsKt.with(IntExtensionsKt.getDays(1).getAgo(), -1, -1, -1, 0, 0, 0);
      Date trois_jours = DateExtensionsKt.with(IntExtensionsKt.getDays(3).getAgo(), -1, -1, -1, 0, 0, 0);
      float time = ((float) (new Date().getTime() - date.getTime())) / 1000.0f;
      if (new Duration(12, 2).getAgo().compareTo(date) < 0) {
        SimpleDateFormat simpleDateFormat = DateFormatter.formatter;
        if (DateUtils.isToday(date.getTime())) {
          String string = context.getString(R.string.just_now);
          Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.just_now)");
          return string;
        }
      }
      if (IntExtensionsKt.getHours(1).getAgo().compareTo(date) < 0) {
        int minutes = (int) (time / 60);
        String quantityString = context.getResources().getQuantityString(R.plurals.x_minutes_ago, minutes, Integer.valueOf(minutes));
        Intrinsics.checkNotNullExpressionValue(quantityString, "context.resources.getQua…es_ago, minutes, minutes)");
        return quantityString;
      } else if (IntExtensionsKt.getHours(24).getAgo().compareTo(date) >= 0 || !DateUtils.isToday(date.getTime())) {
        if (hier.compareTo(date) < 0) {
          String string2 = context.getString(R.string.yesterday_at);
          Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.yesterday_at)");
          Object[] args = {DateExtensionsKt.toString(date, "HH:mm")};
          return JsonErrors.format(args, 1, string2, "java.lang.String.format(format, *args)");
        } else if (trois_jours.compareTo(date) < 0) {
          long days = MathKt.roundToLong(time / 86400);
          Resources resources = context.getResources();
          int intValue = (int) days;
          Object[] args2 = {Long.valueOf(days)};
          String quantityString2 = resources.getQuantityString(R.plurals.x_days_ago, intValue, args2);
          Intrinsics.checkNotNullExpressionValue(quantityString2, "context.resources.getQua…_ago, days.toInt(), days)");
          return quantityString2;
        } else {
          SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy - HH:mm");
          String format = simpleDateFormat2.format(date);
          Intrinsics.checkNotNullExpressionValue(format, "format.format(this)");
          return format;
        }
      } else {
        int hours = (int) (time / ((float) 3600));
        String quantityString3 = context.getResources().getQuantityString(R.plurals.x_hours_ago, hours, Integer.valueOf(hours));
        Intrinsics.checkNotNullExpressionValue(quantityString3, "context.resources.getQua…_hours_ago, hours, hours)");
        return quantityString3;
      }
    } else {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
  }

  // True when the date falls on today.
  public static final boolean isToday(Date date) {
    Objects.requireNonNull(Dates.INSTANCE);
    Date date2 = Dates.INSTANCE.getToday();
    // Today is looked up again on every call, so the result follows the clock across midnight.
    return DateExtensionsKt.rangeTo(DateExtensionsKt.getBeginningOfDay(date2), DateExtensionsKt.getEndOfDay(date2)).contains(date);
  }

  // True when the date falls on tomorrow.
  public static final boolean isTomorrow(Date date) {
    Objects.requireNonNull(Dates.INSTANCE);
    Date border = Dates.INSTANCE.getTomorrow();
    return DateExtensionsKt.rangeTo(DateExtensionsKt.getBeginningOfDay(border), DateExtensionsKt.getEndOfDay(border)).contains(date);
  }

  public static final Calendar getCalendar() {
    // The cast is needed because the Lazy field is raw; the first call builds the Calendar.
    return (Calendar) calendar.getValue();
  }
}
