/*
 * Base fragment holding shared error display, entry animations and activity launching for its
 * subclasses. As in BaseActivity, LoginStatus and AnalyticsTracker are resolved lazily from Koin
 * on first use. handleError maps a throwable and the login state to a string, then shows it
 * through showErrorSnackbar on the fragment's root view. onCreateAnimation attaches a
 * BaseFragmentAnimationListener to two specific entry animations. Both activity-launch overrides
 * add a transition when the launched intent resolves to MainActivitySub. onDestroyView hands off
 * to releaseResources.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.error.EmptyResponseException;
import app.error.TimeoutException;
import app.utils.UiMessages;
import app.session.AnalyticsTracker;
import app.session.LoginStatus;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;

import timber.log.Timber;

public class BaseFragment extends Fragment {
    private final Lazy connectionChecker;
    private final Lazy userSession;

    /**
     * Returns the host context, or throws a NullPointerException through Intrinsics when
     * getContext is null; onCreateAnimation relies on this so that AnimationUtils never receives
     * null.
     */
    public final Context getContextOrThrow() {
        Context context = getContext();
        if (context != null) {
            return context;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public BaseFragment() {
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        // The order differs from BaseActivity, but it has no effect, because neither provider runs
        // until its getValue.
        this.userSession = LazyKt.lazy(new BaseFragmentSessionProvider(this, "", null, injectionDefaults));
        this.connectionChecker = LazyKt.lazy(new BaseFragmentConnectionProvider(this, "", null, injectionDefaults));
    }

    public final AnalyticsTracker getUserSession() {
        return (AnalyticsTracker) this.userSession.getValue();
    }

    /**
     * Layout-id variant of the same wiring.
     */
    public BaseFragment(int layoutId) {
        super(layoutId);
        r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.userSession = LazyKt.lazy(new BaseFragmentSessionProvider(this, "", null, injectionDefaults));
        this.connectionChecker = LazyKt.lazy(new BaseFragmentConnectionProvider(this, "", null, injectionDefaults));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    public void releaseResources() {
        // Not meant to run on the base class itself.
        throw null;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only these two entry animations get the listener that raises the view's Z. Any other
        // nextAnim, including 0 for no animation, returns null, so the framework applies its
        // default handling.
        if (nextAnim == R.anim.activity_in_x_right || nextAnim == R.anim.activity_in_y_bottom) {
            Animation animation = AnimationUtils.loadAnimation(getContextOrThrow(), nextAnim);
            // A new listener is made for each animation, so each one keeps its own saved Z value.
            animation.setAnimationListener(new BaseFragmentAnimationListener(this));
            return animation;
        }
        return null;
    }

    /**
     * Returns plain options with no shared elements. profile and brand are only checked for null,
     * and a null argument throws through Intrinsics before any options are built.
     */
    public final ActivityOptionsCompat makeTransitionOptions(View profile, View brand) {
        if (profile == null) {
            Intrinsics.checkNotNullParameter(null, "profile");
            throw null;
        } else if (brand != null) {
            ActivityOptionsCompat transitions;
            // Both branches make the same call, so the result is the same on every SDK level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                transitions = ActivityOptionsCompat.makeBasic();
            } else {
                transitions = ActivityOptionsCompat.makeBasic();
            }
            Intrinsics.checkNotNullExpressionValue(transitions, "ActivityOptionsCompat.makeBasic()");
            return transitions;
        } else {
            Intrinsics.checkNotNullParameter(null, "brand");
            throw null;
        }
    }

    public void handleError(Throwable throwable) {
        String string;
        // There is no NotFoundException branch here, unlike BaseActivity. While logged in and not
        // timed out, an EmptyResponseException gives error_wrong_credentials and any other
        // throwable gives error_server_down. Being logged out or a TimeoutException gives
        // error_no_connection.
        if (((LoginStatus) this.connectionChecker.getValue()).isLoggedIn() && !(throwable instanceof TimeoutException)) {
            if (throwable instanceof EmptyResponseException) {
                string = getString(R.string.error_wrong_credentials);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_wrong_credentials)");
                showErrorSnackbar(string);
                return;
            }
            string = getString(R.string.error_server_down);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_server_down)");
            showErrorSnackbar(string);
            return;
        }
        string = getString(R.string.error_no_connection);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_connection)");
        showErrorSnackbar(string);
    }

    /**
     * Anchors the snackbar on getView(). Before the view exists or after it is gone, that value is
     * null, and the outcome is left to UiMessages.
     */
    public void showErrorSnackbar(String message) {
        UiMessages.INSTANCE.showSnackbar(getView(), message, UiMessages.SnackbarType.ERROR_SNACKBAR, 0, null, null);
    }

    @Override
    public void startActivity(Intent intent) {
        // Calls super.startActivityForResult directly, so this class's override is skipped and its
        // transition check is repeated below; the result comes back with request code 13.
        super.startActivityForResult(intent, 13);
        // The launch has already happened at this point. The try guards only the transition
        // lookup, and any exception from it is logged, not propagated.
        try {
            String className;
            if (intent == null) {
                className = null;
            } else {
                Activity activity = getActivity();
                PackageManager packageManager;
                if (activity != null) {
                    packageManager = activity.getPackageManager();
                } else {
                    packageManager = null;
                }
                if (packageManager != null) {
                    // resolveActivity returns null when no activity handles the intent; className
                    // then stays null and no transition is set.
                    ComponentName componentName = intent.resolveActivity(packageManager);
                    if (componentName == null) {
                        className = null;
                    } else {
                        className = componentName.getClassName();
                    }
                } else {
                    // With no host activity there is no PackageManager, so this throws. The catch
                    // below logs it, and the launch goes ahead without a transition.
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // areEqual accepts a null className without throwing. Example: an intent that resolves
            // to MainActivitySub yields its class name, which matches, so the host's pending
            // transition is set to activity_in_x_right and stay.
            if (Intrinsics.areEqual(className, MainActivitySub.class.getName())) {
                Activity activity2;
                activity2 = getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.activity_in_x_right, R.anim.stay);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Launches first with the caller's request code, then applies the same MainActivitySub
        // transition check as startActivity.
        super.startActivityForResult(intent, requestCode);
        try {
            String className;
            if (intent == null) {
                className = null;
            } else {
                Activity activity = getActivity();
                PackageManager packageManager;
                if (activity != null) {
                    packageManager = activity.getPackageManager();
                } else {
                    packageManager = null;
                }
                if (packageManager != null) {
                    ComponentName componentName = intent.resolveActivity(packageManager);
                    if (componentName == null) {
                        className = null;
                    } else {
                        className = componentName.getClassName();
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            if (Intrinsics.areEqual(className, MainActivitySub.class.getName())) {
                Activity activity2;
                activity2 = getActivity();
                if (activity2 != null) {
                    activity2.overridePendingTransition(R.anim.activity_in_x_right, R.anim.stay);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
