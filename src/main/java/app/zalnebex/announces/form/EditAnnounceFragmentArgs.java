/*
 * Reads the required "announce" navigation argument for the edit screen from a Bundle. fromBundle
 * checks three things: that the key is present, that Announce is Parcelable or Serializable, and
 * that the stored value is not null. Each failure throws its own exception. equals and hashCode
 * compare only the wrapped Announce.
 */
package app.zalnebex.announces.form;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.zalnebex.Announce;

import app.util.json.errors.JsonErrors;

import java.io.Serializable;


public final class EditAnnounceFragmentArgs implements androidx.navigation.NavArgs {
    public final Announce announce;

    public EditAnnounceFragmentArgs(Announce announce) {
        this.announce = announce;
    }

    public static final EditAnnounceFragmentArgs fromBundle(Bundle bundle) {
        Announce announce;
        if (bundle != null) {
            if (!JsonErrors.hasArgument(EditAnnounceFragmentArgs.class, bundle, "announce")) {
                throw new IllegalArgumentException("Required argument \"announce\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(Announce.class) || Serializable.class.isAssignableFrom(Announce.class)) {
                // bundle.get returns Object, so a stored value of another type fails this cast
                // with ClassCastException.
                announce = (Announce) bundle.get("announce");
                // The key can be present with a null value. That passes the presence check but is
                // rejected here because the argument is non-null.
                if (announce == null) {
                    throw new IllegalArgumentException("Argument \"announce\" is marked as non-null but was passed a null value.");
                }
                return new EditAnnounceFragmentArgs(announce);
            } else {
                throw new UnsupportedOperationException(JsonErrors.unsupportedTypeMessage(Announce.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A null bundle ends in a NullPointerException.
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof EditAnnounceFragmentArgs) && Intrinsics.areEqual(this.announce, ((EditAnnounceFragmentArgs) other).announce);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Announce announce = this.announce;
        return announce != null ? announce.hashCode() : 0;
    }

    @Override
    public String toString() {
        return JsonErrors.openBuilder("EditAnnounceFragmentArgs(announce=").append(this.announce).append(")").toString();
    }
}
