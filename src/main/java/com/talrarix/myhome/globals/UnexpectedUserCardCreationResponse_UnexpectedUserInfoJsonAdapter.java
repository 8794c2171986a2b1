/*
 * Moshi adapter for UnexpectedUserInfo, read and written as an object with required string keys
 * "firstName" and "lastName". The constructor sets up the two-name key table and one shared String
 * adapter. fromJson fills both names in whatever order they arrive, ignores other keys and rejects
 * explicit nulls. When building the value it checks firstName before lastName. toJson writes
 * firstName then lastName.
 */
package com.talrarix.myhome.globals;

import com.talrarix.myhome.globals.UnexpectedUserCardCreationResponse.UnexpectedUserInfo;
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

public final class UnexpectedUserCardCreationResponse_UnexpectedUserInfoJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is "firstName" and index 1 is "lastName", matching the switch cases.
    */
   private final Options options;
   /**
    * One String adapter reads and writes both names.
    */
   private final JsonAdapter<String> stringAdapter;

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(UnexpectedUserCardCreationResponse.UnexpectedUserInfo)";
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         if (reader == null) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            throw null;
         } else {
            reader.beginObject();
            String firstName = null;
            String lastName = null;

            while(reader.hasNext()) {
               // Example: {"lastName":"B","nick":"x","firstName":"A"} sets lastName at index 1,
               // skips "nick", then sets firstName at index 0. The result is UnexpectedUserInfo(A,
               // B).
               int index = reader.selectName(this.options);
               if (index != -1) {
                  Object value;
                  switch(index) {
                     case 0:
                        value = this.stringAdapter.fromJson(reader);
                        // A present firstName holding JSON null fails here instead of being
                        // treated as missing.
                        if (value == null) {
                           throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Non-null value 'firstName' was null at ")));
                        }

                        firstName = (String)value;
                        break;
                     case 1:
                        value = this.stringAdapter.fromJson(reader);
                        // Same rule for lastName: an explicit null is an error, not an absent key.
                        if (value == null) {
                           throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Non-null value 'lastName' was null at ")));
                        }

                        lastName = (String)value;
                     default:
                  }
               } else {
                  reader.skipName();
                  reader.skipValue();
               }
            }

            reader.endObject();
            // Checked only after the object is closed. With both names missing, only firstName is
            // reported.
            if (firstName == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Required property 'firstName' missing at ")));
            } else if (lastName == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Required property 'lastName' missing at ")));
            } else {
               return new UnexpectedUserInfo(firstName, lastName);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows unchanged, so JsonDataException and IOException reach the caller as thrown.
         throw thrown;
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      try {
         UnexpectedUserInfo info = (UnexpectedUserInfo)value;
         if (writer == null) {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            throw null;
         } else {
            // A null value is refused. Callers wanting nullable output must wrap the adapter with
            // nullSafe().
            Objects.requireNonNull(info, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            writer.name("firstName");
            // Written in fixed order, first then last name, under the same keys fromJson accepts.
            this.stringAdapter.toJson(writer, info.firstName);
            writer.name("lastName");
            this.stringAdapter.toJson(writer, info.lastName);
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   public UnexpectedUserCardCreationResponse_UnexpectedUserInfoJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.checkParameterIsNotNull(moshi, "moshi");
         throw null;
      } else {
         // Option order fixes the indices: moving a name changes which case handles it.
         this.options = Options.of("firstName", "lastName");
         Set emptySet = SetsKt.emptySet();
         // The empty annotation set yields a plain String adapter. "firstName" names the field in
         // its errors.
         JsonAdapter adapter = moshi.adapter(String.class, (Set)emptySet, "firstName");
         this.stringAdapter = adapter;
      }
   }
}
