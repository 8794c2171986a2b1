/*
 * Returns the NotificationManagerCompat that androidx's from builds for the Application taken from
 * $context, on each invoke with a non-null argument.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an androidx.core.app.NotificationManagerCompat for the application.
public final class ApplicationInfoFactory extends Lambda<androidx.core.app.NotificationManagerCompat> implements Function1<a, androidx.core.app.NotificationManagerCompat> {
  public final r.a.c.a.a $context;

  public ApplicationInfoFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final androidx.core.app.NotificationManagerCompat invoke(a params) {
    if (params != null) {
      // androidApplication reads the Application out of $context; the lambda itself holds no other
      // state.
      Application application = ModuleDefinitionExtKt.androidApplication($context);
      return androidx.core.app.NotificationManagerCompat.from(application);
    }
    // Reached only for a null argument; the check throws, and the throw after it ends the path
    // without a return value.
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
