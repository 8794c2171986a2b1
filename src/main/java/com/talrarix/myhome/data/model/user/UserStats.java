/*
 * Immutable, Serializable trio of review, like and comment counts. The masked constructor zeroes
 * each count whose bit is set, and the no-argument constructor uses it to start every count at
 * zero.
 */
package com.talrarix.myhome.data.model.user;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UserStats implements Serializable {
    private final int numReviews;
    private final int numLikes;
    private final int numComments;

    public UserStats(int numReviews, int numLikes, int numComments) {
        this.numReviews = numReviews;
        this.numLikes = numLikes;
        this.numComments = numComments;
    }

    public final int getNumComments() {
        return this.numComments;
    }

    public final int getNumLikes() {
        return this.numLikes;
    }

    public final int getNumReviews() {
        return this.numReviews;
    }

    // Each set bit in mask replaces the matching count with 0
    public UserStats(int numReviews, int numLikes, int numComments, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : numReviews, (mask & 2) != 0 ? 0 : numLikes, (mask & 4) != 0 ? 0 : numComments);
    }

    public UserStats() {
        // Mask 7 sets bits 1, 2 and 4, so all three counts become 0 whatever values are passed.
        this(0, 0, 0, 7, (DefaultConstructorMarker)null);
    }
}
