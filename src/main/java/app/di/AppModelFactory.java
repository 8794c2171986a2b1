/*
 * Supplies a new AppExecutors on each invoke with a non-null argument; it captures no state, so
 * the single shared INSTANCE serves every caller.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.AppExecutors;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates a new AppExecutors instance.
public final class AppModelFactory extends Lambda<AppExecutors> implements Function1<a, AppExecutors> {
  public static final AppModelFactory INSTANCE = new AppModelFactory();

  public AppModelFactory() {
    super(1);
  }

  @Override
  public final AppExecutors invoke(a params) {
    // The argument is only null-checked; its contents are never read.
    if (params != null) {
      return new AppExecutors();
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
