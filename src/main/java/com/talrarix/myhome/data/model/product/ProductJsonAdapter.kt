/*
 * Converts Product to and from JSON with Moshi, mapping the keys urlImageTimber and urlImageDetail
 * onto the two image URL properties. fromJson walks the object once and matches each key by its
 * position in options. It keeps values in locals, builds a Product from the three required fields,
 * then copies in the optional ones. toJson writes the same seven keys in a fixed order and never
 * writes visuals. The four delegate adapters are fetched once at construction and reused on every
 * call.
 */
package com.talrarix.myhome.data.model.product

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Product>() {

    /**
     * Positions here must match the when branches in fromJson. selectName returns 0 for code
     * through 6 for subDepartment, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "bu", "administrativeLabel", "urlImageTimber", "urlImageDetail",
            "department", "subDepartment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "bu")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "thumbnailImageUrl")

    /**
     * Uses the boxed Integer type so that a JSON null for department or subDepartment comes back
     * as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "department")

    override fun fromJson(reader: JsonReader): Product {
        var code: String? = null
        var bu: Int? = null
        var administrativeLabel: String? = null
        var thumbnailImageUrl: String? = null
        var detailImageUrl: String? = null
        var department: Int? = null
        var subDepartment: Int? = null

        // These flags record whether a key appeared at all, separately from whether its value was
        // null. A key that never appeared can then keep the constructor default.
        var thumbnailImageUrlSet = false
        var detailImageUrlSet = false
        var departmentSet = false
        var subDepartmentSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null in a required field fails at once. If a key is repeated, the later
                // value overwrites the earlier one.
                0 -> code = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'code' was null at ${reader.path}")
                1 -> bu = (intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'bu' was null at ${reader.path}")).toInt()
                2 -> administrativeLabel = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'administrativeLabel' was null at ${reader.path}")
                3 -> {
                    thumbnailImageUrlSet = true
                    thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    detailImageUrlSet = true
                    detailImageUrl = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    departmentSet = true
                    department = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    subDepartmentSet = true
                    subDepartment = nullableIntAdapter.fromJson(reader)
                }
                -1 -> { // Unknown name, skip it.
                    // skipName drops the unmatched key and skipValue drops its whole value, nested
                    // objects included. This keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are only caught here, after the whole object has been read. For
        // example, JSON with code and administrativeLabel but no bu throws "Required property 'bu'
        // missing". The constructor derives visuals from bu.
        val result = Product(
                code = code ?: throw JsonDataException("Required property 'code' missing at ${reader.path}"),
                bu = bu ?: throw JsonDataException("Required property 'bu' missing at ${reader.path}"),
                administrativeLabel = administrativeLabel ?: throw JsonDataException(
                        "Required property 'administrativeLabel' missing at ${reader.path}")
        )
        // properties absent from the JSON keep the constructor defaults
        return result.copy(
            thumbnailImageUrl = if (thumbnailImageUrlSet) thumbnailImageUrl else result.thumbnailImageUrl,
            detailImageUrl = if (detailImageUrlSet) detailImageUrl else result.detailImageUrl,
            department = if (departmentSet) department else result.department,
            subDepartment = if (subDepartmentSet) subDepartment else result.subDepartment
        )
    }

    override fun toJson(writer: JsonWriter, value: Product?) {
        // A bare null is rejected here; wrapping this adapter with nullSafe() handles null before
        // this method is reached.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always named, but whether a null optional value appears in the output is
        // decided by the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("bu")
        intAdapter.toJson(writer, value.bu)
        writer.name("administrativeLabel")
        stringAdapter.toJson(writer, value.administrativeLabel)
        writer.name("urlImageTimber")
        nullableStringAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("urlImageDetail")
        nullableStringAdapter.toJson(writer, value.detailImageUrl)
        writer.name("department")
        nullableIntAdapter.toJson(writer, value.department)
        writer.name("subDepartment")
        nullableIntAdapter.toJson(writer, value.subDepartment)
        writer.endObject()
    }

    /**
     * Returns a fixed label for logs and error messages, the same for every instance.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Product)"
    }
}
