package app.feedback.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.prod.R

/**
 * From a review thread to the review form, editing the review: the form's arguments under the
 * graph's action.
 */
class ActionFeedbackDetailToCreateFeedback(
    val product: Product,
    val feedback: Feedback?,
    val rating: Int
) : NavDirections {
    override fun getActionId(): Int = R.id.action_feedbackDetailFragment_to_createFeedbackFragment

    override fun getArguments(): Bundle = CreateFeedbackFragmentArgs(product, feedback, rating).toBundle()
}
