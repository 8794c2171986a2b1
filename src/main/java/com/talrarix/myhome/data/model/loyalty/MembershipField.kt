/*
 * Holds one form field's kind and whether it is required. A value is validated against these two
 * settings, and a failure throws a StatusCodeException that carries the kind's message resource.
 * Only the kind and the required flag survive parcelling.
 */
package com.talrarix.myhome.data.model.loyalty

import android.os.Parcel
import android.os.Parcelable

import app.error.StatusCodeException
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipField(
    val type: FieldType,
    @param:Json(name = "required") val isRequired: Boolean
) : Parcelable {
    /**
     * Declared outside the constructor, so value is left out of equals, hashCode, copy and the
     * parcel, and it is null after createFromParcel.
     */
    var value: Any? = null

    /**
     * Only an empty String or null counts as empty, so a blank "  " does not.
     */
    private fun isEmpty() = (value as? String)?.isEmpty() ?: (value == null)

    private fun isValueValid(): Boolean {
        return type.matches?.invoke(value) ?: (value != null)
    }

    fun validate(value: Any?): Boolean {
        this.value = value
        // A missing required value throws first, and an optional empty value is never checked.
        when {
            isRequired && isEmpty() -> throw StatusCodeException.ServerErrorException(type.requiredError)
            (isRequired && !isValueValid() || !isRequired && !isEmpty() && !isValueValid()) -> throw StatusCodeException.ClientErrorException(
                type.invalidError
            )
        }
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(if (isRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MembershipField> {
        override fun createFromParcel(parcel: Parcel): MembershipField {
            return MembershipField(
                FieldType.valueOf(parcel.readString()),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MembershipField?> {
            return arrayOfNulls(size)
        }
    }

}
