package app.loyalty.cardform

import app.data.network.Result
import androidx.lifecycle.viewModelScope
import app.livedata.SingleLiveEvent
import com.talrarix.myhome.data.model.loyalty.Loyalty
import kotlinx.coroutines.launch

/**
 * Try to retrieve pre loaded loyalty card information and set the result in
 * mutableLoyalty liveData when retrieval is successful.
 */
suspend fun CreateCardViewModel.deferredLoyaltyCoroutine(id: Int) {
    // A non-success result is ignored, and mutableLoyalty keeps its previous value.
    val loyalty = loyaltyRepository.getDefferedLoyalty(id)
    (loyalty as? Result.Success<*>)?.let {
        (mutableLoyalty as SingleLiveEvent<Loyalty>).value = it.data as Loyalty
    }
}

/**
 * Starts the retrieval of the loyalty of the brand with this code; the result arrives through
 * loyalty.
 */
fun CreateCardViewModel.getLoyalty(code: Int) {
    viewModelScope.launch { deferredLoyaltyCoroutine(code) }
}
