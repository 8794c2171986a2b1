/*
 * Converts between JSON objects and UserInterests values with Moshi, handing each list to a list
 * adapter built once in the constructor. fromJson reads the keys ids and interests into locals,
 * skips any other key, and then requires both values to be present and non-null before building
 * the result. toJson writes both lists back under the same keys. The value read from interests
 * fills the property all, and that is the name its error messages use.
 */
package com.talrarix.myhome.data.model.communities;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.List;

public final class UserInterestsJsonAdapter extends JsonAdapter<UserInterests> {

    /**
     * Index 0 is ids and index 1 is interests; these positions are the case numbers in fromJson's
     * switch.
     */
    private final JsonReader.Options options;

    private final JsonAdapter<List<String>> listOfStringAdapter;

    private final JsonAdapter<List<Interest>> listOfInterestAdapter;

    public UserInterestsJsonAdapter(Moshi moshi) {
        JsonReader.Options of = JsonReader.Options.of("ids", "interests");
        options = of;
        // Types.newParameterizedType builds the List<String> type, so Moshi returns an adapter for
        // the whole list rather than for a single String.
        JsonAdapter<List<String>> adapter = moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "ids");
        listOfStringAdapter = adapter;
        JsonAdapter<List<Interest>> adapter2 = moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(List.class, Interest.class), EmptySet.INSTANCE, "all");
        listOfInterestAdapter = adapter2;
    }

    @Override
    public UserInterests fromJson(JsonReader jsonReader) throws IOException {
        if (jsonReader == null) {
            throw new NullPointerException("reader");
        }

        jsonReader.beginObject();
        // Both lists start as null so the checks after the loop can tell an absent key from one
        // that was read; if a key repeats, the last list read wins.
        List<String> ids = null;
        List<Interest> all = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(options)) {
                case -1:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
                case 0:
                    ids = listOfStringAdapter.fromJson(jsonReader);
                    if (ids == null) {
                        throw new JsonDataException(
                            "Non-null value 'ids' was null at " + jsonReader.getPath());
                    }
                    break;
                case 1:
                    // The JSON key interests fills the property all, and the error messages here
                    // use all rather than the JSON key.
                    all = listOfInterestAdapter.fromJson(jsonReader);
                    if (all == null) {
                        throw new JsonDataException(
                            "Non-null value 'all' was null at " + jsonReader.getPath());
                    }
                    break;
                default:
                    break;
            }
        }
        jsonReader.endObject();
        // ids is checked before all, so when both are missing the error reports ids; an empty list
        // passes, and only an absent or null value fails.
        if (ids == null) {
            throw new JsonDataException("Required property 'ids' missing at " + jsonReader.getPath());
        }
        if (all != null) {
            return new UserInterests(ids, all);
        }
        throw new JsonDataException("Required property 'all' missing at " + jsonReader.getPath());
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(UserInterests)";
    }

    @Override
    public void toJson(JsonWriter jsonWriter, UserInterests userInterests) throws IOException {
        if (jsonWriter == null) {
            throw new NullPointerException("writer");
        }
        // Null values are refused here; wrapping this adapter with nullSafe() is how JSON null
        // gets written.
        if (userInterests == null) {
            throw new NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.");
        }
        jsonWriter.beginObject();
        jsonWriter.name("ids");
        listOfStringAdapter.toJson(jsonWriter, userInterests.getIds());
        jsonWriter.name("interests");
        listOfInterestAdapter.toJson(jsonWriter, userInterests.getAll());
        jsonWriter.endObject();
    }
}
