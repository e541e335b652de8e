/*
 * Holds final references to a FrameLayout container and a toolbar view, which a concrete subclass
 * finds in the layout and passes in. No bindable variable is declared.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View toolbar;

  public ActivityPlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }
}
