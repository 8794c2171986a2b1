/*
 * Shows products and receipts in one list with a collapsing toolbar, pull-to-refresh and loading,
 * empty and error states. onViewCreated builds the ReceiptsAdapter, wires its callbacks and the
 * toolbar, then observes the view model's state. A success becomes adapter rows, while loading and
 * errors change the state view only when the list is empty. showState maps integer codes to which
 * of the list, empty group and LoadingView show. Screens opened for a result use request code 1,
 * and an OK result reloads products. Child views come from an id cache that is cleared with the
 * view.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.anko.internals.AnkoInternals;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.data.network.Resource;
import app.ui.base.BaseToolbarFragment;
import app.data.repository.AppUtils;

import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.data.model.receipt.Receipt;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.brand.LoadingView;
import com.talrarix.myhome.ui.main.MainActivitySub;
import com.talrarix.myhome.ui.test.TestActivity;
import com.talrarix.myhome.ui.search.SearchProductActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;


public final class ReceiptsFragment extends BaseToolbarFragment {

    /**
     * Id-to-View cache used by findChildView, created on the first lookup and emptied in
     * onDestroyView; a cached null counts as a miss and is looked up again.
     */
    public HashMap viewCache;
    /**
     * Resolved lazily through Koin the first time getViewModel runs, then reused.
     */
    public final kotlin.Lazy viewModel$delegate = LifecycleOwnerExtKt.viewModelByClass(this, Reflection.getOrCreateKotlinClass(ReceiptsViewModel.class), null, null, null, r.a.a.e.b.a);

    public ReceiptsFragment() {
        super(R.layout.fragment_receipts);
    }

    /**
     * Forwards only the state code; the throwable and the last int are ignored, so this always
     * calls showState(i, null).
     */
    public static void showStateDefault$default(ReceiptsFragment receiptsFragment, int i, Throwable th, int i2) {
        receiptsFragment.showState(i, null);
    }

    /**
     * Each call goes through the lazy delegate, so the view model is created at most once per
     * fragment instance.
     */
    public final ReceiptsViewModel getViewModel() {
        return (ReceiptsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Both the list and the empty group are hidden first, then the code picks what shows: 2
     * loading, 3 empty group, 4 error with the no-receipts message, 5 list. Any other code leaves
     * both hidden and the LoadingView untouched.
     */
    public final void showState(int i, Throwable th) {
        RecyclerView recyclerView = (RecyclerView) findChildView(R.id.rv_fragment_my_account_list_tickets);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_fragment_my_account_list_tickets");
        recyclerView.setVisibility(8);
        Group group = (Group) findChildView(R.id.g_no_product);
        Intrinsics.checkNotNullExpressionValue(group, "g_no_product");
        group.setVisibility(8);
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    // Code 5: data is listed, so the loader goes away and the list shows.
                    if (i == 5) {
                        ((LoadingView) findChildView(R.id.lv_receipts)).setVisibility(8);
                        RecyclerView recyclerView2 = (RecyclerView) findChildView(R.id.rv_fragment_my_account_list_tickets);
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_fragment_my_account_list_tickets");
                        recyclerView2.setVisibility(0);
                        return;
                    }
                    return;
                }
                ((LoadingView) findChildView(R.id.lv_receipts)).showThrowableError(th, getResources().getString(R.string.error_no_receipts));
                return;
            }
            ((LoadingView) findChildView(R.id.lv_receipts)).setVisibility(8);
            // Code 3: there is nothing to list, so the loader hides and the empty group shows.
            Group group2 = (Group) findChildView(R.id.g_no_product);
            Intrinsics.checkNotNullExpressionValue(group2, "g_no_product");
            group2.setVisibility(0);
            return;
        }
        ((LoadingView) findChildView(R.id.lv_receipts)).showLoading();
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 1 comes from both the product search and the receipt screen, and -1 is
        // Activity.RESULT_OK. Only in that case are products reloaded, through reloadProducts
        // rather than the full reload.
        if (i == 1 && i2 == -1) {
            getViewModel().reloadProducts();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            super.onViewCreated(view, bundle);
            // The adapter is local to this view; the observer, the click action and the state
            // checks below all use this same instance.
            ReceiptsAdapter receiptsAdapter = new ReceiptsAdapter(getContextOrThrow(), getSession(), getAnalytics());
            getAnalytics().trackScreen(R.string.analytics_products_display, null);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            // 1 is LinearLayoutManager.VERTICAL.
            linearLayoutManager.setOrientation(1);
            ((SwipeRefreshLayout) findChildView(R.id.srl_refresh_receipts)).setColorSchemeResources(R.color.colorPrimary);
            RecyclerView recyclerView = (RecyclerView) findChildView(R.id.rv_fragment_my_account_list_tickets);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_fragment_my_account_list_tickets");
            recyclerView.setLayoutManager(linearLayoutManager);
            RecyclerView recyclerView2 = (RecyclerView) findChildView(R.id.rv_fragment_my_account_list_tickets);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_fragment_my_account_list_tickets");
            recyclerView2.setAdapter(receiptsAdapter);
            RecyclerView recyclerView3 = (RecyclerView) findChildView(R.id.rv_fragment_my_account_list_tickets);
            Intrinsics.checkNotNullExpressionValue(recyclerView3, "rv_fragment_my_account_list_tickets");
            // Stop keeping recycled holders of view type 0 and empty the ones already pooled
            recyclerView3.getRecycledViewPool().setMaxRecycledViews(0, 0);
            receiptsAdapter.onRatingSelected = new PurchaseItemClick(this);
            receiptsAdapter.onSummarySelected = new PurchaseReviewClick(this);
            TextView textView = (TextView) findChildView(R.id.tv_toolbar_title);
            // Toolbar views are null-checked because findChildView returns null when the id is not
            // in this view.
            if (textView != null) {
                textView.setText(getString(R.string.title_products));
            }
            FloatingActionButton floatingActionButton = (FloatingActionButton) findChildView(R.id.fab_test);
            // The floating button opens TestActivity without waiting for a result.
            if (floatingActionButton != null) {
                floatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View clicked) {
                        ReceiptsFragment fragment = ReceiptsFragment.this;
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        fragment.startActivity(activity != null ? AnkoInternals.createIntent(activity, TestActivity.class, new kotlin.Pair[0]) : null);
                    }
                });
            }
            // The toolbar's search icon opens the product search; coming back reloads the products like a receipt does.
            findChildView(R.id.iv_toolbar_search).setOnClickListener(clicked -> startActivityForResult(new Intent(getActivity(), SearchProductActivity.class), 1));
            // Posted so it runs after layout, when the picture's width is known. The title then
            // scales from its left edge and the picture from its right edge.
            view.post(new Runnable() {
                @Override
                public final void run() {
                    TextView titleView = (TextView) ReceiptsFragment.this.findChildView(R.id.tv_toolbar_title);
                    if (titleView != null) {
                        titleView.setPivotX(0.0F);
                    }
                    ImageView userPicture = (CircleImageView) ReceiptsFragment.this.findChildView(R.id.toolbar_user_picture);
                    if (userPicture != null) {
                        ImageView userPicture2 = (CircleImageView) ReceiptsFragment.this.findChildView(R.id.toolbar_user_picture);
                        Intrinsics.checkNotNullExpressionValue(userPicture2, "toolbar_user_picture");
                        userPicture.setPivotX(userPicture2.getWidth());
                    }
                    ((AppBarLayout) ReceiptsFragment.this.findChildView(R.id.abl_title))
                            .addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                        @Override
                        public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                            // verticalOffset runs from 0 when expanded to minus the total scroll
                            // range when collapsed, so scale runs from 1.0 down to 0.7. Example: a
                            // range of 200 and an offset of -100 give 1 - 100/200*0.3 = 0.85.
                            float offset = Math.abs(verticalOffset);
                            Intrinsics.checkNotNullExpressionValue(appBarLayout, "abl");
                            float scale = (float) (1 - offset / appBarLayout.getTotalScrollRange() * 0.3);
                            AppBarLayout titleBar = (AppBarLayout) ReceiptsFragment.this.findChildView(R.id.abl_title);
                            if (titleBar != null) {
                                // Elevation grows as the bar collapses, from 0 to 0.3 * dpToPx(2);
                                // at scale 0.85 it is 0.15 * dpToPx(2).
                                titleBar.setElevation((1 - scale) * AppUtils.dpToPx(2));
                            }
                            // Title and picture shrink by the same factor on both axes.
                            TextView title = (TextView) ReceiptsFragment.this.findChildView(R.id.tv_toolbar_title);
                            if (title != null) {
                                title.setScaleX(scale);
                            }
                            TextView title2 = (TextView) ReceiptsFragment.this.findChildView(R.id.tv_toolbar_title);
                            if (title2 != null) {
                                title2.setScaleY(scale);
                            }
                            ImageView picture = (CircleImageView) ReceiptsFragment.this.findChildView(R.id.toolbar_user_picture);
                            if (picture != null) {
                                picture.setScaleX(scale);
                            }
                            ImageView picture2 = (CircleImageView) ReceiptsFragment.this.findChildView(R.id.toolbar_user_picture);
                            if (picture2 != null) {
                                picture2.setScaleY(scale);
                            }
                            // Both are moved down by the fraction of height they lose, (1 - scale)
                            // * height; a 60 px title at scale 0.85 moves 9 px.
                            TextView title3 = (TextView) ReceiptsFragment.this.findChildView(R.id.tv_toolbar_title);
                            float noTranslation = 0.0F;
                            if (title3 != null) {
                                TextView title4 = (TextView) ReceiptsFragment.this.findChildView(R.id.tv_toolbar_title);
                                title3.setTranslationY(title4 != null ? (1 - scale) * title4.getHeight() : 0.0F);
                            }
                            ImageView picture3 = (CircleImageView) ReceiptsFragment.this.findChildView(R.id.toolbar_user_picture);
                            if (picture3 != null) {
                                ImageView picture4 = (CircleImageView) ReceiptsFragment.this.findChildView(R.id.toolbar_user_picture);
                                picture3.setTranslationY(picture4 != null ? (1 - scale) * picture4.getHeight() : noTranslation);
                            }
                        }
                    });
                }
            });
            ((SwipeRefreshLayout) findChildView(R.id.srl_refresh_receipts)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public final void onRefresh() {
                    // Pull-to-refresh asks for a full reload; the observer below stops the spinner
                    // on success or error.
                    ReceiptsFragment.this.getViewModel().reload();
                }
            });
            // Tied to the view lifecycle owner, so updates stop once this view is destroyed, and a
            // recreated view registers again.
            getViewModel().getState().observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(Object value) {
                    // A null value is ignored.
                    Resource resource = (Resource) value;
                    if (resource != null) {
                        if (resource instanceof Resource.ResourceSuccess) {
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ReceiptsFragment.this.findChildView(R.id.srl_refresh_receipts);
                            if (refreshLayout != null) {
                                // Success stops the spinner and re-enables pull-to-refresh, which
                                // an earlier error over an empty list may have disabled.
                                refreshLayout.setRefreshing(false);
                            }
                            SwipeRefreshLayout refreshLayout2 = (SwipeRefreshLayout) ReceiptsFragment.this.findChildView(R.id.srl_refresh_receipts);
                            if (refreshLayout2 != null) {
                                refreshLayout2.setEnabled(true);
                            }
                            // Success data is a pair of the receipt list and the product list.
                            kotlin.Pair result = (kotlin.Pair) ((Resource.ResourceSuccess) resource).data;
                            List receipts = (List) result.getFirst();
                            List products = (List) result.getSecond();
                            // Rows are pairs of (product list, receipt): one leading row with all
                            // products and a null receipt, then one row per receipt with a null
                            // product list. Two receipts and three products give (products, null),
                            // (null, r1), (null, r2).
                            List productRows = CollectionsKt.listOf(new kotlin.Pair<>(products, null));
                            // Sized to the receipt count; 10 is used only if receipts is not a
                            // Collection.
                            ArrayList receiptRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receipts, 10));
                            for (Receipt receipt : (List<Receipt>) receipts) {
                                receiptRows.add(new kotlin.Pair(null, receipt));
                            }
                            List rows = CollectionsKt.plus(productRows, receiptRows);
                            // With neither receipts nor products the adapter is emptied, so the
                            // state below picks the empty state.
                            receiptsAdapter.setItems(receipts.isEmpty() && products.isEmpty() ? new ArrayList() : rows);
                            // The whole list is redrawn, since the rows are replaced wholesale.
                            receiptsAdapter.notifyDataSetChanged();
                            // The empty state shows only when there is nothing to list.
                            if (receiptsAdapter.getItemCount() > 0) {
                                // Code 5 hides the loader and shows the list.
                                ReceiptsFragment.showStateDefault$default(ReceiptsFragment.this, 5, null, 2);
                            } else {
                                // Code 3 hides the loader and shows the empty group.
                                ReceiptsFragment.showStateDefault$default(ReceiptsFragment.this, 3, null, 2);
                            }
                        } else if (resource instanceof Resource.LoadingState) {
                            // The loading state appears only over an empty list; during a refresh,
                            // existing rows stay visible under the spinner.
                            if (receiptsAdapter.getItemCount() == 0) {
                                ReceiptsFragment.showStateDefault$default(ReceiptsFragment.this, 2, null, 2);
                            }
                        } else if (resource instanceof Resource.ResourceError) {
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ReceiptsFragment.this.findChildView(R.id.srl_refresh_receipts);
                            if (refreshLayout != null) {
                                refreshLayout.setRefreshing(false);
                            }
                            // With rows already shown, an error only stops the spinner and keeps
                            // them. With none, refresh is disabled and the error appears in the
                            // LoadingView, whose retry reloads.
                            if (receiptsAdapter.getItemCount() == 0) {
                                SwipeRefreshLayout refreshLayout2 = (SwipeRefreshLayout) ReceiptsFragment.this.findChildView(R.id.srl_refresh_receipts);
                                if (refreshLayout2 != null) {
                                    refreshLayout2.setEnabled(false);
                                }
                                ReceiptsFragment.this.showState(4, ((Resource.ResourceError) resource).error);
                            }
                        }
                    }
                }
            });
            // The adapter calls this with the clicked view, its position and the row pair. Only a
            // row past position 0 that holds a receipt opens it. MainActivitySub then starts with
            // the RECEIPT direction and the receipt's arguments bundle, for a result under request
            // code 1.
            final class OpenReceiptAction extends kotlin.jvm.internal.Lambda<kotlin.Unit>
                    implements kotlin.jvm.functions.Function3<View, Integer, kotlin.Pair<? extends List<? extends kotlin.Pair<? extends ProductAndRatingSummary, ? extends Boolean>>, ? extends Receipt>, kotlin.Unit> {
                @Override
                public kotlin.Unit invoke(View o1, Integer o2, kotlin.Pair<? extends List<? extends kotlin.Pair<? extends ProductAndRatingSummary, ? extends Boolean>>, ? extends Receipt> o3) {
                    View clickedView = (View) o1;
                    int position = ((Number) o2).intValue();
                    kotlin.Pair item = (kotlin.Pair) o3;
                    Intent intent = null;
                    // A null view or row fails the Kotlin null-parameter check.
                    if (clickedView == null) {
                        Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
                        throw null;
                    }
                    if (item == null) {
                        Intrinsics.checkNotNullParameter(null, "receipt");
                        throw null;
                    }
                    // Position 0 is the product row, whose receipt is null, so it never opens a
                    // receipt screen.
                    if (position > 0 && item.getSecond() != null) {
                        ReceiptsFragment.this.getAnalytics().trackScreen(R.string.analytics_products_receipt, null);
                        ReceiptsFragment fragment = ReceiptsFragment.this;
                        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
                        if (activity != null) {
                            Class<MainActivitySub> target = MainActivitySub.class;
                            kotlin.Pair[] extras = new kotlin.Pair[2];
                            MainActivitySub.Direction direction = MainActivitySub.Direction.RECEIPT;
                            // Anko turns these pairs into intent extras under the keys "direction"
                            // and "bundle".
                            extras[0] = new kotlin.Pair<>("direction", direction);
                            Bundle receiptBundle = new ReceiptFragmentArgs((Receipt) item.getSecond(), null).toBundle();
                            extras[1] = new kotlin.Pair<>("bundle", receiptBundle);
                            intent = AnkoInternals.createIntent(activity, target, extras);
                        }
                        fragment.startActivityForResult(intent, 1);
                    }
                    return kotlin.Unit.INSTANCE;
                }

                public OpenReceiptAction() {
                    // 3 is the lambda's arity: view, position and row.
                    super(3);
                }
            }
            receiptsAdapter.onItemClick = new OpenReceiptAction();
            // The first load starts once the adapter, its callbacks and the observer are in place.
            getViewModel().reload();
            // Retry from the LoadingView's error state asks for a full reload.
            final class RetryAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
                @Override
                public kotlin.Unit invoke() {
                    ReceiptsFragment.this.getViewModel().reload();
                    return kotlin.Unit.INSTANCE;
                }

                public RetryAction() {
                    super(0);
                }
            }
            ((LoadingView) findChildView(R.id.lv_receipts)).setOnRetryClickListener(new RetryAction());
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    /**
     * Does nothing when no lookup has created the cache yet.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id, otherwise searches the fragment's view and caches the
     * result. Returns null without caching when the fragment has no view, and a missing id yields
     * null as well.
     */
    public View findChildView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps findChildView from returning views
        // of the old hierarchy when the view is created again.
        clearViewCache();
    }
}
