/*
 * Converts a LoyaltyCardForm to and from a JSON object with the keys bu, ldap and
 * membershipFields. All three keys are required, and none may be null. The constructor gets one
 * delegate adapter per property type from Moshi, and fromJson and toJson pass each property
 * through its delegate. Reading accepts keys in any order and skips unknown ones, then checks for
 * missing properties once the whole object is consumed. Writing always emits the three keys in
 * that fixed order.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;


import java.io.IOException;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.SetsKt;

/**
 * JSON parser/writer for [LoyaltyCardForm].
 */
public final class LoyaltyCardFormJsonAdapter extends JsonAdapter<LoyaltyCardForm> {

    /**
     * The position of each name is the index selectName returns, so bu, ldap and membershipFields
     * map to cases 0, 1 and 2 in fromJson. Reordering this list without changing the switch would
     * store values in the wrong variables.
     */
    private final JsonReader.Options options = JsonReader.Options.of("bu", "ldap",
            "membershipFields");
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<Pair<FieldType, Object>>> listOfPairOfFieldTypeAnyAdapter;

    public LoyaltyCardFormJsonAdapter(Moshi moshi) {
        intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "bu");
        stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "ldap");
        // Builds the full generic type List<Pair<FieldType, Object>> so that Moshi resolves an
        // adapter for the list elements, not for a raw List.
        listOfPairOfFieldTypeAnyAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, com.squareup.moshi.Types.newParameterizedType(kotlin.Pair.class, FieldType.class, Object.class)),
                SetsKt.emptySet(), "membershipFields");
    }

    @Override
    public LoyaltyCardForm fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Integer bu = null;
        String ldap = null;
        List<Pair<FieldType, Object>> membershipFields = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    bu = intAdapter.fromJson(reader);
                    // Rejects an explicit JSON null for bu; a key that never appears is caught
                    // separately after the loop.
                    if (bu == null) {
                        throw new JsonDataException("Non-null value 'bu' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    ldap = stringAdapter.fromJson(reader);
                    if (ldap == null) {
                        throw new JsonDataException("Non-null value 'ldap' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    membershipFields = listOfPairOfFieldTypeAnyAdapter.fromJson(reader);
                    if (membershipFields == null) {
                        throw new JsonDataException(
                                "Non-null value 'membershipFields' was null at " + reader.getPath());
                    }
                    break;
                // A key not in options: skipName and skipValue discard it so the loop moves on to
                // the next property.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A variable that is still null here means its key never appeared. For example, {"bu": 1,
        // "ldap": "x"} leaves membershipFields null and throws the missing-property error.
        if (bu == null) {
            throw new JsonDataException("Required property 'bu' missing at " + reader.getPath());
        }
        if (ldap == null) {
            throw new JsonDataException("Required property 'ldap' missing at " + reader.getPath());
        }
        if (membershipFields == null) {
            throw new JsonDataException("Required property 'membershipFields' missing at " + reader.getPath());
        }
        return new LoyaltyCardForm(bu, ldap, membershipFields);
    }

    @Override
    public void toJson(JsonWriter writer, LoyaltyCardForm value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("bu");
        intAdapter.toJson(writer, value_.getBu());
        writer.name("ldap");
        stringAdapter.toJson(writer, value_.getLdap());
        writer.name("membershipFields");
        listOfPairOfFieldTypeAnyAdapter.toJson(writer, value_.getMembershipFields());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LoyaltyCardForm)";
    }
}
