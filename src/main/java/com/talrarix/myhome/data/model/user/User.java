/*
 * Holds a user's profile, decoded from JSON by the generated Moshi adapter and passed between
 * Android components as a Parcelable. Identity rests on ldap alone, because equals and hashCode
 * ignore every other field. writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order, with a 1/0 flag before each nullable Integer, enum and nested object. The
 * masked constructor fills defaults for JSON properties that were left out and derives visuals
 * from bu. Signature, cardNumber, dateTouApproval and features stay mutable through setters.
 */
package com.talrarix.myhome.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.adeo.BuEnum;

import app.util.json.errors.JsonErrors;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public class User implements Parcelable, Serializable {

    public enum GenderEnum {
        F,
        M
    }

    /**
     * Identity key: the only field compared by equals and hashed by hashCode.
     */
    private final String ldap;

    private final String firstName;

    private final String lastName;

    private final String title;

    private String signature;

    private String cardNumber;

    private final Integer bu;

    private final String store;

    private final String isoCountry;

    private final GenderEnum gender;

    /**
     * May be null, and isAmbassador treats null as no roles; when the property is absent from JSON
     * the masked constructor substitutes a fresh empty list instead.
     */
    private final List<String> rolesInMyhome;

    private final List<String> interests;

    private final String pictureUrl;

    private final boolean isDefaultPicture;

    private Date dateTouApproval;

    private FeaturesDTO features;

    // Derived from bu when not given
    private final transient BuEnum visuals;

    /**
     * Exact, case-sensitive match on the role string "ambassador"; a null role list yields false
     * rather than throwing.
     */
    public final boolean isAmbassador() {
        List<String> rolesInMyhome = getRolesInMyhome();
        return rolesInMyhome != null && rolesInMyhome.contains("ambassador");
    }

    /**
     * Plain concatenation with one space, so a null part shows as the text "null", e.g. firstName
     * "A" with lastName null gives "A null".
     */
    public final String fullName() {
        return getFirstName() + " " + getLastName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is a contract with Creator.createFromParcel below; adding, removing or
     * reordering a field here without the same change there shifts every later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(ldap);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(title);
        parcel.writeString(signature);
        parcel.writeString(cardNumber);
        // Nullable Integer: a 1 flag followed by the value, or a lone 0, so the reader knows
        // whether a value follows.
        Integer bu = this.bu;
        if (bu != null) {
            parcel.writeInt(1);
            parcel.writeInt(bu);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(store);
        parcel.writeString(isoCountry);
        GenderEnum gender = this.gender;
        if (gender != null) {
            parcel.writeInt(1);
            // Stored by constant name and restored with GenderEnum.valueOf, so the name must match
            // a constant when read back.
            parcel.writeString(gender.name());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeStringList(rolesInMyhome);
        parcel.writeStringList(interests);
        parcel.writeString(pictureUrl);

        // True travels as 1, and the reader tests the int against 0.
        int defaultPicture = isDefaultPicture ? 1 : 0;
        parcel.writeInt(defaultPicture);
        parcel.writeSerializable(dateTouApproval);
        FeaturesDTO features = this.features;

        if (features != null) {
            parcel.writeInt(1);
            features.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // visuals is transient, so Java serialization drops it, but the parcel carries it by name;
        // a null visuals throws here, and it is normally filled from bu by the masked constructor.
        parcel.writeString(visuals.name());
    }

    public User(String ldap, String firstName, String lastName, String title, String signature, String cardNumber, Integer bu, String store, String isoCountry, GenderEnum gender, List<String> rolesInMyhome, List<String> interests, String pictureUrl, boolean isDefaultPicture, Date dateTouApproval, FeaturesDTO features, BuEnum visuals) {
        this.ldap = ldap;
        this.firstName = firstName;
        this.lastName = lastName;
        this.title = title;
        this.signature = signature;
        this.cardNumber = cardNumber;
        this.bu = bu;
        this.store = store;
        this.isoCountry = isoCountry;
        this.gender = gender;
        this.rolesInMyhome = rolesInMyhome;
        this.interests = interests;
        this.pictureUrl = pictureUrl;
        this.isDefaultPicture = isDefaultPicture;
        this.dateTouApproval = dateTouApproval;
        this.features = features;
        this.visuals = visuals;
    }

    public Integer getBu() {
        return this.bu;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public Date getDateTouApproval() {
        return this.dateTouApproval;
    }

    public FeaturesDTO getFeatures() {
        return this.features;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public GenderEnum getGender() {
        return this.gender;
    }

    public List<String> getInterests() {
        return this.interests;
    }

    public String getIsoCountry() {
        return this.isoCountry;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getLdap() {
        return this.ldap;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public List<String> getRolesInMyhome() {
        return this.rolesInMyhome;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getStore() {
        return this.store;
    }

    public String getTitle() {
        return this.title;
    }

    public BuEnum getVisuals() {
        return this.visuals;
    }

    /**
     * False unless both features and its zalnebex entry exist; otherwise the access flag on that
     * entry decides.
     */
    public final boolean hasAccessZalnebex() {
        FeaturesDTO features = getFeatures();
        if (features != null) {
            FeatureDTO zalnebex = features.getZalnebex();
            if (zalnebex != null) {
                return zalnebex.getHasAccessTo();
            }
        }
        return false;
    }

    /**
     * Same null-guarded walk as hasAccessZalnebex, reading the terms-of-use acceptance flag
     * instead.
     */
    public final boolean hasAcceptedTOUZalnebex() {
        FeaturesDTO features = getFeatures();
        if (features != null) {
            FeatureDTO zalnebex = features.getZalnebex();
            if (zalnebex != null) {
                return zalnebex.getHasAcceptedTOU();
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses only ldap, matching equals, so equal users hash alike; it dereferences ldap, so a
        // null ldap throws here.
        return getLdap().hashCode();
    }

    public boolean isDefaultPicture() {
        return this.isDefaultPicture;
    }

    @Override
    public boolean equals(Object other) {
        String ldap = getLdap();
        // A non-User argument is treated as null, so the comparison below runs against a null ldap
        // instead of failing the cast.
        if (!(other instanceof User)) {
            other = null;
        }
        User user = (User) other;
        return Intrinsics.areEqual(ldap, user != null ? user.getLdap() : null);
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setDateTouApproval(Date dateTouApproval) {
        this.dateTouApproval = dateTouApproval;
    }

    public void setFeatures(FeaturesDTO features) {
        this.features = features;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public User(String ldap, String firstName, String lastName, String title, String signature, String cardNumber, Integer bu, String store, String isoCountry, GenderEnum gender, List rolesInMyhome, List interests, String pictureUrl, boolean isDefaultPicture, Date dateTouApproval, FeaturesDTO features, BuEnum visuals, int mask, DefaultConstructorMarker marker) {
        // Bit n matches the nth argument counting from zero, e.g. 8 is title, 1024 is
        // rolesInMyhome and 0x10000 is visuals. The defaults are null for most fields, the current
        // time in milliseconds as text for signature, a new empty ArrayList for rolesInMyhome, and
        // BuEnum.Companion.get(bu) for visuals. Passing 0x10000 alone keeps every other argument
        // and only derives visuals.
        this(ldap, firstName, lastName, (mask & 8) != 0 ? (String) null : title, (mask & 16) != 0 ? String.valueOf(System.currentTimeMillis()) : signature, (mask & 32) != 0 ? (String) null : cardNumber, bu, store, isoCountry, gender, (mask & 1024) != 0 ? (List) (new ArrayList()) : rolesInMyhome, (mask & 2048) != 0 ? (List) null : interests, pictureUrl, isDefaultPicture, (mask & 16384) != 0 ? (Date) null : dateTouApproval, (mask & 0x8000) != 0 ? (FeaturesDTO) null : features, (mask & 0x10000) != 0 ? BuEnum.Companion.get(bu) : visuals);
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Parcelable requires this static field; the platform uses it to rebuild Users from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = (Parcelable.Creator) new User.Creator();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes the base from the system property "myhome.backend", falling back to a built-in
         * base when the property is unset, appends "resources/%s.png", and passes the ldap as the
         * single argument to JsonErrors.format.
         */
        public final String getUserPictureURL(String ldap) {
            String photoUrl = System.getProperty("myhome.backend", "https://media.example/v2/") + "resources/%s.png";
            Object[] args = new Object[]{ldap};
            String format = JsonErrors.format(args, 1, photoUrl, "java.lang.String.format(format, *args)");
            return format;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final User createFromParcel(Parcel parcel) {
            User user;
            // Java evaluates arguments left to right, so these reads consume the parcel in exactly
            // the order writeToParcel wrote it; each ternary reads its 1/0 flag before deciding
            // whether to read a value.
            user = new User(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(),
                    parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0 ? GenderEnum.valueOf(parcel.readString()) : null,
                    parcel.createStringArrayList(), parcel.createStringArrayList(), parcel.readString(),
                    parcel.readInt() != 0, (Date) parcel.readSerializable(),
                    parcel.readInt() != 0 ? (FeaturesDTO) FeaturesDTO.CREATOR.createFromParcel(parcel) : null,
                    Enum.valueOf(BuEnum.class, parcel.readString()));
            return user;
        }

        @Override
        public final User[] newArray(int size) {
            return new User[size];
        }
    }
}
