/*
 * Renders one loyalty discount as a square card. The constructor inflates the item layout into
 * this view, and bindDiscount fills it in order: the barcode icon is shown only when a code
 * exists, then the title, the value formatted for the business unit and a status line chosen from
 * the active flag and expiration date. Colors come last: red for highlighted discounts, the brand
 * color otherwise. Child views are found through an id-keyed cache that lives as long as the view.
 */
package com.talrarix.myhome.ui.loyalty;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talrarix.myhome.data.model.adeo.BU;
import com.talrarix.myhome.data.model.loyalty.Loyalty;
import com.talrarix.myhome.prod.R;
import io.github.florent37.shapeofview.shapes.RoundRectView;

import app.data.repository.AppUtils;
import app.ui.RelativeTimeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class DiscountItemView extends ConstraintLayout {
    /**
     * Id-to-view cache filled by _$_findCachedViewById; nothing here clears it, since the children
     * are inflated once.
     */
    public HashMap _$_findViewCache;

    public DiscountItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflating with this as root attaches the item's children to this layout, so lookups by
        // id find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_list_discount_square_item, this);
    }

    public final void bindDiscount(Loyalty.Progress.Discount discount, BU bu) {
        Intrinsics.checkParameterIsNotNull(discount, "discount");
        Intrinsics.checkParameterIsNotNull(bu, "bu");
        // Brand color as a tint list; Color.parseColor throws IllegalArgumentException for a color
        // string it cannot parse.
        ColorStateList valueOf = ColorStateList.valueOf(Color.parseColor(bu.getBrand().getColor()));
        Intrinsics.checkExpressionValueIsNotNull(valueOf, "ColorStateList.valueOf(C\u2026rseColor(bu.brand.color))");
        // The barcode icon is visible exactly when the discount has a code.
        if (discount.getCode() == null) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.iv_barcode);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "iv_barcode");
            imageView.setVisibility(8);
        } else {
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.iv_barcode);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "iv_barcode");
            imageView2.setVisibility(0);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.tv_discount_name);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tv_discount_name");
        textView.setText(discount.getTitle());
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tv_discount_icon);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tv_discount_icon");
        // The value text is formatted by the discount for the given unit, and the icon is always
        // made visible.
        textView2.setText(discount.formatValue(bu));
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.tv_discount_icon);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tv_discount_icon");
        textView3.setVisibility(0);
        TextView textView4 = (TextView) _$_findCachedViewById(R.id.tv_discount_status);
        Intrinsics.checkExpressionValueIsNotNull(textView4, "tv_discount_status");
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        boolean active = discount.getActive();
        // A null expiration date takes its own branch below in both the active and the inactive
        // case.
        Date expirationDate = discount.getExpirationDate();
        // Read but not used.
        Lazy lazyValue = RelativeTimeFormatter.calendar;
        // Threshold for the inactive expires wording: the start of the day of
        // AppUtils.dateOffset(6).
        Date StartOfDay = AppUtils.startOfDay(AppUtils.dateOffset(6).getDate());
        // Date pattern from resources; combined with locale2 it formats the active-until date,
        // while the other formats use the default locale.
        String string = context.getString(R.string.date_format);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.date_format)");
        Locale locale2;
        // API 24 and up reads the first entry of the configured locale list; older versions read
        // the single configuration locale.
        if (Build.VERSION.SDK_INT >= 24) {
            Resources resources2 = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources2, "context.resources");
            Configuration configuration = resources2.getConfiguration();
            Intrinsics.checkExpressionValueIsNotNull(configuration, "context.resources.configuration");
            locale2 = configuration.getLocales().get(0);
            Intrinsics.checkExpressionValueIsNotNull(locale2, "context.resources.configuration.locales.get(0)");
        } else {
            Resources resources = context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            locale2 = resources.getConfiguration().locale;
            Intrinsics.checkExpressionValueIsNotNull(locale2, "context.resources.configuration.locale");
        }
        String string2;
        // For active discounts, no date gives an empty status, and today or tomorrow use
        // active_until_soon with the lowercased tonight or tomorrow word. Later dates use
        // active_until with the formatted date.
        if (active) {
            if (expirationDate == null) {
                string2 = "";
            } else if (RelativeTimeFormatter.isToday(expirationDate)) {
                String string3 = context.getString(R.string.date_tonight);
                Intrinsics.checkExpressionValueIsNotNull(string3, "context.getString(R.string.date_tonight)");
                // toLowerCase without a locale argument uses the default locale.
                String toLowerCase = string3.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(toLowerCase, "(this as java.lang.String).toLowerCase()");
                string2 = context.getString(R.string.active_until_soon, toLowerCase);
                Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(\n     \u2026LowerCase()\n            )");
            } else if (RelativeTimeFormatter.isTomorrow(expirationDate)) {
                String string4 = context.getString(R.string.date_tomorrow);
                Intrinsics.checkExpressionValueIsNotNull(string4, "context.getString(R.string.date_tomorrow)");
                String toLowerCase2 = string4.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(toLowerCase2, "(this as java.lang.String).toLowerCase()");
                string2 = context.getString(R.string.active_until_soon, toLowerCase2);
                Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(\n     \u2026LowerCase()\n            )");
            } else {
                string2 = context.getString(R.string.active_until,
                        new SimpleDateFormat(string, locale2).format(expirationDate));
                Intrinsics.checkExpressionValueIsNotNull(string2, "context.getString(\n     \u2026ormat(date)\n            )");
            }
        } else {
            // Inactive discounts are checked in order. No date means valid indefinitely, and today
            // or tomorrow gives expires_soon. A date at or before StartOfDay gives expires, a date
            // after AppUtils.dateOffsetForward(100) again gives valid indefinitely, and anything
            // in between gives valid_until. Today and tomorrow are tested first, so they take
            // precedence over both date thresholds.
            if (expirationDate == null) {
                string2 = context.getString(R.string.valid_indefinitely);
            } else if (RelativeTimeFormatter.isToday(expirationDate)) {
                String string5 = context.getString(R.string.date_today);
                Intrinsics.checkExpressionValueIsNotNull(string5, "context.getString(R.string.date_today)");
                String toLowerCase3 = string5.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(toLowerCase3, "(this as java.lang.String).toLowerCase()");
                string2 = context.getString(R.string.expires_soon, toLowerCase3);
            } else if (RelativeTimeFormatter.isTomorrow(expirationDate)) {
                String string6 = context.getString(R.string.date_tomorrow);
                Intrinsics.checkExpressionValueIsNotNull(string6, "context.getString(R.string.date_tomorrow)");
                String toLowerCase4 = string6.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(toLowerCase4, "(this as java.lang.String).toLowerCase()");
                string2 = context.getString(R.string.expires_soon, toLowerCase4);
            } else if (expirationDate.compareTo(StartOfDay) <= 0) {
                string2 = context.getString(R.string.expires, new SimpleDateFormat(string).format(expirationDate));
            } else if (expirationDate.compareTo(AppUtils.dateOffsetForward(100).getDate()) > 0) {
                // Reached when the expiration date is later than the dateOffsetForward(100) date;
                // such a discount shows the same text as one with no date.
                string2 = context.getString(R.string.valid_indefinitely);
            } else {
                string2 = context.getString(R.string.valid_until, new SimpleDateFormat(string).format(expirationDate));
            }
            Intrinsics.checkExpressionValueIsNotNull(string2, "when {\n            date \u2026)\n            )\n        }");
        }
        // The text is set once after the branches; every path assigns string2.
        textView4.setText(string2);
        // Highlighted discounts use red for the status and name text, a 1dp red border, and red
        // tints on the icon background and icon text.
        if (discount.isHighlighted()) {
            int color = ContextCompat.getColor(getContext(), R.color.red);
            ((TextView) _$_findCachedViewById(R.id.tv_discount_status)).setTextColor(color);
            ((TextView) _$_findCachedViewById(R.id.tv_discount_name)).setTextColor(color);
            ((RoundRectView) _$_findCachedViewById(R.id.rrv_discount)).setBorderColor(color);
            RoundRectView roundRectView = (RoundRectView) _$_findCachedViewById(R.id.rrv_discount);
            Intrinsics.checkExpressionValueIsNotNull(roundRectView, "rrv_discount");
            roundRectView.setBorderWidthDp(1.0f);
            TextView textView5 = (TextView) _$_findCachedViewById(R.id.tv_discount_icon);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tv_discount_icon");
            // Only a LayerDrawable background is tinted, layer 0 red and layer 1 red_pastel; any
            // other background is left as is.
            Drawable background = textView5.getBackground();
            if (!(background instanceof LayerDrawable)) {
                background = null;
            }
            LayerDrawable layerDrawable = (LayerDrawable) background;
            if (layerDrawable != null) {
                Drawable drawable = layerDrawable.getDrawable(0);
                if (drawable != null) {
                    drawable.setTint(color);
                }
                Drawable drawable2 = layerDrawable.getDrawable(1);
                if (drawable2 != null) {
                    drawable2.setTint(ContextCompat.getColor(getContext(), R.color.red_pastel));
                }
            }
            ((TextView) _$_findCachedViewById(R.id.tv_discount_icon)).setTextColor(color);
        } else {
            // Non-highlighted discounts tint the icon background and the name text with the brand
            // color; the status color and the border are not touched here.
            TextView textView6 = (TextView) _$_findCachedViewById(R.id.tv_discount_icon);
            Intrinsics.checkExpressionValueIsNotNull(textView6, "tv_discount_icon");
            textView6.setBackgroundTintList(valueOf);
            ((TextView) _$_findCachedViewById(R.id.tv_discount_name)).setTextColor(valueOf);
        }
    }

    /**
     * Looks up a child by id on the first request and caches it; a null result is stored but
     * searched again on the next call.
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
}
