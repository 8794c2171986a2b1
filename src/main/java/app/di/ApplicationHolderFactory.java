/*
 * Creates a SharedPreferencesStore from two inputs taken through the held receiver: the
 * Application returned by androidApplication, and a Moshi instance from the lookup keyed by an
 * empty qualifier and the Moshi class. The argument to invoke is only null-checked.
 */
package app.di;

import com.squareup.moshi.Moshi;

import org.koin.android.ext.koin.ModuleDefinitionExtKt;
import app.session.storage.SharedPreferencesStore;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.Application;

public final class ApplicationHolderFactory extends Lambda<SharedPreferencesStore> implements Function1<r.a.a.e.a, SharedPreferencesStore> {
   public final r.a.c.a.a $this_context;

   public ApplicationHolderFactory(r.a.c.a.a receiver) {
      super(1);
      this.$this_context = receiver;
   }

   @Override
   public SharedPreferencesStore invoke(r.a.a.e.a parameters) {
      if (parameters == null) {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      } else {
         Application application = ModuleDefinitionExtKt.androidApplication(this.$this_context);
         // The result is cast to Moshi and handed to the store without a null check.
         Moshi moshi = (Moshi)this.$this_context.f.a.b(new r.a.a.a.g("", Reflection.getOrCreateKotlinClass(Moshi.class), null, r.a.a.e.b.a));
         return new SharedPreferencesStore(application, moshi);
      }
   }
}
