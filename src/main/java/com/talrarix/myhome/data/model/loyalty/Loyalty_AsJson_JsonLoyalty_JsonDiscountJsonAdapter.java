/*
 * Converts a discount JSON object to and from Loyalty.AsJson.JsonLoyalty.JsonDiscount using Moshi
 * adapters that the constructor fetches once and both directions reuse. fromJson reads the ten
 * known keys, in any order, into boxed locals and skips any others. After the closing brace it
 * requires active, type, value, title and description before calling the constructor.
 * expirationDate, voucherCategory, barcode, barcodeHint and barcodeType may be missing or null.
 * toJson writes all ten members back under the same key names.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;

public final class Loyalty_AsJson_JsonLoyalty_JsonDiscountJsonAdapter
    extends JsonAdapter<Loyalty.AsJson.JsonLoyalty.JsonDiscount> {

  /**
   * Each name's position here is the case number selectName yields in fromJson, so this list and
   * the switch must change together.
   */
  private final JsonReader.Options options;

  private final JsonAdapter<Boolean> booleanAdapter;

  /**
   * Moshi has no built-in adapter for java.util.Date, so the Moshi instance passed in must have
   * one registered. Otherwise this lookup throws and the adapter cannot be constructed.
   */
  private final JsonAdapter<Date> nullableDateAdapter;

  /**
   * Unlike benefitType in the loyalty object adapter, this same enum type is required here, which
   * is why this adapter carries no nullable prefix.
   */
  private final JsonAdapter<Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType>
      jsonDiscountTypeAdapter;

  private final JsonAdapter<Float> floatAdapter;

  private final JsonAdapter<Loyalty.VoucherCategory> nullableVoucherCategoryAdapter;

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<CodeTypeEnum> nullableCodeTypeEnumAdapter;

  /**
   * Looked up for the same String type as nullableStringAdapter. The two differ only in how
   * fromJson treats them: it rejects null for title and description, the two members read through
   * this one.
   */
  private final JsonAdapter<String> stringAdapter;

  public Loyalty_AsJson_JsonLoyalty_JsonDiscountJsonAdapter(Moshi moshi) {
    this.options =
        JsonReader.Options.of(
            "active",
            "expirationDate",
            "type",
            "value",
            "voucherCategory",
            "barcode",
            "barcodeHint",
            "barcodeType",
            "title",
            "description");
    this.booleanAdapter = moshi.adapter(Boolean.TYPE, Collections.emptySet(), "active");
    this.nullableDateAdapter =
        moshi.adapter(Date.class, Collections.emptySet(), "expirationDate");
    this.jsonDiscountTypeAdapter =
        moshi.adapter(
            Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType.class,
            Collections.emptySet(),
            "type");
    // Looked up for primitive float; the "value" key maps to a required member.
    this.floatAdapter = moshi.adapter(Float.TYPE, Collections.emptySet(), "value");
    this.nullableVoucherCategoryAdapter =
        moshi.adapter(Loyalty.VoucherCategory.class, Collections.emptySet(), "voucherCategory");
    this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "barcode");
    this.nullableCodeTypeEnumAdapter =
        moshi.adapter(CodeTypeEnum.class, Collections.emptySet(), "barcodeType");
    this.stringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
  }

  @Override
  public Loyalty.AsJson.JsonLoyalty.JsonDiscount fromJson(JsonReader reader) throws IOException {
    // As in the other adapter, null at the end of the loop marks a key that never appeared,
    // because explicit nulls for required members are rejected as soon as they are read.
    Boolean active = null;
    reader.beginObject();
    Date expirationDate = null;
    Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType type = null;
    Float value_ = null;
    Loyalty.VoucherCategory voucherCategory = null;
    String barcode = null;
    String barcodeHint = null;
    CodeTypeEnum barcodeType = null;
    String description = null;
    String title = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown property: skip its name and value.
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          Boolean nextActive = this.booleanAdapter.fromJson(reader);
          if (nextActive == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'active' was null at ")));
          }

          // Unboxed and boxed again into the Boolean local, which from here on is non-null and so
          // counts as present.
          active = nextActive.booleanValue();
          break;
        case 1:
          expirationDate = this.nullableDateAdapter.fromJson(reader);
          break;
        case 2:
          type = this.jsonDiscountTypeAdapter.fromJson(reader);
          if (type == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'type' was null at ")));
          }

          break;
        case 3:
          // A JSON number such as 5 comes back as 5.0f.
          Float nextValue = this.floatAdapter.fromJson(reader);
          if (nextValue == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'value_' was null at ")));
          }

          value_ = nextValue.floatValue();
          break;
        case 4:
          voucherCategory = this.nullableVoucherCategoryAdapter.fromJson(reader);
          break;
        case 5:
          barcode = this.nullableStringAdapter.fromJson(reader);
          break;
        case 6:
          barcodeHint = this.nullableStringAdapter.fromJson(reader);
          break;
        case 7:
          barcodeType = this.nullableCodeTypeEnumAdapter.fromJson(reader);
          break;
        case 8:
          title = this.stringAdapter.fromJson(reader);
          if (title == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'title' was null at ")));
          }
          break;
        case 9:
          description = this.stringAdapter.fromJson(reader);
          if (description == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'description' was null at ")));
          }
          break;
        default:
          break;
      }
    }

    // The closing brace must be consumed first; only then is it known that no further keys can
    // supply a missing required member.
    reader.endObject();
    // Checks run in the order active, type, value, title, description, and only the first failure
    // is reported. For example, {"active":true,"value":5,"title":"A","description":"B"} fails with
    // the 'type' message. With a type added, it builds a discount with active true, value 5.0f and
    // null for the five optional members.
    if (active == null) {
      throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'active' missing at ")));
    }
    boolean activeValue = active.booleanValue();
    if (type == null) {
      throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'type' missing at ")));
    } else if (value_ == null) {
      throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'value_' missing at ")));
    }
    float floatValue = value_.floatValue();
    if (title == null) {
      throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'title' missing at ")));
    } else if (description == null) {
      throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'description' missing at ")));
    }
    // Constructor arguments follow the options order, even though the locals for title and
    // description were declared the other way round.
    return new Loyalty.AsJson.JsonLoyalty.JsonDiscount(activeValue, expirationDate, type, floatValue, voucherCategory, barcode, barcodeHint, barcodeType, title, description);
  }

  @Override
  public void toJson(JsonWriter writer, Loyalty.AsJson.JsonLoyalty.JsonDiscount value_) throws IOException {
    // Null is refused here, not written as JSON null. Callers that must write null discounts wrap
    // this adapter with nullSafe().
    if (value_ != null) {
      writer.beginObject();
      writer.name("active");
      this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.getActive()));
      writer.name("expirationDate");
      // expirationDate may be null. Whether a null member is emitted or dropped depends on the
      // writer's serializeNulls setting.
      this.nullableDateAdapter.toJson(writer, value_.getExpirationDate());
      writer.name("type");
      this.jsonDiscountTypeAdapter.toJson(writer, value_.getType());
      writer.name("value");
      this.floatAdapter.toJson(writer, Float.valueOf(value_.getValue()));
      writer.name("voucherCategory");
      this.nullableVoucherCategoryAdapter.toJson(writer, value_.getVoucherCategory());
      writer.name("barcode");
      this.nullableStringAdapter.toJson(writer, value_.getBarcode());
      writer.name("barcodeHint");
      this.nullableStringAdapter.toJson(writer, value_.getBarcodeHint());
      writer.name("barcodeType");
      this.nullableCodeTypeEnumAdapter.toJson(writer, value_.getBarcodeType());
      writer.name("title");
      // title and description go through stringAdapter, the same adapter fromJson uses when it
      // reads and requires them.
      this.stringAdapter.toJson(writer, value_.getTitle());
      writer.name("description");
      this.stringAdapter.toJson(writer, value_.getDescription());
      writer.endObject();
    } else {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    return "GeneratedJsonAdapter(Loyalty.AsJson.JsonLoyalty.JsonDiscount)";
  }
}
