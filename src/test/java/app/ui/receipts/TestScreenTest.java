package app.ui.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.talrarix.myhome.prod.R;
import com.talrarix.myhome.ui.test.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import android.os.Looper;

import java.time.Duration;

/**
 * J52: the animation test screen. Its circle animations loop forever, so the looper is driven for bounded times.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TestScreenTest {
    private TestActivity activity;

    @Test
    public void circlesLoopUntilTappedAndTheButtonTogglesTheMotionStates() {
        // Frames come at the frame delay as the clock moves, so idling stops between frames.
        ShadowChoreographer.setPaused(true);
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        View circle = activity.findViewById(R.id.view_circle);
        MotionLayout motion = activity.findViewById(R.id.ml_test);

        // One run shrinks the circle in 1200 ms and grows it back in 1200 ms, then starts again.
        advance(1400);
        assertTrue(circle.getScaleX() < 0.1f);
        advance(2600);
        assertTrue(circle.getScaleX() < 0.5f);

        // A tap switches to single mode: once the run ends the circle stays at full size.
        circle.performClick();
        advance(3000);
        assertEquals(1f, circle.getScaleX(), 0.001f);

        // The button moves the layout to its end state and back (MotionLayout times itself on the real clock).
        activity.findViewById(R.id.button2).performClick();
        for (int i = 0; i < 1000 && motion.getCurrentState() != R.id.end; i++) advance(16);
        assertEquals(R.id.end, motion.getCurrentState());
        activity.findViewById(R.id.button2).performClick();
        for (int i = 0; i < 1000 && motion.getCurrentState() != R.id.start; i++) advance(16);
        assertEquals(R.id.start, motion.getCurrentState());
    }

    /** Moves the clock in frame-sized steps and draws each frame as the screen would (MotionLayout moves when drawn). */
    private void advance(long millis) {
        Canvas screen = new Canvas(Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(screen);
        }
    }
}
