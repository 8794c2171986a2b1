/*
 * Describes why the user is asking to contact the team, as a Serializable family of subclasses
 * that each carry only the context their case needs. These are a discount brand for card creation,
 * plus a card number and field type when transforming a card, a reason and brand for checkout
 * questions, a brand for checkout ideas, and nothing for the ambassador and generic cases, which
 * are shared singletons. TransformCard and UnrecognizedCard extend CreateCard, so a check for
 * CreateCard also matches them and belongs after the more specific checks. Every constructor
 * rejects null strings and types with an exception.
 */
package com.talrarix.myhome.data.model.loyalty;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Origin of a request to contact the team
 */
public abstract class ContactTeamIntentOrigin implements Serializable {
    private ContactTeamIntentOrigin() {
    }

    /**
     * Used by the subclasses with a null marker; it simply delegates to the private constructor.
     */
    public ContactTeamIntentOrigin(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Contact request about creating a discount card
     */
    public static class CreateCard extends ContactTeamIntentOrigin {
        /**
         * Kept here and reached by the two subclasses only through getDiscountBrand, since the
         * field is private.
         */
        private final String discountBrand;

        public CreateCard(String discountBrand) {
            super(null);
            if (discountBrand == null) {
                Intrinsics.checkNotNullParameter(null, "discountBrand");
                throw null;
            }
            this.discountBrand = discountBrand;
        }

        public final String getDiscountBrand() {
            return this.discountBrand;
        }
    }

    /**
     * Contact request about transforming an existing discount card
     */
    public static final class TransformCard extends CreateCard {
        private final String cardNumber;
        private final FieldType type;

        /**
         * Parameter order is card number, then brand, then field type; both leading arguments are
         * Strings, so swapping them still compiles.
         */
        public TransformCard(String cardNumber, String discountBrand, FieldType type) {
            // super runs first and already rejects a null discountBrand, so the brand is stored in
            // CreateCard before cardNumber and type are checked.
            super(discountBrand);
            if (cardNumber == null) {
                Intrinsics.checkNotNullParameter(null, "cardNumber");
                throw null;
            }
            if (discountBrand == null) {
                Intrinsics.checkNotNullParameter(null, "discountBrand");
                throw null;
            }
            if (type == null) {
                Intrinsics.checkNotNullParameter(null, "type");
                throw null;
            }
            this.cardNumber = cardNumber;
            this.type = type;
        }

        public final String getCardNumber() {
            return this.cardNumber;
        }

        public final FieldType getType() {
            return this.type;
        }
    }

    /**
     * Contact request about a card that was not recognized
     */
    public static final class UnrecognizedCard extends CreateCard {
        public UnrecognizedCard(String discountBrand) {
            super(discountBrand);
            if (discountBrand == null) {
                Intrinsics.checkNotNullParameter(null, "discountBrand");
                throw null;
            }
        }
    }

    /**
     * Contact request with questions about checkout
     */
    public static final class CheckoutQuestions extends ContactTeamIntentOrigin {
        private final String reason;
        private final String brand;

        public CheckoutQuestions(String reason, String brand) {
            super(null);
            if (reason == null) {
                Intrinsics.checkNotNullParameter(null, "reason");
                throw null;
            }
            if (brand == null) {
                Intrinsics.checkNotNullParameter(null, "brand");
                throw null;
            }
            this.reason = reason;
            this.brand = brand;
        }

        public final String getBrand() {
            return this.brand;
        }

        public final String getReason() {
            return this.reason;
        }
    }

    /**
     * Contact request sharing an idea about checkout
     */
    public static final class CheckoutIdeaContact extends ContactTeamIntentOrigin {
        private final String brand;

        public CheckoutIdeaContact(String brand) {
            super(null);
            if (brand == null) {
                Intrinsics.checkNotNullParameter(null, "brand");
                throw null;
            }
            this.brand = brand;
        }

        public final String getBrand() {
            return this.brand;
        }
    }

    /**
     * Ambassador contact request
     */
    public static final class AmbassadorContact extends ContactTeamIntentOrigin {
        /**
         * Single shared instance; the private constructor prevents creating others through normal
         * construction.
         */
        public static final ContactTeamIntentOrigin.AmbassadorContact INSTANCE = new ContactTeamIntentOrigin.AmbassadorContact();

        private AmbassadorContact() {
            super(null);
        }
    }

    /**
     * Generic contact request
     */
    public static final class GenericContact extends ContactTeamIntentOrigin {
        /**
         * Same singleton pattern as AmbassadorContact, with no data of its own.
         */
        public static final ContactTeamIntentOrigin.GenericContact INSTANCE = new ContactTeamIntentOrigin.GenericContact();

        private GenericContact() {
            super(null);
        }
    }
}
