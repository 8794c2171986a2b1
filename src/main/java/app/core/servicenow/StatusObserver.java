/*
 * Reacts to status strings on behalf of a bottom sheet. "error" shows a failure snackbar, and
 * "success" shows a posted dialog whose button closes both the dialog and the sheet. Either case
 * then toggles the sheet's send loader.
 */
package app.core.servicenow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.utils.UiMessages;

import kotlin.jvm.internal.Ref;

public final class StatusObserver<T> implements Observer {
	
	public final ServiceNowBottomSheet fragment;

	@Override
	public void onChanged(Object value) {
		String status = (String) value;
		// Only the exact strings "error" and "success" do anything; null or any other string
		// changes nothing.
		if (status != null) {
		    // switch on the status string, compiled to hash comparisons
		    int hash = status.hashCode();
		    if (hash != -1867169789) {
		      if (hash == 96784904 && status.equals("error")) {
		        UiMessages.INSTANCE.showSnackbar(fragment.requireView(), "FAIL", UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
		        fragment.toggleSendLoader();
		      }
		    } else if (status.equals("success")) {
		        // The dialog is passed through a shared reference so the dismiss callback can
		        // reach it later.
		        Ref.ObjectRef dialogRef = new Ref.ObjectRef();
		        FragmentActivity activity = fragment.requireActivity();
		        ServiceNowDialog dialog = new ServiceNowDialog(activity, PostState.POSTED);
		        dialogRef.element = dialog;
		        dialog.onSendClick = new DismissCallback(this, dialogRef);
		        ((ServiceNowDialog) dialogRef.element).show();
		        fragment.toggleSendLoader();
		      } 
		  } 
	}

	public StatusObserver(ServiceNowBottomSheet fragment) {
		this.fragment = fragment ;
	}

}
