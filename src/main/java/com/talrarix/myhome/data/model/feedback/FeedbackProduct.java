/*
 * Holds the identity of a product being graded: a code, a bu number and optional department and
 * subDepartment IDs, all fixed at construction. Instances are built either directly or through
 * Companion.from, which copies the four values from a Product. Equality and hashing use only code
 * and bu, so getCodeAndBU gives the same key for any two equal instances.
 */
package com.talrarix.myhome.data.model.feedback;

import com.talrarix.myhome.data.model.product.Product;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Product being graded, identified by:
 *  1. code - reference code of the product,
 *  2. branch unit ID,
 *  3. department and subDepartment IDs, which are optional.
 */
public final class FeedbackProduct implements Serializable {
    public static final Companion Companion = new Companion(null);

    private final String code;
    private final int bu;
    private final Integer department;
    private final Integer subDepartment;

    /**
     * Leaves department and subDepartment null; a null code is rejected by throwing before any
     * field is set.
     */
    public FeedbackProduct(String code, int bu) {
        if (code == null) {
            Intrinsics.checkNotNullParameter(null, "code");
            throw null;
        }
        this.code = code;
        this.bu = bu;
        department = null;
        subDepartment = null;
    }

    public FeedbackProduct(String code, int bu, Integer department, Integer subDepartment) {
        if (code == null) {
            Intrinsics.checkNotNullParameter(null, "code");
            throw null;
        }
        this.code = code;
        this.bu = bu;
        this.department = department;
        this.subDepartment = subDepartment;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getBu() {
        return this.bu;
    }

    public final Integer getDepartment() {
        return this.department;
    }

    public final Integer getSubDepartment() {
        return this.subDepartment;
    }

    /**
     * Joins code and bu with a hyphen; for example, code "A12" and bu 3 give "A12-3".
     */
    public final String getCodeAndBU() {
        return this.code + '-' + this.bu;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker mVar) {
            this();
        }

        /**
         * Maps a Product field by field; a null product throws instead of returning.
         */
        public final FeedbackProduct from(Product product) {
            if (product != null) {
                return new FeedbackProduct(product.getCode(), product.getBu(), product.getDepartment(), product.getSubDepartment());
            }
            Intrinsics.checkNotNullParameter(null, "product");
            throw null;
        }
    }

    /**
     * department and subDepartment are ignored, so products differing only in those IDs compare
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedbackProduct)) {
            return false;
        }
        return (Intrinsics.areEqual(this.code, ((FeedbackProduct) obj).code)) && this.bu == ((FeedbackProduct) obj).bu;
    }

    /**
     * Combines the same two fields as equals, so equal instances hash alike; for example, a code
     * hash h and bu 3 give h*31+3.
     */
    @Override
    public int hashCode() {
        return (this.code.hashCode() * 31) + this.bu;
    }
}
