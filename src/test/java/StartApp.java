import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import app.testing.AppRun;
import backend.BackendServer;
import com.talrarix.myhome.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README, "Start"): starts the backend stand-in, launches SplashActivity from the launcher
 * intent as the phone would, follows the activities it starts and saves the screen reached as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = AppRun.backend();
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
            Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
            for (int hop = 0; hop < 10; hop++) {
                settle(activity);
                Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(target, next).setup().get();
            }
            settle(activity);
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen reached: " + activity.getClass().getName() + ", saved to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Lets background work (network calls on the stand-in) finish and runs what it posts to the main thread, moving the
     * clock and drawing the window as a phone does (the login scene moves only while its window is drawn).
     */
    private static void settle(Activity activity) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            activity.getWindow().getDecorView().draw(canvas);
            Thread.sleep(100);
        }
    }
}
