/*
 * Creates three executors: one thread for disk work, a fixed pool of three threads for network
 * work, and one that runs tasks on the main thread.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    public final Executor diskIo;

    public final Executor networkIo;

    public final Executor mainThread;

    public AppExecutors() {
        // A single thread runs disk tasks one at a time, in submission order.
        diskIo = Executors.newSingleThreadExecutor();
        networkIo = Executors.newFixedThreadPool(3);
        mainThread = new MainThreadExecutor();
    }

    public static final class MainThreadExecutor implements Executor {
        public final Handler mainThreadHandler =
                new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mainThreadHandler.post(command);
        }
    }
}
