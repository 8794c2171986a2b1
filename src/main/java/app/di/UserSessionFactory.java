/*
 * Creates a NotificationsViewModel around the NotificationManagerCompat looked up through the
 * stored module. In AppModuleDefinition, that key's producer is ApplicationInfoFactory, registered
 * with singleKind.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.main.ui.NotificationsViewModel;

/**
 * Produces NotificationsViewModel from the androidx.core.app.NotificationManagerCompat entry, which AppModuleDefinition registers
 * with singleKind through ProfileFactory.
 */
public final class UserSessionFactory extends kotlin.jvm.internal.Lambda<NotificationsViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, NotificationsViewModel> {
    public final r.a.c.a.a scope;

    public UserSessionFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public NotificationsViewModel invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        if (parameters != null) {
            // The lookup uses the androidx NotificationManagerCompat class and the empty name, the
            // same pair AppModuleDefinition registers.
            return new NotificationsViewModel((androidx.core.app.NotificationManagerCompat) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(androidx.core.app.NotificationManagerCompat.class), null, r.a.a.e.b.a)));
        }
        // A null argument throws before the lookup.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
