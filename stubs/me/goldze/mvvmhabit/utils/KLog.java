// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: KLog.init(boolean) and KLog.e(Object) (the module inits log with it).
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/** A switchable logger. */
public final class KLog {
    private static final String TAG = "KLog";
    private static volatile boolean enabled = true;

    private KLog() {
    }

    /** Turns logging on or off (on by default). */
    public static void init(boolean showLog) {
        enabled = showLog;
    }

    /** Logs {@code msg} at error level. */
    public static void e(Object msg) {
        if (enabled) {
            // Logs under a fixed tag with no caller position, unlike the library's KLog, which
            // puts the calling file, line and method in front of each message.
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
