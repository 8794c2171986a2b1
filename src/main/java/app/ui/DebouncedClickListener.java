package app.ui;

import android.os.Handler;
import android.view.View;

import r0.q.b.l;
import r0.q.c.i;

/**
 * Runs the action at once, then ignores further clicks on view for one second.
 */
public final class DebouncedClickListener implements View.OnClickListener {
  public final l action;
  public final View view;

  public DebouncedClickListener(View view, l action) {
    this.view = view;
    this.action = action;
  }

  @Override
  public final void onClick(View it) {
    l action = this.action;
    i.b(it, "it");
    // Runs before disabling, so the first click is never lost. If the action throws, the view
    // stays clickable.
    action.invoke(it);
    this.view.setClickable(false);
    // Make the view clickable again after one second.
    new Handler().postDelayed(new Runnable() {
      @Override
      public final void run() {
        try {
          DebouncedClickListener.this.view.setClickable(true);
        } catch (Exception e) {
          String s = "Tried launching a delayed action but encountered an exception : " + e;
          Object[] args = new Object[0];
          // Failures are logged and reported, not rethrown, so a missing view cannot crash the
          // delayed callback.
          y0.a.a.d_4.a(s, args);
          d.b.a.a.a.L(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
        }
      }
    }, 1000L);
  }
}
