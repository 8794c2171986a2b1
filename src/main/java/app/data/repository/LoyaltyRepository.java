package app.data.repository;

import androidx.lifecycle.LiveData;

import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm;

import app.data.network.Resource;
import app.data.network.Result;

import kotlin.coroutines.Continuation;

public interface LoyaltyRepository {

    /**
     * Observable form of the card lookup; updates arrive through the returned LiveData.
     */
    LiveData<Resource<Loyalty>> getLoyaltyCard(int cardId);

    /**
     * Suspend form taking the same card id, returning one Result instead of a LiveData stream.
     */
    Object getLoyaltyCard2(int cardId, Continuation<? super Result<Loyalty>> continuation);

    LiveData<Resource<Loyalty>> observeLoyaltyList(int userId);

    Object addLoyaltyCard(LoyaltyCardForm loyaltyCardForm, Continuation<? super Result<Loyalty>> continuation);

    Object updateLoyaltyCard(Loyalty loyaltyCard, LoyaltyCardForm loyaltyCardForm,
            Continuation<? super Result<Loyalty>> continuation);
}
