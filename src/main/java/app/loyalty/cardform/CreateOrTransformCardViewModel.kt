/*
 * Drives the card form screen through two LiveData streams, one for transforming a card and one
 * for creating it. Each action first sets a loading state, then launches a coroutine in
 * viewModelScope whose result replaces that state. The work is therefore cancelled when the
 * ViewModel is cleared.
 */
package app.loyalty.cardform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.Resource
import app.data.repository.LoyaltyRepository
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm
import kotlinx.coroutines.launch

class CreateOrTransformCardViewModel(val loyaltyRepository: LoyaltyRepository) : ViewModel() {

    val mutableLoyaltyState: MutableLiveData<Resource<Loyalty>> = MutableLiveData()
    val loyaltyState: LiveData<Resource<Loyalty>> = mutableLoyaltyState
    private val mutableTransformState: MutableLiveData<Resource<Loyalty>> = MutableLiveData()
    val transformState: LiveData<Resource<Loyalty>> = mutableTransformState

    fun transformCard(cardForm: LoyaltyCardForm) {
        // This is set synchronously before the launch, so observers see loading even if the
        // repository answers at once.
        mutableTransformState.value = Resource.LoadingState()
        viewModelScope.launch {
            val result = loyaltyRepository.transformCard(cardForm)
            // viewModelScope runs on the main dispatcher, so assigning value directly, rather than
            // calling postValue, is allowed here.
            mutableTransformState.value = result.toResource()
        }
    }

    /**
     * Creates the card of the loyalty's brand from the form (POST loyalty/createCard); the answer
     * goes to loyaltyState.
     */
    fun addOrTransformCard(loyalty: Loyalty, cardForm: LoyaltyCardForm) {
        mutableLoyaltyState.value = Resource.LoadingState()
        viewModelScope.launch {
            CreateCardCoroutine(this@CreateOrTransformCardViewModel, loyalty, cardForm).createCard()
        }
    }
}
