/*
 * Holds the single FrameLayout container of the FragmentMe layout. A subclass constructor sets it
 * once, after locating the view.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
