/*
 * Converts between JSON objects and SimpleBU values with Moshi. The constructor builds a key table
 * and four delegate adapters once. fromJson walks the object key by key, matching each key against
 * that table and storing each value in a local, then checks that every required property arrived
 * before building the result. toJson writes all eleven properties back under the same JSON keys in
 * the same order. Only webSiteURL and the two membership flags may be absent, and the membership
 * flags are read from the keys ownBuActivationFirst and needMembership.
 */
package com.talrarix.myhome.data.model.adeo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.collections.EmptySet;

import java.io.IOException;

public final class SimpleBUJsonAdapter extends JsonAdapter<SimpleBU> {

    /**
     * Key table for selectName: each key's position in this list is its case number in fromJson's
     * switch, so adding, removing or reordering a key means renumbering those cases.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Built by the same String lookup as stringAdapter, but kept as its own field because fromJson
     * accepts null from it for webSiteURL, while values read through stringAdapter are
     * null-checked by hand.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    public SimpleBUJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("code", "name", "country", "isSupported",
            "hasLoyalty", "webSiteURL", "canCreateCard", "inStoreCheckout", "ownBuActivationFirst",
            "needMembership", "currencySymbol");
        options = of;
        // The third argument only names the property for the lookup; all four delegates are
        // resolved here once, so fromJson and toJson do no adapter lookups of their own.
        JsonAdapter<Integer> adapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "code");
        intAdapter = adapter;
        JsonAdapter<String> adapter2 = moshi.adapter(String.class, EmptySet.INSTANCE, "name");
        stringAdapter = adapter2;
        JsonAdapter<Boolean> adapter3 = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "isSupported");
        booleanAdapter = adapter3;
        JsonAdapter<String> adapter4 = moshi.adapter(String.class, EmptySet.INSTANCE,
            "webSiteURL");
        nullableStringAdapter = adapter4;
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(SimpleBU)";
    }

    @Override
    public SimpleBU fromJson(JsonReader reader) throws IOException {
        if (reader == null) {
            throw new NullPointerException("reader");
        }

        // Each property starts as null, which is how the checks after the loop tell a missing key
        // from one that was read; a key that appears twice keeps its last value.
        Integer code = null;
        String name = null;
        String country = null;
        Boolean isSupported = null;
        Boolean hasLoyalty = null;
        String webSiteURL = null;
        Boolean canCreateCard = null;
        Boolean inStoreCheckout = null;
        Boolean membershipNeededFirst = null;
        Boolean membershipNeeded = null;
        String currencySymbol = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not in the table;
            // unknown keys are skipped together with their value so the reader stays positioned on
            // the next name.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    code = intAdapter.fromJson(reader);
                    // An explicit JSON null for a required property fails here, at the value's own
                    // path, rather than being reported later as a missing property.
                    if (code == null) {
                        throw new JsonDataException(
                            "Non-null value 'code' was null at " + reader.getPath());
                    }
                    break;
                case 1:
                    name = stringAdapter.fromJson(reader);
                    if (name == null) {
                        throw new JsonDataException(
                            "Non-null value 'name' was null at " + reader.getPath());
                    }
                    break;
                case 2:
                    country = stringAdapter.fromJson(reader);
                    if (country == null) {
                        throw new JsonDataException(
                            "Non-null value 'country' was null at " + reader.getPath());
                    }
                    break;
                case 3:
                    isSupported = booleanAdapter.fromJson(reader);
                    if (isSupported == null) {
                        throw new JsonDataException(
                            "Non-null value 'isSupported' was null at " + reader.getPath());
                    }
                    break;
                case 4:
                    hasLoyalty = booleanAdapter.fromJson(reader);
                    if (hasLoyalty == null) {
                        throw new JsonDataException(
                            "Non-null value 'hasLoyalty' was null at " + reader.getPath());
                    }
                    break;
                case 5:
                    // webSiteURL is the only property read without a null check, so an explicit
                    // null has the same effect as leaving the key out.
                    webSiteURL = nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    canCreateCard = booleanAdapter.fromJson(reader);
                    if (canCreateCard == null) {
                        throw new JsonDataException(
                            "Non-null value 'canCreateCard' was null at " + reader.getPath());
                    }
                    break;
                case 7:
                    inStoreCheckout = booleanAdapter.fromJson(reader);
                    if (inStoreCheckout == null) {
                        throw new JsonDataException(
                            "Non-null value 'inStoreCheckout' was null at " + reader.getPath());
                    }
                    break;
                case 8:
                    // Filled from the JSON key ownBuActivationFirst, though the error message
                    // calls it isMembershipNeededFirst; an absent key is allowed and takes the
                    // fallback applied when the result is built.
                    membershipNeededFirst = booleanAdapter.fromJson(reader);
                    if (membershipNeededFirst == null) {
                        throw new JsonDataException(
                            "Non-null value 'isMembershipNeededFirst' was null at "
                                + reader.getPath());
                    }
                    break;
                case 9:
                    membershipNeeded = booleanAdapter.fromJson(reader);
                    if (membershipNeeded == null) {
                        throw new JsonDataException(
                            "Non-null value 'isMembershipNeeded' was null at " + reader.getPath());
                    }
                    break;
                case 10:
                    currencySymbol = stringAdapter.fromJson(reader);
                    if (currencySymbol == null) {
                        throw new JsonDataException(
                            "Non-null value 'currencySymbol' was null at " + reader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();

        // The required-property checks run in a fixed order (code, name, country, isSupported,
        // hasLoyalty, canCreateCard, inStoreCheckout, currencySymbol), so input missing both name
        // and country reports only name.
        if (code == null) {
            throw new JsonDataException(
                "Required property 'code' missing at " + reader.getPath());
        }
        // Unboxing happens only after the null check, so a missing value gives a JsonDataException
        // instead of a NullPointerException.
        int codeValue = code;
        if (name == null) {
            throw new JsonDataException(
                "Required property 'name' missing at " + reader.getPath());
        }
        if (country == null) {
            throw new JsonDataException(
                "Required property 'country' missing at " + reader.getPath());
        }
        if (isSupported == null) {
            throw new JsonDataException(
                "Required property 'isSupported' missing at " + reader.getPath());
        }
        boolean supported = isSupported;
        if (hasLoyalty == null) {
            throw new JsonDataException(
                "Required property 'hasLoyalty' missing at " + reader.getPath());
        }
        boolean loyalty = hasLoyalty;
        if (canCreateCard == null) {
            throw new JsonDataException(
                "Required property 'canCreateCard' missing at " + reader.getPath());
        }
        boolean cardCreatable = canCreateCard;
        if (inStoreCheckout == null) {
            throw new JsonDataException(
                "Required property 'inStoreCheckout' missing at " + reader.getPath());
        }
        boolean checkoutInStore = inStoreCheckout;
        if (currencySymbol == null) {
            throw new JsonDataException(
                "Required property 'currencySymbol' missing at " + reader.getPath());
        }

        // First instance only supplies the default values of the optional properties
        SimpleBU item = new SimpleBU(codeValue, name, country,
            supported, loyalty, webSiteURL, cardCreatable, checkoutInStore, false, false, currencySymbol, 768, null);
        // Each optional property falls back to what the first instance returns for it when the key
        // was absent or, for webSiteURL, null; for example, JSON without needMembership yields the
        // value of item.isMembershipNeeded() for that flag.
        return new SimpleBU(code,
            name, country, isSupported,
            hasLoyalty, webSiteURL != null ? webSiteURL : item.getWebSiteURL(),
            canCreateCard, inStoreCheckout,
            membershipNeededFirst != null ? membershipNeededFirst : item.isMembershipNeededFirst(),
            membershipNeeded != null ? membershipNeeded : item.isMembershipNeeded(),
            currencySymbol);
    }

    @Override
    public void toJson(JsonWriter writer, SimpleBU value_) throws IOException {
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        // A null SimpleBU is rejected rather than written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw new NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Every property is written, webSiteURL through the nullable delegate, using the same keys
        // as options, so fromJson can match each key this method writes.
        writer.beginObject();
        writer.name("code");
        intAdapter.toJson(writer, value_.getCode());

        writer.name("name");
        stringAdapter.toJson(writer, value_.getName());

        writer.name("country");
        stringAdapter.toJson(writer, value_.getCountry());

        writer.name("isSupported");
        booleanAdapter.toJson(writer, value_.isSupported());

        writer.name("hasLoyalty");
        booleanAdapter.toJson(writer, value_.getHasLoyalty());

        writer.name("webSiteURL");
        nullableStringAdapter.toJson(writer, value_.getWebSiteURL());

        writer.name("canCreateCard");
        booleanAdapter.toJson(writer, value_.getCanCreateCard());

        writer.name("inStoreCheckout");
        booleanAdapter.toJson(writer, value_.getInStoreCheckout());

        // The membership flags go out under ownBuActivationFirst and needMembership, the same keys
        // fromJson reads them from.
        writer.name("ownBuActivationFirst");
        booleanAdapter.toJson(writer, value_.isMembershipNeededFirst());

        writer.name("needMembership");
        booleanAdapter.toJson(writer, value_.isMembershipNeeded());

        writer.name("currencySymbol");
        stringAdapter.toJson(writer, value_.getCurrencySymbol());

        writer.endObject();
    }
}
