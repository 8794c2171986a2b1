package app.feedback.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.product.Product

/**
 * Arguments of the review form: the product, the review being edited (null for a new one) and the
 * stars already picked (-1 for none). The keys are those of
 * [app.ui.receipts.ActionReceiptFragmentToCreateFeedbackFragment].
 */
class CreateFeedbackFragmentArgs(
    @JvmField val product: Product,
    @JvmField val feedback: Feedback?,
    initialRating: Int
) : NavArgs {
    @JvmField
    val rating: Int = initialRating

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("product", product)
        result.putParcelable("feedback", feedback)
        result.putInt("rating", rating)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateFeedbackFragmentArgs {
            bundle.setClassLoader(CreateFeedbackFragmentArgs::class.java.classLoader)
            val product = bundle.getParcelable<Product>("product")
                ?: throw IllegalArgumentException("Required argument \"product\" is missing or null")
            return CreateFeedbackFragmentArgs(product, bundle.getParcelable("feedback"), bundle.getInt("rating", -1))
        }
    }
}
