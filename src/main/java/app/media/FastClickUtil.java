/*
 * One static timestamp shared by all callers, reset by every call; taps at 1000 and 1500 ms count
 * as fast.
 */
package app.media;

import android.os.SystemClock;

/** Tells a tap that follows the previous one too closely. */
public class FastClickUtil {
    private static final long WINDOW_MS = 800;
    /**
     * Starts one window back so the first tap is never fast.
     */
    private static long lastClick = -WINDOW_MS;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < WINDOW_MS;
        lastClick = now;
        return fast;
    }
}
