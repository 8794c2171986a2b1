/*
 * Shows receipts as a list in which position 0 is a header holding a horizontal list of product
 * cards and every later position is a receipt row. Each item is a Pair: the header reads its first
 * part as the product list, and rows read its second part as a Receipt. Binding the header builds
 * a fresh ProductCardAdapter whose clicks go through ItemClickHandler and SummaryClickHandler to
 * onRatingSelected and onSummarySelected. Those start as no-op singletons until the owner replaces
 * them. Rows show badge, number, co-owner icon, store, date, total and article count, orange for
 * returns and green otherwise.
 */
package app.ui.receipts;

import kotlin.jvm.internal.Intrinsics;
import app.data.repository.AppUtils;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.zalnebex.SearchFilters;
import app.data.repository.StoreRepository;
import app.utils.DateFormatter;
import app.utils.KeyboardUtils;
import app.session.AnalyticsTracker;
import app.rating.ButtonPressItemListener;
import app.rating.ItemListAdapter;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.adeo.Brands;
import com.talrarix.myhome.data.model.adeo.BuEnum;
import com.talrarix.myhome.data.model.product.ProductAndRatingSummary;
import com.talrarix.myhome.data.model.receipt.Receipt;
import com.talrarix.myhome.prod.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class ReceiptsAdapter extends ItemListAdapter {
    /**
     * Read by ScrollAnalyticsListener, which logs the header list's first scroll through it.
     */
    public final AnalyticsTracker firebaseAnalyticsManager;
    public final Context context;
    /**
     * Its brands list supplies the BU colour that tints the co-owner icon; it is read at every row
     * bind, so the colour reflects the list at that moment.
     */
    public final SearchFilters globals;
    /**
     * Set on the first header bind, then handed back by onCreateViewHolder whenever a header is
     * requested again while it is not attached to a parent.
     */
    public ReceiptViewHolder.HeaderViewHolder headerHolder;
    /**
     * Colour ints resolved once in the constructor and reused for every row; orange marks returns,
     * green every other receipt type.
     */
    public int greenColor;
    /**
     * Receives the product and flag pair of a tapped product card; ItemClickHandler reads this
     * field on every click, so assigning it later still takes effect.
     */
    public Function1<? super Pair<? extends ProductAndRatingSummary, Boolean>, Unit> onRatingSelected;
    public Function1<? super ProductAndRatingSummary, Unit> onSummarySelected;
    public int orangeColor;

    public static abstract class ReceiptViewHolder extends RecyclerView.ViewHolder {

        public final static class HeaderViewHolder extends ReceiptViewHolder {
            public final View itemView;
            public final RecyclerView recyclerView;

            public HeaderViewHolder(View view) {
                super(view);
                this.itemView = view;
                // The header layout must contain this id; otherwise the check throws here, before
                // any binding.
                View findViewById = view.findViewById(R.id.rv_fragment_my_account_list_products);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.r…my_account_list_products)");
                this.recyclerView = (RecyclerView) findViewById;
            }
        }

        public final static class ReceiptItemViewHolder extends ReceiptViewHolder {
            public final View itemView;
            public final TextView storeName;
            public final TextView ticketDate;
            public final ImageView ticketImage;
            public final TextView ticketNumber;
            public final TextView totalArticles;
            public final TextView totalPrice;

            public ReceiptItemViewHolder(View view) {
                super(view);
                this.itemView = view;
                // Each of the six lookups is checked the same way, so a row layout missing any id
                // fails when the holder is created rather than on bind.
                View findViewById = view.findViewById(R.id.layout_list_tickets_img);
                Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.layout_list_tickets_img)");
                this.ticketImage = (ImageView) findViewById;
                View findViewById2 = view.findViewById(R.id.layout_list_tickets_num);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.layout_list_tickets_num)");
                this.ticketNumber = (TextView) findViewById2;
                View findViewById3 = view.findViewById(R.id.layout_list_tickets_store);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.layout_list_tickets_store)");
                this.storeName = (TextView) findViewById3;
                View findViewById4 = view.findViewById(R.id.layout_list_tickets_date);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.layout_list_tickets_date)");
                this.ticketDate = (TextView) findViewById4;
                View findViewById5 = view.findViewById(R.id.layout_list_tickets_total_price);
                Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.l…list_tickets_total_price)");
                this.totalPrice = (TextView) findViewById5;
                View findViewById6 = view.findViewById(R.id.layout_list_tickets_total_amount_articles);
                Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.l…ts_total_amount_articles)");
                this.totalArticles = (TextView) findViewById6;
            }
        }

        public ReceiptViewHolder(View view) {
            super(view);
        }
    }

    public ReceiptsAdapter(Context context2, SearchFilters searchFilters, AnalyticsTracker analyticsTracker) {
        // All three arguments are required; a null one throws through Intrinsics, naming the
        // parameter, before any field is set.
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (searchFilters == null) {
            Intrinsics.checkNotNullParameter(null, "globals");
            throw null;
        } else if (analyticsTracker != null) {
            this.context = context2;
            this.globals = searchFilters;
            this.firebaseAnalyticsManager = analyticsTracker;
            this.orangeColor = androidx.core.content.ContextCompat.getColor(context2, R.color.orange);
            this.greenColor = androidx.core.content.ContextCompat.getColor(context2, R.color.green);
            // No-op defaults let clicks arrive before the owner sets real handlers without calling
            // a null callback.
            this.onRatingSelected = NoOpRatingHandler.INSTANCE;
            this.onSummarySelected = NoOpSummaryHandler.INSTANCE;
        } else {
            Intrinsics.checkNotNullParameter(null, "firebaseAnalyticsManager");
            throw null;
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Only position 0 is the header, whatever the item at that position holds; all others are
        // receipt rows. Type 0 or 1 also selects the holder built in onCreateViewHolder.
        return i == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) viewHolder;
        BU bu;
        if (receiptViewHolder != null) {
            super.onBindViewHolder(receiptViewHolder, i);
            if (getItemViewType(i) == 0) {
                ReceiptViewHolder.HeaderViewHolder headerViewHolder = (ReceiptViewHolder.HeaderViewHolder) receiptViewHolder;
                // The header uses its pair's first part; when that list is null the method returns
                // at once, so the holder keeps whatever adapter an earlier bind gave it.
                List list = (List) ((Pair) this.items.get(i)).getFirst();
                if (list != null) {
                    // The listeners are added on the header's first bind only (it has no adapter
                    // yet), so the scroll event is logged at most once per header.
                    if (headerViewHolder.recyclerView.getAdapter() == null) {
                        // Each new header gets its own BooleanRef starting false, so a header
                        // inflated later logs its first scroll again.
                        headerViewHolder.recyclerView.addOnScrollListener(new ScrollAnalyticsListener(new Ref.BooleanRef(), this));
                        headerViewHolder.recyclerView.addOnItemTouchListener(new ButtonPressItemListener(this.context));
                    }
                    RecyclerView recyclerView = headerViewHolder.recyclerView;
                    // A fresh ProductCardAdapter is made on each bind so the cards and both click
                    // handlers always match the current list.
                    ProductCardAdapter productCardAdapter = new ProductCardAdapter(this.context);
                    productCardAdapter.setItems(list);
                    productCardAdapter.onItemClick = new ItemClickHandler(this, list);
                    productCardAdapter.onItemClickListener = new SummaryClickHandler(this, list);
                    recyclerView.setAdapter(productCardAdapter);
                    this.headerHolder = headerViewHolder;
                    return;
                }
                return;
            }
            // A row whose pair has a null second part returns without touching the views, so a
            // recycled holder keeps the previous receipt's content.
            if (((Pair) this.items.get(i)).getSecond() != null) {
                Receipt receipt = (Receipt) ((Pair) this.items.get(i)).getSecond();
                ReceiptViewHolder.ReceiptItemViewHolder receiptItemViewHolder = (ReceiptViewHolder.ReceiptItemViewHolder) receiptViewHolder;
                // BuEnum maps the receipt's bu code to the badge drawable shown in ticketImage.
                receiptItemViewHolder.ticketImage.setImageResource(BuEnum.Companion.get(receipt.getBu()).getBadge());
                receiptItemViewHolder.ticketNumber.setText(this.context.getString(R.string.account_tickets_num_ticket, new Object[]{Integer.valueOf(receipt.getNumber())}));
                // Co-owned receipts get the co-owner icon after the number, tinted with their BU's
                // colour; non-co-owned receipts, and those whose BU isn't found, clear that slot
                // so a recycled row drops an old icon.
                if (receipt.isCoOwner()) {
                    Context context2 = this.context;
                    Drawable c = context2.getDrawable(R.drawable.ic_cotit);
                    Brands brands = this.globals.brands;
                    Integer num = null;
                    if (brands != null) {
                        Iterable bus = brands.getBus();
                        if (bus != null) {
                            Iterator it = bus.iterator();
                            // Takes the first BU whose code equals the receipt's bu. If none
                            // matches, or brands or its list is null, num stays null and the icon
                            // is cleared.
                            while (true) {
                                if (!it.hasNext()) {
                                    bu = null;
                                    break;
                                }
                                BU next = (BU) it.next();
                                if (receipt.getBu() == next.getCode()) {
                                    bu = next;
                                    break;
                                }
                            }
                            if (bu != null) {
                                // color() is kept in a nullable Integer so that null can stand for
                                // no matching BU; for example, with BU codes 1 and 3 and a receipt
                                // bu of 3, the second BU's colour tints the icon.
                                num = bu.color();
                            }
                        }
                    }
                    if (num != null) {
                        num.intValue();
                        if (c != null) {
                            c.setTintList(ColorStateList.valueOf(num.intValue()));
                        }
                        if (c != null) {
                            receiptItemViewHolder.ticketNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, c, null);
                        }
                    } else {
                        receiptItemViewHolder.ticketNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    }
                } else {
                    receiptItemViewHolder.ticketNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                // Online orders show a fixed online label instead of a store name; other types
                // show the receipt's store.
                if (receipt.getType() == Receipt.Type.ORDER) {
                    receiptItemViewHolder.storeName.setText(this.context.getString(R.string.account_online));
                } else {
                    receiptItemViewHolder.storeName.setText(receipt.getStoreName());
                }
                // The date is boxed to Long and handed with the context to DateFormatter for
                // display.
                receiptItemViewHolder.ticketDate.setText(DateFormatter.formatDate(Long.valueOf(receipt.getDate()), this.context));
                receiptItemViewHolder.totalPrice.setText(AppUtils.formatPrice(receipt.getTotal()));
                // Returns are orange and use the x_return plurals; every other type, orders
                // included, is green with x_articles. The count both picks the plural form and
                // fills the text, so in English 1 selects the one form and 3 the other form.
                if (receipt.getType() == Receipt.Type.RETURN) {
                    receiptItemViewHolder.totalPrice.setTextColor(this.orangeColor);
                    receiptItemViewHolder.totalArticles.setTextColor(this.orangeColor);
                    receiptItemViewHolder.totalArticles.setText(this.context.getResources().getQuantityString(R.plurals.x_return, receipt.getNumProducts(), new Object[]{Integer.valueOf(receipt.getNumProducts())}));
                    // Returning here skips the green styling; both paths set both colours, so a
                    // recycled row never keeps the other type's colour.
                    return;
                }
                receiptItemViewHolder.totalPrice.setTextColor(this.greenColor);
                receiptItemViewHolder.totalArticles.setTextColor(this.greenColor);
                receiptItemViewHolder.totalArticles.setText(this.context.getResources().getQuantityString(R.plurals.x_articles, receipt.getNumProducts(), new Object[]{Integer.valueOf(receipt.getNumProducts())}));
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ReceiptViewHolder receiptViewHolder;
        if (viewGroup == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (i != 1) {
            ReceiptViewHolder.HeaderViewHolder headerViewHolder = this.headerHolder;
            // A view can have only one parent, so an attached header can't be handed out again and
            // a new one is inflated instead.
            if (headerViewHolder != null && headerViewHolder.itemView.getParent() == null) {
                receiptViewHolder = headerViewHolder;
            } else {
                receiptViewHolder = new ReceiptViewHolder.HeaderViewHolder(AppUtils.inflateView(viewGroup, R.layout.layout_list_receipts_header_item, false));
            }
            return receiptViewHolder;
        } else {
            return new ReceiptViewHolder.ReceiptItemViewHolder(AppUtils.inflateView(viewGroup, R.layout.layout_list_receipts_item, false));
        }
    }
}
