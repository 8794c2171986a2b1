/*
 * Converts a JSON object into a UserAddress and back, with all four fields required and non-null.
 * fromJson collects each known property by its index in the options table and skips unknown ones.
 * It then checks for missing properties before building the object, and toJson writes the four
 * names in a fixed order.
 */
package com.talrarix.myhome.data.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import kotlin.collections.EmptySet;

public final class UserAddressJsonAdapter extends JsonAdapter<UserAddress> {
    /**
     * Names are indexed 0 to 3 in the order city, country, postalCode, streetAddress, and the
     * index branches in fromJson depend on that order.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<String> stringAdapter;

    public UserAddressJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options readerOptions = JsonReader.Options.of("city", "country", "postalCode", "streetAddress");
        this.options = readerOptions;
        // One String adapter is shared by all four properties.
        JsonAdapter adapter = moshi.adapter(String.class, EmptySet.INSTANCE, "city");
        this.stringAdapter = adapter;
    }

    public UserAddress fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        String city = null;
        String country = null;
        String streetAddress = null;
        String postalCode = null;
        while (reader.hasNext()) {
            int index = reader.selectName(this.options);
            // -1 means the name is not in options; that name and its whole value are skipped, so
            // extra fields do not fail decoding.
            if (index != -1) {
                if (index == 0) {
                    String value = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null is rejected at once with the reader's path, before the
                    // missing-property checks run.
                    if (value == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'city' was null at ")));
                    }
                    city = value;
                } else if (index == 1) {
                    String value2 = this.stringAdapter.fromJson(reader);
                    if (value2 == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'country' was null at ")));
                    }
                    country = value2;
                } else if (index == 2) {
                    String value3 = this.stringAdapter.fromJson(reader);
                    if (value3 == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'postalCode' was null at ")));
                    }
                    postalCode = value3;
                } else if (index == 3) {
                    String value4 = this.stringAdapter.fromJson(reader);
                    if (value4 == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'streetAddress' was null at ")));
                    }
                    streetAddress = value4;
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checks run in the order city, country, postalCode, streetAddress, so with several
        // missing only the first is reported, e.g. missing country and streetAddress reports
        // country.
        if (city == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'city' missing at ")));
        } else if (country == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'country' missing at ")));
        } else if (postalCode == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'postalCode' missing at ")));
        } else if (streetAddress != null) {
            // The constructor order is city, country, postalCode, streetAddress, which differs
            // from the order of the local variables declared above.
            UserAddress result = new UserAddress(city, country, postalCode, streetAddress);
            return result;
        } else {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'streetAddress' missing at ")));
        }
    }

    public void toJson(JsonWriter writer, UserAddress value) throws java.io.IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("city");
            this.stringAdapter.toJson(writer, value.getCity());
            writer.name("country");
            this.stringAdapter.toJson(writer, value.getCountry());
            writer.name("postalCode");
            this.stringAdapter.toJson(writer, value.getPostalCode());
            writer.name("streetAddress");
            this.stringAdapter.toJson(writer, value.getStreetAddress());
            writer.endObject();
        } else {
            // A null address is refused; callers must wrap this adapter with nullSafe() to write
            // null.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    public String toString() {
        return "GeneratedJsonAdapter(UserAddress)";
    }
}
