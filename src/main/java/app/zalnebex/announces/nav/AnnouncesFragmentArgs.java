/*
 * Parses the "default_args" string argument for the announces list screen from a Bundle. A null
 * bundle ends in a NullPointerException and an absent key in an IllegalArgumentException. A key
 * that is present with a null value yields args whose defaultArgs is null. equals and hashCode
 * compare only that string, treating two nulls as equal and hashing null to 0.
 */
package app.zalnebex.announces.nav;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import app.util.json.errors.JsonErrors;


public final class AnnouncesFragmentArgs implements androidx.navigation.NavArgs {
    public final String defaultArgs;

    public AnnouncesFragmentArgs(String defaultArgs) {
        this.defaultArgs = defaultArgs;
    }

    public static final AnnouncesFragmentArgs fromBundle(Bundle bundle) {
        String defaultArgs;
        if (bundle == null) {
            Intrinsics.checkNotNullParameter(null, "bundle");
            throw null;
        }
        // Only the key's presence is required; its value is not checked.
        if (!JsonErrors.hasArgument(AnnouncesFragmentArgs.class, bundle, "default_args")) {
            throw new IllegalArgumentException("Required argument \"default_args\" is missing and does not have an android:defaultValue");
        }
        defaultArgs = bundle.getString("default_args");
        return new AnnouncesFragmentArgs(defaultArgs);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof AnnouncesFragmentArgs) && Intrinsics.areEqual(this.defaultArgs, ((AnnouncesFragmentArgs) other).defaultArgs);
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
        return JsonErrors.appendAndBuild(JsonErrors.openBuilder("AnnouncesFragmentArgs(defaultArgs="), this.defaultArgs, ")");
    }
}
