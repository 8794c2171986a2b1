/*
 * Creates the app.notification.list.NotificationViewModel from one NotificationRepository lookup
 * on the module passed to the constructor. AppModuleDefinition registers it with factoryKind.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.NotificationRepository;
import app.notification.list.NotificationViewModel;

public final class FeedFactory extends kotlin.jvm.internal.Lambda<NotificationViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, NotificationViewModel> {
    public final r.a.c.a.a scope;

    public FeedFactory(r.a.c.a.a module) {
        super(1);
        this.scope = module;
    }

    @Override
    public NotificationViewModel invoke(r.a.a.e.a obj) {
        r.a.a.e.a parameters = (r.a.a.e.a) obj;
        // A non-null argument is required even though its contents are not used.
        if (parameters != null) {
            return new NotificationViewModel((NotificationRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, r.a.a.e.b.a)));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }
}
