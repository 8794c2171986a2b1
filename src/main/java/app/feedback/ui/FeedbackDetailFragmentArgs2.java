/*
 * Holds the navigation arguments of the feedback detail screen and converts them to and from a
 * Bundle under the keys feedbackDetail, product and feedbackId. The feedback and product are
 * optional and are read as null when absent. The id is required and must be non-null. toBundle
 * writes all three keys, so fromBundle can read its output back.
 */
package app.feedback.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.talrarix.myhome.data.model.feedback.Feedback;
import com.talrarix.myhome.data.model.product.Product;

import java.io.Serializable;

import app.util.json.errors.JsonErrors;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackDetailFragmentArgs2 implements NavArgs {
    public final Feedback feedback;
    public final Product product;
    public final String feedbackId;

    public FeedbackDetailFragmentArgs2(Feedback feedback, Product product, String feedbackId) {
        // A null id makes the Kotlin check throw before any field is set.
        if (feedbackId == null) {
            Intrinsics.checkNotNullParameter(null, "feedbackId");
        }

        this.feedback = feedback;
        this.product = product;
        this.feedbackId = feedbackId;
    }

    public static final FeedbackDetailFragmentArgs2 fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
        }

        Feedback feedback;
        // The feedback is read only when the helper reports the key present. The type check throws
        // UnsupportedOperationException if Feedback is neither Parcelable nor Serializable.
        if (JsonErrors.hasKeyOfType(FeedbackDetailFragmentArgs2.class, bundle, "feedbackDetail")) {
            if (!Parcelable.class.isAssignableFrom(Feedback.class) && !Serializable.class.isAssignableFrom(Feedback.class)) {
                throw new UnsupportedOperationException(JsonErrors.appendClassName(Feedback.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }

            feedback = (Feedback)bundle.get("feedbackDetail");
        } else {
            feedback = null;
        }

        Product product;
        // A present, non-null product breaks out of this labeled block with its value. A missing
        // key and a stored null both fall through to a null product.
        productLookup: {
            if (bundle.containsKey("product")) {
                Product value;
                if (!Parcelable.class.isAssignableFrom(Product.class) && !Serializable.class.isAssignableFrom(Product.class)) {
                    throw new UnsupportedOperationException(JsonErrors.appendClassName(Product.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }

                value = (Product)bundle.get("product");
                if (value != null) {
                    product = value;
                    break productLookup;
                }
            }

            product = null;
        }

        // Unlike the two optional values, the id has no default: a missing key and a null value
        // each throw IllegalArgumentException.
        if (!bundle.containsKey("feedbackId")) {
            throw new IllegalArgumentException("Required argument \"feedbackId\" is missing and does not have an android:defaultValue");
        } else {
            String feedbackId = bundle.getString("feedbackId");
            if (feedbackId == null) {
                throw new IllegalArgumentException("Argument \"feedbackId\" is marked as non-null but was passed a null value.");
            } else {
                return new FeedbackDetailFragmentArgs2(feedback, product, feedbackId);
            }
        }
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Parcelable is tried first. If the class is neither Parcelable nor Serializable, nothing
        // is written for that key, and fromBundle then reads it as null.
        if (Parcelable.class.isAssignableFrom(Feedback.class)) {
            bundle.putParcelable("feedbackDetail", this.feedback);
        } else if (Serializable.class.isAssignableFrom(Feedback.class)) {
            bundle.putSerializable("feedbackDetail", (Serializable)(Object)this.feedback);
        }

        if (Parcelable.class.isAssignableFrom(Product.class)) {
            bundle.putParcelable("product", this.product);
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
            bundle.putSerializable("product", (Serializable)(Object)this.product);
        }

        bundle.putString("feedbackId", this.feedbackId);
        return bundle;
    }

    // bit 0 of mask drops the feedback, bit 1 drops the product
    public FeedbackDetailFragmentArgs2(Feedback feedback, Product product, String feedbackId, int mask) {
        // Example: mask 3 drops both values and keeps only the id, while mask 2 keeps the feedback
        // and drops the product.
        this((mask & 1) != 0 ? null : feedback, (mask & 2) != 0 ? null : product, feedbackId);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FeedbackDetailFragmentArgs2) {
                FeedbackDetailFragmentArgs2 args = (FeedbackDetailFragmentArgs2)other;
                if (Intrinsics.areEqual(this.feedback, args.feedback) && Intrinsics.areEqual(this.product, args.product) && Intrinsics.areEqual(this.feedbackId, args.feedbackId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the three hashes as (feedback * 31 + product) * 31 + id, using 0 for null. With no
     * feedback, no product and id "a", the result is 97.
     */
    public int hashCode() {
        Feedback feedback = this.feedback;
        int idHash = 0;
        int result = (feedback != null ? feedback.hashCode() : 0) * 31;
        Product product = this.product;
        result = (result + (product != null ? product.hashCode() : 0)) * 31;
        String feedbackId = this.feedbackId;
        if (feedbackId != null) {
            idHash = feedbackId.hashCode();
        }

        return result + idHash;
    }

    public String toString() {
        return JsonErrors.appendAndFinish(JsonErrors.newStringBuilder("FeedbackDetailFragmentArgs(feedbackDetail=").append(this.feedback).append(", product=").append(this.product).append(", feedbackId="), this.feedbackId, ")");
    }
}
