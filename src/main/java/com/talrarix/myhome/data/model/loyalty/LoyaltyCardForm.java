/*
 * Holds the data of a loyalty card membership form (an int bu, an ldap string and a list of
 * field-type/value pairs) as a Serializable value with final fields, which LoyaltyCardFormAdapter
 * turns into its JSON shape.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class LoyaltyCardForm implements Serializable {
    private final int bu;

    private final String ldap;

    private final List<Pair<FieldType, Object>> membershipFields;

    public final int getBu() {
        return this.bu;
    }

    public final String getLdap() {
        return this.ldap;
    }

    public final List<Pair<FieldType, Object>> getMembershipFields() {
        return this.membershipFields;
    }

    public LoyaltyCardForm(int bu, String ldap,
            List<? extends Pair<? extends FieldType, ? extends Object>> membershipFields) {
        if (ldap == null) {
            Intrinsics.checkNotNullParameter(null, "ldap");
            throw null;
        }
        if (membershipFields == null) {
            Intrinsics.checkNotNullParameter(null, "membershipFields");
            throw null;
        }
        this.bu = bu;
        this.ldap = ldap;
        // The list is cast, not copied, so this form holds the caller's own list and later changes
        // to it are visible here.
        this.membershipFields = (List<Pair<FieldType, Object>>) (List) membershipFields;
    }
}
