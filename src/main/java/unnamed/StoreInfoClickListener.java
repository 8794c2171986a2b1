/*
 * Click listener for the store info bottom sheet. Kind 0 logs a directions event and opens a map
 * app on the store's coordinates. Kind 1 logs a call event and dials the store's phone number.
 * When no app can handle the map intent, the sheet shows an error snackbar instead.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.data.repository.AppUtils;
import app.utils.UiMessages;

import com.talrarix.myhome.data.model.store.Store;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.adeo.StoreInfoBottomSheet;

public final class StoreInfoClickListener implements View.OnClickListener {
    // Selects which action onClick() runs.
    public final int kind;
    public final Object target;
    public final Object store;

    @Override
    public final void onClick(View view) {
        ActivityNotFoundException e;
        Object obj;
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            ((StoreInfoBottomSheet) this.target).getFirebaseAnalyticsManager().trackScreen(R.string.analytics_map_call, null);
            AppUtils.callPhoneNumber((StoreInfoBottomSheet) this.target, ((Store) this.store).getPhone());
            return;
        }
        ((StoreInfoBottomSheet) this.target).getFirebaseAnalyticsManager().trackScreen(R.string.analytics_map_directions, null);
        // The geo URI searches for the store's coordinates and labels them with the street in
        // parentheses. For example, latitude 48.85, longitude 2.35 and street Main St give
        // geo:0,0?q=48.85,2.35(Main St).
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + ((Store) this.store).getAddress().getLatitude() + ',' + ((Store) this.store).getAddress().getLongitude() + "(" + ((Store) this.store).getAddress().getStreet() + ")"));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the map activity is started in its own
        // task.
        intent.addFlags(268435456);
        try {
            obj = this.target;
        } catch (ActivityNotFoundException e2) {
            e = e2;
            obj = this.target;
            UiMessages uiMessages = UiMessages.INSTANCE;
            UiMessages.INSTANCE.showSnackbar((StoreInfoBottomSheet) obj, ((StoreInfoBottomSheet) obj).getContext().getString(R.string.error_no_navigation), UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
            return;
        }
        // startActivity throws ActivityNotFoundException when nothing handles the geo intent. That
        // case becomes the error_no_navigation snackbar.
        try {
            ((StoreInfoBottomSheet) obj).getContext().startActivity(intent);
        } catch (ActivityNotFoundException e3) {
            e = e3;
            UiMessages uiMessages2 = UiMessages.INSTANCE;
            UiMessages.INSTANCE.showSnackbar((StoreInfoBottomSheet) obj, ((StoreInfoBottomSheet) obj).getContext().getString(R.string.error_no_navigation), UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
        }
    }

    public StoreInfoClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.store = obj2;
    }
}
