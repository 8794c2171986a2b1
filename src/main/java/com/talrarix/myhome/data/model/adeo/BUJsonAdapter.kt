/*
 * Converts BU to and from JSON with Moshi, one field at a time. fromJson matches each key against
 * a fixed name table and keeps every value in a nullable local, so a key that never arrived can be
 * told apart from one that was read. Only after the whole object is read does it build the BU,
 * throwing JsonDataException for any required field that is still missing. toJson writes the same
 * thirteen keys back in a fixed order, so fromJson can read its output again.
 */
package com.talrarix.myhome.data.model.adeo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BUJsonAdapter(moshi: Moshi) : JsonAdapter<BU>() {
    /**
     * selectName returns the position of a matched key in this list, from 0 for code up to 12 for
     * visuals, and an unmatched key gives -1. Those positions are the branch numbers in fromJson,
     * so reordering or inserting a name here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "country", "isSupported", "hasLoyalty", "webSiteURL", "canCreateCard", "inStoreCheckout", "needMembership", "ownBuActivationFirst", "currencySymbol", "brand", "visuals")



    /**
     * Each adapter is looked up from the Moshi instance once, when this adapter is built, and
     * reused for every read and write. Int and Boolean use their primitive types.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter<kotlin.Int>(kotlin.Int::class.javaPrimitiveType!!, emptySet(), "code")
    private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter<kotlin.String>(kotlin.String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter<kotlin.Boolean>(kotlin.Boolean::class.javaPrimitiveType!!, emptySet(), "isSupported")
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<kotlin.String?>(kotlin.String::class.java, emptySet(), "webSiteURL")
    private val brandAdapter: JsonAdapter<Brand> = moshi.adapter<Brand>(Brand::class.java, emptySet(), "brand")
    private val buEnumAdapter: JsonAdapter<BuEnum> = moshi.adapter<BuEnum>(BuEnum::class.java, emptySet(), "visuals")

    override fun fromJson(reader: JsonReader): BU {
        var code: kotlin.Int? = null
        var name: kotlin.String? = null
        var country: kotlin.String? = null
        var isSupported: kotlin.Boolean? = null
        var hasLoyalty: kotlin.Boolean? = null
        var webSiteURL: kotlin.String? = null
        var canCreateCard: kotlin.Boolean? = null
        var inStoreCheckout: kotlin.Boolean? = null
        var isMembershipNeeded: kotlin.Boolean? = null
        var isMembershipNeededFirst: kotlin.Boolean? = null
        var currencySymbol: kotlin.String? = null
        var brand: Brand? = null
        var visuals: BuEnum? = null

        reader.beginObject()
        // If a key appears twice, its later value overwrites the earlier one, because each branch
        // just reassigns the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = intAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'code' was null at ${reader.path}")
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'name' was null at ${reader.path}")
                2 -> country = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'country' was null at ${reader.path}")
                3 -> isSupported = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isSupported' was null at ${reader.path}")
                4 -> hasLoyalty = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'hasLoyalty' was null at ${reader.path}")
                // webSiteURL is the only field that accepts a JSON null; the local then stays
                // null, just as it does when the key is missing.
                5 -> webSiteURL = nullableStringAdapter.fromJson(reader)
                6 -> canCreateCard = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'canCreateCard' was null at ${reader.path}")
                7 -> inStoreCheckout = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'inStoreCheckout' was null at ${reader.path}")
                8 -> isMembershipNeeded = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isMembershipNeeded' was null at ${reader.path}")
                9 -> isMembershipNeededFirst = booleanAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'isMembershipNeededFirst' was null at ${reader.path}")
                10 -> currencySymbol = stringAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'currencySymbol' was null at ${reader.path}")
                11 -> brand = brandAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'brand' was null at ${reader.path}")
                12 -> visuals = buEnumAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'visuals' was null at ${reader.path}")
                -1 -> {
                    // An unknown key is skipped whole. skipName consumes the name, and skipValue
                    // consumes the value, including any nested object or array, so the next loop
                    // pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The checks below run only after every key has been seen, since JSON keys may come in any
        // order. Missing properties are checked in argument order, so if both name and brand are
        // absent the error names 'name'. As a worked case, needMembership true with
        // ownBuActivationFirst absent gives isMembershipNeeded true and isMembershipNeededFirst
        // false.
        reader.endObject()

        // Membership flags are optional: build with their defaults, then apply the values read
        return BU(
                code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
                name = name ?: throw JsonDataException("Required property 'name' missing at ${reader.path}"),
                country = country ?: throw JsonDataException("Required property 'country' missing at ${reader.path}"),
                isSupported = isSupported ?: throw JsonDataException("Required property 'isSupported' missing at ${reader.path}"),
                hasLoyalty = hasLoyalty ?: throw JsonDataException("Required property 'hasLoyalty' missing at ${reader.path}"),
                webSiteURL = webSiteURL,
                canCreateCard = canCreateCard ?: throw JsonDataException("Required property 'canCreateCard' missing at ${reader.path}"),
                inStoreCheckout = inStoreCheckout ?: throw JsonDataException("Required property 'inStoreCheckout' missing at ${reader.path}"),
                currencySymbol = currencySymbol ?: throw JsonDataException("Required property 'currencySymbol' missing at ${reader.path}"),
                brand = brand ?: throw JsonDataException("Required property 'brand' missing at ${reader.path}"),
                visuals = visuals ?: throw JsonDataException("Required property 'visuals' missing at ${reader.path}")
        ).copy(
                isMembershipNeeded = isMembershipNeeded ?: false,
                isMembershipNeededFirst = isMembershipNeededFirst ?: false
        )
    }

    /**
     * A null BU is refused with a NullPointerException rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: BU?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("isSupported")
        booleanAdapter.toJson(writer, value.isSupported)
        writer.name("hasLoyalty")
        booleanAdapter.toJson(writer, value.hasLoyalty)
        writer.name("webSiteURL")
        // A null webSiteURL goes through the nullable adapter, and fromJson reads it back as null.
        nullableStringAdapter.toJson(writer, value.webSiteURL)
        writer.name("canCreateCard")
        booleanAdapter.toJson(writer, value.canCreateCard)
        writer.name("inStoreCheckout")
        booleanAdapter.toJson(writer, value.inStoreCheckout)
        // The membership flags are written under needMembership and ownBuActivationFirst, the same
        // keys fromJson looks for, so a written BU reads back with both flags intact.
        writer.name("needMembership")
        booleanAdapter.toJson(writer, value.isMembershipNeeded)
        writer.name("ownBuActivationFirst")
        booleanAdapter.toJson(writer, value.isMembershipNeededFirst)
        writer.name("currencySymbol")
        stringAdapter.toJson(writer, value.currencySymbol)
        writer.name("brand")
        brandAdapter.toJson(writer, value.brand)
        writer.name("visuals")
        buEnumAdapter.toJson(writer, value.visuals)
        writer.endObject()
    }

    /**
     * Returns fixed text naming the type this adapter handles.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BU)"
}
