/*
 * Declares typed handles for the views of one layout, plus a bindable SettingViewModel slot. A
 * concrete subclass finds the views in the inflated tree and passes them to the constructor, which
 * stores each one in a final field. The subclass's bind step uses these fields without null
 * checks, so every argument must be a real view.
 */
package com.welravel.pixdaddy.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.user.ui.viewmodel.SettingViewModel;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final LinearLayout llAboutVersion;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvAboutVersionV;

  @NonNull
  public final TextView tvItemM;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDesTitle;

  @NonNull
  public final TextView tvItemP;

  @NonNull
  public final TextView tvItemQ;

  /**
   * Set through the subclass's setViewModel, which also raises a dirty bit and requests a rebind.
   * Assigning the field directly skips both.
   */
  @Bindable
  public SettingViewModel mViewModel;

  public ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAboutUs, LinearLayout llAboutVersion, View toolbar, TextView tvAppVersion,
      TextView tvAboutVersionV, TextView tvItemM, TextView tvCompany, TextView tvDesTitle,
      TextView tvItemP, TextView tvItemQ) {
    // _localFieldCount tells the base class how many observable slots to track. The subclass
    // passes 0 because nothing it binds is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAboutUs = ivAboutUs;
    this.llAboutVersion = llAboutVersion;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvAboutVersionV = tvAboutVersionV;
    this.tvItemM = tvItemM;
    this.tvCompany = tvCompany;
    this.tvDesTitle = tvDesTitle;
    this.tvItemP = tvItemP;
    this.tvItemQ = tvItemQ;
  }
}
