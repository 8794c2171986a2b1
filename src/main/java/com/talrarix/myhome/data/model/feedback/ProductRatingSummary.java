/*
 * Carries an aggregated product rating as three read-only values set once in the constructor: the
 * average, the count behind it and whether the user has rated.
 */
package com.talrarix.myhome.data.model.feedback;

/**
 * Entity object representing the aggregated rating of the product.
 */
public final class ProductRatingSummary {
    private final float average;
    private final int count;
    private final boolean isRatedByUser;

    public ProductRatingSummary(float average, int count, boolean isRatedByUser) {
        this.average = average;
        this.count = count;
        this.isRatedByUser = isRatedByUser;
    }

    public final float getAverage() {
        return average;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isRatedByUser() {
        return isRatedByUser;
    }
}
