/*
 * Builds a list of feedback products from receipt lines. The static fromTicketLines forwards to
 * the single Companion instance, which creates an empty ProductList and appends one
 * FeedbackProduct per line, carrying the line's product id and bu. getProducts returns the backing
 * list itself, so callers can add to it.
 */
package com.talrarix.myhome.data.model.product;

import com.talrarix.myhome.data.model.feedback.FeedbackProduct;
import com.talrarix.myhome.data.model.receipt.ReceiptLine;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ProductList {
    public static final Companion Companion = new Companion(null);
    private final List<FeedbackProduct> products = new ArrayList<>();

    public final List<FeedbackProduct> getProducts() {
        return products;
    }

    /** The companion's builder as Kotlin callers reach it (a @JvmStatic companion member). */
    public static ProductList fromTicketLines(List<ReceiptLine> lines) {
        return Companion.fromTicketLines(lines);
    }

    public static final class Companion {
        private Companion() {}

        public final ProductList fromTicketLines(List<ReceiptLine> lines) {
            ProductList uniqueProducts = new ProductList();
            // Null input yields an empty list rather than an exception. Otherwise the entries
            // follow input order, so two lines give two entries.
            if (lines != null) {
                Collection<Boolean> added = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lines, 10));
                for (ReceiptLine product : lines) {
                    added.add(uniqueProducts.getProducts().add(new FeedbackProduct(product.getIdProduct(), product.getBu())));
                }
            }
            return uniqueProducts;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
