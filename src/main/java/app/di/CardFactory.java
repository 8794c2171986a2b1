/*
 * Builds a CreateAnnounceViewModel around the value scope.f.a.b returns for the AnnounceRepository
 * key, which AppModuleBuilder registers with ReminderFactory.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AnnounceRepository;
import app.zalnebex.announces.form.CreateAnnounceViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CardFactory extends Lambda<CreateAnnounceViewModel> implements Function1<r.a.a.e.a, CreateAnnounceViewModel> {
    /**
     * The moduleDefinition captured at construction; invoke queries scope.f.a on each call.
     */
    public final r.a.c.a.a scope;

    public CardFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public CreateAnnounceViewModel invoke(r.a.a.e.a parametersHolder) {
        // A null argument throws NullPointerException and no view model is built.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        return new CreateAnnounceViewModel((AnnounceRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(AnnounceRepository.class), null, r.a.a.e.b.a)));
    }
}
