/*
 * Describes the navigation from the receipt screen to the feedback-creation screen, carrying a
 * product, a feedback and a rating. getArguments packs them into a Bundle under the keys
 * "product", "feedback" and "rating". The storage method for each model is chosen by whether its
 * class is Parcelable or Serializable. equals, hashCode and toString compare and print all three
 * values.
 */
package app.ui.receipts

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.talrarix.myhome.data.model.feedback.Feedback
import com.talrarix.myhome.data.model.product.Product
import com.talrarix.myhome.prod.R
import java.io.Serializable

public class ActionReceiptFragmentToCreateFeedbackFragment(
  public val product: Product?,
  public val feedback: Feedback?,
  public val rating: Int,
) : NavDirections {
  public override fun getActionId(): Int =
      R.id.action_receiptFragment_to_createFeedbackFragment

  @CheckResult
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The test is on the class, not on the value, so a null product is still stored as a null
      // entry.
      if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
        result.putParcelable("product", this.product as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
        result.putSerializable("product", this.product as Serializable?)
      } else {
        throw UnsupportedOperationException(Product::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Unlike product, a Feedback class that is neither Parcelable nor Serializable is left out
      // of the Bundle and raises no error.
      if (Parcelable::class.java.isAssignableFrom(Feedback::class.java)) {
        result.putParcelable("feedback", this.feedback as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Feedback::class.java)) {
        result.putSerializable("feedback", this.feedback as Serializable?)
      }
      result.putInt("rating", this.rating)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionReceiptFragmentToCreateFeedbackFragment

    if (product != other.product) return false
    if (feedback != other.feedback) return false
    if (rating != other.rating) return false

    return true
  }

  public override fun hashCode(): Int {
    // Null fields hash as 0; for example, a null product, a null feedback and rating 4 give
    // 31*(31*0+0)+4 = 4.
    var result = product?.hashCode() ?: 0
    result = 31 * result + (feedback?.hashCode() ?: 0)
    result = 31 * result + rating
    return result
  }

  public override fun toString(): String =
      "ActionReceiptFragmentToCreateFeedbackFragment(product=$product, feedback=$feedback, rating=$rating)"
}
