/*
 * Converts a LoyaltyCardForm into a JSON-friendly mirror for Moshi. toJson maps each
 * field-type/value pair to a JsonMembershipField holding the type's name and a value Moshi can
 * write, then wraps these with bu and ldap in a JsonLoyaltyCardForm, whose generated adapters
 * produce the actual JSON. Reading in the other direction is not supported. A Moshi instance is
 * also available through getMoshi, resolved lazily from the Koin context that getKoin returns.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.talrarix.myhome.data.model.user.UserAddress;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import org.koin.standalone.StandAloneContext;
import r.a.a.a.g;
import r.a.a.e.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import r.a.f.a;

import kotlin.Lazy;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LoyaltyCardFormAdapter implements a {
    /**
     * Computed on the first getMoshi call and cached afterwards; the lambda calls getKoin at that
     * moment, so the Koin context is read then, not when the adapter is built.
     */
    private final Lazy moshi$delegate;

    public LoyaltyCardFormAdapter() {
        final b defaults = b.a;
        this.moshi$delegate = kotlin.LazyKt.lazy(new Function0<Object>() {
            @Override
            public final Object invoke() {
                r.a.a.c koin = LoyaltyCardFormAdapter.this.getKoin();
                String name = "";
                r.a.a.h.a scope = null;
                Function0 parameters = defaults;
                return koin.a.b(new g(name, Reflection.getOrCreateKotlinClass(Moshi.class), scope, parameters));
            }
        });
    }

    /**
     * Deserialization of a {@link LoyaltyCardForm} is not supported, this always throws.
     */
    @FromJson
    public final LoyaltyCardForm fromJson(LoyaltyCardFormAdapter.JsonLoyaltyCardForm header) {
        if (header == null) {
            Intrinsics.checkNotNullParameter(null, "header");
            throw null;
        }
        throw new NotImplementedError("LoyaltyCardForm deserialization not implemented");
    }

    @Override
    public r.a.a.c getKoin() {
        return StandAloneContext.koinContext;
    }

    @ToJson
    public final LoyaltyCardFormAdapter.JsonLoyaltyCardForm toJson(LoyaltyCardForm form) {
        if (form == null) {
            Intrinsics.checkNotNullParameter(null, "form");
            throw null;
        }
        // Collects the converted fields in the same order as the form's membership list.
        List nestedField = new ArrayList();
        Iterable nestedForEach = form.getMembershipFields();
        Collection nestedTo = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nestedForEach, 10));

        for (Pair pair : (Iterable<Pair>) nestedForEach) {
            // A null second element passes none of the type checks below and fails at toString
            // with a NullPointerException. For example, an Integer 5 becomes the string "5", while
            // a Long 5L is kept as a number.
            Object value = pair.getSecond();
            // Values other than Long, UserAddress and String are sent as their string form
            nestedTo.add(nestedField.add(new LoyaltyCardFormAdapter.JsonMembershipField(((FieldType) pair.getFirst()).name(),
                    !(value instanceof Long) && !(value instanceof UserAddress) && !(value instanceof String)
                            ? value.toString() : value)));
        }


        // bu and ldap are copied as they are; only the membership fields are reshaped.
        return new JsonLoyaltyCardForm(form.getBu(), form.getLdap(), nestedField);
    }

    /**
     * Casts the lazily resolved object; the cast fails with ClassCastException if the context
     * returns something other than a Moshi.
     */
    public final Moshi getMoshi() {
        return (Moshi) moshi$delegate.getValue();
    }

    @JsonClass(generateAdapter = true)
    public static final class JsonLoyaltyCardForm {
        private final int bu;
        private final String ldap;
        /**
         * Serialized under the key membershipForm, although the source property on LoyaltyCardForm
         * is named membershipFields.
         */
        private final List<LoyaltyCardFormAdapter.JsonMembershipField> membershipForm;

        public JsonLoyaltyCardForm(int bu, String ldap, List<LoyaltyCardFormAdapter.JsonMembershipField> membershipForm) {
            if (ldap == null) {
                Intrinsics.checkNotNullParameter(null, "ldap");
                throw null;
            }
            if (membershipForm == null) {
                Intrinsics.checkNotNullParameter(null, "membershipForm");
                throw null;
            }
            this.bu = bu;
            this.ldap = ldap;
            this.membershipForm = membershipForm;
        }

        public final int getBu() {
            return bu;
        }

        public final String getLdap() {
            return ldap;
        }

        public final List<LoyaltyCardFormAdapter.JsonMembershipField> getMembershipForm() {
            return membershipForm;
        }
    }

    @JsonClass(generateAdapter = true)
    public static final class JsonMembershipField {
        private final String type;
        /**
         * Holds a Long, a UserAddress, a String or a string form produced by toJson; the generated
         * adapter writes it according to its runtime class.
         */
        private final Object value;

        public JsonMembershipField(String type, Object value) {
            if (type == null) {
                Intrinsics.checkNotNullParameter(null, "type");
                throw null;
            }
            if (value == null) {
                Intrinsics.checkNotNullParameter(null, "value");
                throw null;
            }
            this.type = type;
            this.value = value;
        }

        public final String getType() {
            return type;
        }

        public final Object getValue() {
            return value;
        }
    }
}
