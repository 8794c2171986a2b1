/*
 * Produces a NetworkClient from the Application that androidApplication pulls out of $context,
 * once per non-null invoke.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import app.session.NetworkClient;
import r.a.a.e.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Builds a NetworkClient for the application.
public final class NetworkClientFactory extends Lambda<NetworkClient> implements Function1<a, NetworkClient> {
  public final r.a.c.a.a $context;

  public NetworkClientFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final NetworkClient invoke(a params) {
    // The argument is only tested against null; a null one throws below without creating a client.
    if (params != null) {
      return new NetworkClient(ModuleDefinitionExtKt.androidApplication($context));
    }
    Intrinsics.checkNotNullParameter(null, "it");
    throw null;
  }
}
