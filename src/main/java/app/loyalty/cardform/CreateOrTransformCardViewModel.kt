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

/**
 * Loading is emitted synchronously before the coroutine starts, so observers see it before the
 * repository call. The result is then set on viewModelScope's main dispatcher, which is what
 * setting value requires.
 */
class CreateOrTransformCardViewModel(private val loyaltyRepository: LoyaltyRepository) : ViewModel() {

    private val mutableLoyaltyState: MutableLiveData<Resource<Loyalty>> = MutableLiveData()
    val loyaltyState: LiveData<Resource<Loyalty>> = mutableLoyaltyState
    private val mutableTransformState: MutableLiveData<Resource<Loyalty>> = MutableLiveData()
    val transformState: LiveData<Resource<Loyalty>> = mutableTransformState

    fun transformCard(cardForm: LoyaltyCardForm) {
        emitLoadingState(mutableTransformState)
        viewModelScope.launch {
            val result = loyaltyRepository.addLoyaltyCard(cardForm)
            mutableTransformState.value = result.convertToResource()
        }
    }
}
