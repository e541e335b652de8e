/*
 * Static one-line wrappers over Context, ContextCompat and DensityUtils, taking the context on
 * each call; they hold no state and add no caching or checks.
 */
package app.core.base.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.welravel.pixdaddy.base.util.DensityUtils;

/** Resource look-ups by id. */
public class ResUtils {
    public static String getString(Context context, int id) {
        return context.getString(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dp2px(context, dp);
    }
}
