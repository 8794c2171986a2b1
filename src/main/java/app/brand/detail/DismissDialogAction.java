/*
 * Function0 that dismisses the MessageDialog it was built with each time it is invoked, then
 * returns Unit.
 */
package app.brand.detail;

import app.rating.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda<Unit> implements Function0<Unit> {
  public final MessageDialog dialog;

  @Override
  public Unit invoke() {
    this.dialog.dismiss();
    return Unit.INSTANCE;
  }

  public DismissDialogAction(MessageDialog dialog) {
    super(0);
    this.dialog = dialog;
  }
}
