/*
 * Holds immutable values (code, name, country, feature flags, website and currency symbol) read
 * from JSON and passed between Android components as a Parcelable. Moshi builds instances through
 * the main constructor, where the @Json annotations map the keys ownBuActivationFirst and
 * needMembership onto the two membership flags. writeToParcel and the nested Creator must keep the
 * same field order, because a Parcel is read back positionally.
 */
package com.talrarix.myhome.data.model.adeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;

@JsonClass(
    generateAdapter = true
)
public class SimpleBU implements Parcelable {
    private final int code;
    private final String name;
    private final String country;
    private final boolean isSupported;
    private final boolean hasLoyalty;
    private final String webSiteURL;
    private final boolean canCreateCard;
    private final boolean inStoreCheckout;
    private final boolean isMembershipNeededFirst;
    private final boolean isMembershipNeeded;
    private final String currencySymbol;
    /**
     * Raw Creator type: createFromParcel returns Object, so callers cast the result to SimpleBU.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    public int getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public String getCountry() {
        return this.country;
    }

    public boolean isSupported() {
        return this.isSupported;
    }

    public boolean getHasLoyalty() {
        return this.hasLoyalty;
    }

    public String getWebSiteURL() {
        return this.webSiteURL;
    }

    public boolean getCanCreateCard() {
        return this.canCreateCard;
    }

    public boolean getInStoreCheckout() {
        return this.inStoreCheckout;
    }

    public boolean isMembershipNeededFirst() {
        return this.isMembershipNeededFirst;
    }

    public boolean isMembershipNeeded() {
        return this.isMembershipNeeded;
    }

    public String getCurrencySymbol() {
        return this.currencySymbol;
    }

    public SimpleBU(int code, String name, String country, boolean isSupported, boolean hasLoyalty, String webSiteURL, boolean canCreateCard, boolean inStoreCheckout, @Json(name = "ownBuActivationFirst") boolean isMembershipNeededFirst, @Json(name = "needMembership") boolean isMembershipNeeded, String currencySymbol) {
        this.code = code;
        this.name = name;
        this.country = country;
        this.isSupported = isSupported;
        this.hasLoyalty = hasLoyalty;
        this.webSiteURL = webSiteURL;
        this.canCreateCard = canCreateCard;
        this.inStoreCheckout = inStoreCheckout;
        this.isMembershipNeededFirst = isMembershipNeededFirst;
        this.isMembershipNeeded = isMembershipNeeded;
        this.currencySymbol = currencySymbol;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened contents contain no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Booleans are written as the ints 1 or 0, and strings may be null; Creator reads exactly
        // these eleven values in this order.
        parcel.writeInt(this.code);
        parcel.writeString(this.name);
        parcel.writeString(this.country);
        parcel.writeInt(this.isSupported ? 1 : 0);
        parcel.writeInt(this.hasLoyalty ? 1 : 0);
        parcel.writeString(this.webSiteURL);
        parcel.writeInt(this.canCreateCard ? 1 : 0);
        parcel.writeInt(this.inStoreCheckout ? 1 : 0);
        parcel.writeInt(this.isMembershipNeededFirst ? 1 : 0);
        parcel.writeInt(this.isMembershipNeeded ? 1 : 0);
        parcel.writeString(this.currencySymbol);
    }

    // Default-argument constructor: bits 0x100 and 0x200 of the mask default the membership flags to false
    public SimpleBU(int code, String name, String country, boolean isSupported, boolean hasLoyalty, String webSiteURL, boolean canCreateCard, boolean inStoreCheckout, boolean isMembershipNeededFirst, boolean isMembershipNeeded, String currencySymbol, int mask, DefaultConstructorMarker marker) {
        // All other mask bits are ignored: mask 0x300 forces both membership flags to false, and
        // mask 0x100 forces only isMembershipNeededFirst.
        this(code, name, country, isSupported, hasLoyalty, webSiteURL, canCreateCard, inStoreCheckout, (mask & 0x100) != 0 ? false : isMembershipNeededFirst, (mask & 0x200) != 0 ? false : isMembershipNeeded, currencySymbol);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so each read takes the next value in
            // writeToParcel's order; any int other than 0 reads back as true.
            return new SimpleBU(in.readInt(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readInt() != 0, in.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns a SimpleBU array of the given size whose elements are all null.
            return new SimpleBU[size];
        }
    }
}
