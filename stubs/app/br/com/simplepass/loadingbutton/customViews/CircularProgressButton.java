// Stand-in for CircularProgressButton of the loading-button library (br.com.simplepass, not served),
// with the short member names the code uses: a button on a rounded GradientDrawable that morphs into a
// circle showing a turning progress arc and back (its animations are built by
// unnamed/LoadingButtonAnimatorFactory; l is told when they start and end). f holds the initial width,
// a(button) gives the initial height.
package br.com.simplepass.loadingbutton.customViews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import indicator.core.Indicator;

public class CircularProgressButton extends AppCompatButton {

    /** The size the button had before it morphed. */
    public static final class a {
        public final int a_4;

        public a(int width) {
            this.a_4 = width;
        }
    }

    /** Follows the morph: the text goes when it starts, the progress arc turns once it is a circle. */
    public static final class State {
        private final CircularProgressButton button;
        private CharSequence text;

        State(CircularProgressButton button) {
            this.button = button;
        }

        public void morphStart() {
            text = button.getText();
            button.setText(null);
        }

        public void morphEnd() {
            button.spin.start();
        }

        public void revertStart() {
            button.spin.cancel();
            button.indicator.setValue(0f);
            button.invalidate();
        }

        public void revertEnd() {
            button.setText(text);
        }
    }

    public a f;
    public final State l = new State(this);
    private final GradientDrawable drawableBackground = new GradientDrawable();
    private final Indicator indicator = new Indicator(this);
    private final ValueAnimator spin = ValueAnimator.ofFloat(0f, 360f);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int initialHeight;

    public CircularProgressButton(Context context) {
        this(context, null);
    }

    public CircularProgressButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public CircularProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        drawableBackground.setColor(0xFF1E88E5);
        drawableBackground.setCornerRadius(getInitialCorner());
        setBackground(drawableBackground);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(0xFFFFFFFF);
        spin.setDuration(1000);
        spin.setRepeatCount(ValueAnimator.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spin.addUpdateListener(animation -> {
            indicator.setValue((Float) animation.getAnimatedValue());
            invalidate();
        });
    }

    public static int a(CircularProgressButton button) {
        return button.initialHeight;
    }

    public GradientDrawable getDrawableBackground() {
        return drawableBackground;
    }

    public float getInitialCorner() {
        return 4 * getResources().getDisplayMetrics().density;
    }

    public float getFinalCorner() {
        return getFinalHeight() / 2f;
    }

    public int getFinalWidth() {
        return getFinalHeight();
    }

    public int getFinalHeight() {
        return f == null ? getHeight() : Math.min(f.a_4, initialHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // the first laid-out size is the one the button morphs from and back to
        if (f == null) {
            f = new a(w);
            initialHeight = h;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (spin.isRunning()) {
            float inset = getHeight() / 4f;
            RectF arc = new RectF((getWidth() - getHeight()) / 2f + inset, inset, (getWidth() + getHeight()) / 2f - inset, getHeight() - inset);
            canvas.drawArc(arc, indicator.getValue(), 270f, false, arcPaint);
        }
    }
}
