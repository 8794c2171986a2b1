/*
 * Carries the single announce_id navigation argument. fromBundle reads it from a Bundle and
 * toBundle writes it under the same key, so a round trip yields an equal object. Equality and
 * hashing depend only on announceId.
 */
package app.announce.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import app.util.json.errors.JsonErrors;

public final class AnnounceFragmentArgs implements androidx.navigation.NavArgs {
    public final String announceId;

    public AnnounceFragmentArgs(String announceId) {
        if (announceId == null) {
            Intrinsics.checkNotNullParameter(null, "announceId");
            throw null;
        }
        this.announceId = announceId;
    }

    /**
     * Fails in two distinct ways: a missing key and a key mapped to null each throw
     * IllegalArgumentException with a different message.
     */
    public static final AnnounceFragmentArgs fromBundle(Bundle bundle) {
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        String str = "announce_id";
        // The key-presence check is done before reading, so a missing key is reported separately
        // from a stored null.
        if (JsonErrors.containsArgument(AnnounceFragmentArgs.class, bundle, str)) {
            String string = bundle.getString(str);
            if (string != null) {
                return new AnnounceFragmentArgs(string);
            }
            throw new IllegalArgumentException("Argument \"announce_id\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"announce_id\" is missing and does not have an android:defaultValue");
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("announce_id", this.announceId);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Equal when it is the same instance, or another AnnounceFragmentArgs whose announceId
        // matches by value.
        if (this != other) {
            if (other instanceof AnnounceFragmentArgs) {
                if (Intrinsics.areEqual(this.announceId, ((AnnounceFragmentArgs) other).announceId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.announceId;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = JsonErrors.startWith("AnnounceFragmentArgs(announceId=");
        return JsonErrors.finishWith(sb, this.announceId, ")");
    }
}
