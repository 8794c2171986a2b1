/*
 * Carries the navigation arguments of the card transformation screen, a BU and a Loyalty, and
 * fromBundle rebuilds them from a Bundle. Unlike the add-card arguments, fromBundle requires both
 * keys and rejects a null value for either. The constructor itself accepts nulls, so only
 * instances made by fromBundle are sure to hold both values. equals, hashCode and toString cover
 * both fields.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import app.util.json.errors.JsonErrors;

import java.io.Serializable;

public final class TransformCardFragmentArgs implements androidx.navigation.NavArgs {
    public final BU bu;
    public final Loyalty loyalty;

    public TransformCardFragmentArgs(BU bu, Loyalty loyalty) {
        this.bu = bu;
        this.loyalty = loyalty;
    }

    public static final TransformCardFragmentArgs fromBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing "bu" key fails before "loyalty" is checked, so when both keys are missing
            // the error names bu.
            if (!JsonErrors.containsArgument(TransformCardFragmentArgs.class, bundle, "bu")) {
                throw new IllegalArgumentException("Required argument \"bu\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BU.class) || Serializable.class.isAssignableFrom(BU.class)) {
                BU bu = (BU) bundle.get("bu");
                if (bu == null) {
                    throw new IllegalArgumentException("Argument \"bu\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("loyalty")) {
                    throw new IllegalArgumentException("Required argument \"loyalty\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(Loyalty.class) || Serializable.class.isAssignableFrom(Loyalty.class)) {
                    Loyalty loyalty = (Loyalty) bundle.get("loyalty");
                    // A key holding a null value is rejected too, with its own message.
                    if (loyalty != null) {
                        return new TransformCardFragmentArgs(bu, loyalty);
                    }
                    throw new IllegalArgumentException("Argument \"loyalty\" is marked as non-null but was passed a null value.");
                } else {
                    throw new UnsupportedOperationException(JsonErrors.appendClassName(Loyalty.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                throw new UnsupportedOperationException(JsonErrors.appendClassName(BU.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // The same instance is equal at once; otherwise both fields must match through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this != o) {
            if (o instanceof TransformCardFragmentArgs) {
                TransformCardFragmentArgs other = (TransformCardFragmentArgs) o;
                if (Intrinsics.areEqual(bu, other.bu) && Intrinsics.areEqual(loyalty, other.loyalty)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        BU bu = this.bu;
        int loyaltyHash = 0;
        // Computes 31 * hash(bu) + hash(loyalty), with nulls counting as 0; for example, hashes 3
        // and 7 give 100.
        int hashCode = (bu != null ? bu.hashCode() : 0) * 31;
        Loyalty loyalty = this.loyalty;
        if (loyalty != null) {
            loyaltyHash = loyalty.hashCode();
        }
        return hashCode + loyaltyHash;
    }

    public String toString() {
        StringBuilder builder = JsonErrors.newBuilder("TransformCardFragmentArgs(bu=");
        builder.append(this.bu);
        builder.append(", loyalty=");
        builder.append(this.loyalty);
        builder.append(")");
        return builder.toString();
    }
}
