/*
 * Repeats a task on the main thread using one self-reposting Runnable and a running flag shared by
 * start, stop and tick.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs its Runnable on the main looper at once on start() and then every INTERVAL ms until
 * stop(); release() ends it for good.
 */
public class RunnableTicker implements Ticker {
    public static final long INTERVAL = 30000L;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable runnable;
    /**
     * Read by tick before every repeat, so clearing it ends the loop.
     */
    public boolean running;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Checking the flag here ends the loop even if a tick was already dequeued when stop
            // ran; the null check covers a ticker that has been released.
            if (running && runnable != null) {
                runnable.run();
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public RunnableTicker(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void start() {
        // start is ignored while already running, which keeps a single chain of posted ticks and
        // stops the interval from being effectively halved.
        if (!running) {
            running = true;
            handler.post(tick);
        }
    }

    @Override
    public void stop() {
        running = false;
        // removeCallbacks drops the next tick that is already queued, so stopping takes effect at
        // once.
        handler.removeCallbacks(tick);
    }

    @Override
    public void release() {
        stop();
        runnable = null;
    }
}
