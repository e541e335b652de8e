/*
 * Offers a per-activity initialize hook whose body is empty, so calling it does nothing.
 */
package com.welravel.pixdaddy.base.util;

import android.app.Activity;

/** Per-activity set-up that AppBaseActivity runs after its base onCreate; the app needs none beyond the base. */
public class ActivityHelper {
    public static void initialize(Activity activity) {
    }
}
