/*
 * Builds an AnnounceViewModel from the value scope.f.a.b returns for the AnnounceRepository key,
 * the same key CardFactory and SettingsFactory read.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;
import app.announce.ui.AnnounceViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class NotificationFactory extends Lambda<AnnounceViewModel> implements Function1<r.a.a.e.a, AnnounceViewModel> {
    /**
     * Captured once; each invoke call queries scope.f.a afresh.
     */
    public final r.a.c.a.a scope;

    public NotificationFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public AnnounceViewModel invoke(r.a.a.e.a parametersHolder) {
        // A null argument ends in NullPointerException before any lookup.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new AnnounceViewModel((AnnounceRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AnnounceRepository.class), null, r.a.a.e.b.a)));
    }
}
