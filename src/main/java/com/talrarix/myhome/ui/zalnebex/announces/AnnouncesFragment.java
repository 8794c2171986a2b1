/*
 * Shows a paged list of announces that the user can switch between donations and requests, narrow
 * with a filter sheet, and open in a detail screen. The filters map is the shared state. It is
 * seeded in onCreateView from the injected SearchFilters, changed by the radio group and the
 * filter sheet, and turned by refreshAnnounces into string parameters on the view model's data
 * source factory, whose current source is then invalidated so the list reloads. onCreateView
 * builds the image loader that onViewCreated hands to the adapter, so it has to run first. A
 * load-state observer switches between the progress bar, the list and the empty view.
 */
package com.talrarix.myhome.ui.zalnebex.announces;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.zalnebex.AnnounceItem;
import com.talrarix.myhome.prod.R;

import app.Constants;
import app.data.zalnebex.SearchFilters;
import app.data.zalnebex.announce.AnnounceDataSource.LoadState;
import app.auth.interceptor.AuthInterceptor;
import app.announce.card.PagedAnnounceAdapter;
import app.announce.filter.AnnounceFilterSheet;
import app.zalnebex.announces.nav.ActionAnnouncesToDetail;
import app.zalnebex.announces.nav.AnnounceListViewModel;
import app.zalnebex.announces.nav.FunctionWrapper;
import app.zalnebex.announces.nav.StateProperty;
import app.ui.base.BaseNavFragment;

import java.util.AbstractList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import coil.ImageLoader;
import coil.ImageLoaderBuilder;
import coil.util.CoilUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import r.a.a.e.b;


/**
 * Announces Fragment.
 */
public final class AnnouncesFragment extends BaseNavFragment {

    /**
     * Maps view ids to the views found under the current root. It is cleared in onDestroyView so
     * views from a destroyed hierarchy are not handed out again.
     */
    public HashMap viewCache;

    /**
     * Image loader with Auth interceptor.
     */
    public ImageLoader imageLoader;

    /**
     * AnnounceItem Filter Sheet Fragment.
     */
    public AnnounceFilterSheet filterBottomSheet;

    /**
     * Both lazies resolve through Koin on first getValue. The view model is requested with this
     * fragment as owner. filterStateLazy yields the SearchFilters object that keeps the chosen
     * filters across view recreation.
     */
    public final Lazy announcesViewModelLazy;
    public final Lazy filterStateLazy;

    /**
     * refreshAnnounces sends this as the type parameter. Only the radio group listener changes it.
     */
    public String selectedType = "DONATION";

    /**
     * The keys used are is_donation, mine, opened, reserved and distance. The filter sheet
     * callback replaces the whole map rather than updating entries.
     */
    public Map<String, Object> filters = new HashMap<>();

    public static final int defaultIndex = 0;


    public AnnouncesFragment() {
        super(R.layout.fragment_announces);

        // The same parameters object is passed to both lookups.
        b parameters = b.a;
        announcesViewModelLazy = LifecycleOwnerExtKt.viewModelByClass(this,
                Reflection.getOrCreateKotlinClass(AnnounceListViewModel.class), null, null, null, parameters);
        filterStateLazy = LazyKt.lazy(new FilterStateProvider(this, "", null, parameters));

    }

    @Override
    public boolean shouldNavigateOnResume() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null inflater raises an exception that names the parameter before anything else runs.
        // The throw after it only satisfies the compiler.
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }

        // Saved filters are restored when there are any, so choices made before the view was
        // destroyed come back. A key missing from the saved map is stored as null. With nothing
        // saved, opened is set to true, distance to 0, mine and reserved to null, and is_donation
        // is left absent.
        Map sourceValue = ((SearchFilters) filterStateLazy.getValue()).zalnebexFilters;
        if (sourceValue != null && !sourceValue.isEmpty()) {
            Object isDonation = sourceValue.get("is_donation");
            filters.put("is_donation", isDonation);
            Object mine = sourceValue.get("mine");
            filters.put("mine", mine);
            Object opened = sourceValue.get("opened");
            filters.put("opened", opened);
            Object reserved = sourceValue.get("reserved");
            filters.put("reserved", reserved);
            Object distance = sourceValue.get("distance");
            filters.put("distance", distance);
        } else {
            filters.put("mine", null);
            filters.put("opened", true);
            filters.put("reserved", null);
            filters.put("distance", 0);
        }

        Context context = getContextOrThrow();
        ImageLoaderBuilder fBuilder = new ImageLoaderBuilder(context);
        int defaultValue = Constants.DEFAULT;
        // Image requests get their own OkHttp client with Coil's default disk cache and
        // AuthInterceptor. The logging interceptor is set to level NONE, so it logs nothing.
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.cache(CoilUtils.createDefaultCache(getContextOrThrow()));

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpBuilder.addInterceptor(logging);
        httpBuilder.addInterceptor(new AuthInterceptor());
        OkHttpClient okHttpClientBuilder = httpBuilder.build();
        Intrinsics.checkNotNullExpressionValue(okHttpClientBuilder, "okHttpClientBuilder.build()");
        fBuilder.okHttpClient(okHttpClientBuilder);
        // Hardware bitmaps are turned off. Failed requests and null data both show the
        // unavailable-media drawable.
        fBuilder.allowHardware(false);
        fBuilder.crossfade(true);
        fBuilder.error(R.drawable.icons_media_unavailable);
        fBuilder.fallback(R.drawable.icons_media_unavailable);

        // The loader is rebuilt each time the view is created. onViewCreated reads it right after
        // this and throws if it is still unset.
        imageLoader = fBuilder.build();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The listener is set on every resume and replaces the previous one. Checking a type
        // writes both selectedType and is_donation before reloading, so a filter sheet opened
        // later receives the current type.
        RadioGroup vInputType = (RadioGroup) findCachedView(R.id.vInputType);

        vInputType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.vTypeDonation:
                        selectedType = "DONATION";
                        filters.put("is_donation", true);
                        AnnouncesFragment.this.refreshAnnounces();
                        break;
                    case R.id.vTypeRequest:
                        filters.put("is_donation", false);
                        selectedType = "REQUEST";
                        AnnouncesFragment.this.refreshAnnounces();
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);

        FrameLayout vBtnClose = (FrameLayout) findCachedView(R.id.vBtnClose);
        vBtnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // Each step fetches the activity again and is skipped when the fragment is
                // detached. The result is set to RESULT_OK and the exit animation is overridden
                // before finish.
                Activity activity = AnnouncesFragment.this.getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }

                activity = AnnouncesFragment.this.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.stay, R.anim.activity_out_y_bottom);
                }

                activity = AnnouncesFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }

            }
        });

        LinearLayout vBtnFilter = (LinearLayout) findCachedView(R.id.vBtnFilter);
        vBtnFilter.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                // A new sheet is built on each click and given the current filters map. When the
                // user applies it, the callback replaces filters, stores them in SearchFilters so
                // a recreated view restores them, and reloads the list.
                AnnouncesFragment.this.filterBottomSheet = new AnnounceFilterSheet(filters);

                final class FiltersAppliedListener extends Lambda<Unit> implements Function1<Map<String, Object>, Unit> {
                    FiltersAppliedListener() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(Map<String, Object> appliedFilters) {
                        if (appliedFilters == null) {
                            Intrinsics.checkNotNullParameter(null, "filters");
                            throw null;
                        }
                        // After this reassignment, later radio changes write into the map the
                        // sheet returned.
                        filters = appliedFilters;
                        ((SearchFilters) filterStateLazy.getValue()).zalnebexFilters = appliedFilters;
                        AnnouncesFragment.this.refreshAnnounces();
                        return Unit.INSTANCE;
                    }
                }
                AnnouncesFragment.this.filterBottomSheet.onFiltersApplied = new FiltersAppliedListener();

                AnnounceFilterSheet sheet = AnnouncesFragment.this.filterBottomSheet;
                if (sheet != null) {
                    sheet.show(AnnouncesFragment.this.getChildFragmentManager(), AnnouncesFragment.this.getClass().getSimpleName());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mFilterBottomSheet");
                    throw null;
                }
            }
        });

        // This runs before the adapter and observers exist. It stores the factory filters and
        // invalidates a list only if the view model already holds one, for example after the view
        // is recreated.
        AnnouncesFragment.this.refreshAnnounces();

        Context localCtx = getContextOrThrow();
        ImageLoader imageLoaderWithAuthInterceptor = imageLoader;
        if (imageLoaderWithAuthInterceptor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageLoaderWithAuthInterceptor");
            throw null;
        }
        PagedAnnounceAdapter announcesAdapter = new PagedAnnounceAdapter(localCtx, imageLoaderWithAuthInterceptor);

        final class ItemClickListener extends Lambda<Unit> implements Function3<View, Integer, AnnounceItem, Unit> {
            ItemClickListener() {
                super(3);
            }

            @Override
            public Unit invoke(View view, Integer index, AnnounceItem announce) {
                int position = index;
                if (view == null) {
                    Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                }
                if (announce == null) {
                    Intrinsics.checkNotNullParameter(null, "item");
                    throw null;
                }

                // Only the announce id is passed to the detail destination. A null id raises an
                // exception instead of navigating.
                String id = announce.getId();
                if (id == null) {
                    Intrinsics.checkNotNullParameter(null, "announceId");
                    throw null;
                }
                ActionAnnouncesToDetail action = new ActionAnnouncesToDetail(id);
                AnnouncesFragment.this.navigate(action);
                return Unit.INSTANCE;
            }
        }
        announcesAdapter.setOnItemClick(new ItemClickListener());

        RecyclerView vWrapperOffers = (RecyclerView) findCachedView(R.id.vWrapperOffers);
        Intrinsics.checkNotNullExpressionValue(vWrapperOffers, "vWrapperOffers");
        vWrapperOffers.setAdapter(announcesAdapter);

        // The observers are bound to the view lifecycle. They stop when the view is destroyed and
        // are registered again, with the new adapter, in the next onViewCreated.
        getAnnouncesViewModel().pagedAnnounces.observe(getViewLifecycleOwner(), new PagedListObserver<>(announcesAdapter));

        // switchMap follows the factory's latest data source. Each time a source is created, such
        // as after the invalidate in refreshAnnounces, state is re-pointed to that source's load
        // state.
        LiveData<LoadState> state = Transformations.switchMap(getAnnouncesViewModel().dataSourceFactory.sourceLiveData, new FunctionWrapper(StateProperty.STATE));
        Intrinsics.checkNotNullExpressionValue(state, "Transformations.switchMa\u2026nouncesDataSource::state)");

        state.observe(getViewLifecycleOwner(), new Observer<LoadState>() {

            @Override
            public final void onChanged(LoadState st) {
                // When the current list is null or has no items, the adapter is forced to redraw
                // all rows.
                AbstractList currentList = getAnnouncesViewModel().pagedAnnounces.getValue();
                if (currentList == null || currentList.isEmpty()) {
                    announcesAdapter.notifyDataSetChanged();
                }

                if (st != null) {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE. Case 2 has no body and
                    // falls through to case 3. The loading case leaves the list's visibility
                    // unchanged.
                    switch (st.ordinal()) {
                        // loading
                        case 0:
                            LinearLayout vWrapperEmpty = (LinearLayout) AnnouncesFragment.this.findCachedView(R.id.vWrapperEmpty);
                            Intrinsics.checkNotNullExpressionValue(vWrapperEmpty, "vWrapperEmpty");
                            vWrapperEmpty.setVisibility(8);
                            ProgressBar vProgressBar = (ProgressBar) AnnouncesFragment.this.findCachedView(R.id.vProgressBar);
                            Intrinsics.checkNotNullExpressionValue(vProgressBar, "vProgressBar");
                            vProgressBar.setVisibility(0);
                            break;

                        // loaded
                        case 1:
                            vWrapperEmpty = (LinearLayout) AnnouncesFragment.this.findCachedView(R.id.vWrapperEmpty);
                            Intrinsics.checkNotNullExpressionValue(vWrapperEmpty, "vWrapperEmpty");
                            vWrapperEmpty.setVisibility(8);
                            RecyclerView vWrapperOffers = (RecyclerView) AnnouncesFragment.this.findCachedView(R.id.vWrapperOffers);
                            Intrinsics.checkNotNullExpressionValue(vWrapperOffers, "vWrapperOffers");
                            vWrapperOffers.setVisibility(0);
                            vProgressBar = (ProgressBar) AnnouncesFragment.this.findCachedView(R.id.vProgressBar);
                            Intrinsics.checkNotNullExpressionValue(vProgressBar, "vProgressBar");
                            vProgressBar.setVisibility(8);
                            break;

                        // empty result or error
                        case 2:

                        case 3:
                            vWrapperEmpty = (LinearLayout) AnnouncesFragment.this.findCachedView(R.id.vWrapperEmpty);
                            Intrinsics.checkNotNullExpressionValue(vWrapperEmpty, "vWrapperEmpty");
                            vWrapperEmpty.setVisibility(0);
                            vWrapperOffers = (RecyclerView) AnnouncesFragment.this.findCachedView(R.id.vWrapperOffers);
                            Intrinsics.checkNotNullExpressionValue(vWrapperOffers, "vWrapperOffers");
                            vWrapperOffers.setVisibility(8);
                            vProgressBar = (ProgressBar) AnnouncesFragment.this.findCachedView(R.id.vProgressBar);
                            Intrinsics.checkNotNullExpressionValue(vProgressBar, "vProgressBar");
                            vProgressBar.setVisibility(8);
                            break;
                    }
                }

            }
        });

        // Starting state is progress only. The observers above are bound to the view's
        // lifecycle, which is not yet started here, so they cannot overwrite this before it is
        // set.
        LinearLayout vWrapperEmpty = (LinearLayout) findCachedView(R.id.vWrapperEmpty);
        Intrinsics.checkNotNullExpressionValue(vWrapperEmpty, "vWrapperEmpty");
        vWrapperEmpty.setVisibility(8);
        RecyclerView offers = (RecyclerView) findCachedView(R.id.vWrapperOffers);
        Intrinsics.checkNotNullExpressionValue(offers, "vWrapperOffers");
        offers.setVisibility(8);
        ProgressBar vProgressBar = (ProgressBar) findCachedView(R.id.vProgressBar);
        Intrinsics.checkNotNullExpressionValue(vProgressBar, "vProgressBar");
        vProgressBar.setVisibility(0);
    }

    /**
     * Turns filters into the string map that the data source factory reads. For example,
     * selectedType DONATION with {is_donation=true, mine=true, opened=true, reserved=null,
     * distance=5} gives {type=DONATION, mine=true, opened=true, distance=5}. mine is sent only
     * when it is true, reserved and opened only when they are non-null, and distance always.
     */
    public final void refreshAnnounces() {
        Map filtersMap = new LinkedHashMap();

        if (filters.get("is_donation") != null && Intrinsics.areEqual(filters.get("is_donation"), true)) {
            filtersMap.put("type", "DONATION");
        } else {
            filtersMap.put("type", "REQUEST");
        }
        // The type value sent is selectedType. Replacing the value keeps the entry in its first
        // position in the LinkedHashMap.
        filtersMap.put("type", selectedType);

        if (filters.get("mine") != null && Intrinsics.areEqual(filters.get("mine"), true)) {
            filtersMap.put("mine", "true");
        }
        if (filters.get("reserved") != null) {
            filtersMap.put("reserved", String.valueOf(filters.get("reserved")));
        }
        if (filters.get("opened") != null) {
            filtersMap.put("opened", String.valueOf(filters.get("opened")));
        }
        filtersMap.put("distance", String.valueOf(filters.get("distance")));

        AnnounceListViewModel announcesVM = getAnnouncesViewModel();
        // The filters are set before the invalidate below, because that invalidate is what
        // triggers the reload.
        announcesVM.dataSourceFactory.filters = filtersMap;

        LiveData pagedAnnounces = announcesVM.pagedAnnounces;
        // If no list has been delivered yet, nothing reloads. The new filters stay on the factory
        // for the next source it creates.
        if (pagedAnnounces != null) {
            PagedList currentList = (PagedList) pagedAnnounces.getValue();
            if (currentList != null) {
                DataSource dataSource = currentList.getDataSource();
                if (dataSource != null) {
                    dataSource.invalidate();
                }
            }
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied so the next view hierarchy is looked up fresh.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public String getDestinationId() {
        return "";
    }

    public final AnnounceListViewModel getAnnouncesViewModel() {
        return (AnnounceListViewModel) this.announcesViewModelLazy.getValue();
    }

    /**
     * Checks the cache first, then searches under the fragment's root view, and returns null when
     * there is no view yet. A null result is cached, but the next call treats it as a miss and
     * searches again.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
