package com.talrarix.myhome.globals;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Error payload of a duplicate card creation, carrying the card number.
 */
@JsonClass(
        generateAdapter = true
)
public final class DuplicateCardCreationError {
    public final String cardNumber;

    /**
     * The card number is read from the JSON field "data"; null is rejected here.
     */
    public DuplicateCardCreationError(@Json(name = "data") String cardNumber) {
        super();
        Intrinsics.checkParameterIsNotNull(cardNumber, "cardNumber");
        this.cardNumber = cardNumber;
    }
}
