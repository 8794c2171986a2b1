/*
 * Converts Brand objects to and from JSON objects with Moshi, delegating each property to a child
 * adapter obtained once in the constructor and held in final fields. Reading matches each key
 * against a fixed name table whose positions are the switch cases in fromJson and collects values
 * in locals. It builds the Brand only after the closing brace, once every required property has
 * been seen. Writing emits all thirteen properties in the same order as that table, so output read
 * back by fromJson maps each key to the same case. Only subBrands, adeoWebSiteURL, nbStores and
 * nbEmployees may be null or absent; the other nine are required and must not be null.
 */
package com.talrarix.myhome.data.model.adeo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.SetsKt;

public final class BrandJsonAdapter extends JsonAdapter<Brand> {
    /**
     * Key table for selectName: the position of each name is its case number in fromJson, so
     * reordering or inserting a name means renumbering the cases to match.
     */
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Shared by name, label, color and description; the non-null checks for those four are done in
     * fromJson, not by this adapter.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<List<SimpleBU>> listOfSimpleBUAdapter;
    private final JsonAdapter<List<Brand.Category>> listOfCategoryAdapter;
    private final JsonAdapter<List<Brand.SubBrand>> nullableListOfSubBrandAdapter;
    /**
     * Requested for the same String type as stringAdapter; the only difference is that fromJson
     * accepts null from it for adeoWebSiteURL, nbStores and nbEmployees.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Brand)";
    }

    /**
     * Resolves every child adapter once from the given Moshi instance, so adapters for the
     * SimpleBU, Category and SubBrand lists must be obtainable from it when this adapter is built;
     * the empty annotation sets request unqualified adapters.
     */
    public BrandJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("name", "bus", "categories", "subBrands", "label", "index", "color", "isPurePlayer", "adeoWebSiteURL", "description", "hasPlaces", "nbStores", "nbEmployees");
        this.stringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "name");
        this.listOfSimpleBUAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, SimpleBU.class), SetsKt.emptySet(), "bus");
        this.listOfCategoryAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Brand.Category.class), SetsKt.emptySet(), "categories");
        this.nullableListOfSubBrandAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Brand.SubBrand.class), SetsKt.emptySet(), "subBrands");
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "index");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, SetsKt.emptySet(), "isPurePlayer");
        this.nullableStringAdapter = moshi.adapter(String.class, SetsKt.emptySet(), "adeoWebSiteURL");
    }

    @Override
    public Brand fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Every local starts null, so after the loop null means the key never appeared; a key that
        // appears twice keeps its last value.
        String name = null;
        List<SimpleBU> bus = null;
        List<Brand.Category> categories = null;
        List<Brand.SubBrand> subBrands = null;
        String label = null;
        Integer index = null;
        String color = null;
        Boolean isPurePlayer = null;
        String adeoWebSiteURL = null;
        String description = null;
        Boolean hasPlaces = null;
        String nbStores = null;
        String nbEmployees = null;
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, or -1 for a key not in
            // the table.
            switch (reader.selectName(options)) {
                case -1:
                    // unknown property: skip its name and value
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    name = this.stringAdapter.fromJson(reader);
                    // A key present with a JSON null value fails here at once, for example
                    // {"name": null}, instead of reaching the missing-property checks after the
                    // loop.
                    if (name == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'name' was null at ")));
                    }
                    break;
                case 1:
                    bus = this.listOfSimpleBUAdapter.fromJson(reader);
                    if (bus == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'bus' was null at ")));
                    }
                    break;
                case 2:
                    categories = this.listOfCategoryAdapter.fromJson(reader);
                    if (categories == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'categories' was null at ")));
                    }
                    break;
                case 3:
                    // No null check: a null or absent subBrands passes through to the Brand as
                    // null.
                    subBrands = this.nullableListOfSubBrandAdapter.fromJson(reader);
                    break;
                case 4:
                    label = this.stringAdapter.fromJson(reader);
                    if (label == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'label' was null at ")));
                    }
                    break;
                case 5: {
                    // The result is kept boxed so that the post-loop check can tell a missing
                    // index apart from a read value of 0.
                    Integer indexValue = this.intAdapter.fromJson(reader);
                    if (indexValue == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'index' was null at ")));
                    }
                    index = indexValue;
                    break;
                }
                case 6:
                    color = this.stringAdapter.fromJson(reader);
                    if (color == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'color' was null at ")));
                    }
                    break;
                case 7: {
                    // Same pattern as index: the Boolean local stays null until a value is read,
                    // so a read false is distinguishable from a missing key.
                    Boolean purePlayerValue = this.booleanAdapter.fromJson(reader);
                    if (purePlayerValue == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'isPurePlayer' was null at ")));
                    }
                    isPurePlayer = purePlayerValue;
                    break;
                }
                case 8:
                    // Null is accepted here; adeoWebSiteURL, nbStores and nbEmployees are optional
                    // on both read and write.
                    adeoWebSiteURL = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 9:
                    description = this.stringAdapter.fromJson(reader);
                    if (description == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'description' was null at ")));
                    }
                    break;
                case 10: {
                    Boolean hasPlacesValue = this.booleanAdapter.fromJson(reader);
                    if (hasPlacesValue == null) {
                        throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Non-null value 'hasPlaces' was null at ")));
                    }
                    hasPlaces = hasPlacesValue;
                    break;
                }
                case 11:
                    nbStores = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 12:
                    nbEmployees = this.nullableStringAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }

        // The object is closed before validation, so a missing property is reported only after all
        // keys are consumed; for example, an object without hasPlaces passes the loop and then
        // fails at the hasPlaces check below.
        reader.endObject();
        // Checks run in table order, so when several properties are missing only the first of them
        // in that order is reported.
        if (name == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'name' missing at ")));
        }
        if (bus == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'bus' missing at ")));
        }
        if (categories == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'categories' missing at ")));
        }
        if (label == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'label' missing at ")));
        }
        if (index == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'index' missing at ")));
        }
        if (color == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'color' missing at ")));
        }
        if (isPurePlayer == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'isPurePlayer' missing at ")));
        }
        if (description == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'description' missing at ")));
        }
        if (hasPlaces == null) {
            throw new JsonDataException(JsonErrors.finishMessage(reader, JsonErrors.startMessage("Required property 'hasPlaces' missing at ")));
        }
        // Optional values that are still null here were either absent or explicitly null, and
        // Brand receives them as null.
        return new Brand(name, bus, categories, subBrands, label, index, color, isPurePlayer, adeoWebSiteURL, description, hasPlaces, nbStores, nbEmployees);
    }

    @Override
    public void toJson(JsonWriter writer, Brand value) throws IOException {
        // A null Brand fails with NullPointerException instead of being written as null; the
        // message points to nullSafe() for that case.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.");
        // Keys are written in the same order as the options table.
        writer.beginObject();
        writer.name("name");
        this.stringAdapter.toJson(writer, value.getName());
        writer.name("bus");
        this.listOfSimpleBUAdapter.toJson(writer, value.getBus());
        writer.name("categories");
        this.listOfCategoryAdapter.toJson(writer, value.getCategories());
        // Nullable values go to the writer as JSON null; whether the key is kept or dropped
        // depends on the writer's serializeNulls setting.
        writer.name("subBrands");
        this.nullableListOfSubBrandAdapter.toJson(writer, value.getSubBrands());
        writer.name("label");
        this.stringAdapter.toJson(writer, value.getLabel());
        writer.name("index");
        this.intAdapter.toJson(writer, value.getIndex());
        writer.name("color");
        this.stringAdapter.toJson(writer, value.getColor());
        writer.name("isPurePlayer");
        this.booleanAdapter.toJson(writer, value.isPurePlayer());
        writer.name("adeoWebSiteURL");
        this.nullableStringAdapter.toJson(writer, value.getAdeoWebSiteURL());
        writer.name("description");
        this.stringAdapter.toJson(writer, value.getDescription());
        writer.name("hasPlaces");
        this.booleanAdapter.toJson(writer, value.getHasPlaces());
        writer.name("nbStores");
        this.nullableStringAdapter.toJson(writer, value.getNbStores());
        writer.name("nbEmployees");
        this.nullableStringAdapter.toJson(writer, value.getNbEmployees());
        writer.endObject();
    }
}
