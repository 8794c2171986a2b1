/*
 * Pairs a product with an optional rating summary as one Serializable value. The product is
 * required and the rating may be null. Equality and the hash use only the product, so two
 * instances with the same product but different ratings compare equal and collide in hash-based
 * collections.
 */
package com.talrarix.myhome.data.model.product;

import com.talrarix.myhome.data.model.feedback.ProductRatingSummary;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ProductAndRatingSummary implements Serializable {
    private final Product product;
    private final ProductRatingSummary rating;

    public ProductAndRatingSummary(Product product, ProductRatingSummary rating) {
        // A null product is rejected here, which also keeps hashCode from dereferencing null.
        if (product == null) {
            Intrinsics.checkNotNullParameter(null, "product");
            throw null;
        }
        this.product = product;
        this.rating = rating;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProductAndRatingSummary)) {
            return false;
        }
        return Intrinsics.areEqual(product, ((ProductAndRatingSummary) other).product);
    }

    public final Product getProduct() {
        return product;
    }

    public final ProductRatingSummary getRating() {
        return rating;
    }

    @Override
    public int hashCode() {
        // Equality only looks at the product, so the hash does too.
        return product.hashCode();
    }

    // Bit 2 of the mask selects the default (null) rating.
    public ProductAndRatingSummary(Product product, ProductRatingSummary rating, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 2 matters. Mask 2 with a non-null rating still stores null, and mask 0 keeps
        // the rating that was passed in.
        this(product, (mask & 2) != 0 ? null : rating);
    }
}
