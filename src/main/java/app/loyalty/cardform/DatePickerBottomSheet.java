/*
 * Bottom sheet with a DatePicker for picking a birth date. The initial date travels in the
 * arguments bundle and is read back in onCreate; onActivityCreated bounds the picker, sets its
 * starting day and wires the validate button, which builds a Date, hands it to onDateSelected and
 * dismisses the sheet. Views come from findCachedView, whose cache is cleared in onDestroyView.
 */
package app.loyalty.cardform;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.DatePicker;
import android.widget.TextView;

import com.talrarix.myhome.prod.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.data.repository.AppUtils;
import app.ui.RelativeTimeFormatter;
import dates.DateHelper;
import dates.DateLimits;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerBottomSheet extends BottomSheetDialogFragment {
    public Date initialDate;
    /**
     * Maps view ids to views of the current view hierarchy; created on first lookup.
     */
    public HashMap viewCache;

    /**
     * For the fragment manager, which recreates the sheet: onCreate reads the initial date back
     * from the arguments.
     */
    public DatePickerBottomSheet() {
        this(null);
    }

    public DatePickerBottomSheet(Date initialDate) {
        this.initialDate = initialDate;
        Bundle arguments = new Bundle();
        // Bundle accepts a null value, so a null date is stored too and onCreate reads it back as
        // null.
        arguments.putSerializable("initialDate", initialDate);
        this.setArguments(arguments);
        // Default callback only rejects a null date; the field is public so a real handler can
        // replace it before the user validates.
        onDateSelected = NullCheckDateCallback.INSTANCE;
    }

    public Function1<? super Date, Unit> onDateSelected;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialDate = (Date) this.requireArguments().getSerializable("initialDate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Date birthDate;
        super.onActivityCreated(savedInstanceState);
        View view = DatePickerBottomSheet.this.getView();
        ViewParent parent = view != null ? view.getParent() : null;
        View background = (View) (parent instanceof View ? parent : null);
        if (background != null) {
            // Makes the sheet's parent container transparent; onViewCreated does the same.
            background.setBackgroundColor(0);
        }

        DatePicker datePicker = (DatePicker) DatePickerBottomSheet.this.findCachedView(R.id.dp_datepicker);
        Intrinsics.checkExpressionValueIsNotNull(datePicker, "dp_datepicker");
        datePicker.setMaxDate(DateLimits.maxDate.getTime());
        datePicker = (DatePicker) DatePickerBottomSheet.this.findCachedView(R.id.dp_datepicker);
        Intrinsics.checkExpressionValueIsNotNull(datePicker, "dp_datepicker");
        // The lower bound is the upper bound shifted by AppUtils.yearsOffset(120) years, so both
        // limits move together with DateLimits.maxDate.
        datePicker.setMinDate(DateHelper.addYears(DateLimits.maxDate, AppUtils.yearsOffset(120)).getTime());

        if (DatePickerBottomSheet.this.initialDate == null) {
            // no initial date: default to an 18-year offset from the max date
            birthDate = DateHelper.addYears(DateLimits.maxDate, AppUtils.yearsOffset(18));
        } else {
            birthDate = DatePickerBottomSheet.this.initialDate;
        }

        DatePicker birthYear = (DatePicker) DatePickerBottomSheet.this.findCachedView(R.id.dp_datepicker);
        Date it = birthDate;
        int __year;
        int __month;
        int __day;
        // Each field is read right after setTime on the shared calendar; the month is the
        // zero-based Calendar.MONTH value, which is what DatePicker.init expects.
        RelativeTimeFormatter.getCalendar().setTime(it);
        __year = RelativeTimeFormatter.getCalendar().get(Calendar.YEAR);
        RelativeTimeFormatter.getCalendar().setTime(it);
        __month = RelativeTimeFormatter.getCalendar().get(Calendar.MONTH);
        RelativeTimeFormatter.getCalendar().setTime(it);
        __day = RelativeTimeFormatter.getCalendar().get(Calendar.DAY_OF_MONTH);
        // With the no-op listener nothing is tracked while scrolling; the date is read only when
        // the validate button is tapped.
        birthYear.init(__year, __month, __day, NoOpDateChangedListener.INSTANCE);

        ((TextView) DatePickerBottomSheet.this.findCachedView(R.id.tv_validate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1 callback = onDateSelected;
                int day = ((DatePicker) findCachedView(R.id.dp_datepicker)).getDayOfMonth();
                // DatePicker months are zero-based, the calendar update below expects 1-12
                int month = ((DatePicker) findCachedView(R.id.dp_datepicker)).getMonth() + 1;
                int year = ((DatePicker) findCachedView(R.id.dp_datepicker)).getYear();
                // Starts from the current time, so fields not overwritten below, including the
                // time of day, keep today's values.
                DateHelper.getCalendar().setTime(new Date());
                if (year > -1) {
                    DateHelper.getCalendar().set(Calendar.YEAR, year);
                }
                // month is 1 to 12 after the +1 above, so this branch always runs. Example: a
                // picker month of 2 becomes 3 and is set back to Calendar.MONTH 2.
                if (month > 0) {
                    DateHelper.getCalendar().set(Calendar.MONTH, month - 1);
                }
                if (day > 0) {
                    DateHelper.getCalendar().set(Calendar.DAY_OF_MONTH, day);
                }
                Date date = DateHelper.getCalendar().getTime();
                callback.invoke(date);
                // Dismisses only after the callback has returned, so the callback runs while the
                // sheet is still attached.
                DatePickerBottomSheet.this.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.view_datepicker, container);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        // Clears cached views so lookups after a new view is created do not return views from the
        // destroyed hierarchy.
        if (hashMap != null) hashMap.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewParent background1 = view.getParent();
        View background = (View) (background1 instanceof View ? background1 : null);
        if (background != null) {
            background.setBackgroundColor(0);
        }

    }

    /**
     * Returns null when the fragment has no view. An id missing from the layout is cached as null
     * and searched again next time, since a null entry counts as not cached.
     */
    public View findCachedView(int i) {
        if (viewCache == null)
            viewCache = new HashMap();
        View v = (View) viewCache.get(i);
        if (v == null) {
            View view = getView();
            if (view == null) return null;
            v = view.findViewById(i);
            viewCache.put(i, v);
        }
        return v;
    }
}
