/*
 * dip2px rounds half up by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5 and becomes
 * 28. dp2px gives the same result.
 */
package com.welravel.pixdaddy.base.util;

import android.content.Context;

/** dp to px conversions with the display density of the given context. */
public class DensityUtils {
    public static float dip2pxF(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dip2pxF(context, dp) + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }
}
