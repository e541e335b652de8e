/*
 * Holds one mutable, app-wide colour resource id, which defaults to the platform black.
 */
package com.app.base.theme;

/** The app's theme colour, a colour resource id. */
public class ThemeConfig {
    public static int themeColor = android.R.color.black;
}
