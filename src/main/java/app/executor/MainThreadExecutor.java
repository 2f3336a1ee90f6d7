package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * An {@link Executor} that runs on the main application thread
 */
public enum MainThreadExecutor implements Executor {
    /**
     * Enum singleton: the one INSTANCE posts every command to the main looper, so it can be shared
     * across threads.
     */
    INSTANCE;

    public static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable command) {
        // Returns at once; the command runs later on the main thread, in posting order.
        handler.post(command);
    }
}
