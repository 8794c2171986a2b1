/*
 * Converts between a JSON object describing one page of AnnounceItem offers and an Announces
 * value. The constructor resolves three adapters: one for the offer list, one int adapter shared
 * by the five numeric keys, and one boolean adapter shared by hasNext and hasPrevious. fromJson
 * collects each key into a nullable local, rejects explicit nulls as soon as they are read and
 * missing keys after the object closes, so all eight keys are required. toJson writes the same
 * eight names in the same order.
 */
package com.talrarix.myhome.data.model.zalnebex;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AnnouncesJsonAdapter extends JsonAdapter<Announces> {
    /**
     * Key positions 0 to 7 match the case labels in fromJson.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<List<AnnounceItem>> listOfAnnounceItemAdapter;
    /**
     * The same adapter serves currentPage, totalItems, totalPages, previousPage and nextPage, even
     * though it was requested under the name "currentPage".
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;

    /**
     * Requires a non-null Moshi; a null one ends in a NullPointerException.
     */
    public AnnouncesJsonAdapter(Moshi moshi) {
        super();
        if (moshi == null) {
            Intrinsics.checkNotNullParameter(null, "moshi");
            throw null;
        }
        JsonReader.Options optionsValue = JsonReader.Options.of("offers", "currentPage", "totalItems", "totalPages", "hasNext", "hasPrevious", "previousPage", "nextPage");
        Intrinsics.checkExpressionValueIsNotNull(optionsValue, "JsonReader.Options.of(\"o…reviousPage\", \"nextPage\")");
        this.options = optionsValue;
        // Builds the List<AnnounceItem> type so that Moshi resolves a list adapter that applies
        // the element adapter to each offer.
        ParameterizedType offersAdapterType = com.squareup.moshi.Types.newParameterizedType(List.class, AnnounceItem.class);
        JsonAdapter offersAdapter = moshi.adapter(offersAdapterType, EmptySet.INSTANCE, "offers");
        Intrinsics.checkExpressionValueIsNotNull(offersAdapter, "moshi.adapter<List<Annou…ons.emptySet(), \"offers\")");
        this.listOfAnnounceItemAdapter = offersAdapter;
        JsonAdapter currentPageAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "currentPage");
        Intrinsics.checkExpressionValueIsNotNull(currentPageAdapter, "moshi.adapter<Int>(Int::…mptySet(), \"currentPage\")");
        this.intAdapter = currentPageAdapter;
        JsonAdapter hasNextAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "hasNext");
        Intrinsics.checkExpressionValueIsNotNull(hasNextAdapter, "moshi.adapter<Boolean>(B…ns.emptySet(), \"hasNext\")");
        this.booleanAdapter = hasNextAdapter;
    }

    @Override
    public Announces fromJson(JsonReader reader) throws IOException {
        // Boxed locals use null to mean not yet read, which is what the checks after the loop
        // test.
        Integer currentPage = null;
        Integer totalItems = null;
        Integer totalPages = null;
        Boolean hasNext = null;
        Boolean hasPrevious = null;
        Integer previousPage = null;
        Integer nextPage = null;
        if (reader != null) {
            reader.beginObject();
            List<AnnounceItem> offers = null;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // An unknown key is left unconsumed by selectName, so it is skipped with its
                    // value; for example, "sort":"asc" is ignored.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        offers = this.listOfAnnounceItemAdapter.fromJson(reader);
                        // An explicit "offers":null fails during the loop, before any later keys
                        // are read.
                        if (offers == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'offers' was null at ")));
                        }
                        break;
                    case 1:
                        Integer currentPageValue = this.intAdapter.fromJson(reader);
                        if (currentPageValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'currentPage' was null at ")));
                        }
                        // A repeated key overwrites the earlier value, so only the last
                        // currentPage in the object is kept.
                        currentPage = currentPageValue.intValue();
                        break;
                    case 2:
                        Integer totalItemsValue = this.intAdapter.fromJson(reader);
                        if (totalItemsValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'totalItems' was null at ")));
                        }
                        totalItems = totalItemsValue.intValue();
                        break;
                    case 3:
                        Integer totalPagesValue = this.intAdapter.fromJson(reader);
                        if (totalPagesValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'totalPages' was null at ")));
                        }
                        totalPages = totalPagesValue.intValue();
                        break;
                    case 4:
                        Boolean hasNextValue = this.booleanAdapter.fromJson(reader);
                        if (hasNextValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'hasNext' was null at ")));
                        }
                        hasNext = hasNextValue.booleanValue();
                        break;
                    case 5:
                        Boolean hasPreviousValue = this.booleanAdapter.fromJson(reader);
                        if (hasPreviousValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'hasPrevious' was null at ")));
                        }
                        hasPrevious = hasPreviousValue.booleanValue();
                        break;
                    case 6:
                        Integer previousPageValue = this.intAdapter.fromJson(reader);
                        if (previousPageValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'previousPage' was null at ")));
                        }
                        previousPage = previousPageValue.intValue();
                        break;
                    case 7:
                        Integer nextPageValue = this.intAdapter.fromJson(reader);
                        if (nextPageValue == null) {
                            throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Non-null value 'nextPage' was null at ")));
                        }
                        nextPage = nextPageValue.intValue();
                        break;
                }
            }
            // The object is fully consumed before presence is checked, so the error for a missing
            // key is raised only after the closing brace.
            reader.endObject();
            // Only the first missing key in table order is reported; for example, an object with
            // just offers and currentPage fails naming totalItems, not nextPage.
            if (offers == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'offers' missing at ")));
            } else if (currentPage == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'currentPage' missing at ")));
            } else if (totalItems == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'totalItems' missing at ")));
            } else if (totalPages == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'totalPages' missing at ")));
            } else if (hasNext == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'hasNext' missing at ")));
            } else if (hasPrevious == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'hasPrevious' missing at ")));
            } else if (previousPage == null) {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'previousPage' missing at ")));
            } else if (nextPage != null) {
                return new Announces(offers, currentPage, totalItems, totalPages, hasNext, hasPrevious, previousPage, nextPage);
            } else {
                throw new JsonDataException(JsonErrors.appendPath(reader, JsonErrors.builder("Required property 'nextPage' missing at ")));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "reader");
            throw null;
        }
    }

    @Override
    public void toJson(JsonWriter writer, Announces value) throws IOException {
        if (writer == null) {
            Intrinsics.checkNotNullParameter(null, "writer");
            throw null;
        }
        // A null value is rejected; the message tells callers to use nullSafe() for nullable
        // values.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("offers");
        this.listOfAnnounceItemAdapter.toJson(writer, value.getOffers());
        writer.name("currentPage");
        this.intAdapter.toJson(writer, value.getCurrentPage());
        writer.name("totalItems");
        this.intAdapter.toJson(writer, value.getTotalItems());
        writer.name("totalPages");
        this.intAdapter.toJson(writer, value.getTotalPages());
        writer.name("hasNext");
        this.booleanAdapter.toJson(writer, value.getHasNext());
        writer.name("hasPrevious");
        this.booleanAdapter.toJson(writer, value.getHasPrevious());
        writer.name("previousPage");
        this.intAdapter.toJson(writer, value.getPreviousPage());
        writer.name("nextPage");
        this.intAdapter.toJson(writer, value.getNextPage());
        writer.endObject();
    }

    @Override
    public String toString() {
        // Returns a fixed label naming the model type.
        return "GeneratedJsonAdapter(Announces)";
    }
}
