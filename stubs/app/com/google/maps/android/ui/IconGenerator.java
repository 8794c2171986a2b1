// Stand-in for IconGenerator of the maps utilities (com.google.maps.android, not served for the v3
// beta names): draws its content view, on its background (a white rounded bubble unless set), into a
// marker bitmap; makeIcon puts the text into the content's text view of id amu_text, if it has one.
package com.google.maps.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class IconGenerator {
    private final Context context;
    private final FrameLayout container;
    private TextView textView;

    public IconGenerator(Context context) {
        this.context = context;
        container = new FrameLayout(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The background is a rounded rectangle with a grey border; the library's default is a
        // nine-patch speech bubble with a pointer.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(Color.WHITE);
        bubble.setStroke(Math.round(density), Color.GRAY);
        bubble.setCornerRadius(4 * density);
        container.setBackground(bubble);
        TextView text = new TextView(context);
        text.setId(textId());
        text.setTextColor(Color.BLACK);
        int padding = Math.round(6 * density);
        text.setPadding(padding, padding / 2, padding, padding / 2);
        setContentView(text);
    }

    public void setContentView(View view) {
        container.removeAllViews();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        View text = view.findViewById(textId());
        textView = text instanceof TextView ? (TextView) text : null;
    }

    public void setBackground(Drawable background) {
        container.setBackground(background);
    }

    public Bitmap makeIcon(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        container.measure(unspecified, unspecified);
        int width = Math.max(1, container.getMeasuredWidth());
        int height = Math.max(1, container.getMeasuredHeight());
        container.layout(0, 0, width, height);
        Bitmap icon = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        container.draw(new Canvas(icon));
        return icon;
    }

    private int textId() {
        // The id is looked up by name among the app's resources, where the library uses its own
        // amu_text id.
        return context.getResources().getIdentifier("amu_text", "id", context.getPackageName());
    }
}
