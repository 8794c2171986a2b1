package app.loyalty.cardform

import app.data.network.Result
import app.livedata.SingleLiveEvent
import com.talrarix.myhome.data.model.loyalty.Loyalty

/**
 * Try to retrieve pre loaded loyalty card information and set the result in
 * mutableLoyalty liveData when retrieval is successful.
 */
suspend fun DiscountsViewModel.deferredLoyaltyCoroutine(id: Int) {
    // A non-success result is ignored, and mutableLoyalty keeps its previous value.
    val loyalty = loyaltyRepository.getLoyaltyCard(id)
    (loyalty as? Result.Success)?.let {
        (mutableLoyalty as SingleLiveEvent<Loyalty>).value = it.data
    }
}
