/*
 * Inflates the store details layout into itself and exposes properties for the screen that hosts
 * it: the store shown, the close callback, a peek height read from a guide view, and an alpha
 * applied to the detail views. The analytics tracker is resolved lazily through
 * AnalyticsManagerProvider, using the Koin context that getKoin returns. View lookups go through
 * findCachedViewById, which keeps each found view in _$_findViewCache.
 */
package com.talrarix.myhome.ui.adeo;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.prod.R;

import app.data.repository.StoreRepository;
import app.session.AnalyticsTracker;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreInfoBottomSheet extends ConstraintLayout implements r.a.f.a {
   public HashMap _$_findViewCache;
   /**
    * Created in the constructor but resolved only on the first getFirebaseAnalyticsManager call.
    */
   public final Lazy firebaseAnalyticsManagerLazy;
   /**
    * Null until setStore is called; getStore throws until then.
    */
   public Store store;

   public StoreInfoBottomSheet(Context context, AttributeSet attributes) {
      super(context, attributes);
      r.a.a.e.b emptyParameters = r.a.a.e.b.a;
      // Passes this view as the component, so the later lookup uses the context returned by
      // getKoin below.
      this.firebaseAnalyticsManagerLazy = kotlin.LazyKt.lazy(new AnalyticsManagerProvider(this, "", null, emptyParameters));
      LayoutInflater.from(this.getContext()).inflate(R.layout.view_store_details, this);
   }

   public final AnalyticsTracker getFirebaseAnalyticsManager() {
      return (AnalyticsTracker)this.firebaseAnalyticsManagerLazy.getValue();
   }

   @Override
   public r.a.a.c getKoin() {
      return org.koin.standalone.StandAloneContext.koinContext;
   }

   public final int getPeekHeight() {
      // The guide's height is 0 until the view has been laid out, so callers get a real value only
      // after layout.
      View guide = this.findCachedViewById(R.id.v_peek_height_guide);
      Intrinsics.checkNotNullExpressionValue(guide, "v_peek_height_guide");
      return guide.getHeight();
   }

   /**
    * Fails with an uninitialized-property exception if setStore has not been called; the throw
    * null after it is never reached.
    */
   public final Store getStore() {
      Store currentStore = this.store;
      if (currentStore != null) {
         return currentStore;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("store");
         throw null;
      }
   }

   public final void setContentAlpha(float alpha) {
      Button button = (Button)this.findCachedViewById(R.id.b_call);
      Intrinsics.checkNotNullExpressionValue(button, "b_call");
      button.setAlpha(alpha);
      button = (Button)this.findCachedViewById(R.id.b_navigate);
      Intrinsics.checkNotNullExpressionValue(button, "b_navigate");
      button.setAlpha(alpha);
      AppCompatTextView textView = (AppCompatTextView)this.findCachedViewById(R.id.tv_address_label);
      Intrinsics.checkNotNullExpressionValue(textView, "tv_address_label");
      textView.setAlpha(alpha);
      textView = (AppCompatTextView)this.findCachedViewById(R.id.tv_address_content);
      Intrinsics.checkNotNullExpressionValue(textView, "tv_address_content");
      textView.setAlpha(alpha);
      textView = (AppCompatTextView)this.findCachedViewById(R.id.tv_phone_content);
      Intrinsics.checkNotNullExpressionValue(textView, "tv_phone_content");
      textView.setAlpha(alpha);
      textView = (AppCompatTextView)this.findCachedViewById(R.id.tv_phone_label);
      Intrinsics.checkNotNullExpressionValue(textView, "tv_phone_label");
      textView.setAlpha(alpha);
      textView = (AppCompatTextView)this.findCachedViewById(R.id.tv_tag_description);
      Intrinsics.checkNotNullExpressionValue(textView, "tv_tag_description");
      textView.setAlpha(alpha);
      // This is an exact comparison. Only an alpha of exactly 0 makes the navigate button
      // INVISIBLE, which also stops it from taking touches; any other value, even 0.01, makes it
      // VISIBLE again. The call button only has its alpha changed.
      if (alpha == 0.0F) {
         Button hiddenNavigateButton = (Button)this.findCachedViewById(R.id.b_navigate);
         Intrinsics.checkNotNullExpressionValue(hiddenNavigateButton, "b_navigate");
         hiddenNavigateButton.setVisibility(4);
      } else {
         Button navigateButton = (Button)this.findCachedViewById(R.id.b_navigate);
         Intrinsics.checkNotNullExpressionValue(navigateButton, "b_navigate");
         navigateButton.setVisibility(0);
      }

   }

   public final void setOnCloseListener(Function0<Unit> callback) {
      // A null callback raises Kotlin's standard null-parameter exception naming "callback"; the
      // throw null after it is never reached.
      if (callback == null) {
         Intrinsics.checkNotNullParameter(null, "callback");
         throw null;
      } else {
         ((ImageButton)this.findCachedViewById(R.id.ib_close)).setOnClickListener(new CloseClickListener(callback));
      }
   }

   public final void setStore(Store value) {
      // Uses the same null guard as setOnCloseListener, with the parameter name of the property
      // setter.
      if (value == null) {
         Intrinsics.checkNotNullParameter(null, "<set-?>");
         throw null;
      } else {
         this.store = value;
      }
   }

   public View findCachedViewById(int viewId) {
      if (this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(viewId);
      if (view == null) {
         view = this.findViewById(viewId);
         this._$_findViewCache.put(viewId, view);
      }

      return view;
   }
}
