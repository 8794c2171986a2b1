/*
 * ViewModel that holds a LoyaltyRepository; construction fails with an exception when no
 * repository is given.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.LoyaltyRepository;

public final class LoyaltyViewModel extends androidx.lifecycle.ViewModel {
    public final LoyaltyRepository loyaltyRepository;

    public LoyaltyViewModel(LoyaltyRepository loyaltyRepository) {
        if (loyaltyRepository != null) {
            this.loyaltyRepository = loyaltyRepository;
        } else {
            Intrinsics.checkNotNullParameter(null, "loyaltyRepository");
            throw null;
        }
    }
}
