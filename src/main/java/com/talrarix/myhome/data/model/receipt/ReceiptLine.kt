/*
 * Models one receipt line that Moshi can read from JSON and Android can pass through a Parcel. Two
 * lines are equal when idProduct and bu match, whatever their amount, label or quantity.
 */
package com.talrarix.myhome.data.model.receipt

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReceiptLine(
    val totalAmount: Float,
    val idProduct: String,
    val lblProduct: String,
    val quantity: Int,
    val bu: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        val p = other as? ReceiptLine ?: return false
        return idProduct == p.idProduct && bu == p.bu
    }

    override fun hashCode(): Int {
        val ids = 7
        // Hashes only the last seven characters of idProduct, or all of it when shorter, then adds
        // bu. For example, "123456789" with bu 2 gives the hash of "3456789" plus 2. Equal lines
        // share that suffix, so their hashes agree.
        return idProduct.substring(idProduct.length - if (ids > idProduct.length) idProduct.length else ids).hashCode() + bu
    }

    /**
     * Reads fields in the exact order writeToParcel writes them, so changing one side alone
     * misaligns every later value.
     */
    constructor(source: Parcel) : this(
        source.readFloat(),
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(totalAmount)
        dest.writeString(idProduct)
        dest.writeString(lblProduct)
        dest.writeInt(quantity)
        dest.writeInt(bu)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptLine> = object : Parcelable.Creator<ReceiptLine> {
            override fun createFromParcel(source: Parcel): ReceiptLine = ReceiptLine(source)
            override fun newArray(size: Int): Array<ReceiptLine?> = arrayOfNulls(size)
        }
    }
}
