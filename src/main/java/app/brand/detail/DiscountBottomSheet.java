/*
 * Material bottom sheet showing voucher-creation tips from a Loyalty object, with a preview
 * discount item tinted in the brand color and yes, no and close buttons. The loyalty travels
 * through the fragment arguments, so onCreate can restore it after the fragment is recreated.
 * onViewCreated then fills the texts and wires each button to a ButtonClickListener. Views are
 * found through findCachedView, whose cache onDestroyView clears. Yes calls toggleLoading and then
 * onAddCard, while onDismiss runs the caller's callback on each dismissal.
 */
package app.brand.detail;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.loyalty.DiscountItemView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.data.repository.StoreRepository;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottom sheet offering to turn loyalty progress into a discount voucher.
 */
public final class DiscountBottomSheet extends BottomSheetDialogFragment {
    /**
     * Created lazily: DiscountServiceProvider runs on first access and resolves the object from
     * the owner's Koin container.
     */
    public final Lazy viewModel;
    /**
     * Set in the constructor and replaced in onCreate from the arguments; onViewCreated
     * dereferences it, so it must not be null by then.
     */
    public Loyalty loyalty;
    /**
     * Whether the sheet currently shows its loading state.
     */
    public boolean loading;
    /**
     * Views already looked up, by id.
     */
    public HashMap viewCache;
    /**
     * Called when the sheet is dismissed.
     */
    public Function0<Unit> onDismiss;
    /**
     * Called when the user accepts adding the card.
     */
    public Function0<Unit> onAddCard;

    /**
     * For the fragment manager, which recreates the sheet: onCreate reads the loyalty back from
     * the arguments.
     */
    public DiscountBottomSheet() {
        this(0, 0, null);
    }

    /**
     * The loyalty is stored both in the field and under the arguments key "loyalty", the key
     * onCreate reads back.
     */
    public DiscountBottomSheet(int variableUselessCauseId1, int variableUselessCauseId2, Loyalty loyalty) {
        this.loyalty = loyalty;
        Bundle arguments = new Bundle();
        arguments.putParcelable("loyalty", loyalty);
        this.setArguments(arguments);
        r.a.a.e.b parameters = r.a.a.e.b.a;
        this.viewModel = kotlin.LazyKt.lazy(new DiscountServiceProvider(this, "", null, parameters));
        // Both callbacks start as no-op actions, so invoking them before a caller sets them does
        // nothing.
        this.onDismiss = EmptyAction.INSTANCE;
        this.onAddCard = EmptyAction.INSTANCE;
    }

    /**
     * Switches between the loading state and the buttons.
     */
    public final void toggleLoading() {
        // Leaving the loading state restores the buttons and re-enables v_dismiss. Visibility 0 is
        // VISIBLE, and 4 is INVISIBLE, which keeps the space the view takes.
        if (this.loading) {
            ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pb_loading);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_loading");
            progressBar.setVisibility(4);
            Button yesButton = (Button) this.findCachedView(R.id.b_add_card_yes);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "b_add_card_yes");
            yesButton.setVisibility(0);
            Button noButton = (Button) this.findCachedView(R.id.b_add_card_no);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "b_add_card_no");
            noButton.setVisibility(0);
            ImageButton closeButton = (ImageButton) this.findCachedView(R.id.ib_close);
            Intrinsics.checkExpressionValueIsNotNull(closeButton, "ib_close");
            closeButton.setVisibility(0);
            View dismissView = this.findCachedView(R.id.v_dismiss);
            Intrinsics.checkExpressionValueIsNotNull(dismissView, "v_dismiss");
            dismissView.setEnabled(true);
        } else {
            // Entering the loading state shows the progress bar and hides yes and no as INVISIBLE
            // so the layout keeps its size. It removes the close button with 8 (GONE) and disables
            // v_dismiss so the sheet can't be dismissed through it.
            ProgressBar progressBar = (ProgressBar) this.findCachedView(R.id.pb_loading);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "pb_loading");
            progressBar.setVisibility(0);
            Button yesButton = (Button) this.findCachedView(R.id.b_add_card_yes);
            Intrinsics.checkExpressionValueIsNotNull(yesButton, "b_add_card_yes");
            yesButton.setVisibility(4);
            View dismissView = this.findCachedView(R.id.v_dismiss);
            Intrinsics.checkExpressionValueIsNotNull(dismissView, "v_dismiss");
            dismissView.setEnabled(false);
            Button noButton = (Button) this.findCachedView(R.id.b_add_card_no);
            Intrinsics.checkExpressionValueIsNotNull(noButton, "b_add_card_no");
            noButton.setVisibility(4);
            ImageButton closeButton = (ImageButton) this.findCachedView(R.id.ib_close);
            Intrinsics.checkExpressionValueIsNotNull(closeButton, "ib_close");
            closeButton.setVisibility(8);
        }
        // Flipped after the views change, so each call reverses the previous one; for example,
        // false becomes true after the first call, and the next call restores the buttons.
        this.loading ^= true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView is null if no view exists yet or any longer, and a parent that is not a View is
        // treated as absent.
        View view = this.getView();
        ViewParent parent;
        if (view != null) {
            parent = view.getParent();
        } else {
            parent = null;
        }

        View parentView = (View) (parent instanceof View ? parent : null);

        // Let the sheet's own rounded background show through
        if (parentView != null) {
            // Color 0 is fully transparent.
            parentView.setBackgroundColor(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set. Both constructors set them, so this
        // restores the loyalty, including after the fragment manager recreates the sheet.
        this.loyalty = this.requireArguments().getParcelable("loyalty");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        } else {
            Object[] args = new Object[0];
            timber.log.Timber.d("ON TOUCH : CANCELLING", args);
            super.onCancel(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        } else {
            return inflater.inflate(R.layout.fragment_discount_transformation, container);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache holds views of the destroyed view tree; clearing it makes findCachedView look
        // views up again in the next one.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (dialog == null) {
            Intrinsics.checkNotNullParameter(null, "dialog");
            throw null;
        } else {
            super.onDismiss(dialog);
            // The caller's callback runs after the framework's own dismissal handling.
            this.onDismiss.invoke();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Tips are shown only when the loyalty has both a display and voucher-creation tips.
            // Otherwise the texts keep their layout defaults and only the buttons are wired.
            Loyalty.BmfrLoyaltyDisplay display = this.loyalty.getBmfrLoyaltyDisplay();
            if (display != null) {
                Loyalty.VoucherCreationTips tips = display.getVoucherCreationTips();
                if (tips != null) {
                    TextView descriptionView = (TextView) this.findCachedView(R.id.tv_discount_description);
                    Intrinsics.checkExpressionValueIsNotNull(descriptionView, "tv_discount_description");
                    // The main tip is a format string taking two arguments in order, the rank
                    // percentage text and then the rank type; for example, "%s at rank %s" with
                    // "10%" and "Gold" gives "10% at rank Gold".
                    String description = String.format(tips.getMainTip(), Arrays.copyOf(new Object[]{this.loyalty.getBmfrLoyaltyDisplay().getRankPercentageText(), this.loyalty.getBmfrLoyaltyDisplay().getRankType()}, 2));
                    Intrinsics.checkExpressionValueIsNotNull(description, "java.lang.String.format(format, *args)");
                    descriptionView.setText(description);
                    TextView infoView = (TextView) this.findCachedView(R.id.tv_discount_info);
                    Intrinsics.checkExpressionValueIsNotNull(infoView, "tv_discount_info");
                    infoView.setText(tips.getSecondaryTip());
                    DiscountItemView discountItem = (DiscountItemView) this.findCachedView(R.id.div_discount_item);
                    BU bu = this.loyalty.getBu();
                    // A loyalty without a BU throws here, after the description and info texts are
                    // already set.
                    if (bu == null) {
                        Intrinsics.checkNotNullParameter(null, "bu");
                        throw null;
                    } else {
                        // Color.parseColor throws IllegalArgumentException on an unparseable color
                        // string; the same tint colors the icon background and the name text.
                        ColorStateList iconColor = ColorStateList.valueOf(Color.parseColor(bu.getBrand().getColor()));
                        Intrinsics.checkExpressionValueIsNotNull(iconColor, "ColorStateList.valueOf(C\u2026rseColor(bu.brand.color))");
                        TextView tintedIcon = (TextView) discountItem._$_findCachedViewById(R.id.tv_discount_icon);
                        Intrinsics.checkExpressionValueIsNotNull(tintedIcon, "tv_discount_icon");
                        tintedIcon.setBackgroundTintList(iconColor);
                        ((TextView) discountItem._$_findCachedViewById(R.id.tv_discount_name)).setTextColor(iconColor);
                        // The preview hides the barcode and shows the icon text instead, which
                        // carries the available voucher amount.
                        View barcodeView = (ImageView) discountItem._$_findCachedViewById(R.id.iv_barcode);
                        Intrinsics.checkExpressionValueIsNotNull(barcodeView, "iv_barcode");
                        barcodeView.setVisibility(8);
                        View shownIcon = (TextView) discountItem._$_findCachedViewById(R.id.tv_discount_icon);
                        Intrinsics.checkExpressionValueIsNotNull(shownIcon, "tv_discount_icon");
                        shownIcon.setVisibility(0);
                        TextView amountView = (TextView) discountItem._$_findCachedViewById(R.id.tv_discount_icon);
                        Intrinsics.checkExpressionValueIsNotNull(amountView, "tv_discount_icon");
                        amountView.setText(tips.getAvailableVoucherAmount());
                        TextView nameView = (TextView) discountItem._$_findCachedViewById(R.id.tv_discount_name);
                        Intrinsics.checkExpressionValueIsNotNull(nameView, "tv_discount_name");
                        nameView.setText(tips.getVoucherTitle());
                        TextView statusView = (TextView) discountItem._$_findCachedViewById(R.id.tv_discount_status);
                        Intrinsics.checkExpressionValueIsNotNull(statusView, "tv_discount_status");
                        statusView.setText(tips.getVoucherTitleTip());
                    }
                }
            }

            // Wired after the optional tips block, so the buttons work even when no tips are
            // shown.
            Button yesButton = (Button) this.findCachedView(R.id.b_add_card_yes);
            yesButton.setOnClickListener(new ButtonClickListener(0, this));
            Button noButton = (Button) this.findCachedView(R.id.b_add_card_no);
            noButton.setOnClickListener(new ButtonClickListener(1, this));
            ImageButton closeButton = (ImageButton) this.findCachedView(R.id.ib_close);
            closeButton.setOnClickListener(new ButtonClickListener(2, this));
        }
    }

    /**
     * Returns a view by id, searching the fragment's view only on a cache miss. When getView is
     * null, before onCreateView or after the view is destroyed, it returns null without caching.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed as an Integer key. An id cached as not found reads back null and is
        // searched again next time.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
