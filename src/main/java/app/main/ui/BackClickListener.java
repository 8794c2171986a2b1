/*
 * Makes any view it is set on act as a back button: a click calls the held MainActivitySub's
 * onBackPressed.
 */
package app.main.ui;

import android.view.View;

import com.talrarix.myhome.ui.main.MainActivitySub;

public final class BackClickListener implements View.OnClickListener {
    public final MainActivitySub activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(MainActivitySub mainActivitySub) {
        this.activity = mainActivitySub;
    }
}
