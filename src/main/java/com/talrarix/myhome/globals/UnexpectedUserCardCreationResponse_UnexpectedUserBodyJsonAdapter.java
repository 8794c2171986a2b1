/*
 * Moshi adapter for UnexpectedUserBody that reads and writes an object with required
 * "expectedUser" and "foundUser" keys. One UnexpectedUserInfo adapter, obtained once from Moshi,
 * parses and writes both nested objects. fromJson collects the two values in any key order and
 * skips unknown keys. It builds the body only once both values are present.
 */
package com.talrarix.myhome.globals;

import com.talrarix.myhome.globals.UnexpectedUserCardCreationResponse.UnexpectedUserBody;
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

public final class UnexpectedUserCardCreationResponse_UnexpectedUserBodyJsonAdapter extends JsonAdapter {
   /**
    * Index 0 is "expectedUser" and index 1 is "foundUser". The switch cases rely on this order.
    */
   private final Options options;
   /**
    * One adapter serves both keys, since both hold the same type.
    */
   private final JsonAdapter<UnexpectedUserInfo> unexpectedUserInfoAdapter;

   @Override
   public String toString() {
      return "GeneratedJsonAdapter(UnexpectedUserCardCreationResponse.UnexpectedUserBody)";
   }

   @Override
   public Object fromJson(JsonReader reader) throws IOException {
      try {
         if (reader == null) {
            Intrinsics.checkParameterIsNotNull(reader, "reader");
            throw null;
         } else {
            reader.beginObject();
            UnexpectedUserInfo expectedUser = null;
            UnexpectedUserInfo foundUser = null;

            while(reader.hasNext()) {
               // Key order does not matter. For example, {"foundUser":{...},"expectedUser":{...}}
               // fills index 1 first and then index 0. Repeats keep the last value.
               int index = reader.selectName(this.options);
               if (index != -1) {
                  Object value;
                  switch(index) {
                     case 0:
                        value = this.unexpectedUserInfoAdapter.fromJson(reader);
                        // An explicit null for a present key is rejected with that key's name.
                        if (value == null) {
                           throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Non-null value 'expectedUser' was null at ")));
                        }

                        expectedUser = (UnexpectedUserInfo)value;
                        break;
                     case 1:
                        value = this.unexpectedUserInfoAdapter.fromJson(reader);
                        if (value == null) {
                           throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Non-null value 'foundUser' was null at ")));
                        }

                        foundUser = (UnexpectedUserInfo)value;
                     default:
                  }
               } else {
                  reader.skipName();
                  reader.skipValue();
               }
            }

            reader.endObject();
            // Missing keys are checked in a fixed order. If both are absent, only expectedUser is
            // reported.
            if (expectedUser == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Required property 'expectedUser' missing at ")));
            } else if (foundUser == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.start("Required property 'foundUser' missing at ")));
            } else {
               return new UnexpectedUserBody(expectedUser, foundUser);
            }
         }
      } catch (Throwable thrown) {
         // Rethrows unchanged, so errors from the nested info adapter reach the caller as they
         // were.
         throw thrown;
      }
   }

   @Override
   public void toJson(JsonWriter writer, Object value) throws IOException {
      try {
         UnexpectedUserBody body = (UnexpectedUserBody)value;
         if (writer == null) {
            Intrinsics.checkParameterIsNotNull(writer, "writer");
            throw null;
         } else {
            // A null body is refused rather than written as JSON null.
            Objects.requireNonNull(body, "value was null! Wrap in .nullSafe() to write nullable values.");
            writer.beginObject();
            // Writes always emit expectedUser before foundUser, whatever order the input had.
            writer.name("expectedUser");
            this.unexpectedUserInfoAdapter.toJson(writer, body.expectedUser);
            writer.name("foundUser");
            this.unexpectedUserInfoAdapter.toJson(writer, body.foundUser);
            writer.endObject();
         }
      } catch (Throwable thrown) {
         throw thrown;
      }
   }

   public UnexpectedUserCardCreationResponse_UnexpectedUserBodyJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.checkParameterIsNotNull(moshi, "moshi");
         throw null;
      } else {
         // Option order fixes the indices used in fromJson, so inserting a name here shifts the
         // cases.
         this.options = Options.of("expectedUser", "foundUser");
         Set emptySet = SetsKt.emptySet();
         // Unqualified adapter for UnexpectedUserInfo, used for both expectedUser and foundUser.
         JsonAdapter adapter = moshi.adapter(UnexpectedUserInfo.class, (Set)emptySet, "expectedUser");
         this.unexpectedUserInfoAdapter = adapter;
      }
   }
}
