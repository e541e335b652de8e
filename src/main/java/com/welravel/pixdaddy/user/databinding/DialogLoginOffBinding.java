/*
 * Holds final references to the cancel and confirm text views of the DialogLoginOff layout. They
 * are supplied by a subclass constructor that finds them in the inflated view tree.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogLoginOffBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  public DialogLoginOffBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
