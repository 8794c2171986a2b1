/*
 * View model holding the loyalty repository and a mutable rank value; RankDiscountMapper reads the
 * repository to turn a rank into loyalty data.
 */
package app.loyalty.cards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.repository.LoyaltyRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoyaltyViewModel extends ViewModel {
    public final LoyaltyRepository repository;
    /**
     * Starts with no value until a rank is set.
     */
    public MutableLiveData<Integer> rank;

    public LoyaltyViewModel(LoyaltyRepository loyaltyRepository) {
        if (loyaltyRepository == null) {
            Intrinsics.checkNotNullParameter(null, "loyaltyRepository");
            throw null;
        } else {
            this.repository = loyaltyRepository;
            rank = new MutableLiveData<>();
        }
    }
}
