/*
 * Shows every available interest in a grid, marks the ones the signed-in user already has, and
 * saves the chosen set when confirmed. onCreate loads the user's interests through the view model,
 * copies the saved IDs into selectedInterestIds, and binds a grid adapter whose item views read
 * that list to draw their selection border. The confirm button sends the same list to
 * updatePreferences and closes the screen with a success result once the update succeeds. Both
 * requests show a spinner while loading and report errors against the coordinator layout.
 */
package com.talrarix.myhome.ui.interests;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coil.target.ImageViewTarget;

import com.talrarix.myhome.data.model.communities.Interest;
import com.talrarix.myhome.data.model.communities.UserInterests;
import com.talrarix.myhome.data.model.user.SessionUser;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.globals.SquareImageView;

import app.data.repository.StoreRepository;
import app.data.network.Resource;
import app.ui.base.LogoutAwareActivity;
import app.ui.spinner.SpinnerDialog;
import app.community.CommunityViewModel;
import app.community.InterestItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Observer;

import coil.Coil;
import coil.DefaultRequestOptions;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.LoadRequest;
import coil.request.Parameters;
import coil.size.Precision;
import coil.transition.Transition;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.Headers;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;


public final class InterestsActivity extends LogoutAwareActivity implements View.OnClickListener {
    public HashMap _$_findViewCache;
    /**
     * Shared selection state: item views read it while binding to decide their border, it is
     * replaced from the server's list after loading, and it is sent as-is on confirm.
     */
    public List<String> selectedInterestIds = new ArrayList();
    /**
     * Resolved lazily through Koin on the first getValue, so onCreate and onClick share one view
     * model instance.
     */
    public final Lazy viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(CommunityViewModel.class), null, null, null, r.a.a.e.b.a);

    /**
     * One grid cell: a picture, a title and a border whose opacity shows whether the interest is
     * selected.
     */
    public final class InterestItemView extends FrameLayout {
        public Interest interest;
        public boolean selected;
        public HashMap _$_findViewCache;

        /**
         * Rebinding the same interest (by equals) does nothing at all, so the picture, title and
         * border are only refreshed when a different interest arrives. A null interest yields a
         * null URL and title.
         */
        public final void setInterest(Interest interest2) {
            if (!Intrinsics.areEqual(this.interest, interest2)) {
                this.interest = interest2;
                SquareImageView squareImageView = (SquareImageView) _$_findCachedViewById(R.id.grid_interest_item_picture);
                Intrinsics.checkNotNullExpressionValue(squareImageView, "grid_interest_item_picture");
                Interest interest3 = this.interest;
                String pictureUrl = interest3 != null ? interest3.getPictureURL() : null;
                ImageLoader imageLoader = Coil.loader();
                Context context = squareImageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                DefaultRequestOptions defaults = imageLoader.getDefaults();
                if (defaults == null) {
                    Intrinsics.checkNotNullParameter(null, "defaults");
                    throw null;
                }
                EmptyList emptyList = EmptyList.INSTANCE;
                Precision precision = defaults.getPrecision();
                CoroutineDispatcher dispatcher = defaults.getDispatcher();
                // Hardware bitmaps exist only from API 26, so older devices decode to ARGB_8888.
                Bitmap.Config bitmapConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
                // One policy value is reused for the memory, disk and network policies of the
                // request, enabling all three caches.
                CachePolicy cachePolicy = CachePolicy.ENABLED;
                boolean allowHardware = defaults.getAllowHardware();
                boolean allowRgb565 = defaults.getAllowRgb565();
                Transition transition = defaults.getTransition();
                Drawable placeholder = defaults.getPlaceholder();
                Drawable error = defaults.getError();
                Drawable fallback = defaults.getFallback();
                ImageViewTarget target = new ImageViewTarget(squareImageView);
                Headers emptyHeaders = new Headers.Builder().build();
                Headers headers = emptyHeaders;
                Intrinsics.checkNotNullExpressionValue(headers, "headers?.build().orEmpty()");
                Parameters parameters = Parameters.EMPTY;
                // The request copies the loader's default placeholder, error and fallback
                // drawables, transition and dispatcher, and draws into the square picture view.
                imageLoader.load(new LoadRequest(context, pictureUrl, target, null, transition, null, emptyList, null, null, null, precision, null, dispatcher, emptyList,
                        bitmapConfig, null, headers, parameters, cachePolicy, cachePolicy, cachePolicy, allowHardware, allowRgb565, 0, 0, 0, placeholder, error, fallback));
                AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.grid_interest_item_title);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "grid_interest_item_title");
                Interest interest4 = this.interest;
                appCompatTextView.setText(interest4 != null ? interest4.getTitle() : null);
                // Example: "Gardening" splits into one part and gets one line, while "Home decor"
                // splits into two parts and gets two. Below API 23 every title gets two lines.
                Interest interest5;
                String title;
                // A title without spaces or line breaks is kept on a single line
                if (Build.VERSION.SDK_INT >= 23 && (interest5 = this.interest) != null && (title = interest5.getTitle()) != null
                        && StringsKt.split(title, new String[]{" ", "\n"}, false, 0).size() == 1) {
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) _$_findCachedViewById(R.id.grid_interest_item_title);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "grid_interest_item_title");
                    appCompatTextView2.setMaxLines(1);
                } else {
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) _$_findCachedViewById(R.id.grid_interest_item_title);
                    Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "grid_interest_item_title");
                    appCompatTextView3.setMaxLines(2);
                }
                // indexOf returns -1 when the ID is absent, including a null ID from a null
                // interest.
                List<String> list = InterestsActivity.this.selectedInterestIds;
                Interest interest6 = this.interest;
                String id = interest6 != null ? interest6.getId() : null;
                if (list == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$indexOf");
                    throw null;
                }
                boolean isSelected = list.indexOf(id) > -1;
                RelativeLayout border = (RelativeLayout) _$_findCachedViewById(R.id.grid_interest_item_border);
                Intrinsics.checkNotNullExpressionValue(border, "grid_interest_item_border");
                // Setting the alpha directly first makes a recycled cell jump to its state; the
                // animation that follows then targets the same value, so no fade from the previous
                // item is seen.
                border.setAlpha(isSelected ? 1.0f : 0.0f);
                setInterestSelected(isSelected);
            }
        }

        /**
         * Fades the border in or out over 100 ms and records the state in selected.
         */
        public final void setInterestSelected(boolean z) {
            this.selected = z;
            if (z) {
                ViewPropertyAnimator animate = ((RelativeLayout) _$_findCachedViewById(R.id.grid_interest_item_border)).animate().alpha(1.0f);
                Intrinsics.checkNotNullExpressionValue(animate, "grid_interest_item_border.animate().alpha(1f)");
                animate.setDuration(100);
                return;
            }
            ViewPropertyAnimator animate2 = ((RelativeLayout) _$_findCachedViewById(R.id.grid_interest_item_border)).animate().alpha(0.0f);
            Intrinsics.checkNotNullExpressionValue(animate2, "grid_interest_item_border.animate().alpha(0f)");
            animate2.setDuration(100);
        }

        /**
         * Looks each view up once and keeps it in a lazily created map. A view that is not found
         * is stored as null, which reads as a miss, so it is searched again on the next call.
         */
        public View _$_findCachedViewById(int i) {
            if (this._$_findViewCache == null) {
                this._$_findViewCache = new HashMap();
            }
            View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
            if (view == null) {
                view = findViewById(i);
                this._$_findViewCache.put(Integer.valueOf(i), view);
            }
            return view;
        }

        public InterestItemView(Context context) {
            super(context);
            if (context != null) {
                // Inflates the cell layout directly into this FrameLayout.
                LayoutInflater.from(context).inflate(R.layout.grid_interest_item, this);
                return;
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        public final Interest getInterest() {
            return this.interest;
        }
    }

    /**
     * Feeds the grid from a fixed list of interests; a null context or list throws at
     * construction.
     */
    public final class InterestAdapter extends BaseAdapter {
        public final Context context;
        public final List<Interest> interests;

        public InterestAdapter(Context context2, List<Interest> list) {
            if (context2 == null) {
                Intrinsics.checkNotNullParameter(null, "mContext");
                throw null;
            } else if (list != null) {
                this.context = context2;
                this.interests = list;
            } else {
                Intrinsics.checkNotNullParameter(null, "mInterests");
                throw null;
            }
        }

        @Override
        public int getCount() {
            return this.interests.size();
        }

        @Override
        public Object getItem(int i) {
            return this.interests.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports ID 0, so the grid cannot tell items apart by ID.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (viewGroup != null) {
                // A recycled view is assumed to be an InterestItemView created by this adapter;
                // otherwise a new one is inflated. A null parent throws.
                InterestItemView interestItemView = view != null ? (InterestItemView) view : new InterestItemView(this.context);
                interestItemView.setInterest(this.interests.get(i));
                return interestItemView;
            }
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
    }

    public InterestsActivity() {
        super(R.layout.activity_interests);
    }

    /**
     * Same lazy per-ID view cache as the item view, for the activity's own layout.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        // Back closes with a slide animation; confirm saves; any other view or a null view is
        // ignored.
        if (valueOf == null || valueOf.intValue() != R.id.iv_toolbar_back) {
            if (valueOf != null && valueOf.intValue() == R.id.b_activity_interests_confirm) {
                getUserSession().trackScreen(R.string.analytics_interests_confirm, null);
                SpinnerDialog.showSpinner(this);
                CommunityViewModel communityViewModel = (CommunityViewModel) this.viewModel$delegate.getValue();
                List<String> list = this.selectedInterestIds;
                if (list != null) {
                    // The observer is tied to this activity's lifecycle, so updates stop once it
                    // is destroyed.
                    communityViewModel.userRepository.updatePreferences(list).observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            Resource resource = (Resource) o;
                            if (resource != null) {
                                if (resource instanceof Resource.ResourceSuccess) {
                                    // -1 is Activity.RESULT_OK, telling the caller the interests
                                    // were saved before this screen closes.
                                    InterestsActivity.this.setResult(-1);
                                    SpinnerDialog.dismissCurrent();
                                    InterestsActivity.this.finish();
                                } else if (resource instanceof Resource.LoadingState) {
                                    SpinnerDialog.showSpinner(InterestsActivity.this);
                                } else if (resource instanceof Resource.ResourceError) {
                                    InterestsActivity activity = InterestsActivity.this;
                                    Throwable throwable = ((Resource.ResourceError) resource).throwable;
                                    CoordinatorLayout layout = (CoordinatorLayout) activity._$_findCachedViewById(R.id.cl_activity_interests);
                                    Intrinsics.checkNotNullExpressionValue(layout, "cl_activity_interests");
                                    // The screen stays open after an error, so the user can
                                    // confirm again with the same selection.
                                    activity.handleError(throwable, layout);
                                    SpinnerDialog.dismissCurrent();
                                }
                            }
                        }
                    });
                    return;
                }
                Intrinsics.checkNotNullParameter(null, "interests");
                throw null;
            }
        } else {
            finish();
            overridePendingTransition(R.anim.activity_in_x_left, R.anim.activity_out_x_right);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a session user nothing is loaded or wired, and the screen closes through
        // onBackPressed.
        SessionUser user = getSession().user;
        if (user != null) {
            getUserSession().trackScreen(R.string.analytics_interests_display, null);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tv_toolbar_title);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_toolbar_title");
            textView.setText(getString(R.string.my_interests));
            ((ImageView) _$_findCachedViewById(R.id.iv_toolbar_back)).setOnClickListener(this);
            ((Button) _$_findCachedViewById(R.id.b_activity_interests_confirm)).setOnClickListener(this);
            CommunityViewModel communityViewModel = (CommunityViewModel) this.viewModel$delegate.getValue();
            String ldap = user.getLdap();
            // A null ldap throws before any request is made.
            if (ldap != null) {
                communityViewModel.communityRepository.getUserInterests(ldap).observe(this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        Resource resource = (Resource) o;
                        if (resource != null) {
                            if (resource instanceof Resource.ResourceSuccess) {
                                SpinnerDialog.dismissCurrent();
                                UserInterests userInterests = (UserInterests) ((Resource.ResourceSuccess) resource).data;
                                // An empty saved list leaves selectedInterestIds untouched, so any
                                // earlier contents stay.
                                if (!userInterests.getIds().isEmpty()) {
                                    InterestsActivity.this.selectedInterestIds.clear();
                                    InterestsActivity.this.selectedInterestIds.addAll(userInterests.getIds());
                                }
                                GridView gridView = (GridView) InterestsActivity.this._$_findCachedViewById(R.id.gv_interests);
                                Intrinsics.checkNotNullExpressionValue(gridView, "gv_interests");
                                // The adapter is built only after the IDs are copied, so each cell
                                // sees the saved selection when it is first bound.
                                gridView.setAdapter(InterestsActivity.this.new InterestAdapter(InterestsActivity.this, userInterests.getAll()));
                                GridView gridView2 = (GridView) InterestsActivity.this._$_findCachedViewById(R.id.gv_interests);
                                Intrinsics.checkNotNullExpressionValue(gridView2, "gv_interests");
                                // The click listener receives the loaded interests and this
                                // activity; the toggling it performs happens outside this class.
                                gridView2.setOnItemClickListener(new InterestItemClickListener(userInterests, InterestsActivity.this));
                            } else if (resource instanceof Resource.LoadingState) {
                                SpinnerDialog.showSpinner(InterestsActivity.this);
                            } else if (resource instanceof Resource.ResourceError) {
                                InterestsActivity activity = InterestsActivity.this;
                                Throwable throwable = ((Resource.ResourceError) resource).throwable;
                                CoordinatorLayout layout = (CoordinatorLayout) activity._$_findCachedViewById(R.id.cl_activity_interests);
                                Intrinsics.checkNotNullExpressionValue(layout, "cl_activity_interests");
                                activity.handleError(throwable, layout);
                                SpinnerDialog.dismissCurrent();
                            }
                        }
                    }
                });
                return;
            }
            Intrinsics.checkNotNullParameter(null, "ldap");
            throw null;
        }
        // Reached only when there is no session user.
        onBackPressed();
    }
}
