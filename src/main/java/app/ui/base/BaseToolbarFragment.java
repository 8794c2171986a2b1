/*
 * Gives each tab page a session and an activity-scoped NotificationsViewModel. Both are wrapped in
 * lazies by the constructors and resolved only on first read, once the fragment is attached.
 * onViewCreated then binds the toolbar picture to the session user and to later user updates from
 * the shared view model.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import app.data.zalnebex.SearchFilters;
import app.main.ui.NotificationsViewModel;
import app.session.AnalyticsTracker;

import com.talrarix.myhome.prod.R;

import de.hdodenhof.circleimageview.CircleImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Base of MainActivity's four tab pages: a collapsing toolbar with the page title and the user's
 * picture, the session and the view model the pages share with MainActivity.
 */
public abstract class BaseToolbarFragment extends BaseFragment {

    private final Lazy session;
    private final Lazy sharedViewModel;

    public BaseToolbarFragment() {
        super();
        // Both constructors must build the same two lazies. A constructor that skipped them would
        // leave the fields null and make getSession and getSharedViewModel throw.
        this.session = LazyKt.lazy(new LogoutAwareSessionProvider(this, "", null, r.a.a.e.b.a));
        // The store owner is hostActivity, so the view model is taken from the activity's store
        // and shared with the other pages.
        this.sharedViewModel = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, null, this::hostActivity, r.a.a.e.b.a);
    }

    public BaseToolbarFragment(int layoutId) {
        super(layoutId);
        this.session = LazyKt.lazy(new LogoutAwareSessionProvider(this, "", null, r.a.a.e.b.a));
        this.sharedViewModel = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), null, null, this::hostActivity, r.a.a.e.b.a);
    }

    private ViewModelStoreOwner hostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // lazy must not be read before attach.
        return requireActivity();
    }

    public final SearchFilters getSession() {
        // The lazy resolves once, and later calls return that same instance.
        return (SearchFilters) this.session.getValue();
    }

    public final AnalyticsTracker getTracker() {
        return getUserSession();
    }

    public final AnalyticsTracker getAnalytics() {
        return getUserSession();
    }

    /**
     * The view model of the hosting activity, shared by the four pages.
     */
    public final NotificationsViewModel getSharedViewModel() {
        return (NotificationsViewModel) this.sharedViewModel.getValue();
    }

    public final NotificationsViewModel getMainViewModel() {
        return getSharedViewModel();
    }

    /**
     * There is nothing to release, so this overrides the base behaviour with no work.
     */
    @Override
    public void releaseResources() {
    }

    /**
     * The toolbar picture shows the user's own picture, follows the reloaded user, and opens the
     * user's profile.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CircleImageView picture = view.findViewById(R.id.toolbar_user_picture);
        // When the layout lacks the picture view or the session has no user, no image is loaded,
        // no observer is registered and no click opens the profile.
        if (picture != null && getSession().user != null) {
            coil.api.ImageViews.load(picture, getSession().user.getPictureUrl(), coil.Coil.loader(), builder -> kotlin.Unit.INSTANCE);
            // The observer is tied to the view lifecycle, so it is removed with the view. A
            // recreated view registers a fresh observer instead of piling up old ones.
            getSharedViewModel().userStateLiveData.observe(getViewLifecycleOwner(), user -> coil.api.ImageViews.load(picture, user.getPictureUrl(), coil.Coil.loader(), builder -> kotlin.Unit.INSTANCE));
            // The profile screen is named by class string and is given the session user as a
            // Parcelable under "USER". Its result returns with request code 9.
            picture.setOnClickListener(v -> startActivityForResult(new android.content.Intent().setClassName(requireContext(), "com.talrarix.myhome.ui.profile.ProfileActivity").putExtra("USER", (android.os.Parcelable) getSession().user), 9));
        }
    }
}
