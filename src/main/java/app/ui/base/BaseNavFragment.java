package app.ui.base;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.navigation.NavDirections;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.session.AnalyticsTracker;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

/**
 * Base of the screens hosted by MainActivitySub's navigation graph. Each screen names itself
 * through getDestinationId, which becomes the host's title when the screen resumes.
 */
public abstract class BaseNavFragment extends BaseFragment {

    public BaseNavFragment() {
        super();
    }

    public BaseNavFragment(int layoutId) {
        super(layoutId);
    }

    public abstract String getDestinationId();

    /**
     * The icon of the host's toolbar action for this screen, or null for none.
     */
    public Integer getTitleRes() {
        return null;
    }

    /**
     * Screens that keep their own title return false.
     */
    public boolean shouldNavigateOnResume() {
        return true;
    }

    public void clearViewCache() {
    }

    @Override
    public void releaseResources() {
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity instanceof MainActivitySub) {
            activity.findViewById(R.id.toolbar_sub).setVisibility(shouldNavigateOnResume() ? View.VISIBLE : View.GONE);
        }
        if (shouldNavigateOnResume() && activity != null) {
            activity.setTitle(getDestinationId());
            if (activity instanceof MainActivitySub) {
                ((MainActivitySub) activity).getViewModel().toolbarIcon.setValue(getTitleRes());
            }
        }
    }

    public final AnalyticsTracker getAnalytics() {
        return getUserSession();
    }

    public void showError(Throwable throwable) {
        handleError(throwable);
    }

    public final ActivityOptionsCompat makeSceneTransition(View profile, View brand) {
        return makeTransitionOptions(profile, brand);
    }

    /**
     * Follows an action of the graph from this screen.
     */
    public final void navigate(NavDirections directions, NavOptions options) {
        NavHostFragment.findNavController(this).navigate(directions, options);
    }

    public final void navigate(NavDirections directions) {
        navigate(directions, null);
    }
}
