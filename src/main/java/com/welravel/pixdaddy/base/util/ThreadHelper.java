/*
 * Shares one main-looper Handler; post always queues the work, even when called on the main
 * thread.
 */
package com.welravel.pixdaddy.base.util;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class ThreadHelper {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMain(Runnable runnable) {
        MAIN.post(runnable);
    }
}
