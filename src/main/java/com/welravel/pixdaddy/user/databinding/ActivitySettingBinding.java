/*
 * Holds final references to the layout's clickable rows, its title and value text views and the
 * toolbar, plus a bindable SettingViewModel slot. A concrete subclass resolves the views and
 * passes them to the constructor, which stores each in a final field.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItemL;

  @NonNull
  public final LinearLayout llItemS;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final LinearLayout llCancellation;

  @NonNull
  public final LinearLayout llItemI;

  @NonNull
  public final LinearLayout llItemN;

  @NonNull
  public final LinearLayout llItemR;

  @NonNull
  public final View toolbar;

  @NonNull
  public final LinearLayout llItemO;

  /**
   * Assigned by the subclass's setViewModel, which also raises the 0x2 dirty bit and requests a
   * rebind.
   */
  @Bindable
  public SettingViewModel mViewModel;

  /**
   * Several consecutive parameters are LinearLayouts, so a misordered call still compiles but
   * attaches listeners to the wrong rows.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItemL, LinearLayout llItemS, TextView tvTitle, TextView tvUserName,
      LinearLayout llCancellation, LinearLayout llItemI, LinearLayout llItemN, LinearLayout llItemR,
      View toolbar, LinearLayout llItemO) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItemL = llItemL;
    this.llItemS = llItemS;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
    this.llCancellation = llCancellation;
    this.llItemI = llItemI;
    this.llItemN = llItemN;
    this.llItemR = llItemR;
    this.toolbar = toolbar;
    this.llItemO = llItemO;
  }
}
