/*
 * Carries one optional string navigation argument, "default_args", for the create-announce screen.
 * toBundle writes it under that key and fromBundle reads it back from the same key, and the value
 * may be null in both directions. equals and hashCode compare only that string, so two instances
 * with equal or both-null values count as the same.
 */
package app.zalnebex.announces.form;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import app.util.json.errors.JsonErrors;


public final class CreateAnnounceFragmentArgs implements androidx.navigation.NavArgs {
    public final String defaultArgs;

    public CreateAnnounceFragmentArgs(String defaultArgs) {
        this.defaultArgs = defaultArgs;
    }

    /**
     * Leaves defaultArgs null.
     */
    public CreateAnnounceFragmentArgs() {
        this(null);
    }

    public final Bundle toBundle() {
        Bundle result = new Bundle();
        result.putString("default_args", this.defaultArgs);
        return result;
    }

    public static final CreateAnnounceFragmentArgs fromBundle(Bundle bundle) {
        String defaultArgs;
        if (bundle != null) {
            // The key must be present, but its value may be null: getString then yields null and
            // the args are still built.
            if (!JsonErrors.hasArgument(CreateAnnounceFragmentArgs.class, bundle, "default_args")) {
                throw new IllegalArgumentException("Required argument \"default_args\" is missing and does not have an android:defaultValue");
            }
            defaultArgs = bundle.getString("default_args");
            return new CreateAnnounceFragmentArgs(defaultArgs);
        } else {
            // A null bundle ends in a NullPointerException rather than an empty argument set.
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof CreateAnnounceFragmentArgs) && Intrinsics.areEqual(this.defaultArgs, ((CreateAnnounceFragmentArgs) other).defaultArgs);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.defaultArgs;
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString() {
        return JsonErrors.appendAndBuild(JsonErrors.openBuilder("CreateAnnounceFragmentArgs(defaultArgs="), this.defaultArgs, ")");
    }
}
