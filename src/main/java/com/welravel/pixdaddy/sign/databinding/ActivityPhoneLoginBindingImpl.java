package com.welravel.pixdaddy.sign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.welravel.pixdaddy.sign.R;
import com.welravel.pixdaddy.sign.ui.LoginViewModel;

import com.welravel.pixdaddy.base.BR;
import app.binding.BindingAdapters;

/**
 * Dirty bits 0x1 to 0x100 belong to local field ids 0 to 8 (bit = 1 << id), 0x200 to the view
 * model and 0x400 to invalidateAll. Bits from 0x800 up are set only on the local copy inside
 * executeBindings and record which branch a condition took.
 */
public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 11 to 15 hold views that have ids but no bindings. Slots 0 to 10 are tagged bound
    // views. The constructor reads both by these indices.
    sViewsWithIds.put(R.id.iv_logo, 11);
    sViewsWithIds.put(R.id.phone_login_ll_phone_number, 12);
    sViewsWithIds.put(R.id.phone_login_ll_verify_code, 13);
    sViewsWithIds.put(R.id.phone_login_cl, 14);
    sViewsWithIds.put(R.id.phone_login_tv_agree, 15);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView6;
  // click listeners, created on first binding and reused
  public ClearPhoneClickListener clearPhoneClickListener;
  public LoginClickListener loginClickListener;
  public BackClickListener backClickListener;
  public SendCodeClickListener sendCodeClickListener;
  public ToggleAgreementClickListener toggleAgreementClickListener;
  // Inverse Binding Event Handlers

  public InverseBindingListener phoneChangedListener = new InverseBindingListener() {

    // Copies the edited text back into viewModel.phone. If the view model or its phone field is
    // null, the text is dropped without error.
    @Override
    public void onChange() {
      // Inverse of viewModel.phone.get()
      //         is viewModel.phone.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
      LoginViewModel viewModel = ActivityPhoneLoginBindingImpl.this.viewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.phone != null
      boolean viewModelJavaLangObjectNull1 = false;
      // viewModel.phone
      ObservableField<String> viewModelPhone = null;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelPhone = viewModel.phone;

        viewModelJavaLangObjectNull1 = (viewModelPhone) != (null);
        if (viewModelJavaLangObjectNull1) {

          viewModelPhone.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * Same as phoneChangedListener, for codeInput and viewModel.verifyCode.
   */
  public InverseBindingListener codeChangedListener = new InverseBindingListener() {

    @Override
    public void onChange() {
      // Inverse of viewModel.verifyCode.get()
      //         is viewModel.verifyCode.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
      LoginViewModel viewModel = ActivityPhoneLoginBindingImpl.this.viewModel;
      // viewModel.verifyCode
      ObservableField<String> viewModelVerifyCode = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.verifyCode != null
      boolean viewModelVerifyCodeJavaLangObjectNull1 = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelVerifyCode = viewModel.verifyCode;

        viewModelVerifyCodeJavaLangObjectNull1 = (viewModelVerifyCode) != (null);
        if (viewModelVerifyCodeJavaLangObjectNull1) {

          viewModelVerifyCode.set(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };
  /**
   * All bits set, so hasPendingBindings is true until the constructor's invalidateAll narrows the
   * flags to 0x400.
   */
  public  long mDirtyFlags = -1L;

  public ActivityPhoneLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is the bindings array size, covering slots 0 to 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  public ActivityPhoneLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 9 local observable fields, ids 0 to 8. This count must match the cases in onFieldChange and
    // the ids passed to updateRegistration.
    super(bindingComponent, root, 9
      , (ImageView) bindings[11]
      , (Button) bindings[9]
      , (ConstraintLayout) bindings[14]
      , (EditText) bindings[4]
      , (EditText) bindings[7]
      , (ImageView) bindings[10]
      , (ImageView) bindings[1]
      , (ImageView) bindings[5]
      , (ConstraintLayout) bindings[12]
      , (ConstraintLayout) bindings[13]
      , (TextView) bindings[15]
      , (TextView) bindings[2]
      , (TextView) bindings[8]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Layout tags are cleared once the views have been found. The root keeps its tag through
    // setRootTag.
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.loginButton.setTag(null);
    this.phoneInput.setTag(null);
    this.codeInput.setTag(null);
    this.agreeIcon.setTag(null);
    this.closeIcon.setTag(null);
    this.clearIcon.setTag(null);
    this.countryCodeText.setTag(null);
    this.sendCodeText.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings. Only that pass, with 0x400 set, installs the text
    // watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR. 0x400 lies in every group mask (for example 0x601 = 0x400 | 0x200 |
        // 0x1), so every view is rebound.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Other ids return false. A non-LoginViewModel object throws
    // ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((LoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x200 lies in every group mask. A new view model therefore re-reads every field and moves
      // each observer registration onto its observables.
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so these cases must match the slots
    // used in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onCodeChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onCodeNotEmptyChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onPhoneChanged((ObservableField<String>) object, fieldId);
      case 3 :
        return onSendEnabledChanged((ObservableBoolean) object, fieldId);
      case 4 :
        return onPhoneNotEmptyChanged((ObservableBoolean) object, fieldId);
      case 5 :
        return onSendTextChanged((ObservableField<String>) object, fieldId);
      case 6 :
        return onCountryCodeChanged((ObservableField<String>) object, fieldId);
      case 7 :
        return onLoginEnabledChanged((ObservableBoolean) object, fieldId);
      case 8 :
        return onCheckChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  public final boolean onCodeChanged(ObservableField<String> ViewModelVerifyCode, int fieldId) {
    // Only BR._all, a whole-value change, marks the field dirty. Returning true makes the base
    // class schedule a rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCodeNotEmptyChanged(ObservableBoolean ViewModelCodeNotEmpty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPhoneChanged(ObservableField<String> ViewModelPhone, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSendEnabledChanged(ObservableBoolean ViewModelSendCodeEnabled, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onSendTextChanged(ObservableField<String> ViewModelVerifyButtonText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPhoneNotEmptyChanged(ObservableBoolean ViewModelPhoneNotEmpty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCountryCodeChanged(ObservableField<String> ViewModelAreaCode, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  public final boolean onLoginEnabledChanged(ObservableBoolean ViewModelPhoneValid, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onCheckChanged(ObservableBoolean ViewModelAgreementChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are taken and cleared under the lock. Changes arriving during this pass set fresh bits
    // for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LoginViewModel viewModel = this.viewModel;
    String viewModelVerifyCodeGet = null;
    ObservableBoolean viewModelCodeNotEmpty = null;
    boolean viewModelCodeNotEmptyGet = false;
    int codeHintVisibility = 0;
    String viewModelPhoneGet = null;
    ClearPhoneClickListener viewModelOnClearPhoneClickAndroidx = null;
    BackClickListener viewModelOnBackClickAndroidx = null;
    ToggleAgreementClickListener viewModelOnToggleAgreementAndroidx = null;
    LoginClickListener viewModelOnLoginClickAndroidx = null;
    boolean viewModelPhoneValidGet = false;
    SendCodeClickListener viewModelOnSendCodeClickAndroidx = null;
    boolean viewModelSendCodeEnabledGet = false;
    int sendCodeTextColor = 0;
    int phoneHintVisibility = 0;
    int clearIconVisibility = 0;
    String viewModelVerifyButtonTextGet = null;
    String countryCode = null;
    boolean viewModelAgreementCheckedGet = false;

    // 0x7ff covers every data bit and both the view-model and invalidate bits.
    if ((dirtyFlags & 0x7ffL) != 0) {

        if ((dirtyFlags & 0x601L) != 0) {
            ObservableField<String> viewModelVerifyCode = null;
            if (viewModel != null) {
                // read viewModel.verifyCode
                viewModelVerifyCode = viewModel.verifyCode;
            }
            // Registering a null field removes any earlier listener in slot 0.
            updateRegistration(0, viewModelVerifyCode);

            if (viewModelVerifyCode != null) {
                // read viewModel.verifyCode.get()
                viewModelVerifyCodeGet = viewModelVerifyCode.get();
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            if (viewModel != null) {
                // read viewModel.codeNotEmpty
                viewModelCodeNotEmpty = viewModel.codeNotEmpty;
            }
            updateRegistration(1, viewModelCodeNotEmpty);

            if (viewModelCodeNotEmpty != null) {
                // read viewModel.codeNotEmpty.get()
                viewModelCodeNotEmptyGet = viewModelCodeNotEmpty.get();
            }
        if((dirtyFlags & 0x602L) != 0) {
          if(viewModelCodeNotEmptyGet) {
                dirtyFlags |= 0x400000L;
          }
          else {
                dirtyFlags |= 0x200000L;
          }
        }

            // viewModel.codeNotEmpty.get() ? View.GONE : View.VISIBLE
            codeHintVisibility = ((viewModelCodeNotEmptyGet) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ObservableField<String> viewModelPhone = null;
            if (viewModel != null) {
                // read viewModel.phone
                viewModelPhone = viewModel.phone;
            }
            updateRegistration(2, viewModelPhone);

            if (viewModelPhone != null) {
                // read viewModel.phone.get()
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        // With a null view model the listener locals stay null, so the clicks set at the end are
        // cleared.
        if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {
            // read viewModel::onClearPhoneClick
            if (clearPhoneClickListener == null) {
                clearPhoneClickListener = new ClearPhoneClickListener();
            }
            viewModelOnClearPhoneClickAndroidx = clearPhoneClickListener.withViewModel(viewModel);
            // read viewModel::onBackClick
            if (backClickListener == null) {
                backClickListener = new BackClickListener();
            }
            viewModelOnBackClickAndroidx = backClickListener.withViewModel(viewModel);
            // read viewModel::onToggleAgreement
            if (toggleAgreementClickListener == null) {
                toggleAgreementClickListener = new ToggleAgreementClickListener();
            }
            viewModelOnToggleAgreementAndroidx = toggleAgreementClickListener.withViewModel(viewModel);
        }
        // 0x682 = invalidate | viewModel | phoneValid (0x80) | codeNotEmpty (0x2), because the
        // login button depends on both observables.
        if ((dirtyFlags & 0x682L) != 0) {
            ObservableBoolean viewModelPhoneValid = null;
            if (viewModel != null) {
                // read viewModel::onLoginClick
                if (loginClickListener == null) {
                    loginClickListener = new LoginClickListener();
                }
                viewModelOnLoginClickAndroidx = loginClickListener.withViewModel(viewModel);
                // read viewModel.phoneValid
                viewModelPhoneValid = viewModel.phoneValid;
            }
            updateRegistration(7, viewModelPhoneValid);

                if (viewModelPhoneValid != null) {
                    // read viewModel.phoneValid.get()
                    viewModelPhoneValidGet = viewModelPhoneValid.get();
                }
        // 0x1000 means phoneValid is true. If only phoneValid changed (dirty 0x80), the 0x602
        // block was skipped, and the block after this group reads codeNotEmpty.
        if((dirtyFlags & 0x682L) != 0) {
          if(viewModelPhoneValidGet) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            ObservableBoolean viewModelSendCodeEnabled = null;
            if (viewModel != null) {
                // read viewModel.sendCodeEnabled
                viewModelSendCodeEnabled = viewModel.sendCodeEnabled;
                // read viewModel::onSendCodeClick
                if (sendCodeClickListener == null) {
                    sendCodeClickListener = new SendCodeClickListener();
                }
                viewModelOnSendCodeClickAndroidx = sendCodeClickListener.withViewModel(viewModel);
            }
            updateRegistration(3, viewModelSendCodeEnabled);

            if (viewModelSendCodeEnabled != null) {
                // read viewModel.sendCodeEnabled.get()
                viewModelSendCodeEnabledGet = viewModelSendCodeEnabled.get();
            }
        if((dirtyFlags & 0x608L) != 0) {
          if(viewModelSendCodeEnabledGet) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }

            // viewModel.sendCodeEnabled.get() ? @color/color_play_btn_bg : @color/c_a2a5af
            sendCodeTextColor = ViewDataBinding.getColorFromResource(this.sendCodeText, ((viewModelSendCodeEnabledGet) ? (R.color.color_play_btn_bg) : (R.color.c_a2a5af)));
        }
        if ((dirtyFlags & 0x610L) != 0) {
            ObservableBoolean viewModelPhoneNotEmpty = null;
            boolean viewModelPhoneNotEmptyGet = false;
            if (viewModel != null) {
                // read viewModel.phoneNotEmpty
                viewModelPhoneNotEmpty = viewModel.phoneNotEmpty;
            }
            updateRegistration(4, viewModelPhoneNotEmpty);

            if (viewModelPhoneNotEmpty != null) {
                // read viewModel.phoneNotEmpty.get()
                viewModelPhoneNotEmptyGet = viewModelPhoneNotEmpty.get();
            }
        if((dirtyFlags & 0x610L) != 0) {
          if(viewModelPhoneNotEmptyGet) {
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x100000L;
          }
          else {
                // Both the phone hint and the clear icon depend on phoneNotEmpty, so each branch
                // sets two bits.
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x80000L;
          }
        }

            // viewModel.phoneNotEmpty.get() ? View.GONE : View.VISIBLE
            phoneHintVisibility = ((viewModelPhoneNotEmptyGet) ? (View.GONE) : (View.VISIBLE));
            // viewModel.phoneNotEmpty.get() ? View.VISIBLE : View.INVISIBLE
            clearIconVisibility = ((viewModelPhoneNotEmptyGet) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ObservableField<String> viewModelVerifyButtonText = null;
            if (viewModel != null) {
                // read viewModel.verifyButtonText
                viewModelVerifyButtonText = viewModel.verifyButtonText;
            }
            updateRegistration(5, viewModelVerifyButtonText);

            if (viewModelVerifyButtonText != null) {
                // read viewModel.verifyButtonText.get()
                viewModelVerifyButtonTextGet = viewModelVerifyButtonText.get();
            }
        }
        if ((dirtyFlags & 0x640L) != 0) {
            ObservableField<String> viewModelAreaCode = null;
            String viewModelAreaCodeGet = null;
            if (viewModel != null) {
                // read viewModel.areaCode
                viewModelAreaCode = viewModel.areaCode;
            }
            updateRegistration(6, viewModelAreaCode);

            if (viewModelAreaCode != null) {
                // read viewModel.areaCode.get()
                viewModelAreaCodeGet = viewModelAreaCode.get();
            }

            // "+" + viewModel.areaCode.get()
            countryCode = ("+" + viewModelAreaCodeGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            ObservableBoolean viewModelAgreementChecked = null;
            if (viewModel != null) {
                // read viewModel.agreementChecked
                viewModelAgreementChecked = viewModel.agreementChecked;
            }
            updateRegistration(8, viewModelAgreementChecked);

            if (viewModelAgreementChecked != null) {
                // read viewModel.agreementChecked.get()
                viewModelAgreementCheckedGet = viewModelAgreementChecked.get();
            }
        if((dirtyFlags & 0x700L) != 0) {
          if(viewModelAgreementCheckedGet) {
                dirtyFlags |= 0x40000L;
          }
          else {
                dirtyFlags |= 0x20000L;
          }
        }
        }
    }
    // codeNotEmpty is only needed for the login button once phoneValid is true
    if ((dirtyFlags & 0x1000L) != 0) {

        if (viewModel != null) {
            // read viewModel.codeNotEmpty
            viewModelCodeNotEmpty = viewModel.codeNotEmpty;
        }
        // Same slot 1 and the same observable as the 0x602 block, so registering again does not
        // add a second listener.
        updateRegistration(1, viewModelCodeNotEmpty);

        if (viewModelCodeNotEmpty != null) {
            // read viewModel.codeNotEmpty.get()
            viewModelCodeNotEmptyGet = viewModelCodeNotEmpty.get();
        }
        if((dirtyFlags & 0x602L) != 0) {
          if(viewModelCodeNotEmptyGet) {
                dirtyFlags |= 0x400000L;
          }
          else {
                dirtyFlags |= 0x200000L;
          }
        }
    }
    // read @mipmap/icon_check_off
    int agreeIconRes = ((dirtyFlags & 0x20000L) != 0) ? R.mipmap.icon_check_off : 0;
    // read @mipmap/icon_check_on
    int iconCheckOn = ((dirtyFlags & 0x40000L) != 0) ? R.mipmap.icon_check_on : 0;
    // viewModel.phoneValid.get() && viewModel.codeNotEmpty.get()
    boolean viewModelLoginEnabled = ((dirtyFlags & 0x682L) != 0) && viewModelPhoneValidGet && viewModelCodeNotEmptyGet;
    // agreeIconRes starts as check_off when 0x20000 is set and becomes check_on when checked.
    // Outside the 0x700 group the value is 0 and is not applied.
    if ((dirtyFlags & 0x700L) != 0) {
        // viewModel.agreementChecked.get() ? @mipmap/icon_check_on : @mipmap/icon_check_off
        if (viewModelAgreementCheckedGet) {
            agreeIconRes = iconCheckOn;
        }
    }
    else {
        agreeIconRes = 0;
    }

    if ((dirtyFlags & 0x610L) != 0) {

      this.mboundView3.setVisibility(phoneHintVisibility);
      this.clearIcon.setVisibility(clearIconVisibility);
    }
    if ((dirtyFlags & 0x602L) != 0) {

      this.mboundView6.setVisibility(codeHintVisibility);
    }
    if ((dirtyFlags & 0x682L) != 0) {

      // Sets the listener and the clickable state together.
      ViewBindingAdapter.setOnClick(this.loginButton, viewModelOnLoginClickAndroidx, viewModelLoginEnabled);
    }
    if ((dirtyFlags & 0x604L) != 0) {

      // setText returns early when the text is unchanged. This stops the inverse watcher from
      // feeding the same value back and moving the cursor.
      TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
    }
    // Only a full invalidation reaches here. setViewModel alone does not add the watchers again.
    if ((dirtyFlags & 0x400L) != 0) {

      TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneChangedListener);
      TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, codeChangedListener);
    }
    if ((dirtyFlags & 0x601L) != 0) {

      TextViewBindingAdapter.setText(this.codeInput, viewModelVerifyCodeGet);
    }
    if ((dirtyFlags & 0x600L) != 0) {

      // A null listener from withViewModel removes the click handler.
      this.agreeIcon.setOnClickListener(viewModelOnToggleAgreementAndroidx);
      this.closeIcon.setOnClickListener(viewModelOnBackClickAndroidx);
      this.clearIcon.setOnClickListener(viewModelOnClearPhoneClickAndroidx);
    }
    if ((dirtyFlags & 0x700L) != 0) {

      BindingAdapters.setImageResId(this.agreeIcon, agreeIconRes);
    }
    if ((dirtyFlags & 0x640L) != 0) {

      TextViewBindingAdapter.setText(this.countryCodeText, countryCode);
    }
    if ((dirtyFlags & 0x620L) != 0) {

      TextViewBindingAdapter.setText(this.sendCodeText, viewModelVerifyButtonTextGet);
    }
    if ((dirtyFlags & 0x608L) != 0) {

      this.sendCodeText.setTextColor(sendCodeTextColor);
      ViewBindingAdapter.setOnClick(this.sendCodeText, viewModelOnSendCodeClickAndroidx, viewModelSendCodeEnabledGet);
    }
  }
  // Listener Stub Implementations
  public static class ToggleAgreementClickListener implements View.OnClickListener{
    public LoginViewModel value;

    /**
     * Returns null for a null model, so the view gets no listener instead of one whose onClick
     * would dereference a null value.
     */
    public ToggleAgreementClickListener withViewModel(LoginViewModel value) {
        this.value = value;
        return (value == null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.value.onToggleAgreement(arg0);
    }
  }
  public static class SendCodeClickListener implements View.OnClickListener{
    public LoginViewModel value;

    public SendCodeClickListener withViewModel(LoginViewModel value) {
        this.value = value;
        return (value == null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.value.onSendCodeClick(arg0);
    }
  }
  public static class BackClickListener implements View.OnClickListener{
    public LoginViewModel value;

    public BackClickListener withViewModel(LoginViewModel value) {
        this.value = value;
        return (value == null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.value.onBackClick(arg0);
    }
  }
  public static class LoginClickListener implements View.OnClickListener{
    public LoginViewModel value;

    public LoginClickListener withViewModel(LoginViewModel value) {
        this.value = value;
        return (value == null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.value.onLoginClick(arg0);
    }
  }
  public static class ClearPhoneClickListener implements View.OnClickListener{
    public LoginViewModel value;

    public ClearPhoneClickListener withViewModel(LoginViewModel value) {
        this.value = value;
        return (value == null) ? null : this;
    }

    @Override
    public void onClick(View arg0) {
        this.value.onClearPhoneClick(arg0);
    }
  }
}
