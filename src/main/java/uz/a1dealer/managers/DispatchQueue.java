/*
 * Runs posted work on a dedicated daemon thread that owns a Looper. The constructor starts the
 * thread at once. run() prepares the looper, creates the handler and then releases syncLatch.
 * Until that happens, postRunnable and cancelRunnable block, so no caller can reach a null
 * handler.
 */
package uz.a1dealer.managers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

/**
 * A background thread with its own looper: runnables posted to it run one at a time, in order.
 */
public class DispatchQueue extends Thread {

    /**
     * Written only by the queue thread in run(); volatile so that callers released by the latch
     * see the assigned handler.
     */
    private volatile Handler handler;
    /**
     * Counted down once, after the handler exists; every later await returns immediately.
     */
    private final CountDownLatch syncLatch = new CountDownLatch(1);

    public DispatchQueue(final String threadName) {
        setName(threadName);
        setDaemon(true);
        start();
    }

    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0);
    }

    public void postRunnable(Runnable runnable, long delay) {
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            // Re-sets the interrupt flag that await cleared, so the caller can still see the
            // interruption.
            Thread.currentThread().interrupt();
        }
        handler.postDelayed(runnable, delay);
    }

    public void cancelRunnable(Runnable runnable) {
        try {
            syncLatch.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        handler.removeCallbacks(runnable);
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new Handler(Looper.myLooper());
        // Must follow the handler assignment; releasing the latch earlier would let callers reach
        // a null handler.
        syncLatch.countDown();
        // Blocks for the rest of the thread's life, delivering posted runnables one at a time.
        Looper.loop();
    }
}
