/*
 * Holds the common dialog layout's seven views as final fields: title and content texts, cancel
 * and confirm texts with their surrounding views, and line02.
 */
package com.welravel.pixdaddy.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final View cancelLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View confirmLayout;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View line02;

  @NonNull
  public final TextView titleText;

  /**
   * cancelLayout, confirmLayout and line02 are typed only as View, so any view class can back them
   * in the layout.
   */
  public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, View cancelLayout, TextView cancelText, View confirmLayout, TextView confirmText, TextView contentText, View line02, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLayout = cancelLayout;
    this.cancelText = cancelText;
    this.confirmLayout = confirmLayout;
    this.confirmText = confirmText;
    this.contentText = contentText;
    this.line02 = line02;
    this.titleText = titleText;
  }
}
