package com.talrarix.myhome.ui.adeo;

import app.session.AnalyticsTracker;

import r.a.a.a.g;

import r0.q.b.a;
import r0.q.c.j;
import r0.q.c.x;

/**
 * Deferred Koin lookup of AnalyticsTracker. Name and qualifier are not kept, so the lookup always
 * uses an empty name.
 */
public final class AnalyticsManagerProvider extends j implements a {
   public final r.a.f.a $koinComponent;
   public final a $parameters;

   public AnalyticsManagerProvider(r.a.f.a koinComponent, String name, r.a.a.h.a qualifier, a parameters) {
      super(0);
      this.$koinComponent = koinComponent;
      this.$parameters = parameters;
   }

   @Override
   public final Object invoke() {
      r.a.a.c koin = this.$koinComponent.getKoin();
      a parameters = this.$parameters;
      return koin.a.b(new g("", x.a(AnalyticsTracker.class), null, parameters));
   }
}
