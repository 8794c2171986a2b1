package app.feedback.ui;

import android.app.Activity;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.feedback.CreateFeedbackFragment;
import com.talrarix.myhome.ui.main.MainActivitySub;

import app.data.network.Resource;
import app.utils.KeyboardUtils;

/**
 * Handles the result of sending a review. On success the caller is told RESULT_OK and the screen
 * is left, through the rate-the-app prompt when it is due; on error the error is shown and the send
 * button is enabled again.
 */
public final class CreateFeedbackObserver<T> implements Observer {
    public final CreateFeedbackFragment fragment;

    public CreateFeedbackObserver(CreateFeedbackFragment createFeedbackFragment) {
        this.fragment = createFeedbackFragment;
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof Resource.ResourceSuccess) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                // The review thread shown under the form loads the sent review again.
                ((MainActivitySub) activity).getViewModel().isLoaded = true;
            }
            new ShowRateDialogAction(fragment).invoke();
        } else if (value instanceof Resource.ResourceError) {
            fragment.handleError(((Resource.ResourceError) value).getError());
            KeyboardUtils.setViewEnabled((Button) fragment.findButton(R.id.b_fragment_add_review_send), true);
        }
    }
}
