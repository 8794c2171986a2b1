/*
 * Supplies an AnalyticsTracker on demand. invoke takes the context from the component's getKoin
 * and passes AnalyticsTracker's class and the stored parameters to koin.a.b. StoreInfoBottomSheet
 * wraps it in a Lazy, so it runs only on first use.
 */
package com.talrarix.myhome.ui.adeo;

import kotlin.jvm.internal.Reflection;
import app.session.AnalyticsTracker;

import r.a.a.a.g;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnalyticsManagerProvider extends Lambda implements Function0 {
   public final r.a.f.a $koinComponent;
   public final Function0 $parameters;

   public AnalyticsManagerProvider(r.a.f.a koinComponent, String name, r.a.a.h.a qualifier, Function0 parameters) {
      super(0);
      this.$koinComponent = koinComponent;
      this.$parameters = parameters;
   }

   @Override
   public final Object invoke() {
      r.a.a.c koin = this.$koinComponent.getKoin();
      Function0 parameters = this.$parameters;
      return koin.a.b(new g("", Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, parameters));
   }
}
