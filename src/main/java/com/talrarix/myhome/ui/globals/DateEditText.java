package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date field written as dd/MM/yyyy; it is filled by the date picker, not typed.
 */
public final class DateEditText extends TextInputEditText {
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

    public DateEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public void setValue(Date date) {
        setText(date != null ? format.format(date) : null);
    }

    /**
     * The date shown, or null when the field is empty or unreadable.
     */
    public Date getDate() {
        CharSequence text = getText();
        if (text == null || text.length() == 0) return null;
        try {
            return format.parse(text.toString());
        } catch (ParseException e) {
            return null;
        }
    }
}
