/*
 * Fixed integer ids for binding variables; setVariable compares against them, and _all, zero,
 * stands for every property at once.
 */
package com.welravel.pixdaddy.base;

/** The app's one numbering of data-binding variables, as the component mapper lists them. */
public class BR {
  public static final int _all = 0;

  public static final int appUtils = 1;

  public static final int gameViewModel = 2;

  public static final int homeViewModel = 3;

  public static final int personViewModel = 4;

  public static final int settingViewModel = 5;

  public static final int viewModel = 6;

  public static final int work = 7;
}
