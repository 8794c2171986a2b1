/*
 * Address field that cannot take focus. setAddress stores the address and shows its street line,
 * with null clearing both, and getAddress returns the stored object rather than anything parsed
 * from the text.
 */
package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;
import com.talrarix.myhome.data.model.user.UserAddress;

/**
 * Address field: holds the chosen postal address and shows its street line.
 */
public final class AddressEditText extends TextInputEditText {
    private UserAddress address;

    public AddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(false);
    }

    public UserAddress getAddress() {
        return address;
    }

    public void setAddress(UserAddress address) {
        this.address = address;
        setText(address != null ? address.getStreetAddress() : null);
    }
}
