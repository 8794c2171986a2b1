/*
 * Reads and writes JsonUserCustomer as a JSON object with the keys customerId, bu,
 * customerCheckoutRef, cardNumber and cardNumberType. customerId and bu are required and may not
 * be null, while the other three may be null. fromJson gathers the values into locals, checks the
 * required pair after the object closes, and then fills gaps from a defaults instance built
 * through the masked constructor. The adapter keeps four adapters from Moshi, including separate
 * non-null and nullable String adapters, although both are requested for String.class.
 */
package com.talrarix.myhome.data.model.user;

import kotlin.jvm.internal.Intrinsics;
import com.talrarix.myhome.data.model.loyalty.CodeTypeEnum;
import com.squareup.moshi.JsonAdapter;

import app.util.json.errors.JsonErrors;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

public final class JsonUserCustomerJsonAdapter extends JsonAdapter<JsonUserCustomer> {
    /**
     * A key's position in this list is the index fromJson branches on, from 0 for customerId to 4
     * for cardNumberType.
     */
    private final JsonReader.Options options = JsonReader.Options.of("customerId", "bu", "customerCheckoutRef", "cardNumber", "cardNumberType");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<CodeTypeEnum> nullableCodeTypeEnumAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;

    public JsonUserCustomerJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            JsonAdapter<String> customerIdAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "customerId");
            Intrinsics.checkNotNullExpressionValue(customerIdAdapter, "moshi.adapter<String>(St…emptySet(), \"customerId\")");
            this.stringAdapter = customerIdAdapter;
            // Integer.TYPE requests the primitive int adapter used for bu.
            JsonAdapter<Integer> buAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "bu");
            Intrinsics.checkNotNullExpressionValue(buAdapter, "moshi.adapter<Int>(Int::…ections.emptySet(), \"bu\")");
            this.intAdapter = buAdapter;
            JsonAdapter<String> checkoutRefAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "customerCheckoutRef");
            Intrinsics.checkNotNullExpressionValue(checkoutRefAdapter, "moshi.adapter<String?>(S…), \"customerCheckoutRef\")");
            this.nullableStringAdapter = checkoutRefAdapter;
            JsonAdapter<CodeTypeEnum> cardNumberTypeAdapter = moshi.adapter(CodeTypeEnum.class, EmptySet.INSTANCE, "cardNumberType");
            Intrinsics.checkNotNullExpressionValue(cardNumberTypeAdapter, "moshi.adapter<CodeTypeEn…ySet(), \"cardNumberType\")");
            this.nullableCodeTypeEnumAdapter = cardNumberTypeAdapter;
            return;
        }
        // A null moshi throws a NullPointerException naming the parameter before any adapter is
        // requested.
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override // com.squareup.moshi.JsonAdapter
    public JsonUserCustomer fromJson(JsonReader jsonReader) throws java.io.IOException {
        JsonUserCustomer jsonUserCustomer;
        if (jsonReader != null) {
            jsonReader.beginObject();
            String customerId = null;
            Integer bu = null;
            String customerCheckoutRef = null;
            String cardNumber = null;
            CodeTypeEnum cardNumberType = null;
            // Only cardNumberType records whether it was present, because an explicit null for it
            // must be kept rather than replaced by the default.
            boolean hasCardNumberType = false;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    customerId = this.stringAdapter.fromJson(jsonReader);
                    if (customerId == null) {
                        // A null customerId fails at once with a null-value message; an absent one
                        // fails after the loop with a missing-property message.
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'customerId' was null at ")));
                    }
                } else if (index == 1) {
                    Integer value = this.intAdapter.fromJson(jsonReader);
                    if (value != null) {
                        // bu is boxed so that null can mean not yet seen; a null value read for it
                        // is rejected at once.
                        bu = Integer.valueOf(value.intValue());
                    } else {
                        throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Non-null value 'bu' was null at ")));
                    }
                } else if (index == 2) {
                    // customerCheckoutRef and cardNumber accept null and have no presence flag, so
                    // null and absent are treated alike.
                    customerCheckoutRef = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (index == 3) {
                    cardNumber = this.nullableStringAdapter.fromJson(jsonReader);
                } else if (index == 4) {
                    cardNumberType = this.nullableCodeTypeEnumAdapter.fromJson(jsonReader);
                    hasCardNumberType = true;
                }
            }
            jsonReader.endObject();
            // customerId is checked before bu, so an object lacking both reports customerId.
            if (customerId == null) {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'customerId' missing at ")));
            } else if (bu != null) {
                // Mask 16 resets only cardNumberType, so the defaults object echoes the parsed
                // reference and card number and has a null type; the two null checks below
                // therefore leave null values null.
                JsonUserCustomer defaults = new JsonUserCustomer(customerId, bu.intValue(), customerCheckoutRef, cardNumber, null, 16, null);
                if (customerCheckoutRef == null) {
                    customerCheckoutRef = defaults.getCustomerCheckoutRef();
                }
                if (cardNumber == null) {
                    cardNumber = defaults.getCardNumber();
                }
                // For {"customerId":"c1","bu":3} this builds ("c1", 3, null, null, null). Adding
                // "cardNumberType":null still gives a null type, now through the presence flag.
                jsonUserCustomer = new JsonUserCustomer(customerId, bu.intValue(), customerCheckoutRef, cardNumber, hasCardNumberType ? cardNumberType : defaults.getCardNumberType());
                return jsonUserCustomer;
            } else {
                throw new JsonDataException(JsonErrors.finishMessage(jsonReader, JsonErrors.startMessage("Required property 'bu' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(JsonWriter jsonWriter, JsonUserCustomer jsonUserCustomer) throws java.io.IOException {
        JsonUserCustomer value = jsonUserCustomer;
        if (jsonWriter == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        } else if (value != null) {
            jsonWriter.beginObject();
            jsonWriter.name("customerId");
            // All five keys are written in options order, with bu boxed from the primitive getter.
            this.stringAdapter.toJson(jsonWriter, value.getCustomerId());
            jsonWriter.name("bu");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(value.getBu()));
            jsonWriter.name("customerCheckoutRef");
            this.nullableStringAdapter.toJson(jsonWriter, value.getCustomerCheckoutRef());
            jsonWriter.name("cardNumber");
            this.nullableStringAdapter.toJson(jsonWriter, value.getCardNumber());
            jsonWriter.name("cardNumberType");
            this.nullableCodeTypeEnumAdapter.toJson(jsonWriter, value.getCardNumberType());
            jsonWriter.endObject();
        } else {
            // A null JsonUserCustomer is refused; callers who want JSON null wrap this adapter
            // with nullSafe().
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(JsonUserCustomer)";
    }
}
