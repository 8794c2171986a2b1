/*
 * Builds the app.loyalty.cardform LoyaltyViewModel, a different class from the app.loyalty.cards
 * one LinkFactory builds, around the value scope.f.a.b returns for the LoyaltyRepository key.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.LoyaltyRepository;
import app.loyalty.cardform.LoyaltyViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Despite the name, this returns LoyaltyViewModel. It reads the same LoyaltyRepository key as
 * LinkFactory.
 */
public final class ImageFactory extends Lambda<LoyaltyViewModel> implements Function1<r.a.a.e.a, LoyaltyViewModel> {
    public final r.a.c.a.a scope;

    public ImageFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public LoyaltyViewModel invoke(r.a.a.e.a parametersHolder) {
        // A null argument throws NullPointerException before the lookup.
        if (parametersHolder == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        // The cast throws ClassCastException if the returned value is not a LoyaltyRepository.
        return new LoyaltyViewModel((LoyaltyRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), null, r.a.a.e.b.a)));
    }
}
