/*
 * Untitled, non-cancelable dialog that shows a spinner layout on a transparent window background.
 * A static field tracks the one last shown, so showSpinner and dismissCurrent can manage a single
 * instance.
 */
package app.ui.spinner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.talrarix.myhome.prod.R;

public class SpinnerDialog extends Dialog {
    /**
     * The spinner last shown, if any.
     */
    public static SpinnerDialog current;

    public SpinnerDialog(Context context) {
        super(context);
        // Must run before any content is set; requestWindowFeature fails once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static void dismissCurrent() {
        if (current != null) {
            current.dismiss();
            // Cleared so that a second call does nothing.
            current = null;
        }
    }

    public static void showSpinner(Context context) {
        // A spinner still showing is dismissed before a new one replaces it.
        if (current != null && current.isShowing()) current.dismiss();

        current = new SpinnerDialog(context);
        current.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_spinner, null));
        // The back key and outside taps don't close it; only dismiss calls do.
        setCancelable(false);
        // The transparent background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
