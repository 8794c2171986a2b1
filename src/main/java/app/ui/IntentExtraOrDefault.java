package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import r0.q.c.i;
import r0.q.c.j;

/**
 * Lazily reads a required intent extra, falling back to defaultValue.
 */
public final class IntentExtraOrDefault extends j implements r0.q.b.a {
  public final Activity activity;
  public final String key;
  public final Object defaultValue;

  public IntentExtraOrDefault(Activity activity, String str, Object obj) {
    super(0);
    this.activity = activity;
    this.key = str;
    this.defaultValue = obj;
  }

  @Override // r0.q.b.a
  public final Object invoke() {
    Intent intent = this.activity.getIntent();
    i.b(intent, "intent");
    Bundle extras = intent.getExtras();
    Object t = null;
    Object obj = extras != null ? extras.get(this.key) : null;
    // instanceof Object is false only for null.
    if (!(obj instanceof Object)) {
      obj = null;
    }
    if (obj == null) {
      obj = this.defaultValue;
    }
    if (obj != null) {
      t = obj;
    }
    if (t != null) {
      return t;
    }
    // Reached only when both the extra and defaultValue are null.
    String str = d.b.a.a.a.t(d.b.a.a.a.A("Intent Argument "), this.key, " is missing");
    throw new IllegalStateException(str.toString());
  }
}
