/*
 * Click listener that runs the given action on each click, then stops the wrapped view from taking
 * further clicks until a delayed Handler task sets it clickable again.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.view.View;

import app.util.json.errors.JsonErrors;
import kotlin.jvm.functions.Function1;

public final class DebouncedClickListener implements View.OnClickListener {
  public final Function1 action;
  public final View view;

  public DebouncedClickListener(View view, Function1 action) {
    this.view = view;
    this.action = action;
  }

  @Override
  public final void onClick(View it) {
    Function1 action = this.action;
    Intrinsics.checkNotNullExpressionValue(it, "it");
    // The action runs before clickable is cleared, so if it throws, the view stays clickable.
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
          timber.log.Timber.d(s, args);
          JsonErrors.reportException(Boolean.TRUE, "BuildConfig.ENABLE_CRASHLYTICS", e);
        }
      }
    }, 1000L);
  }
}
