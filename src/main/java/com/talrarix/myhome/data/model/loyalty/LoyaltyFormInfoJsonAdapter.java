/*
 * Converts a LoyaltyFormInfo to and from a JSON object with the keys email, phone, address,
 * birthday, cardNumber and nif, all optional and nullable. The constructor gets two adapters from
 * Moshi: one String adapter shared by the five string properties, and one UserAddress adapter.
 * fromJson records for each key whether it appeared, then fills absent keys from a default
 * instance built through the mask constructor. toJson writes all six keys in a fixed order.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.talrarix.myhome.data.model.user.UserAddress;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * JSON parser/writer for [LoyaltyFormInfo].
 */
public final class LoyaltyFormInfoJsonAdapter extends JsonAdapter<LoyaltyFormInfo> {

    /**
     * Name positions 0 to 5 are the case labels in fromJson, so this list and the switch must
     * change together.
     */
    private final JsonReader.Options options = JsonReader.Options.of("email", "phone", "address",
            "birthday", "cardNumber", "nif");
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<UserAddress> nullableUserAddressAdapter;

    public LoyaltyFormInfoJsonAdapter(Moshi moshi) {
        nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "email");
        nullableUserAddressAdapter = moshi.adapter(UserAddress.class, SetsKt.emptySet(), "address");
    }

    @Override
    public LoyaltyFormInfo fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        String email = null;
        // Each flag records whether its key was present. This lets an explicit JSON null be kept,
        // while an absent key falls back to the default value.
        boolean email$mutabilityFlag = false;
        String phone = null;
        boolean phone$mutabilityFlag = false;
        UserAddress address = null;
        boolean address$mutabilityFlag = false;
        String birthday = null;
        boolean birthday$mutabilityFlag = false;
        String cardNumber = null;
        boolean cardNumber$mutabilityFlag = false;
        String nif = null;
        boolean nif$mutabilityFlag = false;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    // There is no null check here: a JSON null is stored as null, unlike the
                    // required properties handled by the other adapters.
                    email = nullableStringAdapter.fromJson(reader);
                    email$mutabilityFlag = true;
                    break;
                case 1:
                    phone = nullableStringAdapter.fromJson(reader);
                    phone$mutabilityFlag = true;
                    break;
                case 2:
                    address = nullableUserAddressAdapter.fromJson(reader);
                    address$mutabilityFlag = true;
                    break;
                case 3:
                    birthday = nullableStringAdapter.fromJson(reader);
                    birthday$mutabilityFlag = true;
                    break;
                case 4:
                    cardNumber = nullableStringAdapter.fromJson(reader);
                    cardNumber$mutabilityFlag = true;
                    break;
                case 5:
                    nif = nullableStringAdapter.fromJson(reader);
                    nif$mutabilityFlag = true;
                    break;
                // Unknown keys are skipped together with their values, so extra fields do not make
                // parsing fail.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Properties absent from the JSON keep the defaults of the no-argument form.
        LoyaltyFormInfo defaults = new LoyaltyFormInfo(null, null, null, null, null, null, 63, null);
        // With mask 63 every default is null. So {"email": "a"} yields email "a" with the other
        // five fields null, and {} yields all six null.
        return new LoyaltyFormInfo(email$mutabilityFlag ? email : defaults.getEmail(), phone$mutabilityFlag ? phone : defaults.getPhone(), address$mutabilityFlag ? address : defaults.getAddress(), birthday$mutabilityFlag ? birthday : defaults.getBirthday(), cardNumber$mutabilityFlag ? cardNumber : defaults.getCardNumber(), nif$mutabilityFlag ? nif : defaults.getNif());
    }

    @Override
    public void toJson(JsonWriter writer, LoyaltyFormInfo value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.");
        }
        // Every key is written even when its value is null. Whether a null then appears in the
        // output depends on the delegate adapter and on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("email");
        nullableStringAdapter.toJson(writer, value_.getEmail());
        writer.name("phone");
        nullableStringAdapter.toJson(writer, value_.getPhone());
        writer.name("address");
        nullableUserAddressAdapter.toJson(writer, value_.getAddress());
        writer.name("birthday");
        nullableStringAdapter.toJson(writer, value_.getBirthday());
        writer.name("cardNumber");
        nullableStringAdapter.toJson(writer, value_.getCardNumber());
        writer.name("nif");
        nullableStringAdapter.toJson(writer, value_.getNif());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(LoyaltyFormInfo)";
    }
}
