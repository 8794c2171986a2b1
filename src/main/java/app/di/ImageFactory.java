package app.di;

import app.data.repository.LoyaltyRepository;
import com.example.app.ui.loyaltycard.LoyaltyCardViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Despite the name, this returns LoyaltyCardViewModel. It reads the same LoyaltyRepository key as
 * LinkFactory.
 */
public final class ImageFactory extends Lambda implements Function1<r.a.a.e.a, LoyaltyCardViewModel> {
    public final r.a.c.a.a scope;

    public ImageFactory(r.a.c.a.a scope) {
        super(1);
        this.scope = scope;
    }

    @Override
    public LoyaltyCardViewModel invoke(r.a.a.e.a parametersHolder) {
        // A null holder ends in an exception.
        if (parametersHolder == null) {
            r0.q.c.i.e("it");
            throw null;
        }
        return new LoyaltyCardViewModel((LoyaltyRepository) this.scope.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(LoyaltyRepository.class), null, r.a.a.e.b.a)));
    }
}
