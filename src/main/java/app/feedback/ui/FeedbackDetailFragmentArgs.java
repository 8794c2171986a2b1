/*
 * Holds the single required navigation argument of the feedback detail screen, the Feedback to
 * show, and converts it to and from a Bundle under the key feedbackDetail. fromBundle rejects a
 * bundle without the key, a key holding null, and a Feedback type that is neither Parcelable nor
 * Serializable, each with its own exception. Equality and hash code depend only on the held
 * feedback.
 */
package app.feedback.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.feedback.Feedback;

import java.io.Serializable;

import app.util.json.errors.JsonErrors;

public final class FeedbackDetailFragmentArgs implements androidx.navigation.NavArgs {
    public final Feedback feedbackDetail;

    public FeedbackDetailFragmentArgs(Feedback feedback) {
        if (feedback == null) {
            Intrinsics.checkNotNullParameter(null, "feedbackDetail");
            throw null;
        }
        this.feedbackDetail = feedback;
    }

    public static final FeedbackDetailFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // A missing key and a key present with a null value are told apart: the first reaches the
        // missing-argument error at the end, the second the null-value error below.
        if (JsonErrors.containsArgument(FeedbackDetailFragmentArgs.class, bundle, "feedbackDetail")) {
            if (!Parcelable.class.isAssignableFrom(Feedback.class)) {
                if (!Serializable.class.isAssignableFrom(Feedback.class)) {
                    throw new UnsupportedOperationException(JsonErrors.appendClassName(Feedback.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            }
            // Bundle.get returns the stored object as it is, so the cast relies on the value
            // having been stored as a Feedback, as toBundle does.
            Feedback feedback = (Feedback) bundle.get("feedbackDetail");
            if (feedback != null) {
                return new FeedbackDetailFragmentArgs(feedback);
            }
            throw new IllegalArgumentException("Argument \"feedbackDetail\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"feedbackDetail\" is missing and does not have an android:defaultValue");
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Stored as a Parcelable, so a bundle made here passes the key, type and null checks in
        // fromBundle.
        bundle.putParcelable("feedbackDetail", this.feedbackDetail);
        return bundle;
    }

    @Override
    public int hashCode() {
        Feedback feedback = this.feedbackDetail;
        if (feedback != null) {
            return feedback.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FeedbackDetailFragmentArgs) && Intrinsics.areEqual(this.feedbackDetail, ((FeedbackDetailFragmentArgs) obj).feedbackDetail);
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = JsonErrors.newBuilder("ListLikesFragmentArgs(feedbackDetail=");
        builder.append(this.feedbackDetail);
        builder.append(")");
        return builder.toString();
    }
}
