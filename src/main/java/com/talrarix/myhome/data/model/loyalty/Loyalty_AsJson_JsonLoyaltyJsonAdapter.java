/*
 * Converts the loyalty JSON object to and from Loyalty.AsJson.JsonLoyalty using Moshi. The
 * constructor asks Moshi once for one adapter per value type, and both fromJson and toJson reuse
 * those adapters: all string members share one string adapter, and the two membership form lists
 * share one list adapter. fromJson matches each key against the options table and collects the
 * values into locals. It builds the object only after the closing brace, once it knows the two
 * required members, bu and howItWorks, are present. toJson writes all seventeen members back under
 * the same names and in the same order as the options table.
 */
package com.talrarix.myhome.data.model.loyalty;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import app.util.json.errors.JsonErrors;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Every field is set once in the constructor and only read afterwards, so one instance serves any
 * number of fromJson and toJson calls without carrying state between them.
 */
public final class Loyalty_AsJson_JsonLoyaltyJsonAdapter extends JsonAdapter<Loyalty.AsJson.JsonLoyalty> {

   /**
    * selectName returns the position of the matched name in this table, and the switch in fromJson
    * maps each position to a member. Adding, removing or reordering a name therefore means
    * renumbering the matching cases.
    */
   private final JsonReader.Options options;

   /**
    * Looked up for primitive int, while nullableIntAdapter uses the boxed Integer type, which is
    * what lets benefitPointsThreshold be null and bu not.
    */
   private final JsonAdapter<Integer> intAdapter;

   /**
    * Shared by title, subTitle, percentage, promotionnalCode, link, linkText, tel and telText. The
    * "title" label passed when it is created is only the member name Moshi reports if the lookup
    * fails.
    */
   private final JsonAdapter<String> nullableStringAdapter;

   private final JsonAdapter<Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType> nullableJsonDiscountTypeAdapter;

   private final JsonAdapter<Float> nullableFloatAdapter;

   private final JsonAdapter<Integer> nullableIntAdapter;

   private final JsonAdapter<Double> nullableDoubleAdapter;

   /**
    * Reads and writes both createMembershipForm and transformMembershipForm, and either of them
    * may be null.
    */
   private final JsonAdapter<List<MembershipField>> nullableListOfMembershipFieldAdapter;

   /**
    * howItWorks is required. A JSON null can come back from this adapter as null, and fromJson
    * rejects that at once.
    */
   private final JsonAdapter<List<Loyalty.Info>> listOfInfoAdapter;

   private final JsonAdapter<List<String>> nullableListOfStringAdapter;

   public Loyalty_AsJson_JsonLoyaltyJsonAdapter(Moshi moshi) {
      this.options = JsonReader.Options.of("bu", "title", "subTitle", "percentage", "benefitType", "benefitValue", "benefitPointsThreshold", "pointValue", "promotionnalCode", "link", "linkText", "tel", "createMembershipForm", "transformMembershipForm", "telText", "howItWorks", "summary");
      this.intAdapter = moshi.adapter(Integer.TYPE, Collections.emptySet(), "bu");
      this.nullableStringAdapter = moshi.adapter(String.class, Collections.emptySet(), "title");
      this.nullableJsonDiscountTypeAdapter = moshi.adapter(Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType.class, Collections.emptySet(), "benefitType");
      this.nullableFloatAdapter = moshi.adapter(Float.class, Collections.emptySet(), "benefitValue");
      this.nullableIntAdapter = moshi.adapter(Integer.class, Collections.emptySet(), "benefitPointsThreshold");
      this.nullableDoubleAdapter = moshi.adapter(Double.class, Collections.emptySet(), "pointValue");
      this.nullableListOfMembershipFieldAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, MembershipField.class), Collections.emptySet(), "createMembershipForm");
      this.listOfInfoAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, Loyalty.Info.class), Collections.emptySet(), "howItWorks");
      this.nullableListOfStringAdapter = moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List.class, String.class), Collections.emptySet(), "summary");
   }

   @Override
   public Loyalty.AsJson.JsonLoyalty fromJson(JsonReader reader) throws IOException {
      // Boxed locals start as null so that after the loop a null shows the key never appeared. For
      // bu and howItWorks an explicit null is rejected inside the loop, so a null there at the end
      // can only mean the key was missing.
      Integer bu = null;
      reader.beginObject();
      String title = null;
      String subTitle = null;
      String percentage = null;
      Loyalty.AsJson.JsonLoyalty.JsonDiscount.JsonDiscountType benefitType = null;
      Float benefitValue = null;
      Integer benefitPointsThreshold = null;
      Double pointValue = null;
      String promotionnalCode = null;
      String link = null;
      String linkText = null;
      String tel = null;
      List<MembershipField> createMembershipForm = null;
      List<MembershipField> transformMembershipForm = null;
      String telText = null;
      List<Loyalty.Info> howItWorks = null;
      List<String> summary = null;

      // Keys may come in any order. A key that appears twice overwrites the earlier value, so the
      // last occurrence wins.
      while(reader.hasNext()) {
         switch(reader.selectName(this.options)) {
         case -1:
            // Unknown property: skip its name and value.
            reader.skipName();
            reader.skipValue();
            break;
         case 0:
            Integer nextBu = this.intAdapter.fromJson(reader);
            // Rejected here, while the reader still sits on this value, so the error path points
            // at the bu member itself rather than at the enclosing object.
            if (nextBu == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'bu' was null at ")));
            }

            bu = nextBu.intValue();
            break;
         case 1:
            title = this.nullableStringAdapter.fromJson(reader);
            break;
         case 2:
            subTitle = this.nullableStringAdapter.fromJson(reader);
            break;
         case 3:
            percentage = this.nullableStringAdapter.fromJson(reader);
            break;
         case 4:
            benefitType = this.nullableJsonDiscountTypeAdapter.fromJson(reader);
            break;
         case 5:
            benefitValue = this.nullableFloatAdapter.fromJson(reader);
            break;
         case 6:
            benefitPointsThreshold = this.nullableIntAdapter.fromJson(reader);
            break;
         case 7:
            pointValue = this.nullableDoubleAdapter.fromJson(reader);
            break;
         case 8:
            promotionnalCode = this.nullableStringAdapter.fromJson(reader);
            break;
         case 9:
            link = this.nullableStringAdapter.fromJson(reader);
            break;
         case 10:
            linkText = this.nullableStringAdapter.fromJson(reader);
            break;
         case 11:
            tel = this.nullableStringAdapter.fromJson(reader);
            break;
         case 12:
            createMembershipForm = this.nullableListOfMembershipFieldAdapter.fromJson(reader);
            break;
         case 13:
            transformMembershipForm = this.nullableListOfMembershipFieldAdapter.fromJson(reader);
            break;
         case 14:
            telText = this.nullableStringAdapter.fromJson(reader);
            break;
         case 15:
            howItWorks = this.listOfInfoAdapter.fromJson(reader);
            // Same immediate rejection as for bu: an explicit null fails here, while an absent key
            // is caught only after the loop.
            if (howItWorks == null) {
               throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Non-null value 'howItWorks' was null at ")));
            }
            break;
         case 16:
            summary = this.nullableListOfStringAdapter.fromJson(reader);
            break;
         default:
            break;
         }
      }

      // Required members can only be checked once the whole object has been read, because their
      // keys may appear anywhere in it.
      reader.endObject();
      // bu is checked before howItWorks, so an object lacking both reports only the missing bu.
      if (bu == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'bu' missing at ")));
      }

      int buValue = bu.intValue();
      if (howItWorks == null) {
         throw new JsonDataException(JsonErrors.withPath(reader, JsonErrors.prefix("Required property 'howItWorks' missing at ")));
      }

      // Example: {"bu":3,"howItWorks":[],"extra":1} yields bu 3, an empty howItWorks list and null
      // for the other fifteen members, with extra skipped by the -1 case.
      return new Loyalty.AsJson.JsonLoyalty(buValue, title, subTitle, percentage, benefitType, benefitValue, benefitPointsThreshold, pointValue, promotionnalCode, link, linkText, tel, createMembershipForm, transformMembershipForm, telText, howItWorks, summary);
   }

   @Override
   public void toJson(JsonWriter writer, Loyalty.AsJson.JsonLoyalty value_) throws IOException {
      // A null value throws instead of writing JSON null. The message points to nullSafe(), which
      // returns a wrapping adapter that handles null before reaching this method.
      if (value_ != null) {
         writer.beginObject();
         // Every member name is written, including the nullable ones. Whether a null member then
         // appears in the output depends on the writer's serializeNulls setting.
         writer.name("bu");
         this.intAdapter.toJson(writer, Integer.valueOf(value_.getBu()));
         writer.name("title");
         this.nullableStringAdapter.toJson(writer, value_.getTitle());
         writer.name("subTitle");
         this.nullableStringAdapter.toJson(writer, value_.getSubTitle());
         writer.name("percentage");
         this.nullableStringAdapter.toJson(writer, value_.getPercentage());
         writer.name("benefitType");
         this.nullableJsonDiscountTypeAdapter.toJson(writer, value_.getBenefitType());
         writer.name("benefitValue");
         this.nullableFloatAdapter.toJson(writer, value_.getBenefitValue());
         writer.name("benefitPointsThreshold");
         this.nullableIntAdapter.toJson(writer, value_.getBenefitPointsThreshold());
         writer.name("pointValue");
         this.nullableDoubleAdapter.toJson(writer, value_.getPointValue());
         writer.name("promotionnalCode");
         this.nullableStringAdapter.toJson(writer, value_.getPromotionnalCode());
         writer.name("link");
         this.nullableStringAdapter.toJson(writer, value_.getLink());
         writer.name("linkText");
         this.nullableStringAdapter.toJson(writer, value_.getLinkText());
         writer.name("tel");
         this.nullableStringAdapter.toJson(writer, value_.getTel());
         writer.name("createMembershipForm");
         this.nullableListOfMembershipFieldAdapter.toJson(writer, value_.getCreateMembershipForm());
         writer.name("transformMembershipForm");
         this.nullableListOfMembershipFieldAdapter.toJson(writer, value_.getTransformMembershipForm());
         writer.name("telText");
         this.nullableStringAdapter.toJson(writer, value_.getTelText());
         writer.name("howItWorks");
         // howItWorks goes through the same list adapter used for reading, so a list read by
         // fromJson is written back as a JSON array under the same key.
         this.listOfInfoAdapter.toJson(writer, value_.getHowItWorks());
         writer.name("summary");
         this.nullableListOfStringAdapter.toJson(writer, value_.getSummary());
         writer.endObject();
      } else {
         throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
      }
   }

   @Override
   public String toString() {
      // Fixed text naming the target type, returned for every instance.
      return "GeneratedJsonAdapter(Loyalty.AsJson.JsonLoyalty)";
   }
}
