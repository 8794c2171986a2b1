package app.di;

import app.data.repository.StoreRepository;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import r.a.a.e.a;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

// Creates the Play Core AppUpdateManager for the application.
public final class AppUpdateManagerFactory2 extends j implements l<a, AppUpdateManager> {
  public final r.a.c.a.a $context;

  public AppUpdateManagerFactory2(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final AppUpdateManager invoke(a params) {
    // Only a non-null argument builds a manager; null falls through to the throw below.
    if (params != null) {
      // The manager is created from the application obtained through the captured scope.
      AppUpdateManager manager = AppUpdateManagerFactory.create(StoreRepository.AppUtils.androidApplication($context));
      // The same reference is returned after this check.
      i.b(manager, "AppUpdateManagerFactory.\u2026ate(androidApplication())");
      return manager;
    } else {
      i.e("it");
      throw null;
    }
  }
}
