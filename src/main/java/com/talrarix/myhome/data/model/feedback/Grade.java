package com.talrarix.myhome.data.model.feedback;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Single grade assigned by the user to one aspect of a product.
 */
public final class Grade implements Serializable {
    /**
     * The class is Serializable, so renaming these fields changes the serialized form.
     */
    private final Type type;
    private final float value;

    /**
     * Aspects of a product that can be graded.
     */
    public enum Type {
        packaging,
        use,
        installation,
        aesthetic,
        manual
    }


    public Grade(Type type, float value) {
        if (type == null) {
            Intrinsics.checkNotNullParameter(null, "type");
            throw null;
        }
        this.type = type;
        // The value is stored as given, with no range check.
        this.value = value;
    }

    public final Type getType() {
        return this.type;
    }

    public final float getValue() {
        return this.value;
    }
}
