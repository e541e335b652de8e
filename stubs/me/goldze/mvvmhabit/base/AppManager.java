// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's needs: BaseApplication feeds it the activities that are alive.
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The activities created and not yet destroyed, oldest first. Main thread only. */
public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.remove(activity);
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** The most recently created activity still alive, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Forgets every activity (a new Application starts with none). */
    void clear() {
        activities.clear();
    }
}
