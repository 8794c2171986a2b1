/*
 * Shows a user's short display name, the capitalized first name followed by the last name's
 * initial, plus an ambassador badge sized to the text when the user is one.
 */
package com.talrarix.myhome.ui.globals;

import app.data.repository.AppUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrarix.myhome.data.model.user.User;
import com.talrarix.myhome.prod.R;


import java.util.Arrays;

import kotlin.text.StringsKt;

public final class UserNameTextView extends AppCompatTextView {
    public UserNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"DefaultLocale"})
    public final void setUser(User user) {
        Object[] args = new Object[2];

        // Capitalized first name followed by the last name's initial
        String firstName = user.getFirstName();
        // Lowercasing before capitalizing normalizes case, so "JEAN" becomes "Jean"; a null first
        // name gives "", which leaves a leading space.
        args[0] = firstName != null ? StringsKt.capitalize(firstName.toLowerCase()) : "";
        String lastName = user.getLastName();
        // "dupont" gives 'D', so the text reads "Jean D"; a null or empty last name leaves a
        // trailing space, as in "Jean ".
        args[1] = lastName != null && !lastName.isEmpty() ? Character.valueOf(Character.toUpperCase(StringsKt.first(lastName))) : "";

        String format = String.format("%s %s", Arrays.copyOf(args, 2));
        setText(format);

        if (user.isAmbassador()) {
            setCompoundDrawablePadding(AppUtils.dpToPx(4));
            Drawable startIcon = getContext().getDrawable(R.drawable.ic_badge_ambassador);
            // Gives a square icon whose side is the text size in pixels, truncated, so 42.5
            // becomes 42.
            int size = (int) (getTextSize() * 1f);
            if (startIcon != null) {
                // setCompoundDrawables draws using the drawable's bounds, so the bounds must be
                // set before the call.
                startIcon.setBounds(0, 0, size, size);
            }
            // The badge goes in the right-hand slot.
            setCompoundDrawables(null, null, startIcon, null);
        } else {
            // Clears any badge left from a previous ambassador user.
            setCompoundDrawables(null, null, null, null);
        }
    }
}
