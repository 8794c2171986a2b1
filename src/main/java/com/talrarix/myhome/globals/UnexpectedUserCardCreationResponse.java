/*
 * Immutable value types for a card-creation response whose "data" pairs an expected user with the
 * user actually found, each described by a first and last name. Each of the three classes rejects
 * null constructor arguments through Kotlin checks. Each defines equals, hashCode and toString
 * over all its fields. As a result, two responses are equal exactly when all four nested names
 * match. The @JsonClass annotations mark each class for a Moshi adapter.
 */
package com.talrarix.myhome.globals;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Response of a card creation that found a user other than the expected one.
 */
@JsonClass(
        generateAdapter = true
)
public final class UnexpectedUserCardCreationResponse {
    /**
     * Never null after construction, because the constructor checks it.
     */
    public final UnexpectedUserCardCreationResponse.UnexpectedUserBody data;

    @Override
    public String toString() {
        // The text nests the inner toString output. For example:
        // UnexpectedUserCardCreationResponse(data=UnexpectedUserBody(expectedUser=UnexpectedUserInfo(firstName=A,
        // lastName=B), foundUser=...)).
        return "UnexpectedUserCardCreationResponse(data=" + this.data + ")";
    }

    @Override
    public int hashCode() {
        UnexpectedUserCardCreationResponse.UnexpectedUserBody data = this.data;
        // The hash is just the body's hash, with null counted as 0. This keeps it consistent with
        // equals, which compares only data.
        return data != null ? data.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        // Same instance is equal at once. Otherwise the other object must be this type with a
        // null-safe equal data.
        if (this != other) {
            if (other instanceof UnexpectedUserCardCreationResponse) {
                UnexpectedUserCardCreationResponse response = (UnexpectedUserCardCreationResponse)other;
                if (Intrinsics.areEqual(this.data, response.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public UnexpectedUserCardCreationResponse(UnexpectedUserCardCreationResponse.UnexpectedUserBody data) {
        super();
        // A null body throws here instead of being stored.
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    /**
     * Pairs the expected user with the user actually found.
     *
     * @param expectedUser user info expected by the request
     * @param foundUser user info that was found instead
     */
    @JsonClass(
            generateAdapter = true
    )
    public static final class UnexpectedUserBody {
        /**
         * Both users are set once in the constructor and checked non-null there.
         */
        public final UnexpectedUserCardCreationResponse.UnexpectedUserInfo expectedUser;
        public final UnexpectedUserCardCreationResponse.UnexpectedUserInfo foundUser;

        @Override
        public String toString() {
            return "UnexpectedUserBody(expectedUser=" + this.expectedUser + ", foundUser=" + this.foundUser + ")";
        }

        @Override
        public int hashCode() {
            UnexpectedUserCardCreationResponse.UnexpectedUserInfo expectedUser = this.expectedUser;
            // Same 31-multiplier scheme as the other classes. For example, expectedUser hash 3 and
            // foundUser hash 5 give 3*31+5 = 98; null counts as 0.
            int result = (expectedUser != null ? expectedUser.hashCode() : 0) * 31;
            UnexpectedUserCardCreationResponse.UnexpectedUserInfo foundUser = this.foundUser;
            return result + (foundUser != null ? foundUser.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UnexpectedUserCardCreationResponse.UnexpectedUserBody) {
                    UnexpectedUserCardCreationResponse.UnexpectedUserBody body = (UnexpectedUserCardCreationResponse.UnexpectedUserBody)other;
                    // Both users must match. Swapping expectedUser and foundUser gives an unequal
                    // body.
                    if (Intrinsics.areEqual(this.expectedUser, body.expectedUser) && Intrinsics.areEqual(this.foundUser, body.foundUser)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public UnexpectedUserBody(UnexpectedUserCardCreationResponse.UnexpectedUserInfo expectedUser, UnexpectedUserCardCreationResponse.UnexpectedUserInfo foundUser) {
            super();
            Intrinsics.checkParameterIsNotNull(expectedUser, "expectedUser");
            Intrinsics.checkParameterIsNotNull(foundUser, "foundUser");
            this.expectedUser = expectedUser;
            this.foundUser = foundUser;
        }
    }

    /**
     * Name pair for one user. The same type holds both the expected and the found user.
     */
    @JsonClass(
            generateAdapter = true
    )
    public static final class UnexpectedUserInfo {
        public final String firstName;
        public final String lastName;

        @Override
        public String toString() {
            return "UnexpectedUserInfo(firstName=" + this.firstName + ", lastName=" + this.lastName + ")";
        }

        @Override
        public int hashCode() {
            String firstName = this.firstName;
            // For example, name hashes 2 and 7 give 2*31+7 = 69. The order of names matters to the
            // result.
            int result = (firstName != null ? firstName.hashCode() : 0) * 31;
            String lastName = this.lastName;
            return result + (lastName != null ? lastName.hashCode() : 0);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UnexpectedUserCardCreationResponse.UnexpectedUserInfo) {
                    UnexpectedUserCardCreationResponse.UnexpectedUserInfo info = (UnexpectedUserCardCreationResponse.UnexpectedUserInfo)other;
                    // Equal only when both names match. Comparison goes through the null-safe
                    // Intrinsics.areEqual.
                    if (Intrinsics.areEqual(this.firstName, info.firstName) && Intrinsics.areEqual(this.lastName, info.lastName)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public UnexpectedUserInfo(String firstName, String lastName) {
            super();
            // Both names must be non-null, so code reading these fields never sees null.
            Intrinsics.checkParameterIsNotNull(firstName, "firstName");
            Intrinsics.checkParameterIsNotNull(lastName, "lastName");
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }
}
