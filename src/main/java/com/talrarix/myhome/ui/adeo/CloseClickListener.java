package com.talrarix.myhome.ui.adeo;

import android.view.View;

import r0.q.b.a;

/**
 * Ignores the clicked view and only runs the callback.
 */
public final class CloseClickListener implements View.OnClickListener {
   public final a callback;

   public CloseClickListener(a callback) {
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      this.callback.invoke();
   }
}
