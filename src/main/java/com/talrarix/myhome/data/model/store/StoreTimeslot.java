/*
 * Immutable, serializable pair of start and end hour strings, either of which may be null. Moshi
 * reads and writes it through StoreTimeslotJsonAdapter. The no-argument and masked constructors
 * both end in the two-argument one, so null is the only default either hour can take.
 */
package com.talrarix.myhome.data.model.store;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class StoreTimeslot implements Serializable {
    private final String startHour;
    private final String endHour;

    public StoreTimeslot() {
        // Mask 3 sets bits 1 and 2, so both hours become null.
        this(null, null, 3, null);
    }

    public StoreTimeslot(String startHour, String endHour) {
        this.startHour = startHour;
        this.endHour = endHour;
    }

    public final String getEndHour() {
        return endHour;
    }

    public final String getStartHour() {
        return startHour;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public StoreTimeslot(String startHour, String endHour, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : startHour, (mask & 2) != 0 ? null : endHour);
    }
}
