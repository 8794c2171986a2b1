// Stand-in for QBadgeView of the BadgeView library (q.rorbin:badgeview, not served): a small round
// badge with a short text drawn at the top end corner of the view it is bound to (inside it when the
// target is a ViewGroup, else over it in its parent). Hidden until it gets a text.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(Color.rgb(0xE5, 0x39, 0x35));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
        setVisibility(GONE);
    }

    @Override
    public Badge bindTarget(View target) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The library's QBadgeView puts a container holding both target and badge in the target's
        // place; this stub instead adds itself at full size to the target or to its parent.
        ViewGroup host = target instanceof ViewGroup ? (ViewGroup) target : (ViewGroup) target.getParent();
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            background.setShadowLayer(dp(1), 0, dp(1), Color.argb(0x60, 0, 0, 0));
        } else {
            background.clearShadowLayer();
        }
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        this.text = text;
        setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
        invalidate();
        return this;
    }

    @Override
    public void hide(boolean animate) {
        // animate is ignored here: the library plays a burst animation on hide(true), while this
        // stub just hides.
        text = null;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || text.isEmpty()) {
            return;
        }
        float height = dp(16);
        float width = Math.max(height, textPaint.measureText(text) + dp(8));
        float right = getWidth() - offsetX;
        float top = offsetY;
        RectF shape = new RectF(right - width, top, right, top + height);
        canvas.drawRoundRect(shape, height / 2, height / 2, background);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, shape.centerX(), shape.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
