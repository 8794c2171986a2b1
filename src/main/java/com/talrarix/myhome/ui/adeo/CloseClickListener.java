/*
 * Adapts a Kotlin Function0 to a click listener: every click invokes the stored callback,
 * whichever view was clicked.
 */
package com.talrarix.myhome.ui.adeo;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class CloseClickListener implements View.OnClickListener {
   public final Function0 callback;

   public CloseClickListener(Function0 callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.invoke();
   }
}
