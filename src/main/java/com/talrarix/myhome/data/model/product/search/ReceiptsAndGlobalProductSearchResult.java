/*
 * Holds the outcome of a product search as two lists of searched products with ratings: a required
 * general list and an optional list tied to receipts. Both fields can be replaced through setters.
 * The general list keeps its non-null rule in both the constructor and setProducts, while the
 * receipt list may be set to null at any time.
 */
package com.talrarix.myhome.data.model.product.search;

import com.talrarix.myhome.data.model.product.SearchedProductAndRating;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptsAndGlobalProductSearchResult implements Serializable {
    private List<SearchedProductAndRating> products;
    private List<SearchedProductAndRating> ticketProducts;

    public ReceiptsAndGlobalProductSearchResult(List<SearchedProductAndRating> products,
            List<SearchedProductAndRating> ticket) {
        // This is the same non-null rule as in setProducts, so products is never null after
        // construction.
        if (products == null) {
            Intrinsics.checkNotNullParameter(null, "products");
            throw null;
        }
        this.products = products;
        this.ticketProducts = ticket;
    }

    public final List<SearchedProductAndRating> getProducts() {
        return products;
    }

    public final List<SearchedProductAndRating> getTicketProducts() {
        return ticketProducts;
    }

    public final void setProducts(List<SearchedProductAndRating> result) {
        if (result == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        this.products = result;
    }

    public final void setTicketProducts(List<SearchedProductAndRating> result) {
        this.ticketProducts = result;
    }

    // Bit 2 of the mask selects the default (null) ticket products.
    public ReceiptsAndGlobalProductSearchResult(List products, List ticket, int mask,
            DefaultConstructorMarker marker) {
        // Only bit 2 matters. With mask 2 the given ticket list is dropped and null is stored
        // instead.
        this(products, (mask & 2) != 0 ? null : ticket);
    }
}
