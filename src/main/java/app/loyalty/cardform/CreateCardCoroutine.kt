package app.loyalty.cardform

import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm

class CreateCardCoroutine(
    private val viewModel: CreateOrTransformCardViewModel,
    private val loyalty: Loyalty,
    private val form: LoyaltyCardForm
) {
    /**
     * Suspends until the repository update returns, then passes its value to the view model state
     * through its value.
     */
    suspend fun createCard() {
        viewModel.mutableLoyaltyState.value =
            viewModel.loyaltyRepository.createCard(loyalty, form).toResource()
    }
}
