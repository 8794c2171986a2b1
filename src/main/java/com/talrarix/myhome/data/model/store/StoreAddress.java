/*
 * Holds a store's street text and its coordinates as floats. The JSON key "vicinity" fills street,
 * which must not be null.
 */
package com.talrarix.myhome.data.model.store;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class StoreAddress implements Serializable {
    private final float latitude;
    private final float longitude;
    private final String street;

    /**
     * A null street makes Kotlin's parameter check throw, naming "street".
     */
    public StoreAddress(@Json(name = "vicinity") String street, float latitude, float longitude) {
        if (street != null) {
            this.street = street;
            this.latitude = latitude;
            this.longitude = longitude;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "street");
        throw null;
    }

    public final float getLatitude() {
        return this.latitude;
    }

    public final float getLongitude() {
        return this.longitude;
    }

    public final String getStreet() {
        return this.street;
    }
}
