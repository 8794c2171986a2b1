/*
 * Carries the navigation arguments of the add-card screen: a required BU and an optional Loyalty.
 * fromBundle rebuilds an instance from a Bundle, checking keys and value types. toBundle writes
 * both values back under the same keys, so both methods must use the same keys "bu" and "loyalty".
 * equals, hashCode and toString cover both fields, so two instances holding equal values compare
 * equal.
 */
package app.loyalty.cardform;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import app.util.json.errors.JsonErrors;

import java.io.Serializable;

public final class AddCardFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Never null: the constructor throws before assigning anything when bu is null.
     */
    public final BU bu;
    /**
     * May be null; fromBundle leaves it null when the bundle has no "loyalty" key.
     */
    public final Loyalty loyalty;

    public AddCardFragmentArgs(BU bu, Loyalty loyalty) {
        if (bu != null) {
            this.bu = bu;
            this.loyalty = loyalty;
            return;
        }
        // checkNotNullParameter throws on its null first argument, so the throw below is never
        // reached and a null bu always ends construction with an exception.
        Intrinsics.checkNotNullParameter(null, "bu");
        throw null;
    }

    public final BU getBu() {
        return this.bu;
    }

    public final Loyalty getLoyalty() {
        return this.loyalty;
    }

    /**
     * The arguments under the keys "bu" and "loyalty", as fromBundle reads them.
     */
    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putParcelable("bu", this.bu);
        result.putParcelable("loyalty", this.loyalty);
        return result;
    }

    public static final AddCardFragmentArgs fromBundle(Bundle bundle) {
        Loyalty loyalty;
        if (bundle != null) {
            // A missing "bu" key fails here, before any type check or read of the bundle.
            if (!JsonErrors.containsArgument(AddCardFragmentArgs.class, bundle, "bu")) {
                throw new IllegalArgumentException("Required argument \"bu\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(BU.class) || Serializable.class.isAssignableFrom(BU.class)) {
                BU bu = (BU) bundle.get("bu");
                if (bu == null) {
                    throw new IllegalArgumentException("Argument \"bu\" is marked as non-null but was passed a null value.");
                } else if (!bundle.containsKey("loyalty")) {
                    loyalty = null;
                } else if (Parcelable.class.isAssignableFrom(Loyalty.class) || Serializable.class.isAssignableFrom(Loyalty.class)) {
                    loyalty = (Loyalty) bundle.get("loyalty");
                } else {
                    throw new UnsupportedOperationException(JsonErrors.appendClassName(Loyalty.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                return new AddCardFragmentArgs(bu, loyalty);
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
        if (this != o) {
            if (o instanceof AddCardFragmentArgs) {
                AddCardFragmentArgs other = (AddCardFragmentArgs) o;
                // Both fields are compared null-safely, so two instances with an equal bu and a
                // null loyalty are equal.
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
        // Combines the fields as 31 * hash(bu) + hash(loyalty), with a null field counting as 0;
        // for example, a bu hash of 2 and no loyalty give 62.
        int hashCode = (bu != null ? bu.hashCode() : 0) * 31;
        Loyalty loyalty = this.loyalty;
        if (loyalty != null) {
            loyaltyHash = loyalty.hashCode();
        }
        return hashCode + loyaltyHash;
    }

    public String toString() {
        StringBuilder builder = JsonErrors.newBuilder("AddCardFragmentArgs(bu=");
        builder.append(this.bu);
        builder.append(", loyalty=");
        builder.append(this.loyalty);
        builder.append(")");
        return builder.toString();
    }
}
