package app.di;

import app.data.repository.StoreRepository;
import app.session.NetworkClient;
import r.a.a.e.a;
import r0.q.b.l;
import r0.q.c.i;
import r0.q.c.j;

// Builds a NetworkClient for the application.
public final class NetworkClientFactory extends j implements l<a, NetworkClient> {
  public final r.a.c.a.a $context;

  public NetworkClientFactory(r.a.c.a.a scope) {
    super(1);
    this.$context = scope;
  }

  @Override
  public final NetworkClient invoke(a params) {
    // Only a non-null argument builds the client; null falls through to the throw.
    if (params != null) {
      // Built from the application in the captured scope, and new on every call.
      return new NetworkClient(StoreRepository.AppUtils.androidApplication($context));
    }
    i.e("it");
    throw null;
  }
}
