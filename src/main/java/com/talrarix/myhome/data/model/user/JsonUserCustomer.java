/*
 * Immutable customer record with a required customerId, an int bu and three optional values: a
 * checkout reference, a card number and the card number's CodeTypeEnum type. Both constructors end
 * in the five-argument one, which rejects a null customerId.
 */
package com.talrarix.myhome.data.model.user;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.loyalty.CodeTypeEnum;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(generateAdapter = true)
public final class JsonUserCustomer {
    private final String cardNumber;
    private final CodeTypeEnum cardNumberType;
    private final int bu;
    private final String customerCheckoutRef;
    private final String customerId;

    public JsonUserCustomer(String customerId, int bu, String customerCheckoutRef, String cardNumber, CodeTypeEnum cardNumberType) {
        // customerId is the only argument checked; a null one makes checkNotNullParameter throw a
        // NullPointerException naming customerId, so the throw null is never reached.
        if (customerId != null) {
            this.customerId = customerId;
            this.bu = bu;
            this.customerCheckoutRef = customerCheckoutRef;
            this.cardNumber = cardNumber;
            this.cardNumberType = cardNumberType;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "customerId");
        throw null;
    }

    public final int getBu() {
        return bu;
    }

    public final String getCardNumber() {
        return cardNumber;
    }

    public final CodeTypeEnum getCardNumberType() {
        return cardNumberType;
    }

    public final String getCustomerCheckoutRef() {
        return customerCheckoutRef;
    }

    public final String getCustomerId() {
        return customerId;
    }

    // Bit 16 of mask makes cardNumberType fall back to its default value
    public JsonUserCustomer(String customerId, int bu, String customerCheckoutRef, String cardNumber, CodeTypeEnum codeTypeEnum, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, so mask 16 with any codeTypeEnum gives a null type while
        // every other argument passes through unchanged.
        this(customerId, bu, customerCheckoutRef, cardNumber, (mask & 16) != 0 ? null : codeTypeEnum);
    }
}
