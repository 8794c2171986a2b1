package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

import app.ui.address.CountryCode;

/**
 * Country field: shows the chosen country's name and keeps its ISO code.
 */
public final class CountryEditText extends TextInputEditText {
    private CountryCode value;

    public CountryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public void setValue(CountryCode country) {
        this.value = country;
        setText(country != null ? getContext().getString(country.nameRes) : null);
    }

    /**
     * The ISO code of the chosen country, null when none is chosen or the text was cleared.
     */
    public String getCountry() {
        CharSequence text = getText();
        return value != null && text != null && text.length() > 0 ? value.name() : null;
    }
}
