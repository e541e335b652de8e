/*
 * Thin wrappers over utilcode's ActivityUtils for reading the top activity and finishing
 * activities in bulk.
 */
package com.app.base.common.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** The app's activities, newest first, as utilcode's lifecycle tracking records them. */
public class ActivityStack {
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Finishes every activity above the newest one whose simple class name is given. */
    public static void finishTo(String simpleClassName) {
        // Stops at the first match, which stays open along with everything older; with no match,
        // every listed activity is finished.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().getSimpleName().equals(simpleClassName)) {
                return;
            }
            activity.finish();
        }
    }

    public static void finishAll() {
        ActivityUtils.finishAllActivities();
    }
}
