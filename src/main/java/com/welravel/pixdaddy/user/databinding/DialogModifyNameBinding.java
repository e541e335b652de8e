/*
 * Exposes the views of the DialogModifyName layout as final fields: the cancel and confirm
 * buttons, a count text, the name EditText and a title. A subclass constructor locates each view
 * in the inflated layout and passes it in the parameter order shown. The fields keep those same
 * views afterwards.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogModifyNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView titleText;

  public DialogModifyNameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView countText, EditText nameEdit, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.countText = countText;
    this.nameEdit = nameEdit;
    this.titleText = titleText;
  }
}
