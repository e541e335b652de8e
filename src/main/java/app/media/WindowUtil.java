/*
 * Adds full-screen and keep-screen-on to an activity's window in one addFlags call, leaving its
 * other flags as they were.
 */
package app.media;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up of the full-screen camera screens.
 */
public class WindowUtil {

    /** Full screen, screen kept on. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
