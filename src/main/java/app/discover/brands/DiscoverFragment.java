/*
 * Shows the discover screen: a horizontal three-row grid of brand badges that slowly scrolls
 * toward its far end, brand, store and employee labels filled from a view model's LiveData, an
 * optional external links list, and a toolbar that shrinks as the app bar collapses. Views are
 * fetched through findChildView, which caches them by id until onDestroyView clears the cache.
 * onViewCreated wires everything up. scrollBrandsToEnd is called again from onResume and whenever
 * a touch on the interceptor view ends, which restarts the badge scroll. Brand and store taps open
 * MainActivitySub with a destination and an argument bundle.
 */
package app.discover.brands;

import kotlin.jvm.internal.Reflection;
import org.jetbrains.anko.internals.AnkoInternals;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.brand.detail.BrandDetailFragmentArgs;
import app.data.network.Resource;
import app.rating.ButtonPressItemListener;
import app.ui.base.BaseToolbarFragment;
import app.data.repository.AppUtils;

import com.talrarix.myhome.data.model.adeo.AdeoInfos;
import com.talrarix.myhome.data.model.adeo.Brand;
import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class DiscoverFragment extends BaseToolbarFragment {
    /**
     * Caches views for findChildView, keyed by view id. It is created on first lookup and emptied
     * in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Resolved lazily through Koin's viewModelByClass for AdeoInfosViewModel, and first read in
     * onViewCreated when adeoInfos is observed.
     */
    public final kotlin.Lazy viewModel$delegate;

    public DiscoverFragment() {
        super(R.layout.fragment_discover_adeo);
        final r.a.a.e.b injectionDefaults = r.a.a.e.b.a;
        this.viewModel$delegate = org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(AdeoInfosViewModel.class), null, null, null, injectionDefaults);
    }

    /**
     * Needs both a BrandBadgeAdapter and a StaggeredGridLayoutManager on rv_brands; if either is
     * missing, it returns without scrolling.
     */
    public final void scrollBrandsToEnd() {
        final RecyclerView recyclerView = (RecyclerView)this.findChildView(R.id.rv_brands);
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        final BrandBadgeAdapter brandBadgeAdapter = (adapter instanceof BrandBadgeAdapter) ? (BrandBadgeAdapter)adapter : null;
        if (brandBadgeAdapter != null) {
            final RecyclerView recyclerView2 = (RecyclerView)this.findChildView(R.id.rv_brands);
            final RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (layoutManager instanceof StaggeredGridLayoutManager) ? (StaggeredGridLayoutManager)layoutManager : null;
            if (staggeredGridLayoutManager != null) {
                // Slow scroll towards the far end of the endless brand list
                final RecyclerView.SmoothScroller smoothScroller = new androidx.recyclerview.widget.LinearSmoothScroller(this.requireContext()) {
                    @Override
                    public float calculateSpeedPerPixel(final DisplayMetrics displayMetrics) {
                        // Returns milliseconds per pixel. At 400 dpi this is 20000 / 400 = 50 ms
                        // per pixel, so the badges crawl.
                        return 20000.0f / displayMetrics.densityDpi;
                    }

                    @Override
                    public PointF computeScrollVectorForPosition(final int targetPosition) {
                        // Lets the grid manager report which way the target lies from the current
                        // position.
                        return staggeredGridLayoutManager.computeScrollVectorForPosition(targetPosition);
                    }
                };
                // Integer.MAX_VALUE - 1 is the last valid index when BrandBadgeAdapter reports
                // Integer.MAX_VALUE items.
                smoothScroller.setTargetPosition(2147483646);
                staggeredGridLayoutManager.startSmoothScroll(smoothScroller);
            }
        }
    }

    public void clearViewCache() {
        // The cache does not exist until findChildView has run at least once.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, or finds it under the fragment's root view and caches it.
     * When getView is null, it returns null and caches nothing. A lookup that finds nothing stores
     * null, and because get then returns null, the next call looks the id up again.
     */
    public View findChildView(final int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            final View view2 = this.getView();
            if (view2 == null) {
                view = null;
            }
            else {
                view = view2.findViewById(id);
                this._$_findViewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a recreated view hierarchy is not served views from the
        // destroyed one.
        this.clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the badge scroll each time the fragment comes back to the foreground.
        this.scrollBrandsToEnd();
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final TextView textView = (TextView)this.findChildView(R.id.tv_toolbar_title);
        textView.setText(this.getString(R.string.title_discover));
        this.getTracker().trackScreen(R.string.analytics_adeo_display, null);
        // Uses three spans with orientation 0 (HORIZONTAL), so the badges sit in three rows and
        // scroll sideways.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, 0);
        final BrandBadgeAdapter adapter = new BrandBadgeAdapter(this.requireContext());
        final Brands brands = this.getSession().brands;
        // The brands come from the session rather than from adeoInfos, so the badge list is filled
        // whatever state the view model is in.
        adapter.setItems(brands.getAll());
        adapter.notifyDataSetChanged();
        final RecyclerView recyclerView = (RecyclerView)this.findChildView(R.id.rv_brands);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is attached to rv_brands further down, so this call finds none and returns
        // without scrolling; onResume starts the scroll later.
        this.scrollBrandsToEnd();
        ((AdeoInfosViewModel)this.viewModel$delegate.getValue()).adeoInfos.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(final Object value) {
                // Null values are ignored, and only LoadingState and ResourceSuccess change the
                // views.
                final Resource resource = (Resource)value;
                if (resource != null) {
                    // While loading, the labels show only their capitalized words, without counts.
                    if (resource instanceof Resource.LoadingState) {
                        final TextView textView = (TextView)DiscoverFragment.this.findChildView(R.id.tv_map_label);
                        final String string = DiscoverFragment.this.getString(R.string.data_type_stores);
                        textView.setText(kotlin.text.StringsKt.capitalize(string));
                        final TextView textView2 = (TextView)DiscoverFragment.this.findChildView(R.id.tv_brands_label);
                        final String string2 = DiscoverFragment.this.getString(R.string.brands);
                        textView2.setText(kotlin.text.StringsKt.capitalize(string2));
                        final TextView textView3 = (TextView)DiscoverFragment.this.findChildView(R.id.tv_chart_label);
                        final String string3 = DiscoverFragment.this.getString(R.string.data_type_employees);
                        textView3.setText(kotlin.text.StringsKt.capitalize(string3));
                    }
                    else if (resource instanceof Resource.ResourceSuccess) {
                        final DiscoverFragment fragment = DiscoverFragment.this;
                        final Resource.ResourceSuccess success = (Resource.ResourceSuccess)resource;
                        final String numBrands = ((AdeoInfos)success.data).getNumBrands();
                        final String numStores = ((AdeoInfos)success.data).getNumStores();
                        final String numEmployees = ((AdeoInfos)success.data).getNumEmployees();
                        final TextView textView4 = (TextView)fragment.findChildView(R.id.tv_brands_label);
                        // Each count string from AdeoInfos is joined to its label word and
                        // lower-cased; for example, numBrands "25" with the word "Brands" gives
                        // "25 brands".
                        final String format = String.format("%s %s", Arrays.copyOf(new Object[] { numBrands, fragment.getString(R.string.brands) }, 2));
                        textView4.setText(format.toLowerCase());
                        final TextView textView5 = (TextView)fragment.findChildView(R.id.tv_map_label);
                        final String format2 = String.format("%s %s", Arrays.copyOf(new Object[] { numStores, fragment.getString(R.string.data_type_stores) }, 2));
                        textView5.setText(format2.toLowerCase());
                        final TextView textView6 = (TextView)fragment.findChildView(R.id.tv_chart_label);
                        final String format3 = String.format("%s %s", Arrays.copyOf(new Object[] { numEmployees, fragment.getString(R.string.data_type_employees) }, 2));
                        textView6.setText(format3.toLowerCase());
                        final String externalLinksTitle = ((AdeoInfos)success.data).getExternalLinksTitle();
                        final List<AdeoInfos.ExternalLink> externalLinks = ((AdeoInfos)success.data).getExternalLinks();
                        final int n = 1;
                        int n2;
                        // n2 ends at 0 only when externalLinks is non-null and non-empty and
                        // externalLinksTitle is non-null. An empty list gives n2 = 1 and hides the
                        // section.
                        if (externalLinks != null && externalLinks.isEmpty() ^ true) {
                            n2 = 0;
                        }
                        else {
                            n2 = 1;
                        }
                        if (n2 != 0 || externalLinksTitle == null) {
                            n2 = n;
                        }
                        else {
                            n2 = 0;
                        }
                        if (n2 == 0) {
                            final TextView textView7 = (TextView)fragment.findChildView(R.id.tv_external_links);
                            // 0 is View.VISIBLE.
                            textView7.setVisibility(0);
                            final RecyclerView linksView = (RecyclerView)fragment.findChildView(R.id.rv_external_links);
                            linksView.setVisibility(0);
                            final TextView textView8 = (TextView)fragment.findChildView(R.id.tv_external_links);
                            textView8.setText(externalLinksTitle);
                            final RecyclerView linksView2 = (RecyclerView)fragment.findChildView(R.id.rv_external_links);
                            // A new adapter is built for each success result, filled with the
                            // links and given a click listener that holds the same list.
                            final ExternalLinkAdapter externalLinkAdapter = new ExternalLinkAdapter();
                            externalLinkAdapter.items.addAll(externalLinks);
                            externalLinkAdapter.onItemClick = new ExternalLinkClickListener(fragment, externalLinks);
                            linksView2.setAdapter(externalLinkAdapter);
                        }
                        else {
                            final TextView textView9 = (TextView)fragment.findChildView(R.id.tv_external_links);
                            // 8 is View.GONE, so the hidden section takes no space in the layout.
                            textView9.setVisibility(8);
                            final RecyclerView linksView3 = (RecyclerView)fragment.findChildView(R.id.rv_external_links);
                            linksView3.setVisibility(8);
                        }
                    }
                }
            }
        });
        ((RecyclerView)this.findChildView(R.id.rv_brands)).addItemDecoration(new SpacingItemDecoration(AppUtils.dpToPx(30)));
        // The 30 dp spacing decoration is added before the adapter is attached.
        final RecyclerView brandsView = (RecyclerView)this.findChildView(R.id.rv_brands);
        brandsView.setAdapter(adapter);
        ((RecyclerView)this.findChildView(R.id.rv_external_links)).addOnItemTouchListener(new ButtonPressItemListener(this.requireContext()));
        // The stores image and the stores button share one click handler.
        final List list = kotlin.collections.CollectionsKt.listOf(new View[] { (ImageView)this.findChildView(R.id.iv_stores), (Button)this.findChildView(R.id.b_stores) });
        for (final Object storesView : list) {
            ((View)storesView).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    DiscoverFragment.this.getTracker().trackScreen(R.string.analytics_adeo_map, null);
                    final DiscoverFragment fragment = DiscoverFragment.this;
                    final Activity activity = fragment.getActivity();
                    Intent intent = null;
                    if (activity != null) {
                        // MapFragmentArgs with both arguments null is bundled and passed under the
                        // "bundle" key, with MAP under the "direction" key.
                        final Bundle args = new MapFragmentArgs(null, null).toBundle();
                        intent = AnkoInternals.createIntent(activity, MainActivitySub.class, new kotlin.Pair[] { new kotlin.Pair<>("direction", MainActivitySub.Destination.MAP), new kotlin.Pair<>("bundle", args) });
                    }
                    fragment.startActivity(intent);
                }
            });
        }
        // This is assigned after the adapter is attached. BrandClickListener reads the field when
        // a badge is clicked, so the late assignment still applies.
        adapter.onItemClick = new kotlin.jvm.functions.Function3<View, Integer, Brand, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(final View view, final Integer position, final Brand item) {
                Intent intent = null;
                final Activity activity = DiscoverFragment.this.getActivity();
                if (activity != null) {
                    final Bundle args = new BrandDetailFragmentArgs(item, null).toBundle();
                    intent = AnkoInternals.createIntent(activity, MainActivitySub.class, new kotlin.Pair[] { new kotlin.Pair<>("direction", MainActivitySub.Destination.BRAND_DETAIL), new kotlin.Pair<>("bundle", args) });
                }
                DiscoverFragment.this.getTracker().trackBrand(R.string.analytics_adeo_brands_item, item);
                // Request code 1 identifies results coming back from the brand detail screen.
                DiscoverFragment.this.startActivityForResult(intent, 1);
                final Activity activity2 = DiscoverFragment.this.getActivity();
                if (activity2 != null) {
                    // overridePendingTransition has to follow startActivity to apply the
                    // activity_in_y_bottom and stay animations to this launch.
                    activity2.overridePendingTransition(R.anim.activity_in_y_bottom, R.anim.stay);
                }
                return kotlin.Unit.INSTANCE;
            }
        };
        // setOnScrollChangeListener exists only from API 23, so older devices skip the employees
        // scroll tracking.
        if (Build.VERSION.SDK_INT >= 23) {
            // Only the first scroll of the employees chart is tracked
            final BooleanRef scrolled = new BooleanRef();
            // BooleanRef gives the anonymous listener a flag it can change, since a captured local
            // must be effectively final.
            scrolled.element = false;
            ((HorizontalScrollView)this.findChildView(R.id.hsv_employees)).setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public final void onScrollChange(final View view, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
                    if (!scrolled.element) {
                        scrolled.element = true;
                        DiscoverFragment.this.getTracker().trackScreen(R.string.analytics_adeo_employees_scroll, null);
                    }
                }
            });
        }
        // Turns touches on v_touch_interceptor into badge clicks. Action 0 (ACTION_DOWN) remembers
        // the rv_brands child under the finger. Action 1 (ACTION_UP) clicks that child only if the
        // finger is still over it. Action 1 or 3 (ACTION_CANCEL) forgets it and restarts the badge
        // scroll.
        this.findChildView(R.id.v_touch_interceptor).setOnTouchListener(new View.OnTouchListener() {
            // Holds the badge view found under the last ACTION_DOWN, or null.
            public View savedView;

            @Override
            public boolean onTouch(final View view, final MotionEvent e) {
                if (e.getAction() == 0) {
                    this.savedView = ((RecyclerView)DiscoverFragment.this.findChildView(R.id.rv_brands)).findChildViewUnder(e.getX(), e.getY());
                    timber.log.Timber.d("OTTE : SAVING VIEW " + this.savedView, new Object[0]);
                }
                // Objects.equals is true when both views are null, but the null check below then
                // skips the click.
                if (1 == e.getAction() && Objects.equals(((RecyclerView)DiscoverFragment.this.findChildView(R.id.rv_brands)).findChildViewUnder(e.getX(), e.getY()), this.savedView)) {
                    final View savedView2 = this.savedView;
                    if (savedView2 != null) {
                        savedView2.performClick();
                    }
                    timber.log.Timber.d("OTTE : CLICKING ON VIEW " + this.savedView, new Object[0]);
                }
                if (1 == e.getAction() || 3 == e.getAction()) {
                    timber.log.Timber.d("OTTE : CANCELLING VIEW", new Object[0]);
                    this.savedView = null;
                    DiscoverFragment.this.scrollBrandsToEnd();
                }
                // Returning true consumes each event, so after ACTION_DOWN the later events of the
                // gesture keep coming to this listener.
                return true;
            }
        });
        // Posted to the view's message queue, so the picture's width is read after onViewCreated
        // returns rather than during it.
        view.post(new Runnable() {
            @Override
            public final void run() {
                final TextView textView = (TextView)DiscoverFragment.this.findChildView(R.id.tv_toolbar_title);
                if (textView != null) {
                    // A pivot at the left edge makes the title shrink toward its start.
                    textView.setPivotX(0.0f);
                }
                final ImageView imageView = (CircleImageView)DiscoverFragment.this.findChildView(R.id.toolbar_user_picture);
                if (imageView != null) {
                    final ImageView circleImageView = (CircleImageView)DiscoverFragment.this.findChildView(R.id.toolbar_user_picture);
                    // A pivot at the picture's right edge makes it shrink toward its right side.
                    imageView.setPivotX(circleImageView.getWidth());
                }
                final AppBarLayout appBar = (AppBarLayout)DiscoverFragment.this.findChildView(R.id.abl_title);
                if (appBar != null) {
                    appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public final void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                            // verticalOffset is 0 when the bar is expanded and negative while it
                            // collapses, so its absolute value is the distance collapsed.
                            final float offset = Math.abs(verticalOffset);
                            // Shrinks the toolbar content down to 70% while collapsing
                            final float scale = (float)(1 - offset / appBarLayout.getTotalScrollRange() * 0.3);
                            // With a 200 px scroll range and an offset of -100, scale = 1 - 100 /
                            // 200 * 0.3 = 0.85, so the elevation becomes 0.15 times 2 dp.
                            final AppBarLayout titleBar = (AppBarLayout)DiscoverFragment.this.findChildView(R.id.abl_title);
                            if (titleBar != null) {
                                titleBar.setElevation((1 - scale) * AppUtils.dpToPx(2));
                            }
                            final TextView textView = (TextView)DiscoverFragment.this.findChildView(R.id.tv_toolbar_title);
                            if (textView != null) {
                                textView.setScaleX(scale);
                            }
                            final TextView textView2 = (TextView)DiscoverFragment.this.findChildView(R.id.tv_toolbar_title);
                            if (textView2 != null) {
                                textView2.setScaleY(scale);
                            }
                            final ImageView imageView = (CircleImageView)DiscoverFragment.this.findChildView(R.id.toolbar_user_picture);
                            if (imageView != null) {
                                imageView.setScaleX(scale);
                            }
                            final ImageView imageView2 = (CircleImageView)DiscoverFragment.this.findChildView(R.id.toolbar_user_picture);
                            if (imageView2 != null) {
                                imageView2.setScaleY(scale);
                            }
                            final TextView textView3 = (TextView)DiscoverFragment.this.findChildView(R.id.tv_toolbar_title);
                            if (textView3 != null) {
                                final TextView textView4 = (TextView)DiscoverFragment.this.findChildView(R.id.tv_toolbar_title);
                                // Moves the title down by the height lost to scaling; at scale
                                // 0.7, a 100 px tall title shifts 30 px.
                                textView3.setTranslationY(textView4 != null ? (1 - scale) * textView4.getHeight() : 0.0f);
                            }
                            final ImageView imageView3 = (CircleImageView)DiscoverFragment.this.findChildView(R.id.toolbar_user_picture);
                            if (imageView3 != null) {
                                final ImageView imageView4 = (CircleImageView)DiscoverFragment.this.findChildView(R.id.toolbar_user_picture);
                                // The picture gets the same shift, based on its own height.
                                imageView3.setTranslationY(imageView4 != null ? (1 - scale) * imageView4.getHeight() : 0.0f);
                            }
                        }
                    });
                }
            }
        });
    }
}
