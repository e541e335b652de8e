// Stand-in replacement for the MVVMHabit base library (me.goldze.mvvmhabit), which no registry serves.
// Written from the app's calls: DebugApplication extends it and overrides onCreate().
package me.goldze.mvvmhabit.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;

/** The app's Application base: sets up utilcode's Utils and the {@link AppManager} activity tracking. */
public class BaseApplication extends Application {
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    /** Initialises utilcode's Utils for {@code app} and tracks its activities in {@link AppManager}. */
    public static synchronized void setApplication(Application app) {
        if (app == null || app == application) {
            return;
        }
        application = app;
        AppManager.getAppManager().clear();
        Utils.init(app);
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
