/*
 * Converts ReceiptLine to and from JSON with Moshi in the same shape as the receipt adapter. It
 * has three delegates obtained once, a read loop that fills nullable locals by key index and skips
 * unknown keys, and a final presence check. Unlike Receipt, all five fields are required and
 * non-null, so any missing key or JSON null makes fromJson throw a JsonDataException carrying the
 * reader path. toJson writes the same keys in the same order.
 */
package com.talrarix.myhome.data.model.receipt;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;

import java.io.IOException;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptLineJsonAdapter extends JsonAdapter<ReceiptLine> {
   /**
    * Indices follow this key order: totalAmount 0, idProduct 1, lblProduct 2, quantity 3 and bu 4.
    */
   private final JsonReader.Options options;
   private final JsonAdapter<Float> floatAdapter;
   /**
    * Shared by idProduct and lblProduct, which are both required strings.
    */
   private final JsonAdapter<String> stringAdapter;
   /**
    * Shared by quantity and bu.
    */
   private final JsonAdapter<Integer> intAdapter;

   public ReceiptLineJsonAdapter(Moshi moshi) {
      super();
      if (moshi == null) {
         Intrinsics.checkNotNullParameter(null, "moshi");
         throw null;
      }
      // Key names match the error-message names, so a reported property is the JSON key to look
      // for.
      JsonReader.Options of = JsonReader.Options.of("totalAmount", "idProduct", "lblProduct", "quantity", "bu");
      Intrinsics.checkNotNullExpressionValue(of, "JsonReader.Options.of(\"t\u2026oduct\", \"quantity\", \"bu\")");
      this.options = of;
      Class cls = Float.TYPE;
      EmptySet noAnnotations = EmptySet.INSTANCE;
      JsonAdapter<Float> floatAdapter = moshi.adapter(cls, noAnnotations, "totalAmount");
      Intrinsics.checkNotNullExpressionValue(floatAdapter, "moshi.adapter<Float>(Flo\u2026mptySet(), \"totalAmount\")");
      this.floatAdapter = floatAdapter;
      JsonAdapter<String> stringAdapter = moshi.adapter(String.class, noAnnotations, "idProduct");
      Intrinsics.checkNotNullExpressionValue(stringAdapter, "moshi.adapter<String>(St\u2026.emptySet(), \"idProduct\")");
      this.stringAdapter = stringAdapter;
      JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, noAnnotations, "quantity");
      Intrinsics.checkNotNullExpressionValue(intAdapter, "moshi.adapter<Int>(Int::\u2026s.emptySet(), \"quantity\")");
      this.intAdapter = intAdapter;
   }

   @Override
   public ReceiptLine fromJson(JsonReader reader) throws IOException {
      if (reader == null) {
         Intrinsics.checkNotNullParameter(null, "reader");
         throw null;
      }
      reader.beginObject();
      Float totalAmount = null;
      String idProduct = null;
      String lblProduct = null;
      Integer quantity = null;
      Integer bu = null;
      while (reader.hasNext()) {
         // The nested ifs act as a switch on the index: each level peels off one value from 0
         // upward, and index 4 is the innermost branch.
         int index = reader.selectName(this.options);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  if (index != 2) {
                     if (index != 3) {
                        if (index == 4) {
                           Integer buValue = this.intAdapter.fromJson(reader);
                           // A JSON null here fails at once, while a missing bu key is only caught
                           // after the loop.
                           if (buValue != null) {
                              bu = Integer.valueOf(buValue.intValue());
                           } else {
                              throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'bu' was null at ")));
                           }
                        }
                     } else {
                        Integer quantityValue = this.intAdapter.fromJson(reader);
                        if (quantityValue != null) {
                           quantity = Integer.valueOf(quantityValue.intValue());
                        } else {
                           throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'quantity' was null at ")));
                        }
                     }
                  } else {
                     // lblProduct shares the string delegate with idProduct and gets the same
                     // non-null check.
                     lblProduct = this.stringAdapter.fromJson(reader);
                     if (lblProduct == null) {
                        throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'lblProduct' was null at ")));
                     }
                  }
               } else {
                  idProduct = this.stringAdapter.fromJson(reader);
                  if (idProduct == null) {
                     throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'idProduct' was null at ")));
                  }
               }
            } else {
               // totalAmount is read as a primitive float, and Receipt sums getTotalAmount over
               // its lines to get its total.
               Float totalAmountValue = this.floatAdapter.fromJson(reader);
               if (totalAmountValue != null) {
                  totalAmount = Float.valueOf(totalAmountValue.floatValue());
               } else {
                  throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Non-null value 'totalAmount' was null at ")));
               }
            }
         } else {
            // Index -1 means the key is not in options; both its name and its value are skipped so
            // the reader lands on the next key.
            reader.skipName();
            reader.skipValue();
         }
      }
      reader.endObject();
      // Checks run in field order and only the first missing property is reported, so for {"bu":1}
      // the error names totalAmount.
      if (totalAmount == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'totalAmount' missing at ")));
      } else if (idProduct == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'idProduct' missing at ")));
      } else if (lblProduct == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'lblProduct' missing at ")));
      } else if (quantity == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'quantity' missing at ")));
      } else if (bu != null) {
         // Arguments follow the ReceiptLine constructor order, which matches the options order.
         return new ReceiptLine(totalAmount.floatValue(), idProduct, lblProduct, quantity.intValue(), bu.intValue());
      } else {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.message("Required property 'bu' missing at ")));
      }
   }

   @Override // com.squareup.moshi.JsonAdapter
   public void toJson(JsonWriter writer, ReceiptLine receiptLine) throws IOException {
      if (writer == null) {
         Intrinsics.checkNotNullParameter(null, "writer");
         throw null;
      } else if (receiptLine != null) {
         writer.beginObject();
         writer.name("totalAmount");
         // Primitive getters are boxed because the delegates take object values.
         this.floatAdapter.toJson(writer, Float.valueOf(receiptLine.getTotalAmount()));
         writer.name("idProduct");
         this.stringAdapter.toJson(writer, receiptLine.getIdProduct());
         writer.name("lblProduct");
         this.stringAdapter.toJson(writer, receiptLine.getLblProduct());
         writer.name("quantity");
         this.intAdapter.toJson(writer, Integer.valueOf(receiptLine.getQuantity()));
         writer.name("bu");
         this.intAdapter.toJson(writer, Integer.valueOf(receiptLine.getBu()));
         writer.endObject();
      } else {
         // A null line is refused instead of being written as JSON null.
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // This text is a label only and is not used in reading or writing.
      return "GeneratedJsonAdapter(ReceiptLine)";
   }
}
