/*
 * Converts SessionUser to and from JSON with Moshi, using one type adapter per property type, each
 * obtained once in the constructor. fromJson matches keys through a fixed Options table whose
 * positions are the switch case numbers. It collects the values into locals, checks the required
 * properties after the object closes, and then builds the SessionUser. A required property fails
 * with JsonDataException both when its value is an explicit null and when its key is absent, while
 * a nullable property simply stays null. toJson writes the same twenty keys in the same order.
 * Visuals is neither read nor written; it is rebuilt from bu on decode.
 */
package com.talrarix.myhome.data.model.user;

import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SessionUserJsonAdapter extends JsonAdapter<SessionUser> {
    /**
     * Key table for selectName. Position i in this table must match case i in fromJson.
     */
    private final JsonReader.Options options;

    /**
     * Both String adapters come from the same String.class lookup. The non-null rule for ldap,
     * pictureUrl, touUrl and creditsUrl is enforced by the checks in fromJson, not by the adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<User.GenderEnum> nullableGenderEnumAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    /**
     * Looked up for primitive boolean (Boolean.TYPE), since isDefaultPicture is required.
     */
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Date> nullableDateAdapter;
    private final JsonAdapter<FeaturesDTO> nullableFeaturesDTOAdapter;
    private final JsonAdapter<List<UserCustomer>> listOfUserCustomerAdapter;

    public SessionUserJsonAdapter(Moshi moshi) {
        // The order here defines the indices that selectName returns: ldap is 0, bu is 6,
        // customerIds is 19. Reordering names without renumbering the switch would store values in
        // the wrong fields.
        JsonReader.Options readerOptions = JsonReader.Options.of("ldap", "firstName", "lastName", "title", "signature", "cardNumber", "bu", "store", "isoCountry", "gender", "rolesInMyhome", "interests", "pictureUrl", "isDefaultPicture", "dateTouApproval", "touUrl", "creditsUrl", "faqUrl", "features", "customerIds");
        this.options = readerOptions;
        Class<String> stringClass = String.class;
        Set<Annotation> emptySet = Collections.emptySet();
        JsonAdapter ldapAdapter = moshi.adapter(stringClass, emptySet, "ldap");
        this.stringAdapter = ldapAdapter;
        JsonAdapter firstNameAdapter = moshi.adapter(String.class, emptySet, "firstName");
        this.nullableStringAdapter = firstNameAdapter;
        JsonAdapter buAdapter = moshi.adapter(Integer.class, emptySet, "bu");
        this.nullableIntAdapter = buAdapter;
        JsonAdapter genderAdapter = moshi.adapter(User.GenderEnum.class, emptySet, "gender");
        this.nullableGenderEnumAdapter = genderAdapter;
        // Types.newParameterizedType builds List<String>, so Moshi supplies a list adapter with
        // String elements. This same adapter also decodes interests.
        JsonAdapter rolesAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, String.class), emptySet, "rolesInMyhome");
        this.nullableListOfStringAdapter = rolesAdapter;
        JsonAdapter defaultPictureAdapter = moshi.adapter(Boolean.TYPE, emptySet, "isDefaultPicture");
        this.booleanAdapter = defaultPictureAdapter;
        JsonAdapter dateAdapter = moshi.adapter(Date.class, emptySet, "dateTouApproval");
        this.nullableDateAdapter = dateAdapter;
        JsonAdapter featuresAdapter = moshi.adapter(FeaturesDTO.class, emptySet, "features");
        this.nullableFeaturesDTOAdapter = featuresAdapter;
        // Builds List<UserCustomer>, so each array element is decoded by the UserCustomer adapter
        // Moshi resolves.
        JsonAdapter customerIdsAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, UserCustomer.class), emptySet, "customerIds");
        this.listOfUserCustomerAdapter = customerIdsAdapter;
    }

    /**
     * Reads one JSON object in a single pass, keeping the last value seen for each key. After the
     * loop, it validates and constructs the user.
     */
    @Override public SessionUser fromJson(JsonReader reader) throws IOException {
        String value;

        reader.beginObject();
        // Every local starts as null, so after the loop a null required value can only mean its
        // key never appeared, since explicit nulls are rejected inside the loop.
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
        List<String> rolesInMyhome = null;
        List<String> interests = null;
        String pictureUrl = null;
        Boolean isDefaultPicture = null;
        Date dateTouApproval = null;
        String touUrl = null;
        String creditsUrl = null;
        String faqUrl = null;
        FeaturesDTO features = null;
        List<UserCustomer> customerIds = null;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                // Unknown keys, including a "visuals" key, are skipped together with their values
                // so the loop can move on to the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    ldap = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required property is rejected right away, and
                    // the message carries the path of that value.
                    if (ldap == null) {
                        value = "Non-null value 'ldap' was null at " + reader.getPath();
                        throw new JsonDataException(value);
                    }
                    break;
                case 1:
                    firstName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    lastName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    title = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    signature = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    cardNumber = this.nullableStringAdapter.fromJson(reader);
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
                    break;
                case 11:
                    interests = this.nullableListOfStringAdapter.fromJson(reader);
                    break;
                case 12:
                    pictureUrl = this.stringAdapter.fromJson(reader);
                    if (pictureUrl == null) {
                        value = "Non-null value 'pictureUrl' was null at " + reader.getPath();
                        throw new JsonDataException(value);
                    }
                    break;
                case 13:
                    // Kept as a boxed Boolean so that null can mark a missing key until the check
                    // after the loop.
                    isDefaultPicture = this.booleanAdapter.fromJson(reader);
                    if (isDefaultPicture == null) {
                        value = "Non-null value 'isDefaultPicture' was null at " + reader.getPath();
                        throw new JsonDataException(value);
                    }
                    break;
                case 14:
                    dateTouApproval = this.nullableDateAdapter.fromJson(reader);
                    break;
                case 15:
                    touUrl = this.stringAdapter.fromJson(reader);
                    if (touUrl == null) {
                        value = "Non-null value 'touUrl' was null at " + reader.getPath();
                        throw new JsonDataException(value);
                    }
                    break;
                case 16:
                    creditsUrl = this.stringAdapter.fromJson(reader);
                    if (creditsUrl == null) {
                        value = "Non-null value 'creditsUrl' was null at " + reader.getPath();
                        throw new JsonDataException(value);
                    }
                    break;
                case 17:
                    faqUrl = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 18:
                    features = this.nullableFeaturesDTOAdapter.fromJson(reader);
                    break;
                case 19:
                    customerIds = this.listOfUserCustomerAdapter.fromJson(reader);
                    if (customerIds == null) {
                        value = "Non-null value 'customerIds' was null at " + reader.getPath();
                        throw new JsonDataException(value);
                    }
                    break;
            }
        }
        reader.endObject();
        // Missing required keys are reported only here, after the whole object has been consumed.
        // If several are missing, the first in this check order (ldap, pictureUrl,
        // isDefaultPicture, touUrl, creditsUrl, customerIds) is reported.
        if (ldap == null) {
            value = "Required property 'ldap' missing at " + reader.getPath();
            throw new JsonDataException(value);
        }
        if (pictureUrl == null) {
            value = "Required property 'pictureUrl' missing at " + reader.getPath();
            throw new JsonDataException(value);
        }
        if (isDefaultPicture == null) {
            value = "Required property 'isDefaultPicture' missing at " + reader.getPath();
            throw new JsonDataException(value);
        }
        // Unboxing comes after the null check above, so it cannot throw.
        boolean b = isDefaultPicture;
        if (touUrl == null) {
            value = "Required property 'touUrl' missing at " + reader.getPath();
            throw new JsonDataException(value);
        }
        if (creditsUrl == null) {
            value = "Required property 'creditsUrl' missing at " + reader.getPath();
            throw new JsonDataException(value);
        }
        if (customerIds == null) {
            value = "Required property 'customerIds' missing at " + reader.getPath();
            throw new JsonDataException(value);
        }
        // For example, an object holding only ldap, pictureUrl, isDefaultPicture, touUrl,
        // creditsUrl and customerIds:[] yields a user whose other fields are null, with an empty
        // customer list and visuals set to BuEnum.get(null).
        return new SessionUser(ldap, firstName, lastName, title, signature, cardNumber, bu, store, isoCountry, gender, rolesInMyhome, interests, pictureUrl, b, dateTouApproval, touUrl, creditsUrl, faqUrl, features, customerIds, BuEnum.Companion.get(bu));
    }

    @Override public void toJson(JsonWriter writer, SessionUser value_) throws IOException {
        // This adapter does not handle a null SessionUser; null handling has to come from a
        // nullSafe() wrapper.
        Objects.requireNonNull(value_, "value was null! Wrap in .nullSafe() to write nullable values.");
        // A name is written for every property, including null ones. A null written through a
        // nullable adapter is either kept or dropped together with its name, depending on the
        // writer's serializeNulls setting.
        writer.beginObject();
        writer.name("ldap");
        this.stringAdapter.toJson(writer, value_.getLdap());
        writer.name("firstName");
        this.nullableStringAdapter.toJson(writer, value_.getFirstName());
        writer.name("lastName");
        this.nullableStringAdapter.toJson(writer, value_.getLastName());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, value_.getTitle());
        writer.name("signature");
        this.nullableStringAdapter.toJson(writer, value_.getSignature());
        writer.name("cardNumber");
        this.nullableStringAdapter.toJson(writer, value_.getCardNumber());
        writer.name("bu");
        this.nullableIntAdapter.toJson(writer, value_.getBu());
        writer.name("store");
        this.nullableStringAdapter.toJson(writer, value_.getStore());
        writer.name("isoCountry");
        this.nullableStringAdapter.toJson(writer, value_.getIsoCountry());
        writer.name("gender");
        this.nullableGenderEnumAdapter.toJson(writer, value_.getGender());
        writer.name("rolesInMyhome");
        this.nullableListOfStringAdapter.toJson(writer, value_.getRolesInMyhome());
        writer.name("interests");
        this.nullableListOfStringAdapter.toJson(writer, value_.getInterests());
        writer.name("pictureUrl");
        this.stringAdapter.toJson(writer, value_.getPictureUrl());
        writer.name("isDefaultPicture");
        // The Kotlin isDefaultPicture property is exposed as isDefaultPicture() and is boxed here
        // for the Boolean adapter.
        this.booleanAdapter.toJson(writer, (value_.isDefaultPicture()));
        writer.name("dateTouApproval");
        this.nullableDateAdapter.toJson(writer, value_.getDateTouApproval());
        writer.name("touUrl");
        this.stringAdapter.toJson(writer, value_.getTouUrl());
        writer.name("creditsUrl");
        this.stringAdapter.toJson(writer, value_.getCreditsUrl());
        writer.name("faqUrl");
        this.nullableStringAdapter.toJson(writer, value_.getFaqUrl());
        writer.name("features");
        this.nullableFeaturesDTOAdapter.toJson(writer, value_.getFeatures());
        writer.name("customerIds");
        // Visuals is not written, so decoding this output yields BuEnum.get(bu) rather than any
        // other visuals value the object held.
        this.listOfUserCustomerAdapter.toJson(writer, value_.getCustomerIds());
        writer.endObject();
    }

    /**
     * A fixed label for this adapter; it includes no field values.
     */
    public String toString() {
        return "GeneratedJsonAdapter(SessionUser)";
    }
}
