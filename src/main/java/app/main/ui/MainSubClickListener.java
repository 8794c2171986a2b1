/*
 * Sets the MainActivitySub's view model errorState to true on each click, reaching the activity
 * through the held ParentHolder, so observers of that event run.
 */
package app.main.ui;

import android.view.View;

import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.main.MainActivitySub.ParentHolder;

public final class MainSubClickListener implements View.OnClickListener {
    public final ParentHolder parentHolder;

    @Override
    public final void onClick(View view) {
        MainActivitySub mainActivitySub = this.parentHolder.activity;
        mainActivitySub.getViewModel().errorState.setValue(Boolean.TRUE);
    }

    public MainSubClickListener(ParentHolder parentHolder2) {
        this.parentHolder = parentHolder2;
    }
}
