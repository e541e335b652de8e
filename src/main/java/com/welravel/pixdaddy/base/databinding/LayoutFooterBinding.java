/*
 * A binding for the footer layout that exposes no views by id, only what ViewDataBinding itself
 * offers, such as the root.
 */
package com.welravel.pixdaddy.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutFooterBinding extends ViewDataBinding {
  public LayoutFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
