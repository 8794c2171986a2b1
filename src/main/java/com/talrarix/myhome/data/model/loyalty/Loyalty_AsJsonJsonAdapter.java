/*
 * Converts a Loyalty.AsJson to and from a JSON object with six keys. loyalty and state are
 * required: fromJson throws JsonDataException when either is null in the JSON or missing from it.
 * pointsAndBenefits, user, stateInfo and canCreateCard are optional and end up null when absent or
 * null. The constructor gets one delegate adapter per property type from Moshi. Reading accepts
 * keys in any order and skips unknown ones, while writing emits all six keys in the order of
 * options.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.talrarix.myhome.data.model.user.SessionUser;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import kotlin.collections.SetsKt;

/**
 * JSON parser/writer for [Loyalty.AsJson].
 */
public final class Loyalty_AsJsonJsonAdapter extends JsonAdapter<Loyalty.AsJson> {

    /**
     * Each name's position is its case label in fromJson. Note that the key pointsAndBenefits is
     * read into the PointsAndDiscounts type.
     */
    private final JsonReader.Options options = JsonReader.Options.of("loyalty", "pointsAndBenefits",
            "user", "state", "stateInfo", "canCreateCard");
    /**
     * The adapters without the nullable prefix serve the two required properties, and fromJson
     * null-checks their results.
     */
    private final JsonAdapter<Loyalty.AsJson.JsonLoyalty> jsonLoyaltyAdapter;
    private final JsonAdapter<Loyalty.AsJson.PointsAndDiscounts> nullablePointsAndDiscountsAdapter;
    private final JsonAdapter<SessionUser> nullableSessionUserAdapter;
    private final JsonAdapter<Loyalty.AsJson.LoyaltyState> loyaltyStateAdapter;
    private final JsonAdapter<Loyalty.AsJson.StateInfo> nullableStateInfoAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;

    public Loyalty_AsJsonJsonAdapter(Moshi moshi) {
        jsonLoyaltyAdapter = moshi.adapter(Loyalty.AsJson.JsonLoyalty.class,
                SetsKt.emptySet(), "loyalty");
        nullablePointsAndDiscountsAdapter = moshi.adapter(Loyalty.AsJson.PointsAndDiscounts.class,
                SetsKt.emptySet(), "pointsAndBenefits");
        nullableSessionUserAdapter = moshi.adapter(SessionUser.class, SetsKt.emptySet(),
                "user");
        loyaltyStateAdapter = moshi.adapter(Loyalty.AsJson.LoyaltyState.class, SetsKt.emptySet(), "state");
        nullableStateInfoAdapter = moshi.adapter(Loyalty.AsJson.StateInfo.class, SetsKt.emptySet(), "stateInfo");
        // The boxed Boolean type lets a JSON null or a missing key reach the constructor as null
        // rather than false.
        nullableBooleanAdapter = moshi.adapter(Boolean.class, SetsKt.emptySet(), "canCreateCard");
    }

    @Override
    public Loyalty.AsJson fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        Loyalty.AsJson.JsonLoyalty loyalty = null;
        Loyalty.AsJson.PointsAndDiscounts pointsAndBenefits = null;
        SessionUser user = null;
        Loyalty.AsJson.LoyaltyState state = null;
        Loyalty.AsJson.StateInfo stateInfo = null;
        Boolean canCreateCard = null;
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    loyalty = jsonLoyaltyAdapter.fromJson(reader);
                    // Rejects an explicit null for loyalty; a missing key is caught after the
                    // loop.
                    if (loyalty == null) {
                        throw new JsonDataException("Non-null value 'loyalty' was null at "
                                + reader.getPath());
                    }
                    break;
                case 1:
                    // Optional properties are stored as read, so a JSON null simply leaves the
                    // variable null.
                    pointsAndBenefits = nullablePointsAndDiscountsAdapter
                            .fromJson(reader);
                    break;
                case 2:
                    user = nullableSessionUserAdapter
                            .fromJson(reader);
                    break;
                case 3:
                    state = loyaltyStateAdapter.fromJson(reader);
                    if (state == null) {
                        throw new JsonDataException("Non-null value 'state' was null at "
                                + reader.getPath());
                    }
                    break;
                case 4:
                    stateInfo = nullableStateInfoAdapter.fromJson(reader);
                    break;
                case 5:
                    canCreateCard = nullableBooleanAdapter.fromJson(reader);
                    break;
                // Unknown keys and their values are discarded.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Only the two required properties are checked. For example, an object with only a state
        // key throws the missing-loyalty error here.
        if (loyalty == null) {
            throw new JsonDataException("Required property 'loyalty' missing at " + reader.getPath());
        }
        if (state == null) {
            throw new JsonDataException("Required property 'state' missing at " + reader.getPath());
        }
        // The arguments follow the constructor's order, which matches options; canCreateCard is
        // passed as a Boolean that may be null.
        return new Loyalty.AsJson(loyalty, pointsAndBenefits, user, state, stateInfo,
                canCreateCard);
    }

    @Override
    public void toJson(JsonWriter writer, Loyalty.AsJson value_) throws IOException {
        if (value_ == null) {
            throw new NullPointerException("value was null! Wrap in " +
                    ".nullSafe() to write nullable values.");
        }
        // Writes keys in a fixed order, whatever order they were read in, and passes null optional
        // values on to their nullable delegates.
        writer.beginObject();
        writer.name("loyalty");
        jsonLoyaltyAdapter.toJson(writer, value_.getLoyalty());
        writer.name("pointsAndBenefits");
        nullablePointsAndDiscountsAdapter.toJson(writer, value_
                .getPointsAndBenefits());
        writer.name("user");
        nullableSessionUserAdapter.toJson(writer, value_.getUser());
        writer.name("state");
        loyaltyStateAdapter.toJson(writer, value_.getState());
        writer.name("stateInfo");
        nullableStateInfoAdapter.toJson(writer, value_.getStateInfo());
        writer.name("canCreateCard");
        nullableBooleanAdapter.toJson(writer, value_.getCanCreateCard());
        writer.endObject();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Loyalty.AsJson)";
    }
}
