package com.welravel.pixdaddy.sign.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welravel.pixdaddy.sign.ui.LoginViewModel;

/**
 * Holds the views of activity_phone_login that have ids or bindings, plus the bound view model.
 * Every view field is final and set once in the constructor.
 */
public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ConstraintLayout phoneNumberLayout;

  @NonNull
  public final ConstraintLayout verifyCodeLayout;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView countryCodeText;

  @NonNull
  public final TextView sendCodeText;

  /**
   * Assigning this field directly skips the dirty flag, the property notification and the rebind
   * that setViewModel in ActivityPhoneLoginBindingImpl performs.
   */
  @Bindable
  public LoginViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass can register listeners for. The
   * view arguments come from fixed slots of the subclass's bindings array.
   */
  public ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView, Button loginButton, ConstraintLayout contentLayout, EditText phoneInput,
      EditText codeInput, ImageView agreeIcon, ImageView closeIcon, ImageView clearIcon,
      ConstraintLayout phoneNumberLayout, ConstraintLayout verifyCodeLayout, TextView agreeText,
      TextView countryCodeText, TextView sendCodeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
    this.loginButton = loginButton;
    this.contentLayout = contentLayout;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.agreeIcon = agreeIcon;
    this.closeIcon = closeIcon;
    this.clearIcon = clearIcon;
    this.phoneNumberLayout = phoneNumberLayout;
    this.verifyCodeLayout = verifyCodeLayout;
    this.agreeText = agreeText;
    this.countryCodeText = countryCodeText;
    this.sendCodeText = sendCodeText;
  }
}
