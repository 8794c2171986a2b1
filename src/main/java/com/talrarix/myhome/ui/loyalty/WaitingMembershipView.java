/*
 * Container for the waiting-membership message; AddCardFragment inflates one of two layouts into
 * it at runtime.
 */
package com.talrarix.myhome.ui.loyalty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrarix.myhome.prod.R;

public final class WaitingMembershipView extends ConstraintLayout {
    public WaitingMembershipView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Only layout previews inflate the LMPT layout here.
        if (isInEditMode()) {
            LayoutInflater.from(getContext()).inflate(R.layout.layout_waiting_membership_lmpt, this);
        }
    }
}
