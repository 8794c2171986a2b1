/*
 * Shows the About screen. onCreate records the display in analytics, fills in the toolbar title
 * and version text, and registers this activity as the click listener for the back button and four
 * rows. onClick then branches on the clicked view's id. The showcase row returns a result to the
 * caller and closes, the rate row opens the store listing, and the terms and credits rows open
 * TncActivity with different extras. View lookups go through findCachedViewById, which keeps each
 * view it finds in _$_findViewCache.
 */
package com.talrarix.myhome.ui.about;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;
import app.data.repository.AppUtils;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.tnc.TncActivity;

import app.data.repository.StoreRepository;
import app.ui.base.LogoutAwareActivity;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Pair;

public final class AboutActivity extends LogoutAwareActivity implements View.OnClickListener {
   public HashMap _$_findViewCache;

   public AboutActivity() {
      super(R.layout.activity_about);
   }

   @Override
   public void onClick(View view) {
      // A null view gives a null id, which fails every check below, so the click is ignored.
      Integer viewId = view != null ? view.getId() : null;
      if (viewId == null || viewId.intValue() != R.id.rl_about_presentation) {
         if (viewId == null || viewId.intValue() != R.id.rl_about_rate) {
            if (viewId == null || viewId.intValue() != R.id.rl_about_tou) {
               if (viewId == null || viewId.intValue() != R.id.rl_about_credits) {
                  if (viewId != null && viewId.intValue() == R.id.iv_toolbar_back) {
                     this.onBackPressed();
                  }
               } else {
                  // The terms row sends the same key with a different value, so TncActivity is
                  // opened the same way for both rows and only the extra differs.
                  this.startActivityForResult(AnkoInternals.createIntent(this, TncActivity.class, new Pair[]{new Pair("com.talrarix.myhome.TncActivity.INTENT_KEY", "com.talrarix.myhome.CREDITS")}), 13);
                  // Slides the new screen in from the right while this one stays in place; it has
                  // to follow the start call to apply to that transition.
                  this.overridePendingTransition(R.anim.activity_in_x_right, R.anim.stay);
               }
            } else {
               this.startActivityForResult(AnkoInternals.createIntent(this, TncActivity.class, new Pair[]{new Pair("com.talrarix.myhome.TncActivity.INTENT_KEY", "com.talrarix.myhome.TOS")}), 13);
               this.overridePendingTransition(R.anim.activity_in_x_right, R.anim.stay);
            }
         } else {
            this.getUserSession().trackScreen(R.string.analytics_about_rate, null);

            try {
               // Tries the market: scheme first; if no installed app handles it, the catch below
               // opens the same listing over https.
               Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.talrarix.myhome.prod"));
               this.startActivityForResult(marketIntent, 13);
            } catch (ActivityNotFoundException exception) {
               this.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.talrarix.myhome.prod")), 13);
            }
         }
      } else {
         // The result has to be set before onBackPressed closes the activity, so that the caller
         // receives RESULT_OK (-1) with the redirect flag set to true.
         this.setResult(-1, (new Intent()).putExtra("REDIRECT_TO_MAIN_SHOWCASE_EXTRA", true));
         this.getUserSession().trackScreen(R.string.analytics_about_showcase, null);
         this.onBackPressed();
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.getUserSession().trackScreen(R.string.analytics_about_display, null);
      TextView titleView = (TextView)this.findCachedViewById(R.id.tv_toolbar_title);
      Intrinsics.checkNotNullExpressionValue(titleView, "tv_toolbar_title");
      titleView.setText(this.getString(R.string.about));
      TextView appNameView = (TextView)this.findCachedViewById(R.id.tv_about_appname);
      Intrinsics.checkNotNullExpressionValue(appNameView, "tv_about_appname");
      String versionLabel = this.getString(R.string.version_label);
      Intrinsics.checkNotNullExpressionValue(versionLabel, "getString(R.string.version_label)");
      // Fills the version_label placeholders with the version name "3.6.8" and the number 221;
      // Arrays.copyOf with length 2 only copies the two-element array.
      versionLabel = String.format(versionLabel, Arrays.copyOf(new Object[]{"3.6.8", 221}, 2));
      Intrinsics.checkNotNullExpressionValue(versionLabel, "java.lang.String.format(format, *args)");
      appNameView.setText(versionLabel);
      ((ImageView)this.findCachedViewById(R.id.iv_toolbar_back)).setOnClickListener(this);
      ((RelativeLayout)this.findCachedViewById(R.id.rl_about_presentation)).setOnClickListener(this);
      ((RelativeLayout)this.findCachedViewById(R.id.rl_about_rate)).setOnClickListener(this);
      ((RelativeLayout)this.findCachedViewById(R.id.rl_about_tou)).setOnClickListener(this);
      ((RelativeLayout)this.findCachedViewById(R.id.rl_about_credits)).setOnClickListener(this);
   }

   /**
    * Calls findViewById only on the first request for an id and reuses the cached view afterwards.
    * A view that is not found is stored as null, so the lookup is repeated on the next call.
    */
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
