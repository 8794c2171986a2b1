package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateUtils;

import com.talrarix.myhome.prod.R;

import app.data.repository.StoreRepository;
import app.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import r0.q.c.i;

public final class RelativeTimeFormatter {
  public static final r0.c calendar = StoreRepository.appUtils.k0(CalendarFactory.INSTANCE);

  /**
   * Branches are tried in order. A later branch only sees dates the earlier ones rejected, so
   * reordering changes which label wins.
   */
  public static final String formatRelativeTime(Context context, Date date) {
    Locale locale;
    String string;
    if (context == null) {
      i.e("context");
      throw null;
    } else if (date != null) {
      Date yesterdayStart = q0.a.g(StoreRepository.appUtils.K(1).a_4, 0, 0, 0, 0, 0, 0, 7);
      Date trois_jours = q0.a.g(StoreRepository.appUtils.K(3).a_4, 0, 0, 0, 0, 0, 0, 7);
      // Elapsed seconds, negative for future dates.
      float time = ((float) (new Date().getTime() - date.getTime())) / 1000.0f;
      // just_now requires both this bound and that the date is today. Otherwise it falls through
      // to the minute check.
      if (new q0.d_2(12, 2).a_4.compareTo(date) < 0) {
        SimpleDateFormat simpleDateFormat = DateFormatter.formatter;
        if (DateUtils.isToday(date.getTime())) {
          string = context.getString(R.string.just_now);
          i.b(string, "context.getString(R.string.just_now)");
          return string;
        }
      }
      if (StoreRepository.appUtils.L(1).a_4.compareTo(date) < 0) {
        // Truncated: 150 s gives 2. The same int picks the plural form and fills the text.
        int minutes = (int) (time / 60);
        string = context.getResources().getQuantityString(R.plurals.x_minutes_ago, minutes, Integer.valueOf(minutes));
        i.b(string, "context.resources.getQua…es_ago, minutes, minutes)");
      } else if (StoreRepository.appUtils.L(24).a_4.compareTo(date) >= 0 || !DateUtils.isToday(date.getTime())) {
        if (yesterdayStart.compareTo(date) < 0) {
          String string2 = context.getString(R.string.yesterday_at);
          i.b(string2, "context.getString(R.string.yesterday_at)");
          Object[] args = {q0.a.f(date, "HH:mm")};
          string = d.b.a.a.a.w(args, 1, string2, "java.lang.String.format(format, *args)");
        } else if (trois_jours.compareTo(date) < 0) {
          // Example: 200000 s is passed as about 2.31 before H0. The count is narrowed to int only
          // for plural selection.
          long days = StoreRepository.appUtils.H0(time / 86400);
          Resources resources = context.getResources();
          int intValue = (int) days;
          Object[] args2 = {Long.valueOf(days)};
          string = resources.getQuantityString(R.plurals.x_days_ago, intValue, args2);
          i.b(string, "context.resources.getQua…_ago, days.toInt(), days)");
        } else {
          // API 24 and later have a locale list, and the first entry is taken. Older versions use
          // the single configuration locale.
          if (Build.VERSION.SDK_INT >= 24) {
            Resources resources2 = context.getResources();
            i.b(resources2, "context.resources");
            Configuration configuration = resources2.getConfiguration();
            i.b(configuration, "context.resources.configuration");
            locale = configuration.getLocales().get(0);
          } else {
            Resources resources3 = context.getResources();
            i.b(resources3, "context.resources");
            locale = resources3.getConfiguration().locale;
          }
          SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat(context.getString(R.string.date_format_long_no_year), locale);
          String format = simpleDateFormat2.format(date);
          i.b(format, "SimpleDateFormat(context…       date\n            )");
          return StoreRepository.appUtils.r(format);
        }
      } else {
        // Truncated: 7300 s gives 2.
        int hours = (int) (time / ((float) 3600));
        string = context.getResources().getQuantityString(R.plurals.x_hours_ago, hours, Integer.valueOf(hours));
        i.b(string, "context.resources.getQua…_hours_ago, hours, hours)");
      }
      return string;
    } else {
      i.e("date");
      throw null;
    }
  }

  /**
   * Same cascade as formatRelativeTime, except the final fallback. Unlike there, date is not
   * checked, so a null date throws NullPointerException at getTime.
   */
  public static final String formatRelativeTimeCompact(Date date, Context context) {
    if (context != null) {
      Date hier = q0.a.g(StoreRepository.appUtils.K(1).a_4, 0, 0, 0, 0, 0, 0, 7);
      Date trois_jours = q0.a.g(StoreRepository.appUtils.K(3).a_4, 0, 0, 0, 0, 0, 0, 7);
      float time = ((float) (new Date().getTime() - date.getTime())) / 1000.0f;
      if (new q0.d_2(12, 2).a_4.compareTo(date) < 0) {
        SimpleDateFormat simpleDateFormat = DateFormatter.formatter;
        if (DateUtils.isToday(date.getTime())) {
          String string = context.getString(R.string.just_now);
          i.b(string, "context.getString(R.string.just_now)");
          return string;
        }
      }
      if (StoreRepository.appUtils.L(1).a_4.compareTo(date) < 0) {
        int minutes = (int) (time / 60);
        String quantityString = context.getResources().getQuantityString(R.plurals.x_minutes_ago, minutes, Integer.valueOf(minutes));
        i.b(quantityString, "context.resources.getQua…es_ago, minutes, minutes)");
        return quantityString;
      } else if (StoreRepository.appUtils.L(24).a_4.compareTo(date) >= 0 || !DateUtils.isToday(date.getTime())) {
        if (hier.compareTo(date) < 0) {
          String string2 = context.getString(R.string.yesterday_at);
          i.b(string2, "context.getString(R.string.yesterday_at)");
          Object[] args = {q0.a.f(date, "HH:mm")};
          return d.b.a.a.a.w(args, 1, string2, "java.lang.String.format(format, *args)");
        } else if (trois_jours.compareTo(date) < 0) {
          long days = StoreRepository.appUtils.H0(time / 86400);
          Resources resources = context.getResources();
          int intValue = (int) days;
          Object[] args2 = {Long.valueOf(days)};
          String quantityString2 = resources.getQuantityString(R.plurals.x_days_ago, intValue, args2);
          i.b(quantityString2, "context.resources.getQua…_ago, days.toInt(), days)");
          return quantityString2;
        } else {
          // Fixed pattern in the default locale, not the resource-driven long format.
          SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd/MM/yyyy - HH:mm");
          String format = simpleDateFormat2.format(date);
          i.b(format, "format.format(this)");
          return format;
        }
      } else {
        int hours = (int) (time / ((float) 3600));
        String quantityString3 = context.getResources().getQuantityString(R.plurals.x_hours_ago, hours, Integer.valueOf(hours));
        i.b(quantityString3, "context.resources.getQua…_hours_ago, hours, hours)");
        return quantityString3;
      }
    } else {
      i.e("context");
      throw null;
    }
  }

  // True when the date falls on the same day as q0.c.a_4.
  public static final boolean isWithinFirstDay(Date date) {
    Objects.requireNonNull(q0.c.c);
    Date date2 = q0.c.a_4;
    return q0.a.e(q0.a.a(date2), q0.a.c(date2)).a(date);
  }

  // True when the date falls on the same day as q0.c.b.
  public static final boolean isWithinSecondDay(Date date) {
    Objects.requireNonNull(q0.c.c);
    Date border = q0.c.b;
    return q0.a.e(q0.a.a(border), q0.a.c(border)).a(date);
  }

  public static final Calendar getCalendar() {
    return (Calendar) calendar.getValue();
  }
}
