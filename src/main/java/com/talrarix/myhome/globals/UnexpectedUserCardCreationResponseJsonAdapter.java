/*
 * Moshi adapter mapping UnexpectedUserCardCreationResponse to a JSON object with one required
 * "data" key. Reading hands the nested object to an UnexpectedUserBody adapter that the
 * constructor gets from Moshi. It skips any other key and fails when "data" is absent or null.
 * Writing emits the same key through the same delegate.
 */
package com.talrarix.myhome.globals;

import com.talrarix.myhome.globals.UnexpectedUserCardCreationResponse.UnexpectedUserBody;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnexpectedUserCardCreationResponseJsonAdapter extends JsonAdapter {
   /**
    * Key table with "data" at index 0, matching case 0 below.
    */
   private final Options options;
   /**
    * Delegate that parses and writes the nested expectedUser/foundUser object.
    */
   private final JsonAdapter<UnexpectedUserBody> unexpectedUserBodyAdapter;

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(UnexpectedUserCardCreationResponse)";
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         if (reader == null) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            throw null;
         } else {
            reader.beginObject();
            UnexpectedUserBody data = null;

            while(reader.hasNext()) {
               // Unknown keys give -1 and are skipped. A repeated "data" key overwrites the
               // earlier body.
               int index = reader.selectName(this.options);
               if (index != -1) {
                  Object value;
                  switch(index) {
                     case 0:
                        value = this.unexpectedUserBodyAdapter.fromJson(reader);
                        // An explicit null under "data" fails here, before the missing-key check.
                        if (value == null) {
                           throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Non-null value 'data' was null at ")));
                        }

                        data = (UnexpectedUserBody)value;
                        break;
                     default:
                  }
               } else {
                  reader.skipName();
                  reader.skipValue();
               }
            }

            // The object must be fully consumed before the result is built, so "data" may appear
            // after other keys.
            reader.endObject();
            if (data == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Required property 'data' missing at ")));
            } else {
               return new UnexpectedUserCardCreationResponse(data);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows unchanged, including JsonDataException from the nested body adapter.
         throw thrown;
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      try {
         UnexpectedUserCardCreationResponse response = (UnexpectedUserCardCreationResponse)value;
         if (writer == null) {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            throw null;
         } else {
            // A null response is rejected rather than written as JSON null.
            Objects.requireNonNull(response, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("data");
            // The nested object's shape comes entirely from the body adapter.
            this.unexpectedUserBodyAdapter.toJson(writer, response.data);
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   public UnexpectedUserCardCreationResponseJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.checkParameterIsNotNull(moshi, "moshi");
         throw null;
      } else {
         this.options = Options.of("data");
         Set emptySet = SetsKt.emptySet();
         // Moshi resolves an adapter for UnexpectedUserBody with no qualifiers. "data" names the
         // field in its errors.
         JsonAdapter adapter = moshi.adapter(UnexpectedUserBody.class, (Set)emptySet, "data");
         this.unexpectedUserBodyAdapter = adapter;
      }
   }
}
