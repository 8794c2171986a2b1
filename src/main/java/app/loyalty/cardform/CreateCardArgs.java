/*
 * Navigation arguments for the create-card screen: a BU and a Loyalty, both required and non-null.
 * fromBundle rebuilds them from a Bundle, checking presence, then type support, then non-null for
 * bu before loyalty, and throws on the first failure; equals, hashCode and toString compare and
 * print the two values.
 */
package app.loyalty.cardform;

import android.os.Bundle;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;

import androidx.navigation.NavArgs;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class CreateCardArgs implements NavArgs {
    public final BU bu;
    public final Loyalty loyalty;

    public CreateCardArgs(BU bu, Loyalty loyalty) {
        this.bu = bu;
        this.loyalty = loyalty;
    }

    public static final CreateCardArgs fromBundle(Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        // Set before reading so the Bundle can unmarshal the Parcelable or Serializable values
        // with this app's classes.
        bundle.setClassLoader(CreateCardArgs.class.getClassLoader());
        if (bundle.containsKey("bu")) {
            // Guard on the declared type: a BU class that is neither Parcelable nor Serializable
            // cannot come out of a Bundle, so this throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(BU.class) && !Serializable.class.isAssignableFrom(BU.class)) {
                throw new UnsupportedOperationException(BU.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            BU __bu = (BU) bundle.get("bu");

            // A key that is present but mapped to null is rejected like a missing key, though with
            // a different message.
            if (__bu == null) {
                throw new IllegalArgumentException("Argument \"bu\" is marked as non-null but was passed a null value.");
            } else if (bundle.containsKey("loyalty")) {
                if (!Parcelable.class.isAssignableFrom(Loyalty.class) && !Serializable.class.isAssignableFrom(Loyalty.class)) {
                    throw new UnsupportedOperationException(Loyalty.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                Loyalty __loyalty = (Loyalty) bundle.get("loyalty");

                if (__loyalty == null) {
                    throw new IllegalArgumentException("Argument \"loyalty\" is marked as non-null but was passed a null value.");
                } else {
                    return new CreateCardArgs(__bu, __loyalty);
                }
            } else {
                throw new IllegalArgumentException("Required argument \"loyalty\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"bu\" is missing and does not have an android:defaultValue");
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two args are equal when both bu and loyalty match by Intrinsics.areEqual, which also
        // treats two nulls as equal.
        if (this == other) {
            return true;
        } else {
            boolean result;
            if (other != null && other instanceof CreateCardArgs) {
                CreateCardArgs that = (CreateCardArgs) other;
                if (Intrinsics.areEqual(this.bu, that.bu) && Intrinsics.areEqual(this.loyalty, that.loyalty)) {
                    return true;
                }
            }

            result = false;
            return result;
        }
    }

    @Override
    public int hashCode() {
        BU __bu = this.bu;
        // Null fields hash as 0. Example: bu hashing to 7 and loyalty to 3 gives 31 * 7 + 3 = 220;
        // both null gives 0.
        int __result = __bu != null ? __bu.hashCode() : 0;
        Loyalty __loyalty = this.loyalty;
        __result = 31 * __result + (__loyalty != null ? __loyalty.hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CreateCardFragmentArgs(" +
                "bu=" + this.bu + ", " +
                "loyalty=" + this.loyalty + ")");

        String str = builder.toString();
        return str;
    }

}
