/*
 * Builds an ARouter postcard for the path and navigates with no extras, flags or callback.
 */
package app.core.base.common.utils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens a screen by its route.
 */
public class NavigationHelper {

    public static void openByPath(String path) {
        ARouter.getInstance().build(path).navigation();
    }
}
