/*
 * Builds ZalnebexViewModel from two values scope.f.a.b returns, for AnnounceRepository and
 * SessionRepository, looked up in that order.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;
import app.data.repository.SessionRepository;
import app.zalnebex.widget.offers.ZalnebexViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ZalnebexViewModel. AnnounceRepository is the key AppModuleBuilder registers with
 * ReminderFactory, and SessionRepository the key it registers with AccountFactory.
 */
public final class SettingsFactory extends Lambda<ZalnebexViewModel> implements Function1<r.a.a.e.a, ZalnebexViewModel> {
    /**
     * Kept from the constructor; read through f.a whenever invoke runs.
     */
    public final r.a.c.a.a scope;

    public SettingsFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public ZalnebexViewModel invoke(r.a.a.e.a parametersHolder) {
        // A null argument throws NullPointerException and neither lookup runs.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // Each value is cast to the interface named in its key; the same two keys are read by
        // NotificationFactory (AnnounceRepository) and TokenFactory (SessionRepository).
        return new ZalnebexViewModel((AnnounceRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AnnounceRepository.class), null, r.a.a.e.b.a)), (SessionRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, r.a.a.e.b.a)));
    }
}
