/*
 * Converts between a store JSON object and Store over nine keys: six required (numStore, name,
 * brand, country, address, bu) and three optional (phone, distance, businessStatus). The
 * constructor resolves one Moshi adapter per kind of value, and several keys share one adapter:
 * numStore and bu both use the Int adapter. fromJson reads keys in any order into boxed locals,
 * where null means not yet seen. It then checks the required ones and calls the Store constructor
 * with the "bu" value last. toJson writes all nine keys in table order, and Moshi's StoreAddress
 * adapter handles the nested address.
 */
package com.talrarix.myhome.data.model.store;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class StoreJsonAdapter extends JsonAdapter<Store> {
    private final JsonReader.Options options;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<StoreAddress> storeAddressAdapter;
    private final JsonAdapter<Double> nullableDoubleAdapter;
    private final JsonAdapter<Store.BusinessStatusEnum> nullableBusinessStatusEnumAdapter;

    public StoreJsonAdapter(Moshi moshi) {
        if (moshi != null) {
            // Indices run in this order, from 0 for "numStore" to 8 for "bu", and the switch in
            // fromJson is keyed on them.
            JsonReader.Options readerOptions = JsonReader.Options.of("numStore", "name", "brand", "country", "phone", "address", "distance", "businessStatus", "bu");
            Intrinsics.checkExpressionValueIsNotNull(readerOptions, "JsonReader.Options.of(\"n…, \"businessStatus\", \"bu\")");
            options = readerOptions;
            Class<Integer> cls = Integer.TYPE;
            Set<? extends Annotation> noAnnotations = Collections.emptySet();
            JsonAdapter adapter = moshi.adapter(cls, noAnnotations, "numStore");
            Intrinsics.checkExpressionValueIsNotNull(adapter, "moshi.adapter<Int>(Int::…s.emptySet(), \"numStore\")");
            intAdapter = adapter;
            Class<String> cls2 = String.class;
            JsonAdapter adapter2 = moshi.adapter(cls2, noAnnotations, "name");
            Intrinsics.checkExpressionValueIsNotNull(adapter2, "moshi.adapter<String>(St…tions.emptySet(), \"name\")");
            stringAdapter = adapter2;
            // This lookup uses the same String type and annotations as stringAdapter, with only
            // the label differing; phone may be null only because fromJson never checks it.
            JsonAdapter adapter3 = moshi.adapter(cls2, noAnnotations, "phone");
            Intrinsics.checkExpressionValueIsNotNull(adapter3, "moshi.adapter<String?>(S…ions.emptySet(), \"phone\")");
            nullableStringAdapter = adapter3;
            JsonAdapter adapter4 = moshi.adapter(StoreAddress.class, noAnnotations, "address");
            Intrinsics.checkExpressionValueIsNotNull(adapter4, "moshi.adapter<StoreAddre…ns.emptySet(), \"address\")");
            storeAddressAdapter = adapter4;
            // Uses the boxed Double.class, unlike Integer.TYPE above, because distance may be
            // null.
            JsonAdapter adapter5 = moshi.adapter(Double.class, noAnnotations, "distance");
            Intrinsics.checkExpressionValueIsNotNull(adapter5, "moshi.adapter<Double?>(D…s.emptySet(), \"distance\")");
            nullableDoubleAdapter = adapter5;
            JsonAdapter adapter6 = moshi.adapter(Store.BusinessStatusEnum.class, noAnnotations, "businessStatus");
            Intrinsics.checkExpressionValueIsNotNull(adapter6, "moshi.adapter<Store.Busi…ySet(), \"businessStatus\")");
            nullableBusinessStatusEnumAdapter = adapter6;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "moshi");
        throw null;
    }

    @Override
    public Store fromJson(JsonReader reader) throws java.io.IOException {
        try {
            if (reader == null) {
                Intrinsics.checkNotNullParameter(null, "reader");
                throw null;
            }
            reader.beginObject();
            Integer numStore = null;
            String name = null;
            String brand = null;
            String country = null;
            String phone = null;
            StoreAddress address = null;
            Double distance = null;
            Store.BusinessStatusEnum businessStatus = null;
            // Holds the "bu" value, which becomes the last Store constructor argument and is read
            // back through getBu.
            Integer businessUnit = null;
            while (reader.hasNext()) {
                // -1 means the key is not in the table and was not consumed; each index from 0 to
                // 8 has its own case.
                switch (reader.selectName(options)) {
                    case -1:
                        // Skipping both the name and the whole value leaves the reader on the next
                        // key, even when the unknown value is nested.
                        reader.skipName();
                        reader.skipValue();
                        continue;
                    case 0:
                        // Reads a non-null int; a JSON null fails here, with the current path.
                        Integer value = intAdapter.fromJson(reader);
                        if (value != null) {
                            numStore = Integer.valueOf(value.intValue());
                            break;
                        } else {
                            throw new JsonDataException("Non-null value 'numStore' was null at " + reader.getPath());
                        }
                    case 1:
                        String value2 = stringAdapter.fromJson(reader);
                        if (value2 != null) {
                            name = value2;
                            break;
                        } else {
                            throw new JsonDataException("Non-null value 'name' was null at " + reader.getPath());
                        }
                    case 2:
                        String value3 = stringAdapter.fromJson(reader);
                        if (value3 != null) {
                            brand = value3;
                            break;
                        } else {
                            throw new JsonDataException("Non-null value 'brand' was null at " + reader.getPath());
                        }
                    case 3:
                        String value4 = stringAdapter.fromJson(reader);
                        if (value4 != null) {
                            country = value4;
                            break;
                        } else {
                            throw new JsonDataException("Non-null value 'country' was null at " + reader.getPath());
                        }
                    case 4:
                        // Optional: a null or absent phone stays null, and no error follows.
                        phone = nullableStringAdapter.fromJson(reader);
                        break;
                    case 5:
                        // The nested object goes to the StoreAddress adapter, which enforces its
                        // own required keys; errors from there carry the nested path.
                        StoreAddress value5 = storeAddressAdapter.fromJson(reader);
                        if (value5 != null) {
                            address = value5;
                            break;
                        } else {
                            throw new JsonDataException("Non-null value 'address' was null at " + reader.getPath());
                        }
                    case 6:
                        // distance and businessStatus are optional like phone, so an explicit null
                        // just stores null.
                        distance = nullableDoubleAdapter.fromJson(reader);
                        break;
                    case 7:
                        // The adapter Moshi returns for BusinessStatusEnum converts the value.
                        businessStatus = nullableBusinessStatusEnumAdapter.fromJson(reader);
                        break;
                    case 8:
                        Integer value6 = intAdapter.fromJson(reader);
                        if (value6 != null) {
                            businessUnit = Integer.valueOf(value6.intValue());
                            break;
                        } else {
                            throw new JsonDataException("Non-null value 'bu' was null at " + reader.getPath());
                        }
                }
            }
            reader.endObject();
            // Required keys are checked in this order and only the first gap is reported:
            // numStore, name, brand, country and address all present but no "bu" gives 'bu'
            // missing, while dropping "name" as well reports 'name' instead.
            if (numStore == null) {
                throw new JsonDataException("Required property 'numStore' missing at " + reader.getPath());
            } else if (name == null) {
                throw new JsonDataException("Required property 'name' missing at " + reader.getPath());
            } else if (brand == null) {
                throw new JsonDataException("Required property 'brand' missing at " + reader.getPath());
            } else if (country == null) {
                throw new JsonDataException("Required property 'country' missing at " + reader.getPath());
            } else if (address == null) {
                throw new JsonDataException("Required property 'address' missing at " + reader.getPath());
            } else if (businessUnit != null) {
                // numStore and businessUnit are unboxed into the constructor's primitive
                // parameters; the three optional values are passed as they are, possibly null.
                return new Store(numStore.intValue(), name, brand, country, phone, address, distance, businessStatus, businessUnit.intValue());
            } else {
                throw new JsonDataException("Required property 'bu' missing at " + reader.getPath());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Store store) throws java.io.IOException {
        try {
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
            Objects.requireNonNull(store, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("numStore");
            // numStore and bu are primitives on Store, so they are boxed for the shared Int
            // adapter.
            intAdapter.toJson(writer, Integer.valueOf(store.getNumStore()));
            writer.name("name");
            stringAdapter.toJson(writer, store.getName());
            writer.name("brand");
            stringAdapter.toJson(writer, store.getBrand());
            writer.name("country");
            stringAdapter.toJson(writer, store.getCountry());
            writer.name("phone");
            // phone, distance and businessStatus may be null here; whether a null value keeps its
            // key in the output depends on the JsonWriter's serializeNulls setting.
            nullableStringAdapter.toJson(writer, store.getPhone());
            writer.name("address");
            storeAddressAdapter.toJson(writer, store.getAddress());
            writer.name("distance");
            nullableDoubleAdapter.toJson(writer, store.getDistance());
            writer.name("businessStatus");
            nullableBusinessStatusEnumAdapter.toJson(writer, store.getBusinessStatus());
            writer.name("bu");
            intAdapter.toJson(writer, Integer.valueOf(store.getBu()));
            writer.endObject();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(Store)";
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
