/*
 * Zero-argument supplier that reads one extra from the activity's current Intent each time it is
 * invoked. It uses defaultValue when the extra is absent and throws when neither is available.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntentExtraOrDefault extends Lambda<Object> implements Function0<Object> {
  public final Activity activity;
  public final String key;
  public final Object defaultValue;

  public IntentExtraOrDefault(Activity activity, String str, Object obj) {
    super(0);
    this.activity = activity;
    this.key = str;
    this.defaultValue = obj;
  }

  @Override // Function0
  public final Object invoke() {
    Intent intent = this.activity.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    Bundle extras = intent.getExtras();
    Object t = null;
    // A missing extras bundle is handled the same way as a missing key.
    Object obj = extras != null ? extras.get(this.key) : null;
    // Any non-null value passes this check, so only null is mapped to null.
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
    // Reached only when both the extra and defaultValue are null; the message names the key.
    String str = new StringBuilder("Intent Argument ").append(this.key).append(" is missing").toString();
    throw new IllegalStateException(str.toString());
  }
}
