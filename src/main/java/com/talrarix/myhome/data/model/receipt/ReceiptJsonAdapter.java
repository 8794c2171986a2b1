/*
 * Converts Receipt to and from JSON with Moshi, reading and writing field by field. The
 * constructor asks Moshi once for one delegate adapter per field type, and fromJson and toJson
 * reuse them. fromJson collects each known key into a nullable local and skips unknown keys. After
 * the object closes, it checks that every required field was present before calling the Receipt
 * constructor; storeName, numCai and deliveryCost may be absent or null. toJson writes the same
 * keys fromJson reads, so a written receipt reads back, with total and the item count recomputed.
 */
package com.talrarix.myhome.data.model.receipt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.Types;
import app.util.json.errors.JsonErrors;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptJsonAdapter extends JsonAdapter<Receipt> {
   /**
    * Key order here fixes the indices selectName returns, which the switch in fromJson relies on:
    * "bu" is 0 and "coOwner" is 8.
    */
   private final JsonReader.Options options;
   /**
    * Shared by bu and numTicket, which are both plain ints.
    */
   private final JsonAdapter<Integer> intAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<Long> longAdapter;
   private final JsonAdapter<Receipt.Type> typeAdapter;
   private final JsonAdapter<Float> nullableFloatAdapter;
   private final JsonAdapter<List<ReceiptLine>> listOfReceiptLineAdapter;
   private final JsonAdapter<Boolean> booleanAdapter;

   public ReceiptJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.checkNotNullParameter(null, "moshi");
         throw null;
      }
      // These are JSON names, so numCai, numTicket, dateTicket and coOwner differ from the
      // property names used in the error messages.
      JsonReader.Options of = JsonReader.Options.of("bu", "storeName", "numCai", "numTicket", "dateTicket", "type", "deliveryCost", "lines", "coOwner");
      Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"b\u2026ost\", \"lines\", \"coOwner\")");
      this.options = of;
      // Integer.TYPE is the primitive int class, so Moshi returns its adapter for non-null ints.
      Class cls = Integer.TYPE;
      EmptySet noAnnotations = EmptySet.INSTANCE;
      // Each delegate is requested with no qualifier annotations, and a null return from Moshi is
      // rejected by the check that follows.
      JsonAdapter<Integer> intAdapter = moshi.adapter(cls, noAnnotations, "bu");
      Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter<Int>(Int::\u2026ections.emptySet(), \"bu\")");
      this.intAdapter = intAdapter;
      JsonAdapter<String> nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "storeName");
      Intrinsics.checkNotNullExpressionValue(nullableStringAdapter, "moshi.adapter<String?>(S\u2026.emptySet(), \"storeName\")");
      this.nullableStringAdapter = nullableStringAdapter;
      JsonAdapter<Integer> nullableIntAdapter = moshi.adapter(Integer.class, noAnnotations, "cashRegister");
      Intrinsics.checkNotNullExpressionValue(nullableIntAdapter, "moshi.adapter<Int?>(Int:\u2026ptySet(), \"cashRegister\")");
      this.nullableIntAdapter = nullableIntAdapter;
      JsonAdapter<Long> longAdapter = moshi.adapter(Long.TYPE, noAnnotations, "date");
      Intrinsics.checkNotNullExpressionValue(longAdapter, "moshi.adapter<Long>(Long\u2026tions.emptySet(), \"date\")");
      this.longAdapter = longAdapter;
      JsonAdapter<Receipt.Type> typeAdapter = moshi.adapter(Receipt.Type.class, noAnnotations, "type");
      Intrinsics.checkNotNullExpressionValue(typeAdapter, "moshi.adapter<Receipt.Ty\u2026tions.emptySet(), \"type\")");
      this.typeAdapter = typeAdapter;
      JsonAdapter<Float> nullableFloatAdapter = moshi.adapter(Float.class, noAnnotations, "deliveryCost");
      Intrinsics.checkNotNullExpressionValue(nullableFloatAdapter, "moshi.adapter<Float?>(Fl\u2026ptySet(), \"deliveryCost\")");
      this.nullableFloatAdapter = nullableFloatAdapter;
      // A parameterized List<ReceiptLine> type lets Moshi supply a list adapter, which reads the
      // elements with whatever adapter Moshi has for ReceiptLine.
      JsonAdapter<List<ReceiptLine>> listOfReceiptLineAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, ReceiptLine.class), noAnnotations, "lines");
      Intrinsics.checkNotNullExpressionValue(listOfReceiptLineAdapter, "moshi.adapter<List<Recei\u2026ions.emptySet(), \"lines\")");
      this.listOfReceiptLineAdapter = listOfReceiptLineAdapter;
      JsonAdapter<Boolean> booleanAdapter = moshi.adapter(Boolean.TYPE, noAnnotations, "isCoOwner");
      Intrinsics.checkNotNullExpressionValue(booleanAdapter, "moshi.adapter<Boolean>(B\u2026.emptySet(), \"isCoOwner\")");
      this.booleanAdapter = booleanAdapter;
   }

   @Override
   public Receipt fromJson(JsonReader reader) throws IOException {
      if (reader == null) {
         Intrinsics.checkNotNullParameter(null, "reader");
         throw null;
      }
      reader.beginObject();
      // Each field starts as null so the checks after the loop can tell a missing key from a
      // present one; primitives are boxed for the same reason.
      Integer cashRegister = null;
      Integer number = null;
      Long date = null;
      Receipt.Type type = null;
      List<ReceiptLine> lines = null;
      Integer bu = null;
      String storeName = null;
      Float deliveryCost = null;
      Boolean isCoOwner = null;
      while (reader.hasNext()) {
         // Unknown keys come back as -1 and are skipped together with their values, so extra
         // fields do not fail the parse.
         switch (reader.selectName(this.options)) {
            case -1:
               reader.skipName();
               reader.skipValue();
               continue;
            case 0:
               Integer buValue = this.intAdapter.fromJson(reader);
               // For a required field, a JSON null fails at once with the reader's current path,
               // while an absent key is only caught after the loop.
               if (buValue != null) {
                  bu = Integer.valueOf(buValue.intValue());
                  // This break leaves only the switch, so the while loop moves on to the next key
                  // just as continue does.
                  break;
               } else {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'bu' was null at ")));
               }
            case 1:
               // Nullable fields take whatever the delegate returns, including null, without a
               // check.
               storeName = this.nullableStringAdapter.fromJson(reader);
               continue;
            case 2:
               cashRegister = this.nullableIntAdapter.fromJson(reader);
               continue;
            case 3:
               Integer numberValue = this.intAdapter.fromJson(reader);
               if (numberValue != null) {
                  number = Integer.valueOf(numberValue.intValue());
                  break;
               } else {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'number' was null at ")));
               }
            case 4:
               Long dateValue = this.longAdapter.fromJson(reader);
               if (dateValue != null) {
                  date = Long.valueOf(dateValue.longValue());
                  break;
               } else {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'date' was null at ")));
               }
            case 5:
               type = this.typeAdapter.fromJson(reader);
               if (type == null) {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'type' was null at ")));
               }
               continue;
            case 6:
               deliveryCost = this.nullableFloatAdapter.fromJson(reader);
               continue;
            case 7:
               // A null list is rejected but an empty array passes, giving a receipt with no lines
               // whose total equals its delivery cost.
               lines = this.listOfReceiptLineAdapter.fromJson(reader);
               if (lines == null) {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'lines' was null at ")));
               }
               continue;
            case 8:
               Boolean coOwnerValue = this.booleanAdapter.fromJson(reader);
               if (coOwnerValue != null) {
                  isCoOwner = Boolean.valueOf(coOwnerValue.booleanValue());
                  break;
               } else {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'isCoOwner' was null at ")));
               }
            default:
               continue;
         }
      }
      reader.endObject();
      // Required fields are checked in a fixed order and only the first one missing is reported,
      // so an object lacking both bu and lines reports only bu.
      if (bu == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'bu' missing at ")));
      } else if (number == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'number' missing at ")));
      } else if (date == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'date' missing at ")));
      } else if (type == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'type' missing at ")));
      } else if (lines == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'lines' missing at ")));
      } else if (isCoOwner != null) {
         // Arguments follow the Receipt constructor order, with numTicket passed as number and
         // dateTicket as date.
         return new Receipt(bu.intValue(), storeName, cashRegister, number.intValue(), date.longValue(), type, deliveryCost, lines, isCoOwner.booleanValue());
      } else {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'isCoOwner' missing at ")));
      }
   }

   @Override // com.squareup.moshi.JsonAdapter
   public void toJson(JsonWriter writer, Receipt receipt) throws IOException {
      if (writer == null) {
         Intrinsics.checkNotNullParameter(null, "writer");
         throw null;
      } else if (receipt != null) {
         writer.beginObject();
         writer.name("bu");
         this.intAdapter.toJson(writer, Integer.valueOf(receipt.getBu()));
         writer.name("storeName");
         // A null storeName is handed to the delegate as is, and fromJson accepts it back as null.
         this.nullableStringAdapter.toJson(writer, receipt.getStoreName());
         writer.name("numCai");
         this.nullableIntAdapter.toJson(writer, receipt.getCashRegister());
         writer.name("numTicket");
         this.intAdapter.toJson(writer, Integer.valueOf(receipt.getNumber()));
         writer.name("dateTicket");
         this.longAdapter.toJson(writer, Long.valueOf(receipt.getDate()));
         writer.name("type");
         this.typeAdapter.toJson(writer, receipt.getType());
         writer.name("deliveryCost");
         this.nullableFloatAdapter.toJson(writer, receipt.getDeliveryCost());
         writer.name("lines");
         this.listOfReceiptLineAdapter.toJson(writer, receipt.getLines());
         writer.name("coOwner");
         this.booleanAdapter.toJson(writer, Boolean.valueOf(receipt.isCoOwner()));
         writer.endObject();
      } else {
         // A null receipt is refused here rather than written as JSON null.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // This text only labels the adapter and plays no part in reading or writing.
      return "GeneratedJsonAdapter(Receipt)";
   }
}
