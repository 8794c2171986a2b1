/*
 * Zero-argument supplier that returns the named extra from the activity's current Intent. It
 * returns null when the Intent has no extras or nothing is stored under the key, and it does not
 * throw for a missing key.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IntentExtraOrNull extends Lambda implements Function0 {
  public final Activity activity;
  public final String key;

  public IntentExtraOrNull(Activity activity, String str) {
    super(0);
    this.activity = activity;
    this.key = str;
  }

  @Override
  public final Object invoke() {
    Intent intent = this.activity.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    Bundle extras = intent.getExtras();
    Object obj = null;
    Object obj2 = extras != null ? extras.get(this.key) : null;
    if (obj2 instanceof Object) {
      obj = obj2;
    }
    return obj;
  }
}
