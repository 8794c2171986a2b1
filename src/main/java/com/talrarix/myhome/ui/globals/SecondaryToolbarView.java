package com.talrarix.myhome.ui.globals;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Toolbar of the sub screens: a return button and the title; the return button either goes back
 * or closes the screen.
 */
public final class SecondaryToolbarView extends LinearLayout {
    public enum ReturnMethod {
        BACK,
        CLOSE
    }

    private ReturnMethod returnMethod = ReturnMethod.BACK;

    public SecondaryToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ReturnMethod getReturnMethod() {
        return returnMethod;
    }

    public void setReturnMethod(ReturnMethod returnMethod) {
        this.returnMethod = returnMethod;
    }
}
