/*
 * Keeps final references to the three selectable text views of the DilaogBottomAnim layout, in
 * order: first, second and third. A subclass constructor finds them in the inflated layout and
 * passes them in. After that, the fields always point at those views.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DilaogBottomAnimBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectFirstText;

  @NonNull
  public final TextView selectSecondText;

  @NonNull
  public final TextView selectThirdText;

  public DilaogBottomAnimBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView selectFirstText, TextView selectSecondText, TextView selectThirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectFirstText = selectFirstText;
    this.selectSecondText = selectSecondText;
    this.selectThirdText = selectThirdText;
  }
}
