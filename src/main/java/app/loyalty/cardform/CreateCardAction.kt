/*
 * A no-argument function object that shows a spinner on the fragment's activity, then builds a
 * LoyaltyCardForm and submits it through the fragment's card view model with transformCard. The
 * form combines the fragment's BU code, the session user's ldap and the card number taken from the
 * exception's body. When there is no session user, no form is sent.
 */
package app.loyalty.cardform

import app.error.DuplicateCardCreationException
import app.ui.spinner.SpinnerDialog
import com.talrarix.myhome.data.model.loyalty.Loyalty
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardForm
import com.talrarix.myhome.data.model.loyalty.MembershipField
import com.talrarix.myhome.ui.loyalty.CreateCardFragment

class CreateCardAction(
    private val fragment: CreateCardFragment,
    private val formData: DuplicateCardCreationException
) : () -> Unit {

    override fun invoke() {
        SpinnerDialog.showSpinner(fragment.activity)

        val formBodyValue = formData.body.cardNumber
        // Everything inside this block is skipped when the session has no user.
        fragment.sessionUser.user?.let { user ->
            val loyalty = fragment.loyaltyViewModel.loyalty
            // These casts throw ClassCastException unless availability is ToActivate and its first
            // association field is a MembershipField. Only index 0 is read, and the card number is
            // paired with that field's type.
            val availability = loyalty.availability.let { it as Loyalty.Availability.ToActivate }
            val form = LoyaltyCardForm(
                fragment.bu.code,
                user.ldap,
                listOf(
                    (availability.associationFields[0] as MembershipField).type to formBodyValue,
                ),
            )

            fragment.cardViewModel.transformCard(form)
        }
    }
}
