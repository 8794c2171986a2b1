package app.loyalty.cardform;

import app.data.repository.LoyaltyRepository;

/**
 * ViewModel holding the loyalty repository; a null repository is rejected.
 */
public final class LoyaltyViewModel extends androidx.lifecycle.ViewModel {
    public final LoyaltyRepository loyaltyRepository;

    public LoyaltyViewModel(LoyaltyRepository loyaltyRepository) {
        if (loyaltyRepository != null) {
            this.loyaltyRepository = loyaltyRepository;
        } else {
            r0.q.c.i.e("loyaltyRepository");
            throw null;
        }
    }
}
