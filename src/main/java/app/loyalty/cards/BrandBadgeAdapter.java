/*
 * Adapter that lists business units as badge images. The mode fixed at construction sets the
 * single view type: onCreateViewHolder inflates the outlined layout for type 0 or the account
 * layout otherwise. onBindViewHolder expects the matching holder subclass and loads the outlined
 * or filled badge drawable from the BU's visuals. Callers may set itemWidth to force each badge's
 * width and, in account mode, selectedPosition to mark one row. Both are read at bind time, so
 * changes show only on rows bound afterwards.
 */
package app.loyalty.cards;

import app.data.repository.AppUtils;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.prod.R;

import app.data.repository.StoreRepository;
import app.rating.ItemListAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows brand badges: outlined ones, or in account mode filled ones with a selection marker.
 */
public final class BrandBadgeAdapter extends ItemListAdapter<RecyclerView.ViewHolder, BU> {
    /**
     * Position whose selection marker is shown in account mode.
     */
    public Integer selectedPosition;
    /**
     * Width forced on each badge image, if set.
     */
    public Integer itemWidth;
    /**
     * Whether the account layout is used for every item.
     */
    public final boolean accountMode;

    /**
     * The context is not stored; includeSelection picks the layout and binding path for all rows.
     */
    public BrandBadgeAdapter(Context context, boolean includeSelection) {
        this.accountMode = includeSelection;
    }

    /**
     * @return 1 in account mode, else 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Every row shares one type, so RecyclerView never mixes holders; with accountMode true,
        // for example, position 5 gets type 1 and an AccountBadgeViewHolder.
        return this.accountMode ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BadgeViewHolder holder = (BadgeViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
        super.onBindViewHolder(holder, position);
        BU bu = (BU) items.get(position);
        // A set width, in pixels as LayoutParams use, is applied to every row in both modes; null
        // leaves the width from the layout file.
        Number widthNumber = itemWidth;
        if (widthNumber != null) {
            int width = widthNumber.intValue();
            holder.badgeImage.getLayoutParams().width = width;
        }
        if (accountMode) {
            if (accountMode) {
                // A holder of the other subclass yields null, and the row is left unbound rather
                // than throwing.
                BadgeViewHolder.AccountBadgeViewHolder holderView = (BadgeViewHolder.AccountBadgeViewHolder) (!(holder instanceof BadgeViewHolder.AccountBadgeViewHolder) ? null : holder);
                if (holderView != null) {
                    Integer selectedPosition = this.selectedPosition;

                    // A null item throws, since the drawable comes from its visuals.
                    if (bu == null) {
                        Intrinsics.checkNotNullParameter(null, "bu");
                        throw null;
                    }

                    Context context = holderView.container.getContext();
                    int badge = bu.getVisuals().getBadge();
                    Drawable drawable = ContextCompat.getDrawable(context, badge);
                    // If no drawable is returned, the image keeps whatever a recycled row last
                    // showed.
                    if (drawable != null) {
                        holderView.badgeImage.setImageDrawable(drawable);
                    }

                    // The boxed Integer is unboxed for the comparison, so selectedPosition 2 marks
                    // only row 2. Every other row hides the marker with GONE, so recycled rows
                    // don't keep a stale mark.
                    if (selectedPosition != null && selectedPosition == position) {
                        holderView.selectedMarker.setVisibility(View.VISIBLE);
                    } else {
                        holderView.selectedMarker.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            BadgeViewHolder outlinedHolder = (BadgeViewHolder.OutlinedBadgeViewHolder) (!(holder instanceof BadgeViewHolder.OutlinedBadgeViewHolder) ? null : holder);
            if (outlinedHolder != null) {
                if (bu == null) {
                    Intrinsics.checkNotNullParameter(null, "bu");
                    throw null;
                }

                Context context = outlinedHolder.container.getContext();
                int outlinedBadge = bu.getVisuals().getOutlinedBadge();
                Drawable drawable = ContextCompat.getDrawable(context, outlinedBadge);
                if (drawable != null) {
                    outlinedHolder.badgeImage.setImageDrawable(drawable);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        RecyclerView.ViewHolder viewHolder;
        // Type 0 is the outlined layout; any other type uses the account layout with its selection
        // marker.
        if (viewType == 0) {
            View inflatedViewOutlined = AppUtils.inflate(parent, R.layout.layout_brand_badge_item, false);
            viewHolder = new BadgeViewHolder.OutlinedBadgeViewHolder(inflatedViewOutlined);
        } else {
            View inflatedViewAccount = AppUtils.inflate(parent, R.layout.layout_brand_badge_account_item, false);
            viewHolder = new BadgeViewHolder.AccountBadgeViewHolder(inflatedViewAccount);
        }

        return viewHolder;
    }

    /**
     * Base holder that keeps the root and the badge ImageView, found once by id; the constructor
     * throws if the layout has no iv_brand_badge.
     */
    public abstract static class BadgeViewHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final ImageView badgeImage;

        public BadgeViewHolder(View view, DefaultConstructorMarker marker) {
            super(view);
            this.container = view;
            View findViewById1 = view.findViewById(R.id.iv_brand_badge);
            Intrinsics.checkExpressionValueIsNotNull(findViewById1, "view.findViewById(R.id.iv_brand_badge)");
            badgeImage = (ImageView) findViewById1;
            view.getContext();
        }

        public static final class AccountBadgeViewHolder extends BadgeViewHolder {
            /**
             * Shown or hidden per row by onBindViewHolder; the constructor throws if the account
             * layout lacks v_selected.
             */
            public final View selectedMarker;

            public AccountBadgeViewHolder(View view) {
                super(view, null);
                View selectedView = view.findViewById(R.id.v_selected);
                Intrinsics.checkExpressionValueIsNotNull(selectedView, "view.findViewById(R.id.v_selected)");
                this.selectedMarker = selectedView;
            }
        }

        public static final class OutlinedBadgeViewHolder extends BadgeViewHolder {
            /**
             * Adds nothing to the base; its type lets onBindViewHolder tell the two layouts apart.
             */
            public OutlinedBadgeViewHolder(View v) {
                super(v, null);
            }
        }
    }
}
