/*
 * Creates the app.profile CommunityViewModel, not the app.community class of the same simple name.
 * It builds it on each invoke from an InterestsRepository and a FeedbackRepository requested from
 * the stored scope.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.FeedbackRepository;
import app.data.repository.InterestsRepository;
import app.profile.CommunityViewModel;

public final class TicketRepositoryFactory extends kotlin.jvm.internal.Lambda<CommunityViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, CommunityViewModel> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public CommunityViewModel invoke(r.a.a.e.a parameters) {
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            // Arguments are evaluated left to right, so InterestsRepository is requested first;
            // neither result is null-checked here.
            return new CommunityViewModel((InterestsRepository) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(InterestsRepository.class), null, defaults)), (FeedbackRepository) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(FeedbackRepository.class), null, defaults)));
        }
        // Reached only for a null argument; checkNotNullParameter then always throws.
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    public TicketRepositoryFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
