/*
 * Adds to the product-and-rating pair a flag telling whether the user bought the product; equality
 * and hashing stay those of the parent, so the flag does not affect them.
 */
package com.talrarix.myhome.data.model.product;

import com.talrarix.myhome.data.model.feedback.ProductRatingSummary;

import java.io.Serializable;

public final class SearchedProductAndRating extends ProductAndRatingSummary implements Serializable {
    private final boolean hasUserBoughtProduct;

    public SearchedProductAndRating(boolean hasUserBoughtProduct, Product product, ProductRatingSummary rating) {
        super(product, rating);
        this.hasUserBoughtProduct = hasUserBoughtProduct;
    }

    public final boolean getHasUserBoughtProduct() {
        return hasUserBoughtProduct;
    }
}
