/*
 * Assembles the Moshi instance used for JSON. It holds type-bound adapters for Date, Empty,
 * ErrorDescription and two enums, then a run of single-argument additions, and finally
 * KotlinJsonAdapterFactory as the reflective catch-all. The singleton INSTANCE holds no state;
 * each invoke builds a new Moshi, and a null argument throws, reported as "it".
 */
package app.di;

import com.talrarix.myhome.data.model.Empty;
import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.communities.Interest;
import com.talrarix.myhome.data.model.loyalty.CodeTypeEnum;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.data.model.loyalty.LoyaltyCardFormAdapter;
import com.talrarix.myhome.data.model.notification.Notification;
import com.talrarix.myhome.data.model.user.UserCustomer;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.EnumJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.error.ErrorDescriptionException.ErrorDescription;
import app.json.DateAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class MoshiFactory extends Lambda<Moshi> implements Function1<r.a.a.e.a, Moshi> {
   /**
    * Stateless, so one shared instance serves every call.
    */
   public static final app.di.MoshiFactory INSTANCE = new app.di.MoshiFactory();

   public MoshiFactory() {
      super(1);
   }

   @Override
   public Moshi invoke(r.a.a.e.a parameters) {
      if (parameters != null) {
         Moshi.Builder builder = new Moshi.Builder();
         // nullSafe() reads a JSON null as null and writes null as JSON null, without calling
         // DateAdapter.
         builder.add(Date.class, (new DateAdapter()).nullSafe());
         // lenient() makes this adapter read and write in lenient mode, accepting JSON that strict
         // parsing would reject.
         builder.add(Empty.class, (new Empty.Adapter()).lenient());
         builder.add(ErrorDescription.class, new ErrorDescription.ErrorDescriptionJsonAdapter());
         // Objects added from here on are consulted before the reflective factory added last, so a
         // type any of them handles never reaches that factory.
         builder.add(Brands.Adapter.INSTANCE);
         builder.add(Loyalty.Adapter.INSTANCE);
         builder.add(UserCustomer.Adapter.INSTANCE);
         builder.add(new LoyaltyCardFormAdapter());
         // A string matching no NotificationType constant decodes to COMMON instead of throwing.
         builder.add(Notification.NotificationType.class, EnumJsonAdapter.create(Notification.NotificationType.class).withUnknownFallback(Notification.NotificationType.COMMON));
         // Here a string matching no constant decodes to null, and nullSafe() also lets a JSON
         // null through as null.
         builder.add(CodeTypeEnum.class, EnumJsonAdapter.create(CodeTypeEnum.class).withUnknownFallback(null).nullSafe());
         builder.add(Interest.Adapter.INSTANCE);
         builder.add(Brand.Adapter.INSTANCE);
         builder.add(Brand.Category.Adapter.INSTANCE);
         builder.add(Loyalty.AsJson.JsonLoyalty.Adapter.INSTANCE);
         builder.add(Loyalty.Benefit.Adapter.INSTANCE);
         builder.add(Loyalty.BmfrLoyaltyDisplay.Adapter.INSTANCE);
         builder.add(Loyalty.VoucherCreationTips.Adapter.INSTANCE);
         builder.add(Loyalty.AsJson.JsonLoyalty.JsonDiscount.Adapter.INSTANCE);
         builder.add(Loyalty.AsJson.StateInfo.Adapter.INSTANCE);
         // Kotlin classes with no generated adapter (Brand.Adapter.AsJson, Distributions, Device, ...).
         builder.add(new KotlinJsonAdapterFactory());
         // For a given type, Moshi consults adapters in the order
         // they were added, so earlier additions take precedence.
         Moshi moshi = builder.build();
         Intrinsics.checkNotNullExpressionValue(moshi, "Moshi.Builder()\n        \u2026Adapter)\n        .build()");
         return moshi;
      } else {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
   }
}
