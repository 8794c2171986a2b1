/*
 * Turns the Application that Koin's androidApplication takes from $context into a Play Core
 * AppUpdateManager, checking that the result is non-null before returning it.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Creates the Play Core AppUpdateManager for the application.
public final class AppUpdateManagerFactory2 extends Lambda<AppUpdateManager> implements Function1<a, AppUpdateManager> {
  public final r.a.c.a.a $context;

  public AppUpdateManagerFactory2(r.a.c.a.a scope) {
    super(1);
    // Final, so every invoke on this instance uses the same object to find the Application.
    this.$context = scope;
  }

  @Override
  public final AppUpdateManager invoke(a params) {
    // A null argument skips to the else branch, which throws before anything is created.
    if (params != null) {
      AppUpdateManager manager = AppUpdateManagerFactory.create(ModuleDefinitionExtKt.androidApplication($context));
      // Guards against a null from the Play Core factory: a null result throws here, with the
      // given text as the message, instead of reaching the caller.
      Intrinsics.checkNotNullExpressionValue(manager, "AppUpdateManagerFactory.\u2026ate(androidApplication())");
      return manager;
    } else {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
  }
}
