/*
 * Holds six optional pieces of loyalty form data (email, phone, address, birthday, card number and
 * nif) as mutable, Serializable fields, with getters and setters that store and return values
 * unchanged. The @JsonClass marker lets Moshi find its dedicated adapter, which builds instances
 * through the six-argument constructor. The mask constructor and the no-argument constructor both
 * lead into that same constructor.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.talrarix.myhome.data.model.user.UserAddress;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
        generateAdapter = true
)
public final class LoyaltyFormInfo implements Serializable {
    private String email;
    private String phone;
    private UserAddress address;
    private String birthday;
    private String cardNumber;
    private String nif;

    public final String getEmail() {
        return this.email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final UserAddress getAddress() {
        return this.address;
    }

    public final void setAddress(UserAddress address) {
        this.address = address;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final String getCardNumber() {
        return this.cardNumber;
    }

    public final void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public final String getNif() {
        return this.nif;
    }

    public final void setNif(String nif) {
        this.nif = nif;
    }

    /**
     * No checks are made, so any argument may be null.
     */
    public LoyaltyFormInfo(String email, String phone, UserAddress address, String birthday, String cardNumber, String nif) {
        this.email = email;
        this.phone = phone;
        this.address = address;
        this.birthday = birthday;
        this.cardNumber = cardNumber;
        this.nif = nif;
    }

    // Default-arguments constructor: each set bit of the mask replaces the matching parameter with null.
    public LoyaltyFormInfo(String email, String phone, UserAddress address, String birthday, String cardNumber, String nif, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 (bits 1 and 4) nulls email and address and keeps the other four
        // arguments.
        this((mask & 1) != 0 ? null : email, (mask & 2) != 0 ? null : phone, (mask & 4) != 0 ? null : address,
                (mask & 8) != 0 ? null : birthday, (mask & 16) != 0 ? null : cardNumber, (mask & 32) != 0 ? null : nif);
    }

    public LoyaltyFormInfo() {
        // 63 sets all six bits (1+2+4+8+16+32), so every field starts null.
        this((String)null, (String)null, (UserAddress)null, (String)null, (String)null, (String)null, 63, (DefaultConstructorMarker)null);
    }
}
