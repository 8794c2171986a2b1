package com.talrarix.myhome.data.model;

import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;


/**
 * Has no fields, so its adapter skips the value it reads, returns a new instance and writes
 * nothing.
 */
public final class Empty {

    public static final class Adapter extends JsonAdapter<Empty> {
        @Override
        public Empty fromJson(JsonReader reader) throws java.io.IOException {
            reader.skipValue();
            return new Empty();
        }

        @Override
        public void toJson(JsonWriter writer, Empty value) {
            // A null writer is still rejected, even though nothing is written.
            if (writer == null) {
                Intrinsics.checkNotNullParameter(null, "writer");
                throw null;
            }
        }
    }
}
