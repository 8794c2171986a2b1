/*
 * Holds the signed-in user's data: the fields it passes on to User, plus terms-of-use, credits and
 * FAQ links and a list of customers, and it can be written to and read from an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so the two must always change together. A nullable Int, enum or nested
 * object is preceded by an int flag (1 present, 0 absent), and the customer list is preceded by
 * its size. By default visuals is computed from bu, but the parcel carries it by its enum name, so
 * a restored object keeps the value it was written with.
 */
package com.talrarix.myhome.data.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.talrarix.myhome.data.model.adeo.BuEnum;

import com.squareup.moshi.JsonClass;

import java.util.Date;

/**
 * The JSON adapter passes BuEnum.get(bu) for visuals, so only a parcel round trip keeps a visuals
 * value that differs from the one bu maps to.
 */
@JsonClass(generateAdapter = true)
class SessionUser(ldap: String,
                       firstName: String?,
                       lastName: String?,
                       title: String?,
                       signature: String?,
                       cardNumber: String?,
                       bu: Int?,
                       store: String?,
                       isoCountry: String?,
                       gender: GenderEnum?,
                       rolesInMyhome : List<String>?,
                       interests: List<String>?,
                       pictureUrl: String,
                       isDefaultPicture: Boolean,
                       dateTouApproval: Date?,
                       val touUrl: String,
                       val creditsUrl: String,
                       val faqUrl: String?,
                       features: FeaturesDTO?,
                       val customerIds: List<UserCustomer>,
                       visuals: BuEnum = BuEnum.get(bu)): User(ldap, firstName, lastName,title,
                                    signature, cardNumber, bu, store,  isoCountry,  gender, rolesInMyhome,
                                    interests, pictureUrl, isDefaultPicture, dateTouApproval, features, visuals),
                                            Parcelable {

    companion object CREATOR : Parcelable.Creator<SessionUser> {
        override fun createFromParcel(parcel: Parcel): SessionUser {
            // Arguments are read in constructor order, which is also the write order. For bu,
            // gender and features, a flag int is read first, and the value is read only when that
            // flag is non-zero.
            return SessionUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) GenderEnum.valueOf(parcel.readString()!!) else null,
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() != 0) FeaturesDTO.createFromParcel(parcel) else null,
                 {
                    // Customers are read as a count followed by that many UserCustomer records,
                    // which is the layout writeToParcel emits. A count of 0 gives an empty list.
                    val customerIdsSize = parcel.readInt()
                    val tempCustomerId = mutableListOf<UserCustomer>()
                    repeat(customerIdsSize) { tempCustomerId.add(UserCustomer.CREATOR.createFromParcel(parcel)) }
                    tempCustomerId
                }.invoke(),
                BuEnum.valueOf(parcel.readString())
            )
        }



        override fun newArray(size: Int): Array<SessionUser?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ldap)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(title)
        parcel.writeString(signature)
        parcel.writeString(cardNumber)
        // For example, bu = 5 writes 1 and then 5, while bu = null writes a single 0, which
        // createFromParcel reads as absent.
        if (bu != null) {
            parcel.writeInt(1)
            parcel.writeInt(bu)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(store)
        parcel.writeString(isoCountry)
        if (gender != null) {
            parcel.writeInt(1)
            // Gender is written as its constant name and restored with GenderEnum.valueOf, so a
            // name with no matching constant makes valueOf throw when the parcel is read.
            parcel.writeString(gender.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeStringList(rolesInMyhome)
        parcel.writeStringList(interests)
        parcel.writeString(pictureUrl)
        parcel.writeInt(if(isDefaultPicture) 1 else 0)
        // The date goes through Java serialization, and a null date is read back as null.
        parcel.writeSerializable(dateTouApproval)
        parcel.writeString(touUrl)
        parcel.writeString(creditsUrl)
        parcel.writeString(faqUrl)
        if (features != null) {
            parcel.writeInt(1)
            features?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The count must come before the items, because the reader uses it to know how many
        // UserCustomer records follow.
        parcel.writeInt(customerIds.size)
        customerIds.forEach{it.writeToParcel(parcel, 0)}
        // Visuals is written last, and its name must match a BuEnum constant for BuEnum.valueOf to
        // rebuild it.
        parcel.writeString(visuals.name)
    }
}
