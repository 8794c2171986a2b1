/*
 * Decodes a User from JSON and writes it back. fromJson reads each known property into a local,
 * clears a bit in mask0 for each defaultable property it sees, and requires ldap, pictureUrl and
 * isDefaultPicture. It then builds a throwaway User with every default applied, plus a final User
 * that takes the JSON value where the bit is cleared and the default where it is not. The final
 * constructor call also lets the masked User constructor derive visuals from bu. toJson writes the
 * sixteen JSON properties in a fixed order and never writes visuals.
 */
package com.talrarix.myhome.data.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.util.Date;
import java.util.List;

import kotlin.collections.EmptySet;

public final class UserJsonAdapter extends JsonAdapter<User> {
    /**
     * The index in this table is the switch case in fromJson, from 0 for ldap to 15 for features;
     * reordering the names breaks the cases.
     */
    private final JsonReader.Options options;
    /**
     * Both String adapters decode the same type; the names mark whether fromJson rejects null
     * (ldap, pictureUrl) or accepts it.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<User.GenderEnum> nullableGenderEnumAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    private final JsonAdapter<FeaturesDTO> nullableFeaturesDTOAdapter;

    public UserJsonAdapter(Moshi moshi) {
        super();
        JsonReader.Options readerOptions = JsonReader.Options.of("ldap", "firstName", "lastName", "title", "signature", "cardNumber", "bu", "store", "isoCountry", "gender", "rolesInMyhome", "interests", "pictureUrl", "isDefaultPicture", "dateTouApproval", "features");
        this.options = readerOptions;
        Class<String> stringClass = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(stringClass, emptySet, "ldap");
        this.stringAdapter = adapter;
        JsonAdapter adapter1 = moshi.adapter(String.class, emptySet, "firstName");
        this.nullableStringAdapter = adapter1;
        JsonAdapter adapter2 = moshi.adapter(Integer.class, emptySet, "bu");
        this.nullableIntAdapter = adapter2;
        JsonAdapter adapter3 = moshi.adapter(User.GenderEnum.class, emptySet, "gender");
        this.nullableGenderEnumAdapter = adapter3;
        JsonAdapter adapter4 = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, String.class), emptySet, "rolesInMyhome");
        this.nullableListOfStringAdapter = adapter4;
        // Boolean.TYPE requests the primitive boolean adapter; fromJson still checks its result
        // for null before unboxing.
        JsonAdapter adapter5 = moshi.adapter(Boolean.TYPE, emptySet, "isDefaultPicture");
        this.booleanAdapter = adapter5;
        JsonAdapter adapter6 = moshi.adapter(Date.class, emptySet, "dateTouApproval");
        this.nullableDateAdapter = adapter6;
        JsonAdapter adapter7 = moshi.adapter(FeaturesDTO.class, emptySet, "features");
        this.nullableFeaturesDTOAdapter = adapter7;
    }

    public User fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // A cleared bit marks a property that was present in the JSON
        int mask0 = -1;
        String ldap = null;
        String firstName = null;
        String lastName = null;
        String title = null;
        String signature = null;
        String cardNumber = null;
        Integer bu = null;
        String store = null;
        String isoCountry = null;
        User.GenderEnum gender = null;
        List rolesInMyhome = null;
        List interests = null;
        String pictureUrl = null;
        Boolean isDefaultPicture = null;
        Date dateTouApproval = null;
        FeaturesDTO features = null;

        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown names are skipped with their values, so extra fields do not fail
                // decoding.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    ldap = this.stringAdapter.fromJson(reader);
                    if (ldap == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'ldap' was null at ")));
                    }
                    break;
                case 1:
                    // firstName, lastName, bu, store, isoCountry and gender clear no mask bit: the
                    // User constructor has no default for them, so null and absent both end as
                    // null.
                    firstName = this.nullableStringAdapter.fromJson(reader);

                    break;
                case 2:
                    lastName = this.nullableStringAdapter.fromJson(reader);

                    break;
                case 3:
                    title = this.nullableStringAdapter.fromJson(reader);
                    // -9 is ~8, clearing bit 3 for title; each mask line clears the bit of the
                    // User constructor argument at that position, e.g. -1025 clears 1024 for
                    // rolesInMyhome.
                    mask0 &= -9;
                    break;
                case 4:
                    signature = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -17;
                    break;
                case 5:
                    cardNumber = this.nullableStringAdapter.fromJson(reader);
                    mask0 &= -33;
                    break;
                case 6:
                    bu = this.nullableIntAdapter.fromJson(reader);

                    break;
                case 7:
                    store = this.nullableStringAdapter.fromJson(reader);

                    break;
                case 8:
                    isoCountry = this.nullableStringAdapter.fromJson(reader);

                    break;
                case 9:
                    gender = this.nullableGenderEnumAdapter.fromJson(reader);

                    break;
                case 10:
                    rolesInMyhome = this.nullableListOfStringAdapter.fromJson(reader);
                    mask0 &= -1025;
                    break;
                case 11:
                    interests = this.nullableListOfStringAdapter.fromJson(reader);
                    mask0 &= -2049;
                    break;
                case 12:
                    pictureUrl = this.stringAdapter.fromJson(reader);
                    if (pictureUrl == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'pictureUrl' was null at ")));
                    }
                    break;
                case 13:
                    Boolean value = this.booleanAdapter.fromJson(reader);
                    if (value == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'isDefaultPicture' was null at ")));
                    }
                    // Stored boxed so that null still means the property never appeared; the check
                    // after the loop relies on that.
                    isDefaultPicture = value.booleanValue();
                    break;
                case 14:
                    dateTouApproval = this.nullableDateAdapter.fromJson(reader);
                    mask0 &= -16385;
                    break;
                case 15:
                    features = this.nullableFeaturesDTOAdapter.fromJson(reader);
                    mask0 &= -32769;
                    break;
            }
        }

        reader.endObject();
        // Checks run in the order ldap, pictureUrl, isDefaultPicture, so only the first missing
        // one is reported.
        if (ldap == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'ldap' missing at ")));
        }
        if (pictureUrl == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'pictureUrl' missing at ")));
        }
        if (isDefaultPicture == null) {
            throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'isDefaultPicture' missing at ")));
        }
        // 117816 is 8+16+32+1024+2048+16384+32768+65536, every defaultable bit, so this object
        // only supplies default values: null title, the current time in milliseconds as the
        // signature, an empty roles list, visuals from bu, and so on.
        User defaults = new User(ldap, firstName, lastName, null, null, null, bu, store, isoCountry, gender, null, null, pictureUrl, isDefaultPicture.booleanValue(), null, null, null, 117816, null);
        User user = defaults;
        User result;
        // Where a bit is still set the property was absent and the default is taken. Example:
        // "signature": null clears bit 16 and keeps null, while JSON without signature keeps the
        // bit and gets the timestamp string; likewise an absent rolesInMyhome becomes an empty
        // list, but an explicit null stays null. For the unmasked nullable fields the fallback
        // returns the same value already given to defaults. The trailing mask 65536 with visuals
        // null makes the constructor set visuals from bu.
        result = new User(ldap, firstName == null?  user.getFirstName() : firstName,
                lastName != null ? lastName : user.getLastName(),
                (mask0 & 8) == 0 ? title : user.getTitle(),
                (mask0 & 16) == 0 ? signature : user.getSignature(),
                (mask0 & 32) == 0 ? cardNumber : user.getCardNumber(),
                bu != null ? bu : user.getBu(),
                store != null ? store : user.getStore(),
                isoCountry != null ? isoCountry : user.getIsoCountry(),
                gender != null ? gender : user.getGender(),
                (mask0 & 1024) == 0 ? rolesInMyhome : user.getRolesInMyhome(),
                (mask0 & 2048) == 0 ? interests : user.getInterests(),
                pictureUrl, isDefaultPicture.booleanValue(),
                (mask0 & 16384) == 0 ? dateTouApproval : user.getDateTouApproval(),
                (mask0 & 32768) == 0 ? features : user.getFeatures(),
                null,
                65536, null);
        return result;
    }

    /**
     * Writes the same sixteen names that fromJson reads, so a decoded User round-trips; visuals is
     * left out and is derived from bu again on the next decode.
     */
    public void toJson(JsonWriter writer, com.talrarix.myhome.data.model.user.User value) throws java.io.IOException {
        if (value != null) {
            writer.beginObject();
            writer.name("ldap");
            this.stringAdapter.toJson(writer, value.getLdap());
            writer.name("firstName");
            this.nullableStringAdapter.toJson(writer, value.getFirstName());
            writer.name("lastName");
            this.nullableStringAdapter.toJson(writer, value.getLastName());
            writer.name("title");
            this.nullableStringAdapter.toJson(writer, value.getTitle());
            writer.name("signature");
            this.nullableStringAdapter.toJson(writer, value.getSignature());
            writer.name("cardNumber");
            this.nullableStringAdapter.toJson(writer, value.getCardNumber());
            writer.name("bu");
            this.nullableIntAdapter.toJson(writer, value.getBu());
            writer.name("store");
            this.nullableStringAdapter.toJson(writer, value.getStore());
            writer.name("isoCountry");
            this.nullableStringAdapter.toJson(writer, value.getIsoCountry());
            writer.name("gender");
            this.nullableGenderEnumAdapter.toJson(writer, value.getGender());
            writer.name("rolesInMyhome");
            this.nullableListOfStringAdapter.toJson(writer, value.getRolesInMyhome());
            writer.name("interests");
            this.nullableListOfStringAdapter.toJson(writer, value.getInterests());
            writer.name("pictureUrl");
            this.stringAdapter.toJson(writer, value.getPictureUrl());
            writer.name("isDefaultPicture");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isDefaultPicture()));
            writer.name("dateTouApproval");
            this.nullableDateAdapter.toJson(writer, value.getDateTouApproval());
            writer.name("features");
            this.nullableFeaturesDTOAdapter.toJson(writer, value.getFeatures());
            writer.endObject();
        } else {
            // A null User is refused; wrap this adapter with nullSafe() to write null.
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }

    }

    public String toString() {
        return "GeneratedJsonAdapter(User)";
    }
}
