/*
 * Produces an AnalyticsTrackerImpl built from the Application that Koin's androidApplication
 * extracts from $context.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import app.session.AnalyticsTrackerImpl;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds an AnalyticsTrackerImpl for the application.
public final class ConfigProviderFactory extends Lambda<AnalyticsTrackerImpl> implements Function1<a, AnalyticsTrackerImpl> {
  public final r.a.c.a.a $context;

  public ConfigProviderFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final AnalyticsTrackerImpl invoke(a params) {
    // Only a non-null argument reaches construction; the argument is otherwise unused.
    if (params != null) {
      return new AnalyticsTrackerImpl(ModuleDefinitionExtKt.androidApplication($context));
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
