/*
 * Creates a new UserViewModel on each invoke, passing it the SessionRepository requested from the
 * stored scope.
 */
package app.di;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.SessionRepository;
import app.profile.UserViewModel;

public final class ProfileRepositoryFactory2 extends kotlin.jvm.internal.Lambda<UserViewModel> implements kotlin.jvm.functions.Function1<r.a.a.e.a, UserViewModel> {
    public final r.a.c.a.a scope;

    @Override // kotlin.jvm.functions.Function1
    public UserViewModel invoke(r.a.a.e.a parameters) {
        // The argument is only checked for null; a null one throws NullPointerException through
        // checkNotNullParameter before the scope is used.
        r.a.a.e.a it = parameters;
        if (it != null) {
            r.a.c.a.a currentScope = this.scope;
            r.a.a.e.b defaults = r.a.a.e.b.a;
            return new UserViewModel((SessionRepository) currentScope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(SessionRepository.class), null, defaults)));
        }
        Intrinsics.checkNotNullParameter(null, "it");
        throw null;
    }

    /**
     * super(1) sets the Lambda arity to one.
     */
    public ProfileRepositoryFactory2(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }
}
