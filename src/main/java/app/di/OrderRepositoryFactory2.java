/*
 * Creates a new app.community CommunityViewModel on each invoke from an InterestsRepository and a
 * SessionRepository, both requested by class from the stored scope.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.community.CommunityViewModel;
import app.data.repository.InterestsRepository;
import app.data.repository.SessionRepository;

public final class OrderRepositoryFactory2 extends kotlin.jvm.internal.Lambda<CommunityViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, CommunityViewModel> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public CommunityViewModel invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            // The InterestsRepository request runs first, and if either request throws, the view
            // model is never constructed. This code does not check either result for null.
            return new CommunityViewModel((InterestsRepository) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(InterestsRepository.class), null, defaults)), (SessionRepository) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, defaults)));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public OrderRepositoryFactory2(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
