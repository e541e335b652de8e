/*
 * Holds final references to the views of the UI theme screen that other code works with: the back
 * button, plus the day and night mode icons and their containers. A subclass constructor looks
 * these views up in the inflated layout and passes them in this parameter order. The fields then
 * keep those same views for the life of the binding.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUiThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView dayModeIcon;

  @NonNull
  public final View dayThemeContainer;

  @NonNull
  public final ImageView nightModeIcon;

  @NonNull
  public final View nightThemeContainer;

  public ActivityUiThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton, ImageView dayModeIcon, View dayThemeContainer, ImageView nightModeIcon, View nightThemeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.dayModeIcon = dayModeIcon;
    this.dayThemeContainer = dayThemeContainer;
    this.nightModeIcon = nightModeIcon;
    this.nightThemeContainer = nightThemeContainer;
  }
}
