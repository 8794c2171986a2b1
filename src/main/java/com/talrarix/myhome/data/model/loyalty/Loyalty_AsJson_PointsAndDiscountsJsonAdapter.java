/*
 * Converts JSON objects to and from Loyalty.AsJson.PointsAndDiscounts with Moshi. The constructor
 * looks up one delegate adapter per value type, plus a name table, a single time. fromJson walks
 * the object's keys in any order and sends each known key to its delegate, keeping results in
 * local variables. Only after the closing brace does it check that the required properties were
 * seen, and then it builds the object. toJson writes all five keys in a fixed order through the
 * same delegates.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class Loyalty_AsJson_PointsAndDiscountsJsonAdapter extends JsonAdapter<Loyalty.AsJson.PointsAndDiscounts> {
    /**
     * Name table whose positions drive the dispatch in fromJson: 0 totalPointsAmount, 1
     * pointsAmount, 2 activeBenefits, 3 accruedBenefits, 4 bmfrLoyaltyDisplay. Reordering the
     * strings in the constructor changes which branch handles which key.
     */
    private final JsonReader.Options options;

    /**
     * Used only for totalPointsAmount, which may be absent or null; intAdapter handles
     * pointsAmount, which must be present and non-null.
     */
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<Integer> intAdapter;
    /**
     * Shared by activeBenefits and accruedBenefits, so both lists decode their elements the same
     * way.
     */
    private final JsonAdapter<List<Loyalty.AsJson.JsonLoyalty.JsonDiscount>> listOfJsonDiscountAdapter;
    private final JsonAdapter<Loyalty.BmfrLoyaltyDisplay> nullableBmfrLoyaltyDisplayAdapter;

    public Loyalty_AsJson_PointsAndDiscountsJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            this.options = JsonReader.Options.of("totalPointsAmount", "pointsAmount", "activeBenefits", "accruedBenefits", "bmfrLoyaltyDisplay");
            // Each checkExpressionValueIsNotNull throws if the lookup returned null, so a missing
            // delegate fails at construction rather than at first use.
            Intrinsics.checkExpressionValueIsNotNull(this.options, "JsonReader.Options.of(\"t…s\", \"bmfrLoyaltyDisplay\")");
            EmptySet noAnnotations = EmptySet.INSTANCE;
            this.nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "totalPointsAmount");
            Intrinsics.checkExpressionValueIsNotNull(this.nullableIntAdapter, "moshi.adapter<Int?>(Int:…t(), \"totalPointsAmount\")");
            this.intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "pointsAmount");
            Intrinsics.checkExpressionValueIsNotNull(this.intAdapter, "moshi.adapter<Int>(Int::…ptySet(), \"pointsAmount\")");
            // Types.newParameterizedType builds List<JsonDiscount> so Moshi resolves an adapter
            // for the element type rather than for a raw List.
            this.listOfJsonDiscountAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Loyalty.AsJson.JsonLoyalty.JsonDiscount.class), noAnnotations, "activeBenefits");
            Intrinsics.checkExpressionValueIsNotNull(this.listOfJsonDiscountAdapter, "moshi.adapter<List<Loyal…ySet(), \"activeBenefits\")");
            this.nullableBmfrLoyaltyDisplayAdapter = moshi.adapter(Loyalty.BmfrLoyaltyDisplay.class, noAnnotations, "bmfrLoyaltyDisplay");
            Intrinsics.checkExpressionValueIsNotNull(this.nullableBmfrLoyaltyDisplayAdapter, "moshi.adapter<Loyalty.Bm…(), \"bmfrLoyaltyDisplay\")");
            return;
        }
        // Reached only for a null Moshi; checkNotNullParameter throws a NullPointerException
        // naming the parameter, so the throw null below is not reached.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public Loyalty.AsJson.PointsAndDiscounts fromJson(JsonReader reader) throws java.io.IOException {
        if (reader != null) {
            reader.beginObject();
            Integer pointsAmount = null;
            Integer totalPointsAmount = null;
            List<Loyalty.AsJson.JsonLoyalty.JsonDiscount> activeBenefits = null;
            List<Loyalty.AsJson.JsonLoyalty.JsonDiscount> accruedBenefits = null;
            Loyalty.BmfrLoyaltyDisplay bmfrLoyaltyDisplay = null;
            // A key repeated in the input overwrites the earlier value held in its local variable.
            while (reader.hasNext()) {
                // selectName returns the key's position in options, or -1 for a name not in the
                // table.
                int index = reader.selectName(options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    if (index == 4) {
                                        // Optional like totalPointsAmount: a JSON null or a
                                        // missing key both leave it null.
                                        bmfrLoyaltyDisplay = nullableBmfrLoyaltyDisplayAdapter.fromJson(reader);
                                    }
                                } else {
                                    accruedBenefits = listOfJsonDiscountAdapter.fromJson(reader);
                                    // A list that is present but null fails here with a 'Non-null
                                    // value' error, which is distinct from the 'Required property
                                    // missing' error raised after the loop when the key never
                                    // appeared.
                                    if (accruedBenefits == null) {
                                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'accruedBenefits' was null at ")));
                                    }
                                }
                            } else {
                                activeBenefits = listOfJsonDiscountAdapter.fromJson(reader);
                                if (activeBenefits == null) {
                                    throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'activeBenefits' was null at ")));
                                }
                            }
                        } else {
                            Integer pointsAmountValue = intAdapter.fromJson(reader);
                            if (pointsAmountValue != null) {
                                // Kept boxed so that null after the loop means the key was never
                                // seen.
                                pointsAmount = Integer.valueOf(pointsAmountValue.intValue());
                            } else {
                                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Non-null value 'pointsAmount' was null at ")));
                            }
                        }
                    } else {
                        // No check follows because this property is optional; a missing key and an
                        // explicit null give the same result.
                        totalPointsAmount = nullableIntAdapter.fromJson(reader);
                    }
                } else {
                    // Unknown keys are skipped together with their whole value, so extra
                    // properties are ignored instead of failing the parse.
                    reader.skipName();
                    reader.skipValue();
                }
            }
            reader.endObject();
            // Required checks run in this order and only the first missing one is reported: for
            // {"pointsAmount":5,"activeBenefits":[]} the first two pass and the accruedBenefits
            // branch throws, with the path taken from the reader after endObject.
            if (pointsAmount == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'pointsAmount' missing at ")));
            } else if (activeBenefits == null) {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'activeBenefits' missing at ")));
            } else if (accruedBenefits != null) {
                // pointsAmount is unboxed here, while totalPointsAmount and bmfrLoyaltyDisplay may
                // be passed as null.
                return new Loyalty.AsJson.PointsAndDiscounts(totalPointsAmount, pointsAmount.intValue(), activeBenefits, accruedBenefits, bmfrLoyaltyDisplay);
            } else {
                throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.builder("Required property 'accruedBenefits' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Loyalty.AsJson.PointsAndDiscounts pointsAndDiscounts) throws java.io.IOException {
        if (writer != null) {
            // A null value throws a NullPointerException; null output needs the nullSafe() wrapper
            // of this adapter.
            Objects.requireNonNull(pointsAndDiscounts, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("totalPointsAmount");
            // Nullable properties are also written as a name followed by the delegate; whether a
            // null then appears in the output depends on the JsonWriter's serializeNulls setting.
            nullableIntAdapter.toJson(writer, pointsAndDiscounts.getTotalPointsAmount());
            writer.name("pointsAmount");
            intAdapter.toJson(writer, Integer.valueOf(pointsAndDiscounts.getPointsAmount()));
            writer.name("activeBenefits");
            listOfJsonDiscountAdapter.toJson(writer, pointsAndDiscounts.getActiveBenefits());
            writer.name("accruedBenefits");
            listOfJsonDiscountAdapter.toJson(writer, pointsAndDiscounts.getAccruedBenefits());
            writer.name("bmfrLoyaltyDisplay");
            nullableBmfrLoyaltyDisplayAdapter.toJson(writer, pointsAndDiscounts.getBmfrLoyaltyDisplay());
            writer.endObject();
            return;
        }
        Intrinsics.checkNotNullParameter(null, "writer");
        throw null;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Loyalty.AsJson.PointsAndDiscounts)";
    }
}
